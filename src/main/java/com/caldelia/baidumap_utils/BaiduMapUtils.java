/*
 * Wraps a Baidu GeoCoder that turns coordinates into an address, delivered asynchronously through
 * AdressGetListener. It also computes the great-circle distance between two points as a display
 * string. getAddressByLatLon starts the lookup, and the result arrives in the callback registered
 * in the constructor.
 */
package com.caldelia.baidumap_utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.text.NumberFormat;
import java.util.Objects;

public class BaiduMapUtils {

    private final GeoCoder mSearch;
    private AdressGetListener mAdressGetListener;
    public interface AdressGetListener{
        void onSuccessGetAddress(String address);
        void onFailGetAddress(String error);
    }

    /**
     * The listener must be set before a reverse lookup completes, because the callback calls it
     * without a null check.
     */
    public void setAdressGetListener(AdressGetListener adressGetListener) {
        mAdressGetListener = adressGetListener;
    }

    public BaiduMapUtils(){
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // Forward geocoding results are ignored; only reverse lookups reach the listener.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    mAdressGetListener.onFailGetAddress("网络繁忙，位置信息获取失败");
                    return;
                }
                mAdressGetListener.onSuccessGetAddress(Objects.requireNonNull(result).getAddress());
            }
        });
    }
    // 根据经纬度得到详细地址及描述
    public void getAddressByLatLon(double lat,double lon) {
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(lat, lon)));
    }

    /**
     * 通过经纬度求距离
     * @param pt1
     * @param pt2
     * @return
     */
    public String getLatLngDistance(LatLng pt1,LatLng pt2){
        // Converts degrees to radians. The spherical law of cosines then gives the central angle,
        // and multiplying by the mean Earth radius of 6371.004 km gives the distance.
        double source_lat = pt1.latitude * (Math.PI / 180);
        double target_lat = pt2.latitude * (Math.PI / 180);

        double source_lng = pt1.longitude * (Math.PI /180);
        double target_lng = pt2.longitude * (Math.PI /180);
        // 计算出弧度

        double radian = Math.acos(Math.min(1.0, Math.max(-1.0, Math.sin(source_lat) * Math.sin(target_lat) + Math.cos(source_lat) * Math.cos(target_lat) * Math.cos(target_lng - source_lng))));
        // 计算出两点之间的距离，单位为千米
        double km = radian * 6371.004;
        NumberFormat nf = NumberFormat.getNumberInstance();
        // Under 1 km the value is shown in metres with at most one decimal, so 0.25 km becomes
        // "250m". Otherwise it is shown in kilometres with up to two decimals, such as "3.5km",
        // formatted in the default locale.
        if(km < 1){
            nf.setMaximumFractionDigits(1);//最大小数位数1
            km*=1000;
            return nf.format(km)+"m";
        }else{
            nf.setMaximumFractionDigits(2);//最大小数位数2
        }
        return nf.format(km)+"km";
    }

}
