/*
 * Sets the heading from the title extra and fills the text view with a raw resource read whole:
 * the privacy policy for "隐私政策", the user agreement for any other title.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

/** Shows one of the app's documents, "用户协议" or "隐私政策", named by the title extra. */
class LookTextActivity : BaseActivity<BasePresent>() {
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_text)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_look_text_back).setOnClickListener { finish() }
        // A missing extra becomes the text "null" and so shows the user agreement.
        val title = intent.getStringExtra("title").toString()
        findViewById<TextView>(R.id.activity_look_text_title).text = title
        val text = if (title == "隐私政策") R.raw.privacy_policy else R.raw.user_agreement
        // The stream is read into one string and closed by use, also when reading fails.
        findViewById<TextView>(R.id.activity_look_text_content).text =
            resources.openRawResource(text).bufferedReader().use { it.readText() }
    }
}
