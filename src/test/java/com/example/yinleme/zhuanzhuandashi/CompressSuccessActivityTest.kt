/*
 * Exercises the screen shown after a GIF is written. Each test calls open, which writes an 8x8
 * two-frame cat.gif into the save directory, stores a one-entry saved list under saveFileList and
 * starts the activity with its path and a type. After a rename, assertRenamedTo checks the disk
 * and the saved list together. The types gif and video choose between renaming in place and
 * renaming through a dialog.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CompressSuccessActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.EditGifActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.GifCompressionActivity
import com.example.yinleme.zhuanzhuandashi.bean.SaveFilesBean
import com.example.yinleme.zhuanzhuandashi.utils.GifUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

class CompressSuccessActivityTest : AppTest() {
    /**
     * A getter, so the directory is read again on each use rather than captured when the test
     * object is built.
     */
    private val dir get() = MyUtils.getSaveImagePath()
    /**
     * Set by open, and read by assertRenamedTo as the file the rename must move away from.
     */
    private lateinit var gif: File

    private fun open(type: String): CompressSuccessActivity {
        gif = writeGif(File(dir, "cat.gif"), 8, 8, 2)
        val bean = SaveFilesBean().apply { name = "cat.gif"; path = gif.path }
        // Overwrites the whole saved list, so every open starts from exactly one entry for
        // cat.gif.
        SPUtils.getInstance().put("saveFileList", Gson().toJson(listOf(bean)))
        return Robolectric.buildActivity(CompressSuccessActivity::class.java,
            Intent().putExtra("path", gif.path).putExtra("type", type)).setup().get()
    }

    private fun assertRenamedTo(name: String) {
        assertTrue(File(dir, name).exists())
        assertFalse(gif.exists())
        val saved = GifUtils.savedList(SPUtils.getInstance()).single()
        // The saved path is the save directory string with the name appended directly, and
        // single() fails if the rename added an entry instead of changing one.
        assertEquals(listOf(name, dir + name), listOf(saved.name, saved.path))
    }

    @Test
    fun showsTheResultAndHomeAnswersOk() {
        val activity = open("gif")
        assertEquals("cat.gif", activity.findViewById<EditText>(R.id.activity_compress_success_name).text.toString())
        assertEquals(MyUtils.FormetFileSize(gif.length()), activity.findViewById<TextView>(R.id.activity_compress_success_daxiao).text)
        activity.findViewById<View>(R.id.activity_compress_success_home).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        // Reopening rewrites the same cat.gif and saved list, giving a fresh screen on the same
        // data.
        val back = open("gif")
        back.findViewById<View>(R.id.activity_compress_success_back).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
        assertTrue(back.isFinishing)
    }

    @Test
    fun renamesInPlace() {
        val activity = open("gif")
        val name = activity.findViewById<EditText>(R.id.activity_compress_success_name)
        val save = activity.findViewById<View>(R.id.activity_compress_success_save)
        name.setText("")
        save.performClick()
        assertEquals("请输入文件名", ShadowToast.getTextOfLatestToast())
        File(dir, "dog.gif").createNewFile()
        name.setText("dog.gif")
        save.performClick()
        assertEquals("文件名已经存在,请修改!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The .gif ending is added when missing, so dog becomes dog.gif, which already exists, and
        // the screen stays open; bird below becomes bird.gif.
        name.setText("dog")
        save.performClick()
        assertFalse(activity.isFinishing)
        name.setText("bird")
        save.performClick()
        assertRenamedTo("bird.gif")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun renamesByDialogForVideo() {
        val activity = open("video")
        // For video the editable name is hidden, and the name shows as a label with an edit
        // button, a hint and the video_caozuo view.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.activity_compress_success_name).visibility)
        for (id in listOf(R.id.activity_compress_success_name2, R.id.activity_compress_success_edit_name,
                R.id.activity_compress_success_video_hint, R.id.activity_compress_success_video_caozuo)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
        activity.findViewById<View>(R.id.activity_compress_success_edit_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val edit = dialog.findViewById<EditText>(R.id.dialog_rename_edit)
        // The dialog opens filled with the current file name.
        assertEquals("cat.gif", edit.text.toString())
        edit.setText("")
        dialog.findViewById<View>(R.id.dialog_rename_ok).performClick()
        assertEquals("请输入新文件名", ShadowToast.getTextOfLatestToast())
        edit.setText("fish.gif")
        dialog.findViewById<View>(R.id.dialog_rename_ok).performClick()
        assertRenamedTo("fish.gif")
        assertEquals("fish.gif", activity.findViewById<TextView>(R.id.activity_compress_success_name2).text)
        assertFalse(dialog.isShowing)
        // The lambda writes into the dialog captured above, so these steps pass only if the edit
        // button shows that same dialog again.
        val rename = { to: String ->
            activity.findViewById<View>(R.id.activity_compress_success_edit_name).performClick()
            dialog.findViewById<EditText>(R.id.dialog_rename_edit).setText(to)
            dialog.findViewById<View>(R.id.dialog_rename_ok).performClick()
        }
        File(dir, "dog.gif").createNewFile()
        rename("dog")
        assertEquals("文件名已经存在,请修改!", ShadowToast.getTextOfLatestToast())
        rename("owl")
        assertRenamedTo("owl.gif")
        // Removing owl.gif from disk makes the next rename fail, and the label and the saved list
        // must keep owl.gif rather than move to emu.gif.
        File(dir, "owl.gif").delete()
        rename("emu")
        assertEquals("重命名失败!", ShadowToast.getTextOfLatestToast())
        assertEquals("owl.gif", activity.findViewById<TextView>(R.id.activity_compress_success_name2).text)
        assertEquals("owl.gif", GifUtils.savedList(SPUtils.getInstance()).single().name)
    }

    @Test
    fun sharesTheFile() {
        val activity = open("gif")
        activity.findViewById<View>(R.id.activity_compress_success_fenxiang).performClick()
        val send = shared(activity)
        // Comparing lists checks the action, the MIME type and the content URI in one assertion,
        // and a failure prints all three.
        assertEquals(listOf(Intent.ACTION_SEND, "image/gif", MyUtils.getUriForFile(activity, gif)),
            listOf(send.action, send.type, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))
    }

    @Test
    fun editAndCompressAgainOpenOnTheFile() {
        // Each pass opens a fresh screen because the click finishes the previous one. Both buttons
        // hand on the file path as data, with a tag naming the task.
        for ((button, screen, tag) in listOf(Triple(R.id.activity_compress_success_edit, EditGifActivity::class.java, "gif"),
                Triple(R.id.activity_compress_success_yasuo, GifCompressionActivity::class.java, "gif_compress"))) {
            val activity = open("gif")
            activity.findViewById<View>(button).performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(listOf(screen.name, gif.path, tag),
                listOf(next.component!!.className, next.getStringExtra("data"), next.getStringExtra("tag")))
            assertTrue(activity.isFinishing)
        }
    }
}
