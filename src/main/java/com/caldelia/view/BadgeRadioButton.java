/*
 * A RadioButton (the workbench's message entry) with a red count badge at its top right: update
 * sets the count, shown while it is above 0 ("99+" past 99); setBadgeId names the badge.
 */
package com.caldelia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The badge is drawn in onDraw after the normal button, so it sits on top of the button's own
 * content.
 */
public class BadgeRadioButton extends AppCompatRadioButton {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * badgeId is only stored here; drawing depends on badgeCount alone.
     */
    private String badgeId = "";
    private int badgeCount;

    public BadgeRadioButton(Context context) {
        super(context);
        init();
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        badgePaint.setColor(Color.RED);
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        // Text size is 10 scaled pixels, so it follows the user's font-size setting.
        numberPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }

    /** Shows count on the badge; 0 or less hides it. */
    public void update(int count) {
        // invalidate triggers onDraw, which redraws the badge with the new count or, for 0 or
        // less, draws no badge.
        badgeCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeCount <= 0) {
            return;
        }
        // Counts above 99 show "99+" so the text fits inside the fixed-size circle.
        String text = badgeCount > 99 ? "99+" : String.valueOf(badgeCount);
        // An 8 dp radius; cx = width - radius and cy = radius place the circle touching the top
        // and right edges.
        float radius = 8 * getResources().getDisplayMetrics().density;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Paint.FontMetrics fm = numberPaint.getFontMetrics();
        // Shifts the baseline so the text is centred vertically: with ascent -9 and descent 3, the
        // baseline is cy + 3.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, numberPaint);
    }
}
