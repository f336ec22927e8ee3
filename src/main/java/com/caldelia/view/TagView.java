/*
 * One tag of a TagContainerLayout: its text in a rounded grey box. A tap reports the tag's
 * position and text to the OnTagClickListener, a long tap its position and text as well.
 */
package com.caldelia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line label whose listener and fixed position come from TagContainerLayout.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    /**
     * Fixed at construction to the index in the list given to setTags; rebuilding the list creates
     * new views.
     */
    private final int position;
    private OnTagClickListener listener;

    public TagView(Context context, int position, String text) {
        super(context);
        this.position = position;
        // Density turns the dp sizes below into pixels.
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#666666"));
        setGravity(Gravity.CENTER);
        // A single line keeps every tag one text line high, so the container's rows stay even.
        setSingleLine(true);
        // 12dp of padding left and right and 5dp above and below.
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        // The 14dp corner radius on the grey fill gives the rounded box.
        background.setCornerRadius(14 * density);
        setBackground(background);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set a tap does nothing.
                if (listener != null) {
                    // Reads the text at tap time, so the reported text is what the tag currently
                    // shows.
                    listener.onTagClick(TagView.this.position, getText().toString());
                }
            }
        });
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongClick(TagView.this.position, getText().toString());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
                // Returns false without a listener, so the long press is left to normal handling.
                return false;
            }
        });
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }
}
