/*
 * Shows a satellite Baidu map with three kinds of server data as markers: water collection points,
 * monitoring sites and sprinkler vehicles. initView starts three separate network requests. Each
 * success callback turns its rows into MarkerOptions, uses a rendered label-plus-icon Bitmap as
 * the icon and attaches a Bundle whose "type" key is "1", "2" or "3". It then adds the overlays
 * and registers a marker click listener that acts only on its own type. The callbacks share
 * overlayOptionsList, which only getData clears; map lifecycle calls are forwarded to the MapView
 * and a location listener feeds the my-location layer.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.CaiShuiBean;
import com.caldelia.entity.CarBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteListBean;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the map screen. ButterKnife fills the annotated views, while the MapView is looked up by
 * hand in onCreate.
 */
public class AllLocationActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Receives the address string followed by the longitude on the first fix handled by mListener;
     * later fixes leave it untouched.
     */
    @BindView(R.id.value1)
    EditText mValue1;
    /**
     * Set in onCreate and nulled in onDestroy. mListener checks it for null, so location callbacks
     * that arrive after destruction do nothing.
     */
    MapView mMapView;
    /**
     * Obtained from mMapView in onCreate and drawn on by all three fetch callbacks, the location
     * listener and the refresh button.
     */
    BaiduMap mBaiduMap;
    String ore_id = "";
    Button requestLocButton;
    /**
     * Marker options shared by all three fetch callbacks. getData clears it before refilling.
     * getJianCeData and getCarData append and pass only their own new options to addOverlays.
     */
    List<OverlayOptions> overlayOptionsList = new ArrayList<>();
    Intent intent;
    /**
     * True until the first fix reaches mListener, which flips it so the address is written into
     * mValue1 only once.
     */
    boolean isFirstLoc = true;

    /**
     * Created lazily by getDefaultLocationClientOption and returned again on every later call.
     */
    private LocationClientOption mOption;
    private LocationClient mLocationClient;
    private boolean caiShuiClickSet = false;
    /**
     * Last position pushed to the my-location layer; rebuilt on every accepted fix.
     */
    private MyLocationData locData;
    private float direction;
    /**
     * Passed as the direction of each my-location update; nothing in this class assigns it, so it
     * stays 0.
     */
    private int mCurrentDirection = 0;
    List<LatLng> latlngs = new ArrayList<LatLng>();


    /**
     * The MapView must receive onCreate before getMap is used. The my-location layer must be
     * enabled for the setMyLocationData calls in mListener to show anything.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons, for use over a light status bar background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binds the @BindView fields and routes clicks on the two title-bar views to
        // onViewClicked.
        ButterKnife.bind(this);
        // Records privacy consent with the Baidu location SDK, which expects it before a
        // LocationClient is created.
        LocationClient.setAgreePrivacy(true);
        mMapView = (MapView) findViewById(R.id.bmapView);
        // Forwards the create step of the activity lifecycle to the MapView, along with any saved
        // state.
        mMapView.onCreate(this, savedInstanceState);
        mBaiduMap = mMapView.getMap();
        // Satellite imagery is the base layer for all markers.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        mBaiduMap.setMyLocationEnabled(true);
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(mListener);
            mLocationClient.setLocOption(getDefaultLocationClientOption());
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns caiji_layout as this screen's layout resource; the ids used by the bindings and by
     * findViewById must exist in it.
     */
    @Override
    protected int getResouseId() {
        return R.layout.caiji_layout;
    }

    /**
     * Sets the title bar and leaves the right-hand text empty but visible, so it can still be
     * tapped to reload water points. It then fires the three marker requests; nothing here orders
     * their callbacks relative to each other.
     */
    @Override
    public void initView() throws Exception {
        layoutTitleBarTitleTv.setText("站点分布地图");
        layoutTitleBarRightTv.setText("");
        layoutTitleBarRightTv.setVisibility(View.VISIBLE);
        getData();
        getCarData();
        getJianCeData();
    }

    /**
     * Nothing to prepare; all data arrives through the requests started in initView.
     */
    @Override
    public void initData() {

    }

    /**
     * 默认定位配置
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built only on the first call. Later calls return the cached object, so a change any
        // caller makes to it is seen by every later caller.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
            // 10000 ms means one location request every 10 seconds.
            mOption.setScanSpan(10000);//设置发起定位请求的间隔
            mOption.setIsNeedAddress(true);//需要地址信息
            mOption.setOpenGps(true);//使用gps
            mOption.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            mOption.setNeedDeviceDirect(false);//不需要设备方向结果
            mOption.setLocationNotify(false);//gps有效时不按照1S1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
            mOption.setIsNeedLocationPoiList(true);//收集Poi信息
            mOption.SetIgnoreCacheException(false);//不忽略缓存异常
        }
        return mOption;
    }

    /**
     * Tears down in reverse of onCreate. It turns off the my-location layer, destroys the map
     * view, and then nulls the field so mListener ignores any fix that arrives afterwards.
     * super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Resumes map rendering before the base class resume runs.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    /**
     * For each non-null fix while the map still exists, assembles a diagnostic text of the fix. It
     * then moves the my-location dot and, for the first fix only, fills mValue1.
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && mMapView != null) {
                // 256 is only the starting capacity; the buffer grows as text is appended.
                StringBuffer sb = new StringBuffer(256);
                sb.append("Thread : " + Thread.currentThread().getName());
                sb.append("\nphone : " + System.currentTimeMillis());
                sb.append("\ntime : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                // POI names are joined with ';' after the "Poi:" label. For example, two POIs A
                // and B give "A;B;". Skipped when the list is null or empty.
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                // The extra text depends on getLocType. GPS fixes add speed, satellite count and
                // altitude. Network fixes add altitude only when present, plus operator and two
                // direction values. Offline, server error, network exception and criteria
                // exception each add a fixed message, and any other type adds nothing.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("方向1：" + location.getDerect());
                    sb.append("方向2：" + location.getDirection());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }

                // This fix's accuracy radius and coordinates, plus mCurrentDirection, become the
                // my-location data. The map draws it because setMyLocationEnabled(true) ran in
                // onCreate.
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(mCurrentDirection).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                if (isFirstLoc) {
                    isFirstLoc = false;
                    // Address and longitude are concatenated with no separator; for example,
                    // address "X" and longitude 104.5 give "X104.5".
                    mValue1.setText(location.getAddrStr() + location.getLongitude());
                }

            }
        }
    };


    /**
     * 获取监测点数据
     */
    public void getJianCeData() {
        // Loads monitoring sites with the fixed arguments 1 and 100 and the stored defend id. On
        // success each row becomes a type "2" marker; on error the exception message is shown as a
        // toast.
        NetWorkManager.getInstance().getService().OreSite_list(1, 100, UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<OreSiteListBean>handleResultAsync())
                .as(this.<OreSiteListBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
                    @Override
                    public void onSuccess(OreSiteListBean data) {

                        // With no rows, returns before adding overlays or registering the site
                        // click listener.
                        if (data.getRows().size() == 0) {
                            ToastUtils.showLong("暂无获取到站点经纬度");
                            return;
                        }
                        int start = overlayOptionsList.size();
                        for (int i = 0; i < data.getRows().size(); i++) {
                            //marker附带的站点信息
                            Bundle bundle = new Bundle();
                            // The Bundle becomes the marker's extraInfo. The click handler below
                            // reads name, number, loca_id and weizhi back from it, so these keys
                            // must stay in step.
                            bundle.putString("name", data.getRows().get(i).getName());
                            bundle.putString("number", data.getRows().get(i).getNum());
                            bundle.putString("loca_id", data.getRows().get(i).getOreSiteId());
                            bundle.putString("weizhi", data.getRows().get(i).getPosition());
                            bundle.putString("type", "2");

                            // Flag 2 selects the site branch of changeView2Drawble, where quality
                            // status, site status and site power pick the pin colour. The label is
                            // the number, then "#--", then the name.
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble(data.getRows().get(i).getNum(), 2, data.getRows().get(i).getName(), data.getRows().get(i).getQualityStatus(), data.getRows().get(i).getOreSiteStatus(), data.getRows().get(i).getSitePower()));

                            //构建MarkerOption，用于在地图上添加Marker
                            LatLng point = new LatLng(data.getRows().get(i).getLat(), data.getRows().get(i).getLng());
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .extraInfo(bundle)
                                    .icon(bitmap);
                            //加入覆盖物列表
                            overlayOptionsList.add(option);
                        }
                        // Draws only the site options added from this response.
                        mBaiduMap.addOverlays(overlayOptionsList.subList(start, overlayOptionsList.size()));
                        //直接显示该区域
                        MapStatus.Builder builder = new MapStatus.Builder();
                        // The camera is centred on a fixed coordinate at zoom 16.5 rather than on
                        // the fetched markers; getData uses the same point.
                        builder.target(new LatLng(22.898048, 104.559308)).zoom(16.5f);
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        //隐藏地图缩放控件
                        mMapView.showZoomControls(false);
                        //点击地图覆盖处理
                        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                            // Handles taps on type "2" markers only. It shows a centred dialog
                            // with the site's number, name and position, a close icon and a record
                            // link, and returns false for every marker.
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                //获取marker附带的信息
                                final Bundle extraInfo = marker.getExtraInfo();

                                //判断是否点击到了正确的区域并且处理事件
                                if (extraInfo.getString("type").equals("2")) {

                                    // Inflated with no parent; the layout params given to
                                    // setContentView make it full width and as tall as its
                                    // content.
                                    View inflate1 = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
                                    final Dialog dialog = new Dialog(AllLocationActivity.this, R.style.popupWindowStyle);
                                    dialog.setContentView(inflate1, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                    Window window = dialog.getWindow();
                                    window.setGravity(Gravity.CENTER_VERTICAL);
                                    // Besides the close icon, touching outside the dialog also
                                    // dismisses it.
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.show();

                                    TextView number = (TextView) inflate1.findViewById(R.id.number);
                                    number.setText("编号" + extraInfo.getString("number"));
                                    TextView name = (TextView) inflate1.findViewById(R.id.name);
                                    name.setText(extraInfo.getString("name"));
                                    TextView weizhi = (TextView) inflate1.findViewById(R.id.weizhi);
                                    weizhi.setText("位置:" + extraInfo.getString("weizhi"));
                                    ImageView dialog_cancel = (ImageView) inflate1.findViewById(R.id.dialog_cancel);
                                    dialog_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView record = (TextView) inflate1.findViewById(R.id.record);
                                    record.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens AskListActivity for this site, passing its id,
                                            // name and position as the extras oreid, name and
                                            // location.
                                            Intent intent = new Intent(AllLocationActivity.this, AskListActivity.class);
                                            intent.putExtra("oreid", extraInfo.getString("loca_id"));
                                            intent.putExtra("name", extraInfo.getString("name"));
                                            intent.putExtra("location", extraInfo.getString("weizhi"));
                                            startActivity(intent);
                                        }
                                    });
                                }


                                return false;
                            }
                        });


                    }

                    // After the base handling, shows the exception message as a long toast.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                    }
                });

    }

    /**
     * 获取采水点数据
     */
    public void getData() {
        // Loads water collection points with the fixed string arguments "1" and "100". On success
        // each item becomes a type "1" marker that opens EditCaiShuiLocationActivity when tapped.
        NetWorkManager.getInstance().getService().get_cs__data("1", "100")
                .compose(RxUtil.<CaiShuiBean>handleResultAsync())
                .as(this.<CaiShuiBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CaiShuiBean>() {
                    @Override
                    public void onSuccess(CaiShuiBean data) {

                        // On an empty list only a toast is shown; the shared list and the map stay
                        // as they were.
                        if (data.getList().size() == 0) {
                            ToastUtils.showLong("暂无相关采水点数据");
                        } else {
                            // Clearing here drops any site or vehicle options already in the list,
                            // so the addOverlays call below is given only water points.
                            overlayOptionsList.clear();
                            latlngs.clear();
                            for (int i = 0; i < data.getList().size(); i++) {
                                LatLng point = new LatLng(data.getList().get(i).getLat(), data.getList().get(i).getLng());
                                Bundle bundle = new Bundle();
                                bundle.putString("name", data.getList().get(i).getName());
                                bundle.putString("id", data.getList().get(i).getId());
                                bundle.putString("type", "1");

                                // Flag 1 selects the reservoir icon, and the label is just the
                                // point name.
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble(1, data.getList().get(i).getName()));
                                //构建MarkerOption，用于在地图上添加Marker
                                OverlayOptions option = new MarkerOptions()
                                        .position(point).extraInfo(bundle)
                                        .icon(bitmap);
                                //加入覆盖物列表
                                overlayOptionsList.add(option);
                            }
                            //直接显示该区域
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(new LatLng(22.898048, 104.559308)).zoom(16.5f);
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            //隐藏地图缩放控件
                            mMapView.showZoomControls(false);
                            //在地图上添加Marker，并显示
                            mBaiduMap.addOverlays(overlayOptionsList);

                            //点击地图覆盖处理
                            if (!caiShuiClickSet) {
                            caiShuiClickSet = true;
                            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                // Acts only on type "1" markers, forwarding the point's id and
                                // name to the edit screen; returns false for every marker.
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    //获取marker附带的信息
                                    Bundle extraInfo = marker.getExtraInfo();

                                    //判断是否点击到了正确的区域并且处理事件
                                    if (extraInfo.getString("type").equals("1")) {

                                        Intent intent = new Intent(AllLocationActivity.this, EditCaiShuiLocationActivity.class);
                                        intent.putExtra("id", extraInfo.getString("id"));
                                        intent.putExtra("name", extraInfo.getString("name"));
                                        startActivity(intent);

                                    }
                                    return false;
                                }
                            });
                            }


                        }
                    }

                    // Only the base handling runs; unlike the site request, no toast is shown
                    // here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取车辆数据
     */
    public void getCarData() {
        // Loads sprinkler vehicles with an empty string argument. Each vehicle becomes a type "3"
        // marker whose dialog shows plate, name, status, remaining water and nearest water point.
        NetWorkManager.getInstance().getService().car_list("")
                .compose(RxUtil.<CarBean>handleResultAsync())
                .as(this.<CarBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarBean>() {
                    @Override
                    public void onSuccess(CarBean data) {

                        // With no vehicles, returns before adding overlays or registering the
                        // vehicle click listener.
                        if (data.getSprinklers().size() == 0) {
                            ToastUtils.showLong("暂无获取到车辆经纬度");
                            return;
                        }
                        int start = overlayOptionsList.size();
                        for (int i = 0; i < data.getSprinklers().size(); i++) {
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble(3, data.getSprinklers().get(i).getLicensePlate()));
                            Bundle bundle = new Bundle();
                            bundle.putString("car_number", data.getSprinklers().get(i).getLicensePlate());
                            // State and water volume become strings by concatenating with "". For
                            // example, state 2 gives "2", and volume 300 gives "300", which the
                            // dialog shows as "剩余水量：300L". If getName returns null, the stored
                            // name is the text "null".
                            bundle.putString("staus", data.getSprinklers().get(i).getState() + "");
                            bundle.putString("waternumber", data.getSprinklers().get(i).getWaterVolume() + "");
                            bundle.putString("juli", data.getSprinklers().get(i).getRecentWaterPoint());
                            bundle.putString("name", data.getSprinklers().get(i).getName() + "");
                            bundle.putString("carid", data.getSprinklers().get(i).getId() + "");
                            // Type "3" keeps this data out of the site and water-point handlers,
                            // which each check for their own type.
                            bundle.putString("type", "3");//3 车辆
                            //构建MarkerOption，用于在地图上添加Marker
                            LatLng point = new LatLng(data.getSprinklers().get(i).getLat(), data.getSprinklers().get(i).getLng());
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .extraInfo(bundle)
                                    .icon(bitmap);
                            //加入覆盖物列表
                            overlayOptionsList.add(option);
                        }
                        // As in the site fetch, this draws only the vehicles just added.
                        mBaiduMap.addOverlays(overlayOptionsList.subList(start, overlayOptionsList.size()));
                        //点击地图覆盖处理
                        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                            // Builds the vehicle dialog for type "3" markers only; returns false
                            // for every marker.
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                //获取marker附带的信息
                                final Bundle extraInfo = marker.getExtraInfo();

                                //判断是否点击到了正确的区域并且处理事件
                                if (extraInfo.getString("type").equals("3")) {

                                    View inflate1 = getLayoutInflater().inflate(R.layout.car_map_dialog, null, false);
                                    final Dialog dialog = new Dialog(AllLocationActivity.this, R.style.popupWindowStyle);
                                    dialog.setContentView(inflate1, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT));
                                    Window window = dialog.getWindow();
                                    window.setGravity(Gravity.CENTER_VERTICAL);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.show();

                                    TextView number = (TextView) inflate1.findViewById(R.id.number);
                                    // The plate number is shown in blue to set it apart from the
                                    // other fields.
                                    number.setText(extraInfo.getString("car_number"));
                                    number.setTextColor(Color.BLUE);

                                    TextView name = (TextView) inflate1.findViewById(R.id.name);
                                    name.setText(extraInfo.getString("name"));
                                    // Filled below from the stored state string: "1" gives offline
                                    // in black, "2" gives on duty in red, "0" gives online in
                                    // green.
                                    TextView staus = (TextView) inflate1.findViewById(R.id.staus);
                                    TextView huifang = (TextView) inflate1.findViewById(R.id.huifang);
                                    TextView water_number = (TextView) inflate1.findViewById(R.id.water_number);
                                    water_number.setText("剩余水量：" + extraInfo.getString("waternumber") + "L");
                                    TextView weizhi = (TextView) inflate1.findViewById(R.id.weizhi);
                                    weizhi.setText(extraInfo.getString("juli"));
                                    //状态： 0在线，1离线，2执勤中
                                    if (extraInfo.getString("staus").equals("1")) {
                                        staus.setText("离线");
                                        staus.setTextColor(Color.parseColor("#000000"));

                                    }
                                    if (extraInfo.getString("staus").equals("2")) {
                                        staus.setText("执勤中");
                                        staus.setTextColor(Color.parseColor("#ff6559"));

                                    }
                                    // Only the online state "0" hides the huifang view. A state
                                    // other than "0", "1" or "2" leaves the status text and colour
                                    // as the layout defines them.
                                    if (extraInfo.getString("staus").equals("0")) {
                                        staus.setText("在线");
                                        huifang.setVisibility(View.GONE);
                                        staus.setTextColor(Color.parseColor("#83d383"));
                                    }
                                    ImageView dialog_cancel = (ImageView) inflate1.findViewById(R.id.dialog_cancel);
                                    dialog_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView record = (TextView) inflate1.findViewById(R.id.record);
                                    record.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens SashuiRecordActivity for this vehicle, passing
                                            // its id as car_id.
                                            Intent intent = new Intent(AllLocationActivity.this, SashuiRecordActivity.class);
                                            intent.putExtra("car_id", extraInfo.getString("carid"));
                                            startActivity(intent);
                                        }
                                    });
                                }

                                return false;
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * The back icon finishes the activity. The right-hand title text clears every overlay from the
     * map and reloads only water points. Sites and vehicles are not requested again, and getData
     * clears the shared list before refilling, so only water-point markers come back.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;

            case R.id.layout_title_bar_right_tv:
                mBaiduMap.clear();
                getData();
                break;
        }
    }

    //得到气泡marker图片
    private Bitmap changeView2Drawble(String number, int flag, String name, int status, int siteStatus, int sitepower) {
        // Renders location_layout (a pin image plus a name text) off-screen into a Bitmap used as
        // a site marker icon.
        View inflate = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        TextView mTv = (TextView) inflate.findViewById(R.id.name);
        ImageView iamge = (ImageView) inflate.findViewById(R.id.image);


        // Status 3 picks red, status 2 picks yellow, and anything else picks the default pin. For
        // example, status 2 with siteStatus and sitepower both 0 ends yellow. Flags other than 2 keep
        // the layout's own image.
        if (flag == 2) {
            //站点
            if (status == 3) {
                iamge.setImageResource(R.mipmap.loc_red);
            } else if (status == 2) {
                iamge.setImageResource(R.mipmap.loc_yellow);
            } else {
                iamge.setImageResource(R.mipmap.loc);
            }
            // These grey checks run after the colour choice, so siteStatus 1 or sitepower 1 overrides
            // red and yellow. For example, status 3 with sitepower 1 ends grey.
            if (siteStatus == 1) {
                iamge.setImageResource(R.mipmap.loc_gray);

            }
            if (sitepower == 1) {
                iamge.setImageResource(R.mipmap.loc_gray);
            }
        }
        // Label format: number "12" and name "A" give "12#--A".
        mTv.setText(number + "#--" + name);
        //让控件布局展开为一个宽高的矩形
        inflate.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED in both directions lets the view take its natural content
        // size. Layout then places it at that size, so the drawing cache gets real dimensions.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        // The cache must be built after layout, or it would not reflect the measured size and
        // content.
        inflate.buildDrawingCache();
        // The marker bitmap is created from the drawing cache captured above.
        Bitmap bitmap = Bitmap.createBitmap(inflate.getDrawingCache());
        return bitmap;
    }

    //得到气泡marker图片
    private Bitmap changeView2Drawble(int flag, String name) {
        // Same off-screen rendering as the other overload, without status colours. Flag 1 picks
        // the reservoir icon, 2 the default pin and 3 the sprinkler drawable; any other flag keeps
        // the layout's image. The label is the bare name. getData passes 1 and getCarData passes
        // 3.
        View inflate = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        TextView mTv = (TextView) inflate.findViewById(R.id.name);
        ImageView iamge = (ImageView) inflate.findViewById(R.id.image);

        if (flag == 1) {
            iamge.setImageResource(R.mipmap.xushuichi);//蓄水池
        }
        if (flag == 2) {
            iamge.setImageResource(R.mipmap.loc);
        }
        if (flag == 3) {
            iamge.setImageResource(R.drawable.sashuica);
        }

        mTv.setText(name);
        //让控件布局展开为一个宽高的矩形
        inflate.setDrawingCacheEnabled(true);
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(inflate.getDrawingCache());
        return bitmap;
    }

    /**
     * Converts a Unix time in seconds to "yyyy-MM-dd HH:mm" in the default time zone. The cast to
     * long happens before the multiplication, so large second values do not overflow int. For
     * example, 60 becomes 60000 ms, shown as "1970-01-01 00:01" in UTC. A null argument throws on
     * unboxing before the try block.
     */
    public static String timestampToString(Integer timestamp) {

        long timestamp_l = (long) timestamp * 1000;
        Timestamp ts = new Timestamp(timestamp_l);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Stays "" if formatting throws, so callers get an empty string rather than an exception.
        String test = "";
        try {
            test = sdf.format(ts);
            // Also prints the formatted result to standard output.
            System.out.println(test);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return test;
    }

    /**
     * Broadcasts handed over by the base class are ignored on this screen.
     */
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

}
