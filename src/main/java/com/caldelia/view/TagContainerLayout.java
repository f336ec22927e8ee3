/*
 * Lays out a list of text tags (TagView) left to right, wrapping to a new line when a row is full.
 * setTags replaces all tags; the OnTagClickListener, set before or after, gets every tag's taps.
 */
package com.caldelia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Children are placed in the order setTags added them; onMeasure and onLayout apply the same wrap
 * rule, so the measured rows match the placed ones.
 */
public class TagContainerLayout extends ViewGroup {
    /**
     * Kept so that tags created by a later setTags get the same listener.
     */
    private TagView.OnTagClickListener listener;
    private final int spacing;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap between tags and between rows is 8dp; at density 2.0 that is 16 pixels.
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** Shows these texts as tags in order; null shows none. */
    public void setTags(List<String> tags) {
        // Removes the old tags before the null check, so setTags(null) leaves the container empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            // Each tag gets its list index as its position, which its listener calls report.
            TagView tagView = new TagView(getContext(), i, tags.get(i));
            tagView.setOnTagClickListener(listener);
            addView(tagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
        // Casts every child to TagView, so only TagViews may be added as children.
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setOnTagClickListener(listener);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width no row is full, and all tags stay on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the row already holds a tag, so a tag wider than the row gets a row
            // of its own rather than leaving an empty one. With maxWidth 300, spacing 16 and
            // widths 100, 100, 120: 100, then 216, then 352 > 300, so the third tag starts row
            // two.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // Adds the last row's height, which no wrap added; with no children the height stays 0.
        height += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // An EXACTLY width is used as given; otherwise the widest row plus padding is used, capped
        // by the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Coordinates are relative to this view, so the right limit is its own width minus the
        // right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Because x already includes the trailing spacing of the last tag, this test equals
            // the lineWidth + spacing + w > maxWidth test used in onMeasure.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // Spacing is added after each tag, so the next tag starts one gap to the right.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
