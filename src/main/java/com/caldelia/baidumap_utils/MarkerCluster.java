/*
 * One item for ClusterManager: a point on the map with the Bundle its marker carries and a title
 * drawn as the marker's label. Every caller passes type 1, the plain site marker.
 */
package com.caldelia.baidumap_utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.caldelia.location.R;

public class MarkerCluster {
    private final LatLng mPosition;
    private final Bundle mExtraInfo;
    private final Context mContext;
    private final String mTitle;

    public MarkerCluster(LatLng position, Bundle extraInfo, int type, Context context, String title) {
        mPosition = position;
        mExtraInfo = extraInfo;
        mContext = context;
        mTitle = title;
    }

    /** The marker for this item: its label above the site icon, carrying the item's Bundle. */
    public MarkerOptions getMarkerOptions() {
        TextView label = new TextView(mContext);
        label.setText(mTitle);
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.loc);
        return new MarkerOptions().position(mPosition).icon(BitmapDescriptorFactory.fromView(label))
                .extraInfo(mExtraInfo);
    }
}
