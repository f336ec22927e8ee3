// Stand-in for the Baidu map SDK's BitmapDescriptor: holds the resource id, asset name, bitmap or
// view it was made from.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptor {
    int resourceId;
    String assetName;
    Bitmap bitmap;
    View view;

    BitmapDescriptor() {
    }

    /**
     * Lets go of what it holds; the caller's bitmap itself is left alone.
     */
    public void recycle() {
        resourceId = 0;
        assetName = null;
        bitmap = null;
        view = null;
    }
}
