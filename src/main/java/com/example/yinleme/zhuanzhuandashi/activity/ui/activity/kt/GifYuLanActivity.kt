/*
 * Shows a preview of one saved file passed as JSON in the "data" extra: its image, its daxiao and
 * size fields and its path, with a share button. onCreate decodes the SaveFilesBean, keeps its
 * path in the path field and wires the back and share buttons. The share button logs an analytics
 * event and then hands that path to fenxiang. Pause and resume are reported to MobclickAgent.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.SaveFilesBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import java.io.File

class GifYuLanActivity : BaseActivity<BasePresent>() {
	var path: String = ""
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_gif_yu_lan)
		
		// Sizes the spacer view to the status bar height so the content starts below the status
		// bar.
		var layoutParams: ViewGroup.LayoutParams = findViewById<View>(R.id.layout_status_height).layoutParams
		layoutParams.height = MyUtils.getStatusBarHeight(this);
		
		// Needs a "data" extra holding a SaveFilesBean as JSON; its path is stored in the field so
		// the share listener reads the same value.
		var bean: SaveFilesBean = Gson().fromJson(intent.getStringExtra("data"), SaveFilesBean::class.java)
		path = bean.path
		ImageLoadUtils.loadImage2(path,
			findViewById(R.id.activity_gif_yulan_image),
			this
		);
		findViewById<TextView>(R.id.activity_gif_yulan_daxiao).text = bean.daxiao;
		findViewById<TextView>(R.id.activity_gif_yulan_chicun).text = bean.size;
		findViewById<TextView>(R.id.activity_gif_yulan_lujing).text = path;
		findViewById<ImageView>(R.id.activity_gif_yulan_back).setOnClickListener{ finish() }
		findViewById<TextView>(R.id.activity_gif_yulan_fenxiang).setOnClickListener {
			MobclickAgent.onEvent(this, "click_file_library_xqfz");
			fenxiang(path)
		};
		
	}
	
	override fun createPresenter(): BasePresent {
	return BasePresent()
	}
	/**
	 * Shows a toast and stops if the file is gone. Otherwise it sends one stream URI from
	 * MyUtils.getUriForFile, typed by file name through FilesImageManager, through a chooser whose
	 * title includes the file name.
	 */
	fun fenxiang(path: String) {
		var file = File(path);
		if (!file.exists()) {
			MyToastUtils.showToast("本地文件不存在!");
			return;
		}
		var intent = Intent(Intent.ACTION_SEND);
		intent.putExtra(
			Intent.EXTRA_STREAM,
			MyUtils.getUriForFile(this, file));
		intent.type = FilesImageManager.getInstance().getType(file.name);
		startActivity(Intent.createChooser(intent, "分享" + file.name + "到"));
	}
	
	/**
	 * Paired with onPause so the analytics library can track time spent on this screen.
	 */
	override fun onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	override fun onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
