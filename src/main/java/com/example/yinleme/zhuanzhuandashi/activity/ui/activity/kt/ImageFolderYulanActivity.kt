/*
 * Lists the plain files of the folder named by the "path" extra as a two-column grid, each cell
 * with a rounded thumbnail, a two-digit position and a select checkbox. onCreate fills allFileList
 * with every entry of the folder and newFileList with one FolderFileBean per non-directory entry.
 * The adapter, the share button and save all read newFileList. Tapping a cell opens
 * ImageYuLan2Activity with the whole list as JSON and the tapped position. save copies every
 * listed file into DCIM on a worker thread, then posts message 3 so the handler can report
 * completion on the main thread.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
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
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson
import java.io.File
import java.util.Locale

class ImageFolderYulanActivity : BaseActivity<BasePresent>() {
  var adapter: BaseQuickAdapter<FolderFileBean, BaseViewHolder>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_folderlist)

    var layoutParams: ViewGroup.LayoutParams =
      findViewById<View>(R.id.layout_status_height).layoutParams
    layoutParams.height = MyUtils.getStatusBarHeight(this);

    findViewById<ImageView>(R.id.activity_folderlist_back).setOnClickListener {
      finish()
    }

    // A missing extra becomes the text "null" here rather than throwing, and the folder check
    // below then decides what happens.
    path = intent.getStringExtra("path").toString();

    MyLogUtils.testLog("ImageFolderYulanActivitypath:" + path);

    findViewById<TextView>(R.id.activity_folderlist_title).text = MyUtils.getUrlFileName(path);

    val file = File(path);
    if (file.exists() && file.isDirectory) {
      // Subfolders are dropped below; only plain files become grid items, in listFiles() order.
      // listFiles() is null when the folder can't be listed; the grid is then empty.
      allFileList = file.listFiles()?.toMutableList() ?: ArrayList();

      for (f in allFileList) {
        if (!f.isDirectory) {
          var allFilebean = FolderFileBean()
          allFilebean.file = f
          allFilebean.path = f.absolutePath
          newFileList.add(allFilebean)
        }
      }

    } else {
      MyToastUtils.showToast("文件不存在!")
    }

    // Two columns per row; the divider below adds 15dp gaps between cells.
    var mgr: GridLayoutManager = GridLayoutManager(this, 2);


    findViewById<RecyclerView>(R.id.activity_folderlist_rv).layoutManager = mgr;

    findViewById<RecyclerView>(R.id.activity_folderlist_rv).addItemDecoration(
      RecycleGridDivider(
        ConvertUtils.dp2px(15f)
      )
    );

    adapter =
      object :
        BaseQuickAdapter<FolderFileBean, BaseViewHolder>(R.layout.item_folder_files_list,
          newFileList) {

        // Views are recycled, so each bind resets the checkbox and border from bean.isSelect
        // instead of keeping the old cell's state.
        override fun convert(helper: BaseViewHolder?, item: FolderFileBean?) {

          var bean: FolderFileBean = item!!;
          var imageView: ImageView? = helper?.getView(R.id.item_folder_files_list_image);

          var ck: CheckBox? = helper?.getView<CheckBox>(R.id.item_folder_files_list_ck);

          var layout: RelativeLayout? = helper?.getView(R.id.item_image_yulan_layout);

          if (ck != null) {
            ck.isChecked = bean.isSelect;
          };
          if (bean.isSelect) {

            if (layout != null) {
              layout.background = ContextCompat.getDrawable(this@ImageFolderYulanActivity,
                R.drawable.btn_3c76f8_bk_5)
            };

          } else {

            if (layout != null) {
              layout.background =
                ContextCompat.getDrawable(this@ImageFolderYulanActivity, R.drawable.btn_eee_bk_5)
            };

          }

          ImageLoadUtils.loadRoundedCornersImage(bean.file, imageView, R.drawable.image_default, 5);

          // layoutPosition is zero-based, so 1 is added and the result padded to two digits:
          // position 0 shows "01", 9 shows "10", 99 shows "100".
          var fenzi: Int = helper!!.layoutPosition;

          fenzi = fenzi + 1;

          if (fenzi > 9) {
            helper.setText(R.id.item_folder_files_list_pos, "" + fenzi);
          } else {
            helper.setText(R.id.item_folder_files_list_pos, "0" + fenzi);
          };

          if (ck != null) {
            // Replaced on every bind. The isPressed guard means only a user tap updates the bean
            // and border; the programmatic isChecked set above, which can still reach the previous
            // listener, is ignored.
            ck.setOnCheckedChangeListener { buttonView, isChecked ->
              if (buttonView.isPressed) {
                bean.setSelect(isChecked);
                if (!isChecked) {

                  if (layout != null) {
                    layout.background = ContextCompat.getDrawable(this@ImageFolderYulanActivity,
                      R.drawable.btn_eee_bk_5);
                  };

                } else {

                  if (layout != null) {
                    layout.background = ContextCompat.getDrawable(this@ImageFolderYulanActivity,
                      R.drawable.btn_3c76f8_bk_5);
                  };
                }

                for (aa in newFileList) {
                  aa.isSelect
                }
              };
            }
          };

          // Sends the full list plus the position read at tap time, so the next screen can page
          // through every file starting at the tapped one.
          helper.itemView.setOnClickListener {

            var intent: Intent =
              Intent(this@ImageFolderYulanActivity, ImageYuLan2Activity::class.java);

            intent.putExtra("data", Gson().toJson(newFileList));

            intent.putExtra("pos", helper.layoutPosition);

            startActivity(intent);
          };

        };

      }

    findViewById<RecyclerView>(R.id.activity_folderlist_rv).adapter = adapter;

    findViewById<TextView>(R.id.activity_folderlist_share).setOnClickListener { fileShare() };

  }

  override fun createPresenter(): BasePresent {
    return BasePresent()
  }

  /**
   * Holds every folder entry, directories included; only newFileList, which has plain files only,
   * drives the grid, sharing and saving.
   */
  var allFileList: MutableList<File> = ArrayList()

  var newFileList: MutableList<FolderFileBean> = ArrayList()

  var path: String = "";

  /**
   * Set by fileShare in the single-file case to the shared file's name.
   */
  var fileName: String = "";
  var end: String = "zip";

  override fun onResume() {
    super.onResume()
  }

  /**
   * Created during activity construction, so it runs on the main thread. It handles message 3 from
   * save by closing the dialog and showing a toast.
   */
  val handler: Handler = object : Handler() {
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      if (msg.what == 3) {
        dismissDialog();
        MyToastUtils.showToast("已保存到相册!");
      }

    }
  }

  /**
   * Copies the files one after another on a single background thread. Message 3 is sent once the
   * loop ends, however the individual copies went.
   */
  fun save() {

    Thread(Runnable {

      for (f in newFileList) {
        var path = f.file.absolutePath;
        savePath(path);
      }

      val message1 = Message()
      message1.what = 3
      handler.sendMessage(message1)


    }).start()


  }


  /**
   * Targets the DCIM folder and appends "." plus the detected type when the name lacks it,
   * ignoring case. If getFileType returns png, "a.PNG" is kept as is and "a" becomes "a.png".
   * After the copy, updateGallery is told about the new path so the image can appear in the
   * gallery.
   */
  fun savePath(path: String) {
    var filName = MyUtils.getUrlFileName(path);

    MyLogUtils.testLog("filePath===" + path);
    var houzhui = "." + MyUtils.getFileType(path);

    var paht: String;

    if (filName.lowercase(Locale.getDefault()).endsWith(houzhui.lowercase(Locale.getDefault()))) {
      paht =
        SDCardUtils.getSDCardPathByEnvironment() + "/" + Environment.DIRECTORY_DCIM + "/" + filName;
    } else {
      paht =
        SDCardUtils.getSDCardPathByEnvironment() + "/" + Environment.DIRECTORY_DCIM + "/" + filName + houzhui;
    }

    var f = File(paht);

    // The final name comes from MyUtils.checkName, given the DCIM directory, not straight from the
    // built path.
    var newPaht: String =
      SDCardUtils.getSDCardPathByEnvironment() + "/" + Environment.DIRECTORY_DCIM + "/" + MyUtils.checkName(
        f.name,
        SDCardUtils.getSDCardPathByEnvironment() + "/" + Environment.DIRECTORY_DCIM + "/"
      );

    MyLogUtils.testLog("newPaht===" + newPaht);

    FileUtils.copy(path, newPaht);

    MyUtils.updateGallery(this, newPaht);
  }

  /**
   * An empty list only shows a toast.
   */
  fun fileShare() {

    var packname: String
    var intent: Intent

    if (newFileList.isEmpty()) {
      MyToastUtils.showToast("没有可分享的文件!");
      return
    }
    // A single file uses ACTION_SEND with one URI. Several use ACTION_SEND_MULTIPLE with a URI
    // list.
    if (newFileList.size == 1) {

      packname = packageManager.getPackageInfo(packageName, 0).packageName
      intent = Intent(Intent.ACTION_SEND)
      var uri: Uri
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

        uri = FileProvider.getUriForFile(
          this,
          "$packname.fileprovider",
          File(newFileList[0].path)
        )
      } else {
        uri = Uri.fromFile(
          File(newFileList[0].path)
        )
      }


      fileName = MyUtils.getUrlFileName(newFileList[0].path)
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.setType(FilesImageManager.getInstance().getType(fileName));
      startActivity(Intent.createChooser(intent, "分享" + fileName + "到"));

    } else {
      packname = packageManager.getPackageInfo(packageName, 0).packageName
      intent = Intent(Intent.ACTION_SEND_MULTIPLE)
      // EXTRA_TEXT carries one identical text entry per shared file, parallel to the URI list.
      val list: ArrayList<CharSequence> = ArrayList<CharSequence>()
      val uriList = ArrayList<Uri>()
      for (i in newFileList.indices) {
        list.add("转转大师")

        var file = File(newFileList[i].path)
        var uri: Uri
        uri = if (Build.VERSION.SDK_INT
          >= Build.VERSION_CODES.N
        ) {
          FileProvider.getUriForFile(
            this,
            "$packname.fileprovider",
            file
          )
        } else {
          Uri.fromFile(file)
        }
        uriList.add(uri)
      }
      intent.putParcelableArrayListExtra(
        Intent.EXTRA_STREAM,
        uriList
      )
      intent.putCharSequenceArrayListExtra(Intent.EXTRA_TEXT, list)

      var path1 = newFileList[0]

      var size = newFileList.size

      MyLogUtils.testLog("list path===" + path1 + " list size==" + size)

      // The MIME type comes from the first file only, so a mixed selection is labelled with the
      // first file's type.
      intent.setType(FilesImageManager.getInstance().getType(newFileList[0].path))

      startActivity(Intent.createChooser(intent, "分享到...")) //这里就是弹出来的分享框
    }
  }
}
