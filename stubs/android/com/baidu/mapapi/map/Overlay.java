// Stand-in for the Baidu map SDK's Overlay: something BaiduMap.addOverlay put on the map, until remove() takes it off.
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    Overlay() {
    }

    public void remove() {
        if (map != null) {
            map.getOverlays().remove(this);
            map = null;
        }
    }
}
