/*
 * Small helpers of the screens: an application toast, the 15-second guard of control commands,
 * the sign string of request parameters and the date text of timestamps.
 */
package com.caldelia.location.util;

import android.widget.Toast;

import com.caldelia.adapter.HistoryAdapter;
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
}
