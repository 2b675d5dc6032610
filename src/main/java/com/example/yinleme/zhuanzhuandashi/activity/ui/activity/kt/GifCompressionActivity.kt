/*
 * Shows the GIF passed in data with its current size. On OK it runs GifUtils.save with a writer
 * that either copies the file or encodes it again at smaller and smaller scales until it is no
 * larger than the chosen size. The result screen follows, and its OK closes this one.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityGifCompressionBinding
import com.example.yinleme.zhuanzhuandashi.utils.GifUtils
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import java.io.File
import kotlin.math.sqrt

/**
 * Compresses the GIF at data to the size its radio buttons pick: the frames are made smaller step
 * by step until the file fits; a GIF already within it is written as it is.
 */
class GifCompressionActivity : BaseActivity<BasePresent>() {
    lateinit var binding: ActivityGifCompressionBinding
    var path = ""

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGifCompressionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityGifCompressionBack.setOnClickListener { finish() }
        path = intent.getStringExtra("data").toString()
        ImageLoadUtils.loadImage2(path, binding.activityGifCompressionImage, this)
        binding.activityGifCompressionHintsize.text = MyUtils.FormetFileSize(File(path).length())
        binding.activityGifCompressionOk.setOnClickListener { compress(targetSize()) }
    }

    /** The size picked, in bytes. */
    fun targetSize(): Long = when (binding.activityGifCompressionRadiogroup.checkedRadioButtonId) {
        binding.activityGifCompression200k.id -> 200 * 1024L
        binding.activityGifCompression500k.id -> 500 * 1024L
        binding.activityGifCompression10m.id -> 10 * 1024 * 1024L
        else -> 20 * 1024 * 1024L
    }

    fun compress(target: Long) {
        GifUtils.save(this, path) { gif, out ->
            val length = File(path).length()
            if (length <= target) {
                FileUtils.copy(path, out.path)
                // The copy keeps the pixels, so the reported size is the GIF's own.
                return@save Point(gif.width, gif.height)
            }
            val rect = Rect(0, 0, gif.width, gif.height)
            // Area shrinks with the square of the side, so the first try scales each side by the
            // root of the size ratio: 2000 KB against a 500 KB target gives sqrt(0.25) = 0.5, a
            // quarter of the pixels.
            var scale = sqrt(target.toFloat() / length)
            var size: Point
            do {
                size = GifUtils.write(gif, out, rect, scale)
                // A pass that is still too large retries at 85 percent of the last scale: 0.5,
                // 0.425, 0.361 and so on.
                scale *= 0.85f
            } while (out.length() > target && (size.x > 1 || size.y > 1))
            size
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) finish()
    }
}
