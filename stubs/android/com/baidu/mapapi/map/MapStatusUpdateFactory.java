// Stand-in for the Baidu map SDK's MapStatusUpdateFactory: wraps a MapStatus in a MapStatusUpdate.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus mapStatus) {
        return new MapStatusUpdate(mapStatus);
    }
}
