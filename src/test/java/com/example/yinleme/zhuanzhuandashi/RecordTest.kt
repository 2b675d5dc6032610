/*
 * Checks that CompressSuccessActivity posts a file record to the local RecordServer only when
 * App.vip_times is set. A non-member opening comes first, so finding a single record proves that
 * opening sent nothing.
 */
package com.example.yinleme.zhuanzhuandashi

import android.content.Intent
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CompressSuccessActivity
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import recordserver.RecordServer
import java.io.File

class RecordTest : AppTest() {
    private fun open(gif: File) = Robolectric.buildActivity(CompressSuccessActivity::class.java,
        Intent().putExtra("path", gif.path).putExtra("type", "gif")).setup()

    @Test
    fun theResultIsRecordedOnlyForMembers() {
        // The test expects the activity's record request on port 8899; the finally block stops the
        // server and resets the shared static state so later tests start clean.
        val server = RecordServer.start(8899)
        try {
            open(writeGif(File(MyUtils.getSaveImagePath(), "free.gif"), 8, 8, 1))
            App.vip_times = 1
            val gif = writeGif(File(MyUtils.getSaveImagePath(), "member.gif"), 16, 16, 2)
            open(gif)
            waitUntil { RecordServer.records.isNotEmpty() }
            // The request is sent off the main thread; this pause leaves time for a stray second
            // record to arrive before single() demands exactly one.
            Thread.sleep(300)
            val record = RecordServer.records.single()
            // The record must carry the file's name and byte length, the function label, type 2,
            // single mode and the app's package name.
            assertEquals(listOf("member.gif", gif.length().toString(), "GIF压缩", "2", "single", app.packageName),
                listOf("file_name", "file_size", "function", "type", "mode", "package_name").map { record[it] })
        } finally {
            App.vip_times = 0
            RecordServer.records.clear()
            server.stop(0)
        }
    }
}
