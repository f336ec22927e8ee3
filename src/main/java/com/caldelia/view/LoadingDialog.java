/*
 * The one "please wait" dialog that a screen shows while a request runs.
 */
package com.caldelia.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Context;

public class LoadingDialog {
    private static ProgressDialog dialog;
    private static Context owner;

    public static void show(Context context, String message, boolean cancelable) {
        // Closes any dialog already showing, whichever screen opened it, so at most one exists at
        // a time.
        dismiss(owner);
        owner = context;
        dialog = new ProgressDialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears the state only if this dialog is still the current one, so a late
                // dismissal of an older dialog cannot wipe a newer one.
                if (dialog == d) {
                    dialog = null;
                    owner = null;
                }
            }
        });
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void show(Context context, String message) {
        show(context, message, true);
    }

    public static void dismiss(Context context) {
        // Only the context that opened the dialog can close it; a call from another screen is
        // ignored.
        if (context != owner) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }
}
