/*
 * Opens the folder screen on a directory of small GIFs and checks its list. It covers listing only
 * plain files, two-digit numbering, check boxes that switch the tile border, a tap that opens the
 * pager on the whole list, and sharing of one, several or no files.
 */
package com.example.yinleme.zhuanzhuandashi

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageFolderYulanActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageYuLan2Activity
import com.example.yinleme.zhuanzhuandashi.bean.FolderFileBean
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class ImageFolderYulanActivityTest : AppTest() {
    /**
     * Builds folderN holding count 4x4 GIFs plus an empty sub directory, which the screen must
     * leave out of its list.
     */
    private fun folder(count: Int): File {
        val dir = File(app.cacheDir, "folder$count")
        File(dir, "sub").mkdirs()
        repeat(count) { writeGif(File(dir, "f$it.gif"), 4, 4, 1) }
        return dir
    }

    private fun open(dir: File) = Robolectric.buildActivity(ImageFolderYulanActivity::class.java,
        Intent().putExtra("path", dir.path)).setup().get()

    @Test
    fun showsThePlainFilesNumberedAndSelectable() {
        val dir = folder(10)
        val activity = open(dir)
        assertEquals("folder10", activity.findViewById<TextView>(R.id.activity_folderlist_title).text)
        val rv = activity.findViewById<RecyclerView>(R.id.activity_folderlist_rv)
        val adapter = activity.adapter!!
        assertEquals(10, adapter.itemCount)
        // Binds positions 0 and 9 into fresh holders; numbers are padded to two digits, so 0 shows
        // 01 and 9 shows 10.
        val (holder, tenth) = listOf(0, 9).map { adapter.createViewHolder(rv, 0).apply { adapter.bindViewHolder(this, it) } }
        assertEquals("10", tenth.getView<TextView>(R.id.item_folder_files_list_pos).text)
        assertEquals("01", holder.getView<TextView>(R.id.item_folder_files_list_pos).text)

        // Drawables are compared by constantState because each getDrawable call builds a new
        // instance that shares one state.
        val border = { holder.getView<View>(R.id.item_image_yulan_layout).background.constantState }
        assertSame(ContextCompat.getDrawable(activity, R.drawable.btn_eee_bk_5)!!.constantState, border())
        holder.getView<CheckBox>(R.id.item_folder_files_list_ck).apply { isPressed = true; performClick() }
        // Checking the box marks the file in newFileList and swaps the tile's border drawable.
        assertTrue(activity.newFileList[0].isSelect)
        assertSame(ContextCompat.getDrawable(activity, R.drawable.btn_3c76f8_bk_5)!!.constantState, border())

        holder.itemView.performClick()
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ImageYuLan2Activity::class.java.name, preview.component!!.className)
        // The pager gets the tapped position and every file as JSON.
        assertEquals(0, preview.getIntExtra("pos", -1))
        val list = Gson().fromJson<List<FolderFileBean>>(preview.getStringExtra("data"), object : TypeToken<List<FolderFileBean>>() {}.type)
        // Paths are compared sorted because listFiles gives no fixed order.
        assertEquals(dir.listFiles()!!.filter { it.isFile }.map { it.path }.sorted(), list.map { it.path }.sorted())
    }

    @Test
    fun aMissingFolderIsToldAndEmpty() {
        val activity = open(File(app.cacheDir, "none"))
        assertEquals("文件不存在!", ShadowToast.getTextOfLatestToast())
        // A missing folder leaves an empty adapter, not a null one.
        assertEquals(0, activity.adapter!!.itemCount)
    }

    @Test
    fun sharesOneFileOrSeveral() {
        val one = open(folder(1))
        // No box is checked, yet share sends every file in the list.
        one.findViewById<View>(R.id.activity_folderlist_share).performClick()
        val send = shared(one)
        val file = File(one.newFileList[0].path)
        assertEquals(listOf(Intent.ACTION_SEND, "image/gif", MyUtils.getUriForFile(one, file)),
            listOf(send.action, send.type, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))

        val two = open(folder(2))
        two.findViewById<View>(R.id.activity_folderlist_share).performClick()
        val sendAll = shared(two)
        // With two files the action switches to SEND_MULTIPLE, and the URIs come as a list in
        // newFileList order.
        assertEquals(listOf(Intent.ACTION_SEND_MULTIPLE, "image/gif"), listOf(sendAll.action, sendAll.type))
        assertEquals(two.newFileList.map { MyUtils.getUriForFile(two, File(it.path)) },
            sendAll.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))

        val none = open(folder(0))
        none.findViewById<View>(R.id.activity_folderlist_share).performClick()
        // An empty folder stops at a toast.
        assertEquals("没有可分享的文件!", ShadowToast.getTextOfLatestToast())
    }
}
