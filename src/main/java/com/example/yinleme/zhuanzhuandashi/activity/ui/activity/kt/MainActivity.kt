/*
 * Lists the GIFs from the saveFileList preference, reloaded on every resume, and opens
 * GifYuLanActivity for a tapped row. The compress button asks the system for a GIF.
 * onActivityResult copies the picked GIF into the cache before the compression screen opens on
 * that copy. The folder and About buttons open their own screens.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.SaveFilesBean
import com.example.yinleme.zhuanzhuandashi.utils.GifUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import java.io.File

/** The launcher: the saved GIFs, and the way to compress a picked GIF, the save folder and About. */
class MainActivity : BaseActivity<BasePresent>() {
    /**
     * The list the adapter shows; it is refilled in place, so the adapter keeps working on the
     * same list object.
     */
    val saveList: MutableList<SaveFilesBean> = ArrayList()
    var adapter: BaseQuickAdapter<SaveFilesBean, BaseViewHolder>? = null

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        findViewById<TextView>(R.id.activity_main_compress).setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/gif"
            startActivityForResult(intent, PICK_GIF)
        }
        findViewById<TextView>(R.id.activity_main_folder).setOnClickListener {
            val intent = Intent(this, ImageFolderYulanActivity::class.java)
            intent.putExtra("path", MyUtils.getSaveImagePath())
            startActivity(intent)
        }
        findViewById<TextView>(R.id.activity_main_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        val rv = findViewById<RecyclerView>(R.id.activity_main_rv)
        rv.layoutManager = LinearLayoutManager(this)
        // Uses the platform's two-line row: the name on top, the file size and dimensions below.
        adapter = object : BaseQuickAdapter<SaveFilesBean, BaseViewHolder>(android.R.layout.simple_list_item_2, saveList) {
            override fun convert(helper: BaseViewHolder?, item: SaveFilesBean?) {
                helper!!.setText(android.R.id.text1, item!!.name).setText(android.R.id.text2, item.daxiao + "  " + item.size)
                helper.itemView.setOnClickListener {
                    val intent = Intent(this@MainActivity, GifYuLanActivity::class.java)
                    // The preview gets the whole bean as JSON rather than just a path.
                    intent.putExtra("data", Gson().toJson(item))
                    startActivity(intent)
                }
            }
        }
        rv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume, so a GIF saved on another screen shows when the user comes
        // back, newest first as GifUtils.save stores it.
        saveList.clear()
        saveList.addAll(GifUtils.savedList(spUtils))
        adapter?.notifyDataSetChanged()
    }

    /** The picked GIF is copied into the cache, and the compression screen opens on the copy. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Results for other request codes, a cancelled pick or a pick without a URI are ignored.
        if (requestCode != PICK_GIF || resultCode != Activity.RESULT_OK || uri == null) return
        // The timestamp keeps the copies of repeated picks apart.
        val copy = File(cacheDir, "gif_" + System.currentTimeMillis() + ".gif")
        // The pick gives a content URI, but the compression screen and GifUtils read by file path,
        // so the bytes are first copied into a real file.
        contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        val intent = Intent(this, GifCompressionActivity::class.java)
        intent.putExtra("data", copy.path)
        intent.putExtra("tag", "gif_compress")
        startActivity(intent)
    }

    companion object {
        /**
         * The request code that marks the GIF pick in onActivityResult.
         */
        const val PICK_GIF = 1
    }
}
