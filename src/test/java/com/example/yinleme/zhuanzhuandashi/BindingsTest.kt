/*
 * Checks the generated view-binding classes. Inflating each layout must give fields that are the
 * very views findViewById returns from its root. Binding a root that lacks those views must fail
 * with the missing id named.
 */
package com.example.yinleme.zhuanzhuandashi

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityAboutBinding
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityCompressSuccessBinding
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityFolderlistBinding
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityGifCompressionBinding
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityGifCropBinding
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityGifYuLanBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BindingsTest : AppTest() {
    @Test
    fun eachBindingBindsItsLayout() {
        val inflater = LayoutInflater.from(app)
        val about = ActivityAboutBinding.inflate(inflater)
        // assertSame, not assertEquals, so a field that points at another instance of the same
        // kind of view still fails.
        assertSame(about.root.findViewById(R.id.activity_about_logo), about.activityAboutLogo)
        val success = ActivityCompressSuccessBinding.inflate(inflater)
        assertSame(success.root.findViewById(R.id.activity_compress_success_name), success.activityCompressSuccessName)
        val folder = ActivityFolderlistBinding.inflate(inflater)
        assertSame(folder.root.findViewById(R.id.activity_folderlist_rv), folder.activityFolderlistRv)
        val compression = ActivityGifCompressionBinding.inflate(inflater)
        assertSame(compression.root.findViewById(R.id.seek_bar), compression.seekBar)
        val crop = ActivityGifCropBinding.inflate(inflater)
        assertSame(crop.root.findViewById(R.id.activity_gif_crop_gif_cropview), crop.activityGifCropGifCropview)
        val preview = ActivityGifYuLanBinding.inflate(inflater)
        assertSame(preview.root.findViewById(R.id.activity_gif_yulan_image), preview.activityGifYulanImage)
    }

    @Test
    fun aMissingViewIsNamed() {
        // A bare LinearLayout holds none of the layout's ids, and the !! turns a bind that does
        // not throw into a failure.
        val error = runCatching { ActivityAboutBinding.bind(LinearLayout(app)) }.exceptionOrNull()!!
        // Only the first id the binding looks up is reported, here the back button, written as a
        // full package:id/name resource name.
        assertEquals("Missing required view with ID: ${app.packageName}:id/activity_about_back", error.message)
    }
}
