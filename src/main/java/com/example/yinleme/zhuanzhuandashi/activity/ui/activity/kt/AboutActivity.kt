/*
 * Shows the app's about screen: the logo is taken from a drawable id stored in BuildConfig.ABOUT,
 * and the version label reads "V " plus the installed version name. Two text links open
 * LookTextActivity with a different "title" extra each. When AdUtils.isPDFMaJia returns true, the
 * top spacer is made 250 dp tall.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.example.yinleme.zhuanzhuandashi.BuildConfig
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils

class AboutActivity : BaseActivity<BasePresent>() {
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The status-bar spacer takes the status bar's height so the content below starts under
        // it; assigning the height in onCreate takes effect because no layout pass has run yet.
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.activity_about_back).setOnClickListener { v: View? -> finish() }
        findViewById<ImageView>(R.id.activity_about_logo).setImageDrawable(ActivityCompat.getDrawable(this, BuildConfig.ABOUT))
        findViewById<TextView>(R.id.activity_about_version).setText("V " + AppUtils.getAppVersionName())
        if (AdUtils.isPDFMaJia(this)) {
            val layoutParams = findViewById<View>(R.id.activity_about_margintop_view).layoutParams
            // dp2px scales by screen density, e.g. 250 dp becomes 750 px at density 3.0.
            layoutParams.height = ConvertUtils.dp2px(250f)
            // Reassigning layoutParams makes the view request a new layout, so the taller spacer
            // is applied.
            findViewById<View>(R.id.activity_about_margintop_view).layoutParams = layoutParams
        }
        // Both links open the same LookTextActivity and differ only in the "title" extra: user
        // agreement here, privacy policy below.
        findViewById<TextView>(R.id.activity_about_xieyi).setOnClickListener {
            val intent = Intent(this, LookTextActivity::class.java)
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.activity_about_zhengce).setOnClickListener {
            val intent = Intent(this, LookTextActivity::class.java)
            intent.putExtra("title", "隐私政策")
            startActivity(intent)
        }
    }

    var lastx = 0.0
    var lastY = 0.0
    private fun moveMethod2(v: View, dx: Double, dy: Double) {
        v.translationX = (v.translationX + dx).toFloat()
        v.translationY = (v.translationY + dy).toFloat()
    }
}
