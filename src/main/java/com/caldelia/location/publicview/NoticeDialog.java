/*
 * A confirmation card over the screen: a title, an optional message, cancel and a confirm button
 * with the given text. Confirming closes the card and runs the callback; cancel only closes it.
 */
package com.caldelia.location.publicview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caldelia.location.R;

public class NoticeDialog extends Dialog {

    public interface NoticeOnClick {
        void onclick();
    }

    public NoticeDialog(Context context, String title, String message, String ok, NoticeOnClick onClick) {
        super(context, R.style.popupWindowStyle);
        setContentView(R.layout.dialog_notice);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        TextView messageView = findViewById(R.id.dialog_message);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.dialog_ok)).setText(ok);
        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_ok).setOnClickListener(v -> {
            dismiss();
            onClick.onclick();
        });
    }
}
