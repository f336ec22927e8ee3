/*
 * Spacing after each item of a RecyclerView: the first value is put to the right of every item
 * (the gap of a horizontal list), the second below every item (the gap of a vertical list).
 */
package com.caldelia.location.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MySpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int rightSpace;
    private int bottomSpace;

    public MySpaceItemDecoration(int rightSpace, int bottomSpace) {
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
    }
}
