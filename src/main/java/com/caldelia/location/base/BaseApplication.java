/*
 * The application: keeps the one instance that the preference stores open their files through,
 * starts the utility library, and starts the push SDK once a user has logged in (initSdk).
 */
package com.caldelia.location.base;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application {
    public static BaseApplication mInstance;

    public static BaseApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Utils.init(this);
    }

    public void initSdk() {
        JPushInterface.init(this);
    }
}
