/*
 * read decodes every frame of a GIF to a bitmap, and write samples a crop of each frame down to a
 * new size and encodes the result. save runs a screen's writer between the two on a worker thread
 * and picks a free output name. Back on the main thread it stores a SaveFilesBean in saveFileList
 * and opens the result screen. savedList parses that preference both for save and for the main
 * list.
 */
package com.example.yinleme.zhuanzhuandashi.utils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CompressSuccessActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.bean.SaveFilesBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.gifencoder.GifEncoder
import com.squareup.gifencoder.ImageOptions
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Reads a GIF's frames (Glide's gifdecoder) and writes them again, cut and scaled (Square's
 * gifencoder); hands a written GIF on to the saved list and the result screen.
 */
object GifUtils {
    class Frame(val bitmap: Bitmap, val delay: Int)
    class Gif(val width: Int, val height: Int, val frames: List<Frame>)

    /**
     * Gives the decoder fresh buffers on each request; the release calls do nothing and leave the
     * buffers to the garbage collector.
     */
    private val bitmaps = object : GifDecoder.BitmapProvider {
        override fun obtain(width: Int, height: Int, config: Bitmap.Config) = Bitmap.createBitmap(width, height, config)
        override fun release(bitmap: Bitmap) {}
        override fun obtainByteArray(size: Int) = ByteArray(size)
        override fun release(bytes: ByteArray) {}
        override fun obtainIntArray(size: Int) = IntArray(size)
        override fun release(array: IntArray) {}
    }

    /** Every frame of the GIF at path with its delay in ms, or null when it is missing or no GIF. */
    @JvmStatic
    fun read(path: String): Gif? {
        val file = File(path)
        if (!file.isFile) return null
        val decoder = StandardGifDecoder(bitmaps)
        // The whole file is read into memory; a bad status or a GIF with no frames counts as
        // unreadable.
        if (decoder.read(file.readBytes()) != GifDecoder.STATUS_OK || decoder.frameCount == 0) return null
        val frames = ArrayList<Frame>()
        for (i in 0 until decoder.frameCount) {
            // advance moves to the next frame and nextFrame renders it; one frame that does not
            // render makes the whole read null.
            decoder.advance()
            frames.add(Frame(decoder.nextFrame ?: return null, decoder.getDelay(i)))
        }
        return Gif(decoder.width, decoder.height, frames)
    }

    /** Writes the frames of gif cut to rect and scaled by scale into out; gives the written size. */
    fun write(gif: Gif, out: File, rect: Rect, scale: Float): Point {
        // The output size is the crop times scale, never below 1: a 200x100 crop at 0.5 gives
        // 100x50, and at 0.001 gives 1x1.
        val width = maxOf(1, (rect.width() * scale).toInt())
        val height = maxOf(1, (rect.height() * scale).toInt())
        val pixels = IntArray(rect.width() * rect.height())
        FileOutputStream(out).use { stream ->
            val encoder = GifEncoder(stream, width, height, 0)
            for (frame in gif.frames) {
                // Copies the crop into the buffer with a stride of rect.width(); rect must lie
                // inside the frame, or getPixels throws.
                frame.bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height())
                // Nearest-neighbour sampling: output (x, y) takes source column x*cropWidth/width
                // and row y*cropHeight/height. For a 200x100 crop written at 100x50, (30, 10)
                // reads column 60, row 20, index 20*200+60.
                val rgb = Array(height) { y ->
                    IntArray(width) { x -> pixels[y * rect.height() / height * rect.width() + x * rect.width() / width] }
                }
                encoder.addImage(rgb, ImageOptions().setDelay(frame.delay.toLong(), TimeUnit.MILLISECONDS))
            }
            encoder.finishEncoding()
        }
        return Point(width, height)
    }

    /**
     * Reads the GIF at path and lets write put it into a free name of the save folder, off the
     * main thread under the loading dialog; then lists the file in saveFileList and opens the
     * result screen on it for a result. A GIF that cannot be read gives a toast and writes nothing.
     */
    fun save(activity: BaseActivity<*>, path: String, write: (Gif, File) -> Point) {
        activity.showDialog()
        Thread {
            val gif = read(path)
            val dir = MyUtils.getSaveImagePath()
            // The free name comes from the source file's name, so a repeated save gets a numbered
            // name instead of overwriting.
            val out = File(dir + MyUtils.checkName(File(path).name, dir))
            // The screen's writer runs here on the worker thread; an unreadable GIF skips it and
            // leaves size null.
            val size = gif?.let { write(it, out) }
            activity.runOnUiThread {
                activity.dismissDialog()
                if (size == null) {
                    MyToastUtils.showToast("文件不存在或无法读取!")
                    return@runOnUiThread
                }
                val bean = SaveFilesBean()
                bean.name = out.name
                bean.path = out.path
                bean.daxiao = MyUtils.FormetFileSize(out.length())
                bean.size = "${size.x}x${size.y}"
                // The list is read fresh each time and the new bean is put first, so the newest
                // GIF leads.
                val list = savedList(activity.spUtils)
                list.add(0, bean)
                activity.spUtils.put("saveFileList", Gson().toJson(list))
                val intent = Intent(activity, CompressSuccessActivity::class.java)
                intent.putExtra("path", out.path)
                intent.putExtra("type", "gif")
                // Uses request code 1; both calling screens finish on RESULT_OK whatever the code.
                activity.startActivityForResult(intent, 1)
            }
        }.start()
    }

    /** The GIFs the app has written, from the saveFileList preference. */
    fun savedList(spUtils: SPUtils): MutableList<SaveFilesBean> {
        val json = spUtils.getString("saveFileList")
        // SPUtils gives "" for a missing key, which becomes an empty list instead of a Gson null.
        if (json.isEmpty()) return ArrayList()
        return Gson().fromJson(json, object : TypeToken<MutableList<SaveFilesBean>>() {}.type)
    }
}
