/*
 * Converts density-independent pixels to pixels for the screen of a context.
 */
package com.caldelia.location.util;

import android.content.Context;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
