// Stand-in for the Baidu map SDK's Marker: keeps its position, icon, rotation, extra-info Bundle and
// info window; draws nothing.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final BaiduMap mMap;
    private volatile LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final Bundle mExtraInfo;
    private volatile float mRotate;
    private InfoWindow mInfoWindow;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, Bundle extraInfo, float rotate) {
        mMap = map;
        mPosition = position;
        mIcon = icon;
        mExtraInfo = extraInfo;
        mRotate = rotate;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public void setRotate(float rotate) {
        mRotate = rotate;
    }

    /**
     * Moves the marker and the info window shown on it.
     */
    public void setPositionWithInfoWindow(LatLng position) {
        mPosition = position;
        if (mInfoWindow != null) {
            mInfoWindow.position = position;
        }
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mInfoWindow = infoWindow;
        mMap.addInfoWindow(infoWindow);
    }
}
