/*
 * A card flip around the vertical axis through the given centre: the view turns from 0 to 180
 * degrees (or back when reversed). Each frame reports its interpolated time to the listener, so a
 * caller can swap the view's content once the turn passes halfway (interpolatedTime > 0.5).
 */
package com.caldelia.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RotateAnimation extends Animation {

    private final float centerX;
    private final float centerY;
    private final boolean reverse;
    private Camera camera;
    private InterpolatedTimeListener listener;

    public RotateAnimation(float centerX, float centerY, boolean reverse) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.reverse = reverse;
    }

    public void setInterpolatedTimeListener(InterpolatedTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (listener != null) {
            listener.interpolatedTime(interpolatedTime);
        }
        float degrees = 180f * interpolatedTime;
        if (reverse) {
            degrees = -degrees;
        }
        // Past halfway the view would show its back, so it is turned on by another half turn to
        // keep its face to the viewer.
        if (interpolatedTime > 0.5f) {
            degrees = degrees - (reverse ? -180f : 180f);
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    public interface InterpolatedTimeListener {
        void interpolatedTime(float interpolatedTime);
    }
}
