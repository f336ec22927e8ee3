/*
 * The one "please wait" dialog that a screen shows while a request runs.
 */
package com.caldelia.view;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    private static ProgressDialog dialog;

    public static void show(Context context, String message, boolean cancelable) {
        dismiss(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void show(Context context, String message) {
        show(context, message, true);
    }

    public static void dismiss(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
