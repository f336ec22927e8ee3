// Stand-in for LoadingView of com.yanzhenjie:loading 1.0.2 (not in the registry; 1.0.0 lacks setCircleColors), which
// recyclerview-swipe's load-more footer shows: keeps the three circle colours it is given; nothing is animated.
package com.yanzhenjie.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoadingView extends ImageView {
    private final int[] colors = new int[3];

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircleColors(int r1, int r2, int r3) {
        colors[0] = r1;
        colors[1] = r2;
        colors[2] = r3;
    }
}
