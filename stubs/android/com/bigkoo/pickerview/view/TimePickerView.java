// Replacement for Android-PickerView's TimePickerView: a dialog holding the caller's layout (or a confirm button); returnData hands the set date (or now) to the listener, or the day named by the system property pickerview.date ("yyyy-MM-dd") when it is set. There are no wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final Dialog dialog;
    private final View contentView;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, int layoutRes,
                          CustomListener customListener, boolean outSideCancelable) {
        this.listener = listener;
        this.date = date;
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
            if (customListener != null) {
                customListener.customLayout(contentView);
            }
        } else {
            Button confirm = new Button(context);
            confirm.setText("确定");
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            contentView = confirm;
        }
        dialog = new Dialog(context);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Confirms: the listener gets the day of pickerview.date when set, else the date given to setDate, or now. */
    public void returnData() {
        if (listener != null) {
            String picked = System.getProperty("pickerview.date");
            Date chosen = picked != null ? new Date(java.sql.Date.valueOf(picked).getTime())
                    : date != null ? date.getTime() : new Date();
            listener.onTimeSelect(chosen, contentView);
        }
    }
}
