/*
 * Drives AboutActivity under Robolectric. The first test checks the logo resource, the version
 * text and the spacer height, and that back finishes the screen. The second clicks each document
 * link and opens LookTextActivity from the intent that click started.
 */
package com.example.yinleme.zhuanzhuandashi

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.AboutActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.LookTextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AboutActivityTest : AppTest() {
    @Test
    fun showsLogoAndVersionAndCloses() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val logo = activity.findViewById<ImageView>(R.id.activity_about_logo).drawable
        assertEquals(R.drawable.about_logo, shadowOf(logo).createdFromResId)
        assertEquals("V 1.0.0", activity.findViewById<TextView>(R.id.activity_about_version).text)
        assertEquals(40, activity.findViewById<View>(R.id.activity_about_margintop_view).layoutParams.height)
        activity.findViewById<View>(R.id.activity_about_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theLinksShowTheirDocuments() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        for ((link, title, text) in listOf(Triple(R.id.activity_about_xieyi, "用户协议", "本应用提供GIF压缩"),
                Triple(R.id.activity_about_zhengce, "隐私政策", "本应用只读取您选择的文件"))) {
            about.findViewById<View>(link).performClick()
            // nextStartedActivity removes the intent from Robolectric's queue, so each pass reads
            // only the intent its own click started.
            val intent = shadowOf(about).nextStartedActivity
            val look = Robolectric.buildActivity(LookTextActivity::class.java, intent).setup().get()
            assertEquals(title, look.findViewById<TextView>(R.id.activity_look_text_title).text)
            val shown = look.findViewById<TextView>(R.id.activity_look_text_content).text.toString()
            // Passing shown as the message puts the whole displayed text in the failure report.
            // The content must begin with the title and contain the phrase.
            assertTrue(shown, shown.startsWith(title) && shown.contains(text))
        }
    }
}
