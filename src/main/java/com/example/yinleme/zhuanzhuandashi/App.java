/*
 * Initialises the utility library at start, so SPUtils, Utils.getApp and the toast helper work
 * from any screen, and keeps the member's remaining uses and the stored token for the screens.
 */
package com.example.yinleme.zhuanzhuandashi;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

public class App extends Application {
    /**
     * The member's remaining uses. Only above zero does the result screen record its file on the
     * server; sign-in and membership are not part of this app, so nothing here raises it.
     */
    public static int vip_times = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any SPUtils or Utils.getApp call.
        Utils.init(this);
    }

    /** The stored sign-in token, empty while none is stored. */
    public String getToken() {
        return SPUtils.getInstance().getString("token");
    }
}
