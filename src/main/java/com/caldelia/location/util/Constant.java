/*
 * Fixed values of the app: appkey is the key appended to signed request parameters. water_latlngs
 * and water_names hold the water-collection points the home screens last loaded (positions and
 * names at the same index), which the duty track draws as markers. adutst is the paper category the
 * practice papers ask for when their screen is not given one ("0": any category).
 */
package com.caldelia.location.util;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static final String appkey = "YOUR_APP_KEY";
    public static final String adutst = "0";

    public static List<LatLng> water_latlngs = new ArrayList<>();
    public static List<String> water_names = new ArrayList<>();
}
