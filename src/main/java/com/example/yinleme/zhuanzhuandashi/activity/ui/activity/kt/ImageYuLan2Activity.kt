/*
 * Shows a horizontally paged preview of files passed in the launching Intent as a JSON list, one
 * page per file, with a header giving the current file's type, size and name. The Intent's "pos"
 * picks the first page, and a scroll listener keeps selectPos and path in step with the page once
 * paging settles. The header button either shares the file at selectPos or, when its text is "保存",
 * copies every listed file into DCIM on a background thread. When copying ends, a message to the
 * handler calls dismissDialog and shows a toast.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SDCardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FolderFileBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.ZoomPanImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_image_yulan2.*
import java.io.File
import java.util.Locale

class ImageYuLan2Activity : BaseActivity<BasePresent>(){

    /**
     * Built in initList over newFileList itself, so the adapter's data and the list the other
     * methods index are the same list.
     */
    var mAdapter: BaseQuickAdapter<FolderFileBean, BaseViewHolder>? = null

    /**
     * Starting index read from the Intent; it is also used to scroll to the first page.
     */
    var pos: Int = 0
    /**
     * Index of the page currently shown, which the share button reads; it starts at 0 and changes
     * in initList and in the scroll listener.
     */
    var selectPos: Int = 0

    var newFileList: MutableList<FolderFileBean> = ArrayList()

    var fileName: String = ""
    var end: String = "zip"

    /**
     * Path of the file whose details the header shows.
     */
    var path: String = ""

    override fun createPresenter(): BasePresent? {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_yulan2)

        val layoutStatusHeight: View = findViewById(R.id.layout_status_height)
        val layoutParams = layoutStatusHeight.layoutParams
        // The spacer view's height is set to the status bar height so the header sits below it.
        layoutParams.height = MyUtils.getStatusBarHeight(this)

        activity_image_yulan2_back.setOnClickListener {
            finish()
        }

        /**
         * 获取listType
         */
        val type = object : TypeToken<MutableList<FolderFileBean>>(){}.type
        val gson = Gson()
        val dataJson: String? = intent.getStringExtra("data")
        // The TypeToken keeps the generic element type, so Gson builds FolderFileBean objects from
        // the "data" JSON array.
        newFileList = gson.fromJson<MutableList<FolderFileBean>>(dataJson, type)
        pos = intent.getIntExtra("pos", 0)
        // pos must be a valid index into the parsed list; with 3 files and pos 5 this throws
        // before the page is built.
        path = newFileList[pos].path

        activity_image_yulan2_geshi.text = MyUtils.getFileType(path)
        activity_image_yulan2_size.text = MyUtils.FormetFileSize(MyUtils.getFileSize(File(path)))
        activity_image_yulan2_title.text = MyUtils.getUrlFileName(path)
        activity_image_yulan2_share.setOnClickListener {
            // The button's current text chooses the action: "保存" saves all files, and any other
            // text shares only the selected one.
            if(activity_image_yulan2_share.text == "保存"){
                save()
            }else{
                MyLogUtils.testLog("newFileList[selectPos].path:${newFileList[selectPos].path}")
                val path = newFileList[selectPos].path
                singleFileShare(path)
            }

        }

        initList()
    }

    fun initList() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        activity_image_yulan2_rv.layoutManager = linearLayoutManager
        // Snapping leaves one page filling the view after a fling, so the first visible position
        // is the current page.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(activity_image_yulan2_rv)

        mAdapter = object : BaseQuickAdapter<FolderFileBean, BaseViewHolder>(
                R.layout.item_image_details2,
                newFileList
        ){

            override fun convert(holder: BaseViewHolder?, item: FolderFileBean?) {
                val image: ZoomPanImageView? = holder?.getView(R.id.item_image_details_image2)
                val pos: TextView? = holder?.getView(R.id.item_image_details_pos2)
                // layoutPosition is 0-based, so the second of four pages shows "2/4".
                pos!!.text = "${holder?.layoutPosition!! + 1}/${newFileList.size}"

                MyLogUtils.testLog("进来了showImageDialog："+item)
                ImageLoadUtils.loadImage(item?.path, image, R.drawable.image_default)

                // A single file gets no counter.
                if(newFileList.size == 1){
                    pos.visibility = View.GONE
                }

                // Set again on every bind, replacing the listener that was left by the previous
                // item bound to this holder.
                image!!.setOnZoomListener(object : ZoomPanImageView.OnZoomListener {
                    override fun onZoomChange(isZoom: Boolean) {
                        // 图片放大时禁止翻页
                        activity_image_yulan2_rv.setScrollEnabled(!isZoom)
                    }
                })
                holder.itemView.setOnClickListener {

                }
            }

        }
        activity_image_yulan2_rv.adapter = mAdapter

        activity_image_yulan2_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is handled, so the header updates once per settled page and
                // not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 翻页停止后更新当前选中的文件信息
                    val position = linearLayoutManager.findFirstVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        selectPos = position
                        path = newFileList[selectPos].path
                        activity_image_yulan2_geshi.text = MyUtils.getFileType(path)
                        activity_image_yulan2_size.text = MyUtils.FormetFileSize(MyUtils.getFileSize(File(path)))
                        activity_image_yulan2_title.text = MyUtils.getUrlFileName(path)
                    }
                }
            }
        })

        // When pos is 0, selectPos and path already match the first page, and the header was
        // filled in onCreate.
        if(pos != 0){
            activity_image_yulan2_rv.scrollToPosition(pos)
            selectPos = pos
            path = newFileList[selectPos].path
        }
    }

    /**
     * 分享文件
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun fileShare(path1: String) {
        MyLogUtils.testLog("path1path1:$path1")
        val packageName = packageManager.getPackageInfo(this.packageName, 0).packageName //获得当前应用程序的包名
        val intent = Intent(Intent.ACTION_SEND)
        val file = File(path1)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "$packageName.fileprovider",
                    file)
        } else {
            uri = Uri.fromFile(File(path1))
        }
        if(newFileList.size == 1){
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.type = FilesImageManager.getInstance().getType(fileName)
                startActivity(Intent.createChooser(intent, "分享$fileName" + "到"))
        }else{
            // With several files, every file in the list is sent as one SEND_MULTIPLE stream, each
            // paired with the same text entry.
            val multipleIntent = Intent(Intent.ACTION_SEND_MULTIPLE);
            val imageNames: MutableList<CharSequence> = ArrayList();
            val imageUris = ArrayList<Uri>();
            for (i1 in 0 until  newFileList.size){
                imageNames.add("转转大师")
                val file = File(newFileList[i1].path)
                val imageUri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider",
                            file)
                } else {
                    imageUri = Uri.fromFile(file)
                }
                imageUris.add(imageUri);
            }
            multipleIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            multipleIntent.putCharSequenceArrayListExtra(Intent.EXTRA_TEXT, ArrayList(imageNames));


            MyLogUtils.testLog("list path===${newFileList[0]} list size==${newFileList.size}")
            // The MIME type for the whole batch comes from the first file's path.
            multipleIntent.setType(FilesImageManager.getInstance().getType(newFileList[0].path))
            startActivity(Intent.createChooser(multipleIntent, "分享到..."))
        }
    }

    /**
     * 单个文件分享
     */
    fun singleFileShare(path1: String) {
        // A path that no longer exists returns without sharing and without any message.
        if(!File(path1).exists()){
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        val packageName = packageManager.getPackageInfo(this.packageName, 0).packageName // 获得当前应用程序的包名
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "$packageName.fileprovider",
                            File(path1))
        } else {
            uri = Uri.fromFile(File(path1))
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The MIME type comes from the path's extension through FilesImageManager.
        intent.type = FilesImageManager.getInstance().getType(path1)
        startActivity(Intent.createChooser(intent, "分享$path1" + "到"))
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * save posts what = 3 when it finishes, and this is the only code handled here.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                3 -> {
                    dismissDialog()
                    MyToastUtils.showToast("已保存到相册!")
                }
            }
        }
    }

    /**
     * 保存逻辑
     */
    fun save() {
        // Copying runs off the main thread, and the handler message is sent only after the loop
        // over all files ends.
        Thread {
            for (file in newFileList) {
                // Each item's file field is used here rather than the path field that the header
                // uses.
                savePath(file.file.absolutePath)
            }
            val msg = Message()
            msg.what = 3
            handler.sendMessage(msg)
        }.start()
    }

    /**
     * 根据路径进行保存
     */
    fun savePath(path: String) {
        // The file name and type both come from the source path.
        var name = MyUtils.getUrlFileName(path)
        MyLogUtils.testLog("filePath===$path")
        val type = MyUtils.getFileType(path)
        val appendName = ".$type"
        // The extension is added only when the name lacks it, compared case-insensitively; a name
        // "a" with type "png" gives DCIM/a.png, while "A.PNG" with type "png" is kept as it is.
        val file: File = if (!name.lowercase(Locale.getDefault()).endsWith(appendName.lowercase(Locale.getDefault()))) {
            File(SDCardUtils.getSDCardPathByEnvironment() + "/DCIM/" + name + appendName)
        } else {
            File(SDCardUtils.getSDCardPathByEnvironment() + "/DCIM/" + name)
        }
        // The final name comes from MyUtils.checkName, checked against the DCIM directory, before
        // the copy.
        val newPath = SDCardUtils.getSDCardPathByEnvironment() + "/DCIM/" + MyUtils.checkName(file.name, SDCardUtils.getSDCardPathByEnvironment() + "/DCIM/")
        MyLogUtils.testLog("newPaht===$newPath")
        FileUtils.copy(path, newPath)
        // Called after the copy, so newPath already holds the copied file when it is passed on.
        MyUtils.updateGallery(this, newPath)
    }

}
