/*
 * Drives the full-screen pager over files passed as JSON with a start position. The header follows
 * the visible page, each page shows an n/total counter, and share uses the current file's MIME
 * type. A pinch on a page's image must stop swipes from changing the page.
 */
package com.example.yinleme.zhuanzhuandashi

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageYuLan2Activity
import com.example.yinleme.zhuanzhuandashi.bean.FolderFileBean
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

class ImageYuLan2ActivityTest : AppTest() {
    private fun open(names: List<String>, pos: Int): ImageYuLan2Activity {
        val beans = names.mapIndexed { i, name ->
            val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(1024 * (i + 1))) }
            FolderFileBean().apply { this.file = file; path = file.path }
        }
        return Robolectric.buildActivity(ImageYuLan2Activity::class.java,
            Intent().putExtra("data", Gson().toJson(beans)).putExtra("pos", pos)).setup().get()
    }

    private fun header(activity: ImageYuLan2Activity) = listOf(R.id.activity_image_yulan2_title, R.id.activity_image_yulan2_geshi,
        R.id.activity_image_yulan2_size).map { activity.findViewById<TextView>(it).text.toString() }

    private fun page(activity: ImageYuLan2Activity) =
        (activity.findViewById<RecyclerView>(R.id.activity_image_yulan2_rv).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    private fun counter(activity: ImageYuLan2Activity, pos: Int) = activity.findViewById<RecyclerView>(R.id.activity_image_yulan2_rv)
        .findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(R.id.item_image_details_pos2)

    private fun swipe(view: View, fromX: Float, toX: Float) {
        // Eleven points run from fromX to toX at y 100, then two seconds of main-looper time let
        // the scroll settle before the page is read.
        drag(view, *(0..10).map { fromX + (toX - fromX) * it / 10 to 100f }.toTypedArray())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Two fingers spread apart over view. */
    private fun pinch(view: View) {
        val time = SystemClock.uptimeMillis()
        // Builds an event with the given number of fingers at 150 minus and plus spread on one
        // row. Event time grows with spread, so the moves run forward in time.
        fun event(action: Int, spread: Float, fingers: Int = 2): MotionEvent {
            val properties = Array(fingers) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(fingers) { MotionEvent.PointerCoords().apply { x = 150f + (2 * it - 1) * spread; y = 150f } }
            return MotionEvent.obtain(time, time + spread.toLong(), action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // The first finger goes down alone at x 140, then pointer index 1 joins; the action and
        // the index share one int.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10f, 1))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10f))
        // The fingers move from 200 to 500 px apart, a growing span that the scale detector reads
        // as zooming in.
        for (spread in listOf(100f, 150f, 200f, 250f)) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, spread))
    }

    @Test
    fun opensAtPosAndFollowsThePage() {
        val activity = open(listOf("a.gif", "b.png", "c.jpg"), 1)
        assertEquals(listOf("b.png", "png", "2.00KB"), header(activity))
        // Page index 1 of three files reads 2/3.
        assertEquals("2/3", counter(activity, 1).text)
        val rv = activity.findViewById<RecyclerView>(R.id.activity_image_yulan2_rv)
        // Dragging from x 300 to 20 moves one page forward, from index 1 to 2.
        swipe(rv, 300f, 20f)
        assertEquals(2, page(activity))
        assertEquals(listOf("c.jpg", "jpg", "3.00KB"), header(activity))

        activity.findViewById<View>(R.id.activity_image_yulan2_share).performClick()
        val send = shared(activity)
        // A .jpg file is shared as image/jpeg.
        assertEquals(listOf(Intent.ACTION_SEND, "image/jpeg", MyUtils.getUriForFile(activity, File(app.cacheDir, "c.jpg"))),
            listOf(send.action, send.type, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)))
    }

    @Test
    fun theCounterIsHiddenForOneFile() {
        assertEquals(View.GONE, counter(open(listOf("a.gif"), 0), 0).visibility)
    }

    @Test
    fun pagingIsLockedWhileZoomed() {
        val activity = open(listOf("a.gif", "b.gif"), 0)
        val rv = activity.findViewById<RecyclerView>(R.id.activity_image_yulan2_rv)
        val image = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_image_details_image2)
        pinch(image)
        // The same swipe that moved a page above must leave page 0 and its header in place.
        swipe(rv, 300f, 20f)
        assertEquals(0, page(activity))
        assertEquals("a.gif", header(activity)[0])
    }
}
