/*
 * Holds the base class and helpers the Robolectric tests share. AppTest resets preferences and
 * FileProvider's path cache before each test. writeGif makes small GIF inputs. waitUntil,
 * nextStarted and shared keep idling the main looper until work posted by background threads shows
 * up. drag feeds a view a one-finger gesture.
 */
package com.example.yinleme.zhuanzhuandashi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.squareup.gifencoder.GifEncoder
import com.squareup.gifencoder.ImageOptions
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.SPUtils
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * A test of the app under Robolectric, its preferences empty and FileProvider's roots forgotten:
 * SPUtils and FileProvider keep them across tests, each of which has new folders.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A cast to the app's own App class, which fails if the manifest names another application
     * class.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun clearPreferences() {
        SPUtils.getInstance().clear()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}

/** Writes a GIF of frames frames: grey noise, or one colour a frame. */
fun writeGif(file: File, width: Int, height: Int, frames: Int, noise: Boolean = false): File {
    // A fixed seed gives the same noise every run, so generated files and their sizes repeat.
    val random = Random(1)
    file.parentFile!!.mkdirs()
    file.outputStream().use { out ->
        val encoder = GifEncoder(out, width, height, 0)
        repeat(frames) { frame ->
            val rgb = Array(height) { IntArray(width) { if (noise) random.nextInt(256) * 0x010101 else 0x203040 * (frame + 1) } }
            encoder.addImage(rgb, ImageOptions().setDelay(100, TimeUnit.MILLISECONDS))
        }
        encoder.finishEncoding()
    }
    return file
}

/** Runs the main looper until done() holds, for work that other threads hand to it. */
fun waitUntil(done: () -> Boolean) {
    // Gives up after two minutes with an IllegalStateException.
    val end = System.currentTimeMillis() + 120_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
        // Idling the main looper runs what other threads posted to it, which the condition may
        // depend on; the sleep first gives those threads time to post.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The next screen that activity starts, once it has started one. */
fun nextStarted(activity: Activity): Intent {
    // peek leaves the intent queued, so the next line can still take it.
    waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** What a chooser started by activity offers to share. */
fun shared(activity: Activity): Intent {
    val chooser = nextStarted(activity)
    check(chooser.action == Intent.ACTION_CHOOSER)
    // The intent being shared travels inside the chooser as EXTRA_INTENT.
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
}

/** One finger put down at each point in turn, then lifted. */
fun drag(view: View, vararg points: Pair<Float, Float>) {
    points.forEachIndexed { i, (x, y) ->
        val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        // Events are 20 ms apart in event time, starting with the down at 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20L * i, action, x, y, 0))
    }
    val (x, y) = points.last()
    // The lift lands on the last point, 20 ms after the last move.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 20L * points.size, MotionEvent.ACTION_UP, x, y, 0))
}
