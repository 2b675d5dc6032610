/*
 * Shows the GIF passed in data as an animation and measures its pixel size, so CropView can map
 * its frame onto the image. On save it hands GifUtils.save a writer that cuts every frame to that
 * frame without scaling. The written file goes to the result screen, and an OK from there closes
 * this screen too.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.os.Bundle
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityGifCropBinding
import com.example.yinleme.zhuanzhuandashi.utils.GifUtils
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/** Crops every frame of the GIF at data to the frame the user sets on CropView. */
class EditGifActivity : BaseActivity<BasePresent>() {
    lateinit var binding: ActivityGifCropBinding
    var path = ""

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGifCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)
        binding.activityGifCropBack.setOnClickListener { finish() }
        // A missing extra becomes the text "null", which names no file, so saving ends in the
        // unreadable-file toast.
        path = intent.getStringExtra("data").toString()
        ImageLoadUtils.loadImage2(path, binding.activityGifCropGif, this)
        val options = BitmapFactory.Options()
        // Decodes only the header, so the size is known without loading pixels; for an unreadable
        // file the sizes are -1, and CropView's placeImage skips them.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        binding.activityGifCropGifCropview.setImageSize(options.outWidth, options.outHeight)
        binding.activityGifCropSave.setOnClickListener {
            // Read at tap time, in the image's own pixels.
            val rect = binding.activityGifCropGifCropview.getCropRect()
            GifUtils.save(this, path) { gif, out -> GifUtils.write(gif, out, rect, 1f) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) finish()
    }
}
