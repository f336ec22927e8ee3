/*
 * Small helpers of the screens: an application toast and the sign string of request parameters.
 */
package com.caldelia.location.util;

import android.widget.Toast;

import com.caldelia.location.base.BaseApplication;

import java.util.Map;
import java.util.TreeMap;

public class Helper {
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
}
