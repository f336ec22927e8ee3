// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: wraps what it is given, loads nothing.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Each method only wraps its argument; the SDK's factory decodes the image.
 */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        BitmapDescriptor d = new BitmapDescriptor();
        d.resourceId = resourceId;
        return d;
    }

    public static BitmapDescriptor fromAsset(String assetName) {
        BitmapDescriptor d = new BitmapDescriptor();
        d.assetName = assetName;
        return d;
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        BitmapDescriptor d = new BitmapDescriptor();
        d.bitmap = bitmap;
        return d;
    }

    public static BitmapDescriptor fromView(View view) {
        BitmapDescriptor d = new BitmapDescriptor();
        d.view = view;
        return d;
    }
}
