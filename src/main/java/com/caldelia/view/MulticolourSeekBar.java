/*
 * Paints a segmented colour track over the normal seek bar drawing. The content width is split
 * into mMulticlourCount + 1 equal segments whose colours repeat in threes, and the outer ends are
 * rounded. The ruler setters change the fields onDraw reads and request a new layout. Segments are
 * drawn in a fixed band from y 0 to 40, whatever the view height.
 */
package com.caldelia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MulticolourSeekBar extends AppCompatSeekBar {

    private Paint mMulticlourPaint;
    private int mMulticlourCount = 2;
    private int mMulticlourWidth = 2;
    private int mMulticlourColor = Color.WHITE;
    private boolean isShowTopOfThumb = true;

    public MulticolourSeekBar(Context context) {
        super(context);
        init();
    }

    public MulticolourSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MulticolourSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMulticlourPaint = new Paint();
        mMulticlourPaint.setColor(mMulticlourColor);
        mMulticlourPaint.setAntiAlias(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the track is not split around the thumb, so it stays continuous
            // under it.
            setSplitTrack(false);
        }

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing is skipped before the first layout and when the count is zero or negative; the
        // second check also keeps the division below from using a zero divisor when the count is
        // -1.
        if (getWidth() <= 0 || mMulticlourCount <= 0) {
            return;
        }
        // With the default count of 2, a 330 px width and 15 px padding on each side give (330 -
        // 30) / 3 = 100 px per segment; integer division drops any remainder at the right end.
        int divider = (getWidth() - getPaddingLeft() - getPaddingRight()) / (mMulticlourCount + 1);
        int centerY = getHeight() / 2;
        int progressHeight = getMinimumHeight();
        int progressHalfHeight = progressHeight / 2;
        int triangleHeight = getMinimumHeight();
        int thumbWidth = 0;
        if (getThumb() != null) {
            Rect rect = getThumb().getBounds();
            thumbWidth = rect.width();
        }
        // Segments cycle green / orange / red; the first and last get rounded caps
        for (int i = 0; i <= mMulticlourCount; i++) {
            int left = getPaddingLeft() + i * divider;
            int right = left + divider;

            if (i % 3 == 0) {
                mMulticlourPaint.setColor(Color.parseColor("#33ffa9"));
            } else if (i % 3 == 1) {
                mMulticlourPaint.setColor(Color.parseColor("#ffaf2c"));
            } else {

                mMulticlourPaint.setColor(Color.parseColor("#ff3d20"));
            }
            // The first segment gets a radius-20 circle centred 10 px inside the left padding and
            // starts its bar 10 px later, spanning 25 to 115 in the example.
            if (i == 0) {
                canvas.drawCircle(getPaddingLeft() + 10, 20, 20, mMulticlourPaint);
                left = left + 10;
                canvas.drawRect(left, 0, right, 40, mMulticlourPaint);
            } else if (i == mMulticlourCount) {
                // The last segment is pulled in by 10 px and capped by a circle centred on its new
                // end, at 305 in the example.
                right = right - 10;

                canvas.drawRect(left, 0, right , 40, mMulticlourPaint);
                canvas.drawCircle(right, 20, 20, mMulticlourPaint);
            } else {
                canvas.drawRect(left, 0, right, 40, mMulticlourPaint);
            }
        }
    }

    public void setRulerCount(int rulerCount) {
        this.mMulticlourCount = rulerCount;
        requestLayout();
    }

    public void setRulerWidth(int rulerWidth) {
        this.mMulticlourWidth = rulerWidth;
        requestLayout();
    }

    public void setRulerColor(int rulerColor) {
        this.mMulticlourColor = rulerColor;
        if (this.mMulticlourPaint != null) {
            this.mMulticlourPaint.setColor(rulerColor);
            requestLayout();
        }
    }

    public void setShowTopOfThumb(boolean showTopOfThumb) {
        isShowTopOfThumb = showTopOfThumb;
        requestLayout();
    }

}
