/*
 * An on/off switch drawn as a rounded track with a round knob, on the right and coloured when
 * opened. A tap does not flip the state by itself when a listener is set: it asks the listener
 * through toggleToOn or toggleToOff, and the listener calls setOpened once the change is
 * accepted. Without a listener a tap flips the state directly.
 */
package com.caldelia.location.publicview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwitchView extends View {

    /**
     * Track colours for the opened and closed states; the knob is always white.
     */
    private static final int COLOR_ON = Color.parseColor("#6180FF");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private Paint paint;
    /**
     * Reused by every draw to avoid allocating in onDraw.
     */
    private RectF track = new RectF();
    /**
     * Changes only through setOpened or a tap with no listener set.
     */
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        super(context);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Does not call the listener, so a listener can call it to accept a change without being asked
     * again.
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wants 50 by 30 dp (100 by 60 px at density 2); resolveSize keeps that unless the parent
        // fixes the size or allows less.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Half the height, so both ends of the track are semicircles and the knob fits the height
        // exactly.
        float radius = height / 2;
        track.set(0, 0, width, height);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);

        // Leaves a margin of a fifteenth of the height around the knob: a 60 px tall switch has a
        // track radius of 30 and a knob radius of 26.
        float knobRadius = radius - height / 15;
        // The knob centre sits one track radius from the right edge when opened and from the left
        // edge when closed, so it fills the rounded end.
        float knobX = opened ? width - radius : radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX, radius, knobRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch consumes no touches, so taps go to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event is what makes the matching up event arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                // Only a release inside the view's bounds counts as a tap, so dragging off before
                // lifting cancels it.
                if (event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight()) {
                    performClick();
                }
                return true;
            default:
                // Moves and cancels go to View's own handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Runs any OnClickListener and the click sound and accessibility event first; its result
        // is returned whatever the state logic below does.
        boolean handled = super.performClick();
        if (listener != null) {
            // Asks for the opposite of the current state; opened stays as it is until the listener
            // calls setOpened.
            if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        } else {
            // With no listener to ask, the tap flips and redraws at once.
            setOpened(!opened);
        }
        return handled;
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
