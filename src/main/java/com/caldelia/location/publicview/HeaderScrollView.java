/*
 * The index tab's scrolling body: the banner header above the tab strip and its pages.
 */
package com.caldelia.location.publicview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class HeaderScrollView extends NestedScrollView {

    public HeaderScrollView(Context context) {
        super(context);
    }

    public HeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
