/*
 * Opens the saved-GIF preview from a SaveFilesBean passed as JSON. It checks the shown details,
 * the shared intent, the message for a deleted file, and that back finishes the screen.
 */
package com.example.yinleme.zhuanzhuandashi

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.GifYuLanActivity
import com.example.yinleme.zhuanzhuandashi.bean.SaveFilesBean
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class GifYuLanActivityTest : AppTest() {
    @Test
    fun showsTheSavedGifAndSharesIt() {
        val gif = writeGif(File(MyUtils.getSaveImagePath(), "a.gif"), 8, 8, 2)
        val bean = SaveFilesBean().apply { name = "a.gif"; path = gif.path; daxiao = "1.00KB"; size = "8x8" }
        val activity = Robolectric.buildActivity(GifYuLanActivity::class.java,
            Intent().putExtra("data", Gson().toJson(bean))).setup().get()
        // Size and dimensions are shown as the bean carries them, not measured from the file.
        assertEquals(listOf("1.00KB", "8x8", gif.path), listOf(R.id.activity_gif_yulan_daxiao, R.id.activity_gif_yulan_chicun,
            R.id.activity_gif_yulan_lujing).map { activity.findViewById<TextView>(it).text.toString() })
        // The test waits until the image view has a drawable before going on.
        waitUntil { activity.findViewById<android.widget.ImageView>(R.id.activity_gif_yulan_image).drawable != null }

        val share = activity.findViewById<View>(R.id.activity_gif_yulan_fenxiang)
        share.performClick()
        val send = shared(activity)
        assertEquals(listOf(Intent.ACTION_SEND, "image/gif", MyUtils.getUriForFile(activity, gif)),
            listOf(send.action, send.type, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))
        // With the file gone, sharing stops at a toast and starts no activity.
        gif.delete()
        share.performClick()
        assertEquals("本地文件不存在!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        activity.findViewById<View>(R.id.activity_gif_yulan_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
