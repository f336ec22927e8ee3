/*
 * Small helpers of the screens: an application toast, the 15-second guard of control commands,
 * the sign string of request parameters, the date text of timestamps and the app's version code.
 */
package com.caldelia.location.util;

import android.content.pm.PackageManager;
import android.content.Intent;
import android.widget.Toast;

import com.caldelia.activity.LoginActivity;
import com.caldelia.adapter.HistoryAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class Helper {
    private static long lastClickTime;

    /**
     * True when at least 15 seconds have passed since the last accepted click (which this one
     * then becomes); false for a click that comes sooner.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < 15000) return false;
        lastClickTime = now;
        return true;
    }

    public static void showToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The parameters sorted by key as "key=value&", to which the caller appends the app key.
     */
    public static String getSign(Map<String, String> params) {
        StringBuilder sign = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            sign.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return sign.toString();
    }

    /** Epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone. */
    public static String timestampToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    /** Epoch seconds as yyyy-MM-dd HH:mm, as the history rows show them. */
    public static String timestampToString2(Integer time) {
        return HistoryAdapter.timestampToString(time);
    }

    /** The installed app's versionCode (the manifest's), 0 if it can't be read. */
    public static int getVersionCode() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * For a model call's result: one the server refused for the login (false) clears the stored
     * login and starts LoginActivity as a new task; a successful one (true) does nothing.
     */
    public static void gotoLogin(boolean isSuccess) {
        if (isSuccess) return;
        UserInfoStore.getInstance().clearUserInfo();
        UserInfoStore.getInstance().setToken("");
        Intent intent = new Intent(BaseApplication.getInstance(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
