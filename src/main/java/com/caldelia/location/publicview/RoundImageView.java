/*
 * An ImageView that shows its picture cut to a circle (the organisation logo, user heads), with a
 * ring in the border colour once one is set.
 */
package com.caldelia.location.publicview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Keeps no bitmap of its own: each draw clips the normal ImageView drawing to a circle, so any
 * drawable or scale type set on the view is simply masked.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Reused on every draw and reset before rebuilding, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    /**
     * Null until setBorderColor is called, and while null no ring is drawn.
     */
    private Paint borderPaint;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side, centred: a 100x60 view gets a circle of radius 30 at (50, 30),
        // cutting off the left and right ends of the picture.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Before layout the size is zero, so the image is drawn unclipped.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Save and restore limit the clip to the image, so the ring drawn afterwards is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderPaint != null) {
            // Inset by half the stroke so the whole stroke stays inside the view: at density 2 the
            // stroke is 2 px and a radius of 30 is drawn at 29, covering 28 to 30.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
    }

    public void setBorderColor(int color) {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // One dp wide.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(color);
        invalidate();
    }
}
