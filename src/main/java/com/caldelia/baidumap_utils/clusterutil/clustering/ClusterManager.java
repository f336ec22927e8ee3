/*
 * Puts the items it is given on a Baidu map, one marker each, so a tap on one reaches the map's
 * marker listener with the item's Bundle.
 */
package com.caldelia.baidumap_utils.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.caldelia.baidumap_utils.MarkerCluster;

import java.util.Collection;

public class ClusterManager<T extends MarkerCluster> {
    private final BaiduMap mMap;

    public ClusterManager(Context context, BaiduMap map) {
        mMap = map;
    }

    public void addItems(Collection<T> items) {
        for (T item : items) {
            mMap.addOverlay(item.getMarkerOptions());
        }
    }
}
