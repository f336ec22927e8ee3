/*
 * Short and long toasts for a given context.
 */
package com.caldelia.location.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast.makeText needs a thread with a Looper, so callers normally invoke these from the main
 * thread.
 */
public class ToastUtils {
    /**
     * Shows msg with Toast.LENGTH_SHORT.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast, but with Toast.LENGTH_LONG.
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
