/*
 * Sets up the shared members in onCreate before a subclass uses them, and gives GifUtils.save the
 * show and dismiss pair for its loading dialog.
 */
package com.example.yinleme.zhuanzhuandashi.base

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.example.yinleme.zhuanzhuandashi.App

/** What every screen shares: its presenter, the app's preferences, the app and a loading dialog. */
abstract class BaseActivity<P : BasePresent> : Activity() {
    lateinit var spUtils: SPUtils
    lateinit var mApp: App
    var mPresenter: P? = null
    private var loadingDialog: ProgressDialog? = null

    abstract fun createPresenter(): P?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast holds only while App is the manifest's application class.
        mApp = application as App
        spUtils = SPUtils.getInstance()
        mPresenter = createPresenter()
    }

    fun showDialog() {
        // Each call replaces the stored dialog, so dismissDialog closes only the latest one.
        loadingDialog = ProgressDialog.show(this, null, "处理中...")
    }

    fun dismissDialog() {
        loadingDialog?.dismiss()
    }
}
