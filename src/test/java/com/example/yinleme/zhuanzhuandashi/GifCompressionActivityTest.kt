/*
 * Runs the GIF compression screen on generated noise GIFs and picks a target size. It checks the
 * written file, the saved list and the result screen it opens, plus the failure path for files
 * that are missing or not GIFs.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CompressSuccessActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.GifCompressionActivity
import com.example.yinleme.zhuanzhuandashi.utils.GifUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class GifCompressionActivityTest : AppTest() {
    private val cache get() = app.cacheDir

    private fun start(gif: File) = Robolectric.buildActivity(GifCompressionActivity::class.java,
        Intent().putExtra("data", gif.path).putExtra("tag", "gif_compress")).setup().get()

    @Test
    fun compressesToTheChosenSize() {
        // With noise in every frame, 14 frames at 200x200 come to more than 500 KB, as the next
        // line checks, so a 200 KB target forces real compression.
        val gif = writeGif(File(cache, "big.gif"), 200, 200, 14, noise = true)
        assertTrue(gif.length() > 500 * 1024)
        val activity = start(gif)
        assertEquals(MyUtils.FormetFileSize(gif.length()), activity.binding.activityGifCompressionHintsize.text)
        activity.binding.activityGifCompression500k.performClick()
        // The later choice wins: 200 KB replaces the 500 KB picked just before.
        activity.binding.activityGifCompression200k.performClick()
        activity.binding.activityGifCompressionOk.performClick()
        val result = nextStarted(activity)
        assertEquals(CompressSuccessActivity::class.java.name, result.component!!.className)
        assertEquals("gif", result.getStringExtra("type"))
        val out = File(result.getStringExtra("path")!!)
        assertEquals(MyUtils.getSaveImagePath() + "big.gif", out.path)
        // The output is at most 200 x 1024 = 204800 bytes and not empty, with all 14 frames kept.
        assertTrue(out.length() in 1..200 * 1024)
        val written = GifUtils.read(out.path)!!
        assertEquals(14, written.frames.size)
        val saved = GifUtils.savedList(SPUtils.getInstance()).single()
        assertEquals(listOf("big.gif", out.path, MyUtils.FormetFileSize(out.length()), "${written.width}x${written.height}"),
            listOf(saved.name, saved.path, saved.daxiao, saved.size))
        // home on the result screen answers RESULT_OK: this screen closes too
        shadowOf(activity).receiveResult(result, Activity.RESULT_OK, Intent())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGifWithinTheSizeIsWrittenAsItIs() {
        val gif = writeGif(File(cache, "mid.gif"), 200, 200, 7, noise = true)
        // Seven frames land between 200 and 500 KB, already under the 500 KB target, so the output
        // must be a byte-for-byte copy.
        assertTrue(gif.length() in 200 * 1024..500 * 1024)
        val activity = start(gif)
        activity.binding.activityGifCompression500k.performClick()
        activity.binding.activityGifCompressionOk.performClick()
        assertArrayEquals(gif.readBytes(), File(nextStarted(activity).getStringExtra("path")!!).readBytes())
        assertEquals("200x200", GifUtils.savedList(SPUtils.getInstance()).single().size)
    }

    @Test
    fun aMissingOrUnreadableFileWritesNothing() {
        // One path does not exist and one holds plain text under a .gif name, and both must end
        // the same way.
        for (gif in listOf(File(cache, "gone.gif"), File(cache, "text.gif").apply { writeText("no gif") })) {
            val activity = start(gif)
            activity.binding.activityGifCompressionOk.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("文件不存在或无法读取!", ShadowToast.getTextOfLatestToast())
            assertEquals(0, File(MyUtils.getSaveImagePath()).list()!!.size)
            assertEquals(null, shadowOf(activity).nextStartedActivity)
            // Clearing the toast stops the next pass's waitUntil from passing on this pass's
            // message.
            ShadowToast.reset()
        }
    }
}
