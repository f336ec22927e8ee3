// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, info windows, map type, status and
// my-location data it is given, and hands marker taps (performMarkerClick) to the listeners.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> mOverlays = new ArrayList<>();
    private final List<InfoWindow> mInfoWindows = new ArrayList<>();
    private int mMapType = MAP_TYPE_NORMAL;
    private MapStatus mMapStatus;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private final List<OnMarkerClickListener> mOnMarkerClickListeners = new ArrayList<>();

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getMyLocationData() {
        return mMyLocationData;
    }

    /**
     * A status without a target or zoom keeps the current one.
     */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus status = update.mapStatus;
        if (mMapStatus != null) {
            status = new MapStatus(status.target != null ? status.target : mMapStatus.target,
                    Float.isNaN(status.zoom) ? mMapStatus.zoom : status.zoom);
        }
        mMapStatus = status;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /**
     * Only records the overlay and draws nothing, unlike the SDK's map, which shows it; options
     * other than markers and polylines become plain Overlays.
     */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay;
        if (options instanceof MarkerOptions) {
            MarkerOptions o = (MarkerOptions) options;
            overlay = new Marker(this, o.position, o.icon, o.extraInfo, o.rotate);
        } else if (options instanceof PolylineOptions) {
            overlay = new Polyline(((PolylineOptions) options).points);
        } else {
            overlay = new Overlay();
        }
        overlay.map = this;
        mOverlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) {
            added.add(addOverlay(o));
        }
        return added;
    }

    void addInfoWindow(InfoWindow infoWindow) {
        mInfoWindows.add(infoWindow);
    }

    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : mOverlays) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    public List<InfoWindow> getInfoWindows() {
        return mInfoWindows;
    }

    public void clear() {
        mOverlays.clear();
        mInfoWindows.clear();
    }

    /**
     * As in the SDK, a listener set is kept alongside the earlier ones.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !mOnMarkerClickListeners.contains(listener)) {
            mOnMarkerClickListeners.add(listener);
        }
    }

    /**
     * Simulates a tap on the marker: hands it to every registered listener.
     */
    public boolean performMarkerClick(Marker marker) {
        boolean handled = false;
        for (OnMarkerClickListener listener : new ArrayList<>(mOnMarkerClickListeners)) {
            handled |= listener.onMarkerClick(marker);
        }
        return handled;
    }
}
