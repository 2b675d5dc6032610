/*
 * Drives MainActivity under Robolectric and checks where each control leads. Every test starts the
 * activity through the package's launcher intent, so each also confirms that MainActivity is the
 * launch screen. The list test seeds the saved-file list in preferences as JSON before launch. The
 * other tests click a button and read the intent the activity started from the shadow's queue. The
 * compression test also answers the file picker with a content stream registered on the shadow
 * resolver.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.AboutActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.GifCompressionActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.GifYuLanActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageFolderYulanActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.MainActivity
import com.example.yinleme.zhuanzhuandashi.bean.SaveFilesBean
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class MainActivityTest : AppTest() {
    /**
     * Gathers the text of every TextView under the view in depth-first order, so a list's texts
     * come row by row in layout order; views that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun launch(): MainActivity {
        // The !! fails the test here if the manifest gives the package no launcher intent.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        // setup() takes the activity through create and resume and makes it visible, so its views
        // and list rows exist when this returns.
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    @Test
    fun start() {
        val beans = listOf("a.gif", "b.gif").map { name ->
            SaveFilesBean().apply { this.name = name; path = MyUtils.getSaveImagePath() + name; daxiao = "1.00KB"; size = "8x8" }
        }
        // Stored before launch because the activity reads saveFileList while it sets up; AppTest
        // clears preferences before each test, so only these two entries exist.
        SPUtils.getInstance().put("saveFileList", Gson().toJson(beans))
        val activity = launch()
        println("MainActivity shows: " + texts(activity.window.decorView))
        val list = activity.findViewById<RecyclerView>(R.id.activity_main_rv)
        // Each row gives two texts: the name, then size and dimensions joined by two spaces, e.g.
        // "a.gif" then "1.00KB  8x8".
        assertEquals(listOf("a.gif", "1.00KB  8x8", "b.gif", "1.00KB  8x8"), texts(list))
        for (i in beans.indices) {
            list.getChildAt(i).performClick()
            // nextStartedActivity takes the intent off the queue, so each pass reads only the
            // start that its own click caused.
            val preview = shadowOf(activity).nextStartedActivity
            assertEquals(GifYuLanActivity::class.java.name, preview.component!!.className)
            // The preview must receive the bean as JSON equal to Gson's output for the seeded
            // bean, so field values and order must match.
            assertEquals(Gson().toJson(beans[i]), preview.getStringExtra("data"))
        }
    }

    @Test
    fun aPickedGifIsCompressedFromACopy() {
        val activity = launch()
        activity.findViewById<View>(R.id.activity_main_compress).performClick()
        val pick = shadowOf(activity).nextStartedActivity
        // The compress button must first open a picker for GIF content rather than start
        // compression directly.
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/gif"), listOf(pick.action, pick.type))
        // The URI only serves as a key for the shadow resolver; nothing else is stored under it.
        val uri = Uri.parse("content://media/external/images/media/7")
        val bytes = writeGif(File(app.filesDir, "picked.gif"), 8, 8, 2).readBytes()
        // After this, opening an input stream on the URI yields the GIF's bytes.
        shadowOf(app.contentResolver).registerInputStream(uri, bytes.inputStream())
        // Delivers the picker's result as if the user chose the URI, which should make the
        // activity copy the stream and start compression.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        val compress = shadowOf(activity).nextStartedActivity
        assertEquals(GifCompressionActivity::class.java.name, compress.component!!.className)
        assertEquals("gif_compress", compress.getStringExtra("tag"))
        // The data extra must be a file path whose bytes equal the picked GIF, so the activity
        // copied the stream instead of passing the URI on.
        assertArrayEquals(bytes, File(compress.getStringExtra("data")!!).readBytes())
    }

    @Test
    fun theButtonsOpenTheFolderAndAbout() {
        val activity = launch()
        activity.findViewById<View>(R.id.activity_main_folder).performClick()
        val folder = shadowOf(activity).nextStartedActivity
        assertEquals(ImageFolderYulanActivity::class.java.name, folder.component!!.className)
        // The folder screen must open on the same save path that MyUtils reports.
        assertEquals(MyUtils.getSaveImagePath(), folder.getStringExtra("path"))
        activity.findViewById<View>(R.id.activity_main_about).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
