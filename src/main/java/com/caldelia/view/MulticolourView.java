/*
 * Draws a fixed three-segment horizontal bar, centred vertically, with small gaps between the
 * segments and round ends. It then places the youbiao bitmap over the bar as a marker at a
 * percentage position. setProgress accepts values from 0 to 100 and redraws the view. The
 * bitmap is decoded once in init and reused on every draw.
 */
package com.caldelia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.caldelia.location.R;

public class MulticolourView extends View {

    private Paint mMulticlourPaint;
    private int progress = 20;
    private int mMulticlourColor = Color.WHITE;
    private Bitmap bitmap;
    private float paddingPro = 10;

    private float proHeight = 40;

    public MulticolourView(Context context) {
        super(context);
        init();
    }

    public MulticolourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MulticolourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMulticlourPaint = new Paint();
        mMulticlourPaint.setColor(mMulticlourColor);
        mMulticlourPaint.setAntiAlias(true);

        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.youbiao);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getWidth() <= 0) {
            return;
        }


        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int width = getWidth();
        int height = getHeight();

        // textwidth is the content width minus one bar height, so the two half-height end caps
        // fit. Each third of it is one segment, and paddingPro leaves a 10 px gap at each joint.
        // With width 340, no padding and proHeight 40, textwidth is 300, the segments run 20 to
        // 95, 105 to 195 and 205 to 320, and the caps are centred at 20 and 320.
        float textwidth = width - paddingLeft - paddingRight - proHeight;
        float leftx = paddingLeft;



        // Three colour segments with rounded ends, then the marker bitmap at the progress position
        mMulticlourPaint.setColor(Color.parseColor("#33ffa9"));
        canvas.drawCircle(leftx+proHeight / 2, height / 2.0f, proHeight / 2, mMulticlourPaint);
        canvas.drawRect(leftx+proHeight / 2, height / 2.0f - proHeight / 2, leftx + textwidth / 3 - paddingPro / 2,
                height / 2.0f + proHeight / 2, mMulticlourPaint);
        mMulticlourPaint.setColor(Color.parseColor("#ffaf2c"));
        canvas.drawRect(leftx + textwidth / 3 + paddingPro / 2, height / 2.0f - proHeight / 2, leftx + textwidth * 2 / 3 - paddingPro / 2,
                height / 2.0f + proHeight / 2, mMulticlourPaint);
        mMulticlourPaint.setColor(Color.parseColor("#ff3d20"));
        canvas.drawRect(leftx + textwidth * 2 / 3 + paddingPro / 2, height / 2.0f - proHeight / 2, width - paddingRight - proHeight / 2,
                height / 2.0f + proHeight / 2, mMulticlourPaint);
        canvas.drawCircle(width - paddingRight - proHeight / 2, height / 2.0f, proHeight / 2, mMulticlourPaint);


        // The marker's x is a share of the bar's width, between the paddings, in integer arithmetic,
        // and centres the bitmap. Width 500, progress 20, no padding and a 40 px bitmap give
        // 100 - 20 = 80. The marker sits 10 px above vertical centring.
        canvas.drawBitmap(bitmap,paddingLeft + (width - paddingLeft - paddingRight)*progress/100 - bitmap.getWidth()/2,
                ((height/2) - (bitmap.getHeight()/2) - 10),mMulticlourPaint);

    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are ignored, and the previous progress stays.
        if (progress <=100 && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    public void setRulerColor(int rulerColor) {
        this.mMulticlourColor = rulerColor;
        if (this.mMulticlourPaint != null) {
            this.mMulticlourPaint.setColor(rulerColor);
            requestLayout();
        }
    }

}
