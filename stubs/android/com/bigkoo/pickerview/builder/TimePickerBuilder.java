// Replacement for Android-PickerView's TimePickerBuilder: keeps the settings it is given and builds a TimePickerView from the date, layout and listeners.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final int mode;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private int layoutRes;
    private CustomListener customListener;
    private int contentTextSize;
    private boolean[] type;
    private String[] labels;
    private float lineSpacingMultiplier;
    private int[] textXOffset;
    private boolean centerLabel;
    private int dividerColor;
    private boolean outSideCancelable = true;

    /** mode is the caller's picker mode (e.g. year, month or day); it is only kept. */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener, int mode) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        this.textXOffset = new int[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /**
     * Only the date, layout, listeners and outside-cancel flag reach the view; range, type,
     * labels, text size, spacing, offsets, centre label and divider colour are dropped, whereas
     * the library's picker applies them to its wheels.
     */
    public TimePickerView build() {
        return new TimePickerView(context, listener, date, layoutRes, customListener, outSideCancelable);
    }
}
