/*
 * Shows the outcome of a GIF compression for the file named by the "path" extra: a preview, the
 * file name and its formatted size. When App.vip_times is positive, a file record is also sent to
 * the server. The "video" type shows the name read-only with a rename dialog plus share, edit and
 * compress actions; other types edit the name inline and apply it with the save button. Both
 * rename routes set saveName and then call modifyRecord, which renames the file on disk, moves
 * path and rewrites the stored "saveFileList" entry. Afterwards oldName again matches the name on
 * disk.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean
import com.example.yinleme.zhuanzhuandashi.bean.SaveFilesBean
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class CompressSuccessActivity : BaseActivity<BasePresent>() {
    override fun createPresenter(): BasePresent {
        return BasePresent()
    }
    /**
     * path is where the file currently sits, and oldName is its name on disk. saveName is the name
     * wanted for it, and savePath is the folder that names are joined to.
     */
    var path=""
    var saveName = ""
    var oldName=""
    var savePath=""
    var nameNumber=1
    var type=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compress_success)
        findViewById<View>(R.id.layout_status_height).layoutParams.height = MyUtils.getStatusBarHeight(this)
        // getStringExtra gives null for a missing extra, and toString() turns that into the text
        // "null", so path is never a Kotlin null.
        path = intent.getStringExtra("path").toString()
        type = intent.getStringExtra("type").toString()
        MyLogUtils.testLog("path=$path")
        // Names are joined to savePath by plain concatenation, so the built paths are right only
        // when savePath ends with a separator.
        savePath = MyUtils.getSaveImagePath()
        val file = File(path)
        findViewById<ImageView>(R.id.activity_compress_success_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.activity_compress_success_home).setOnClickListener {
            // Home returns RESULT_OK, while back finishes without a result (RESULT_CANCELED), so
            // the caller can tell the two exits apart.
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        ImageLoadUtils.loadImage2(path, findViewById<ImageView>(R.id.activity_save_git_image), this)
        saveName = file.name
        oldName =file.name
        val fileLength = FileUtils.getFileLength(file.absolutePath)
        if (App.vip_times > 0) {
            // The byte length is narrowed to Int because the API takes the size as Int.
            createRecord(saveName, fileLength.toInt())
        }
        findViewById<EditText>(R.id.activity_compress_success_name).setText(file.name)
        findViewById<TextView>(R.id.activity_compress_success_name2).setText(file.name)
        // The video layout hides the inline editor and save button, and renaming goes through
        // showReNameDialog instead.
        if (type == "video") {
            findViewById<EditText>(R.id.activity_compress_success_name).visibility = View.GONE
            findViewById<TextView>(R.id.activity_compress_success_name2).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.activity_compress_success_edit_name).visibility = View.VISIBLE
            findViewById<TextView>(R.id.activity_compress_success_save).visibility = View.GONE
            findViewById<LinearLayout>(R.id.activity_compress_success_video_hint).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activity_compress_success_video_caozuo).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.activity_compress_success_edit_name).setOnClickListener { v: View? -> showReNameDialog() }
        findViewById<TextView>(R.id.activity_compress_success_daxiao).setText(MyUtils.FormetFileSize(File(path).length()))
        findViewById<LinearLayout>(R.id.activity_compress_success_fenxiang).setOnClickListener { v: View? -> fenxiang() }
        // Edit and compress hand savePath + saveName to the next screen and close this one, so
        // they expect the file to sit in savePath under saveName.
        findViewById<LinearLayout>(R.id.activity_compress_success_edit).setOnClickListener {
            val intent = Intent(this, EditGifActivity::class.java)
            intent.putExtra("data", savePath + saveName)
            intent.putExtra("tag", "gif")
            startActivity(intent)
            finish()
        }
        findViewById<LinearLayout>(R.id.activity_compress_success_yasuo).setOnClickListener {
            val intent = Intent(this, GifCompressionActivity::class.java)
            intent.putExtra("data", savePath + saveName)
            intent.putExtra("tag", "gif_compress")
            startActivity(intent)
            finish()
        }

        findViewById<TextView>(R.id.activity_compress_success_save).setOnClickListener {
            val text = findViewById<EditText>(R.id.activity_compress_success_name).text
            // Only empty text is refused here; a name made of spaces passes this check.
            if (text.length == 0) {
                MyToastUtils.showToast("请输入文件名")
                return@setOnClickListener
            }
            // An unchanged name skips the clash check, and modifyRecord then does nothing because
            // saveName still equals oldName.
            if (findViewById<EditText>(R.id.activity_compress_success_name).text.toString().trim() != oldName) {
                val s = findViewById<EditText>(R.id.activity_compress_success_name).text.toString()
                // ".gif" is appended when missing: "cat" becomes "cat.gif", while "cat.gif" is
                // kept as it is.
                val name = if (!s.endsWith(".gif")) "$s.gif" else s
                val file1 = File(savePath + name)
                // The existence check uses the name as it will be saved; the file's own name is no clash.
                if (name != oldName && file1.exists()) {
                    MyToastUtils.showToast("文件名已经存在,请修改!")
                    return@setOnClickListener
                }
                saveName = name
            }
            modifyRecord()
            finish()
        }
    }

    fun fenxiang() {
        // Removing saveName from path leaves the folder, e.g. "/d/a.gif" minus "a.gif" gives
        // "/d/", and the share then rebuilds the full path from it.
        val s = path.replace(saveName, "")
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, MyUtils.getUriForFile(this, File(s + saveName)))
        // The MIME type is worked out from the file name by FilesImageManager.
        intent.type = FilesImageManager.getInstance().getType(saveName)
        startActivity(Intent.createChooser(intent, "分享$saveName"+"到"))
    }

    /**
     * Renames the file on disk inside its own directory, then points path at savePath + saveName
     * and makes saveName the new oldName. Does nothing while saveName still equals oldName; when the
     * rename fails, shows a toast and puts saveName back to oldName.
     */
    fun modifyRecord() {
        if (saveName != oldName) {
            // The stored list is read as a JSON string; when it is empty, only the file itself is
            // renamed.
            val saveFileList = spUtils.getString("saveFileList")
            // FileUtils.rename takes the full current path and only the new bare name, so the file
            // stays in its own directory.
            if (!FileUtils.rename(path, saveName)) {
                MyToastUtils.showToast("重命名失败!")
                saveName = oldName
                return
            }
            path = savePath + saveName
            // Keep the stored file list in step with the renamed file
            if (saveFileList.isNotEmpty()) {
                val listType = object : TypeToken<MutableList<SaveFilesBean>>() {}.type
                val list = Gson().fromJson<MutableList<SaveFilesBean>>(saveFileList, listType)
                for (bean in list) {
                    // Entries are matched by name alone, so every stored entry named oldName is
                    // pointed at the new name and path.
                    if (oldName == bean.getName()) {
                        bean.name = saveName
                        bean.path = savePath + saveName
                    }
                }
                val s = Gson().toJson(list)
                spUtils.put("saveFileList", s)
            }
            // From now on, comparisons are made against the new name, so calling again with the
            // same saveName does nothing.
            oldName = saveName
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun checkName(path: String, name: String): String {
        val file = File(path + name)
        if (file.exists()) {
            val lastIndexOf = name.lastIndexOf(".")
            val substring = name.substring(0, lastIndexOf)
            return checkName(path, substring + nameNumber + ".gif")
        }
        return name
    }

    var reNameDialog: AlertDialog? = null
    /**
     * Sends the record without waiting for it; onErrorReturn turns any failure into an empty
     * BaseSocketBean, so the bare subscribe() never receives an error.
     */
    fun createRecord(fileName: String, fileSize: Int) {
        val appPackageName = AppUtils.getAppPackageName()

        ApiManage.getApi()
                .createFileRecord1(mApp.getToken(), "2", "single", fileName, fileSize, "GIF压缩", appPackageName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { BaseSocketBean() }
                .doOnNext { }
                .doOnError { }
                .subscribe()
    }
    /**
     * The dialog is built once and reused, so each call just sets up the same dialog again with
     * the current saveName.
     */
    fun showReNameDialog() {
        if (reNameDialog == null) {
            reNameDialog = AlertDialog.Builder(this).create()
        }
        // show() runs before window.setContentView because an AlertDialog installs its own content
        // when shown, and that would replace a layout set earlier.
        reNameDialog!!.show()
        reNameDialog!!.setCanceledOnTouchOutside(true)
        reNameDialog!!.setCancelable(true)
        val window = reNameDialog!!.window
        window!!.setContentView(R.layout.dialog_rename)
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these two flags lets the dialog's EditText take focus and open the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val dialog_rename_edit = window.findViewById<EditText>(R.id.dialog_rename_edit)
        val dialog_rename_cancel = window.findViewById<TextView>(R.id.dialog_rename_cancel)
        val dialog_rename_ok = window.findViewById<TextView>(R.id.dialog_rename_ok)
        dialog_rename_edit.setText(saveName)
        // The cursor is placed at the end of the current name so the user can edit it straight
        // away.
        dialog_rename_edit.setSelection(dialog_rename_edit.text.toString().length)
        dialog_rename_ok.setOnClickListener { v ->
            if (dialog_rename_edit.text.toString().length > 0) {
                val s = dialog_rename_edit.text.toString()
                val name = if (!s.endsWith(".gif")) "$s.gif" else s
                val file = File(savePath + name)
                // Any existing file with the new name stops the rename, and a toast asks for a
                // different name.
                if (file.exists()) {
                    MyToastUtils.showToast("文件名已经存在,请修改!")
                    return@setOnClickListener
                }
                saveName = name

                modifyRecord()
                // The read-only label is refreshed after the rename attempt; if the rename failed,
                // saveName has been put back to oldName, so the label shows the old name.
                findViewById<TextView>(R.id.activity_compress_success_name2).setText(saveName)
                reNameDialog?.dismiss()
            } else {
                MyToastUtils.showToast("请输入新文件名")
            }
        }
        dialog_rename_cancel.setOnClickListener { v -> reNameDialog?.dismiss() }
    }
}
