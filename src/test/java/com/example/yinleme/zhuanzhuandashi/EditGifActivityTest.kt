/*
 * Runs the GIF crop screen on a 40x30 three-frame GIF and moves the crop frame by drags in view
 * pixels. It then checks that saving writes every frame cropped and opens the result screen.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import com.blankj.utilcode.util.SPUtils
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CompressSuccessActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.EditGifActivity
import com.example.yinleme.zhuanzhuandashi.utils.GifUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class EditGifActivityTest : AppTest() {
    private fun start(gif: File) = Robolectric.buildActivity(EditGifActivity::class.java,
        Intent().putExtra("data", gif.path).putExtra("tag", "gif")).setup().get()

    @Test
    fun cropsEveryFrameToTheFrameSetByTouch() {
        val gif = writeGif(File(app.cacheDir, "cat.gif"), 40, 30, 3)
        val activity = start(gif)
        val crop = activity.binding.activityGifCropGifCropview
        assertEquals(Rect(0, 0, 40, 30), crop.getCropRect())
        // the image shows fit-center: scale view px to one image px
        val scale = minOf(crop.width / 40f, crop.height / 30f)
        // These are the offsets of the image's top-left corner inside the view: a 200x200 view
        // gives scale 5, a 200x150 image, x 0 and y 25.
        val x = (crop.width - 40 * scale) / 2
        val y = (crop.height - 30 * scale) / 2
        // Dragging from the image corner moves only the top-left corner, by 10 and 5 image px, so
        // the frame shrinks to 30x25.
        drag(crop, x to y, x + 5 * scale to y + 2 * scale, x + 10 * scale to y + 5 * scale)
        assertEquals(Rect(10, 5, 40, 30), crop.getCropRect())
        // A drag that starts inside the frame moves the whole frame: 5 px left keeps it 30x25 at
        // (5,5).
        drag(crop, x + 25 * scale to y + 15 * scale, x + 20 * scale to y + 15 * scale)
        assertEquals(Rect(5, 5, 35, 30), crop.getCropRect())
        // kept inside the image
        drag(crop, x + 20 * scale to y + 15 * scale, x to y + 15 * scale)
        // The drag asks for 20 px left but only 5 remain, so the frame stops at the left edge with
        // its size unchanged.
        assertEquals(Rect(0, 5, 30, 30), crop.getCropRect())

        activity.binding.activityGifCropSave.performClick()
        val result = nextStarted(activity)
        assertEquals(CompressSuccessActivity::class.java.name, result.component!!.className)
        assertEquals(MyUtils.getSaveImagePath() + "cat.gif", result.getStringExtra("path"))
        val cropped = GifUtils.read(result.getStringExtra("path")!!)!!
        // Width, height, frame count and the second frame's delay of 100 all survive the crop.
        assertEquals(listOf(30, 25, 3, 100), listOf(cropped.width, cropped.height, cropped.frames.size, cropped.frames[1].delay))
        assertEquals("30x25", GifUtils.savedList(SPUtils.getInstance()).single().size)
        // Answering RESULT_OK from the result screen closes the editor too.
        shadowOf(activity).receiveResult(result, Activity.RESULT_OK, Intent())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aMissingFileWritesNothing() {
        val activity = start(File(app.cacheDir, "gone.gif"))
        activity.binding.activityGifCropSave.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("文件不存在或无法读取!", ShadowToast.getTextOfLatestToast())
        // The save directory stays empty, so nothing is written for a file that cannot be read.
        assertEquals(0, File(MyUtils.getSaveImagePath()).list()!!.size)
    }
}
