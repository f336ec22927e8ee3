/*
 * Shows monitoring sites on a satellite map. onCreate binds views and calls getData, which fetches
 * one page of sites, clears the map and adds one text-icon marker per site whose Bundle holds
 * name, number, id and position. Tapping a marker opens a dialog filled from that Bundle, and the
 * dialog can start DeviceListActivity for the site. A second path moves a car marker around the
 * latlngs loop: drawPolyLine draws the closed route and places the marker, then moveLooper steps
 * it on a background thread, posting position and rotation through mHandler.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.SashuiRecordAdaper;
import com.caldelia.baidumap_utils.MarkerCluster;
import com.caldelia.baidumap_utils.clusterutil.clustering.ClusterManager;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteListBean;

import java.util.ArrayList;
import java.util.List;

public class LocationMapActivity extends BaseSimpleActivity {

    /**
     * Pause between two animation steps in moveLooper, so a segment of 0.0002 degrees (10 steps of
     * DISTANCE) takes about 800 ms.
     */
    private static final int TIME_INTERVAL = 80; // 移动的时间间隔 ms
    /**
     * Step length in degrees along the current segment; getXMoveDistance and getYMoveDistance
     * split it so that x squared plus y squared equals DISTANCE squared.
     */
    private static final double DISTANCE = 0.00002; // 移动的距离
    private static final LatLng[] latlngtets = new LatLng[]{
            new LatLng(22.898048, 104.559308),
            new LatLng(22.909411, 104.555786),
            new LatLng(22.900845, 104.563871),
            new LatLng(22.899713, 104.563548)
    };
    Intent intent;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    /**
     * Map taken from mMapView in onCreate; every overlay, listener and camera change in this
     * activity goes through it.
     */
    private BaiduMap mBaiduMap;
    private ClusterManager<MarkerCluster> mClusterManager;
    /**
     * Car marker created by drawPolyLine; moveLooper and the runnables it posts move and rotate
     * it, so drawPolyLine has to run first.
     */
    private Marker mMoveMarker;
    /**
     * Read by getAngle(int) to get the vertices of the drawn route.
     */
    private Polyline mPolyline;
    /**
     * Handler that moveLooper posts marker updates to; the runnables run on that handler's thread,
     * not on the looping thread.
     */
    private Handler mHandler;
    SashuiRecordAdaper recycleAdapter;
    /**
     * Page number sent with the site request; nothing here changes it, so getData asks for page 1.
     */
    private int pageNo = 1;
    List<SashuiRecordBean.SprinklerRecordsBean> mData = new ArrayList<>();
    /**
     * Page size sent with pageNo, 50 rows per request.
     */
    protected int prePage =50;
    /**
     * Arrow texture for the dotted route; recycled in onDestroy together with mBitmapCar.
     */
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.drawable.car);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        //浅色状态栏（深色图标）
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        ButterKnife.bind(this);
        // Gets the saved state so the map view can restore itself; it must follow bind, because
        // mMapView is null until ButterKnife sets it.
        mMapView.onCreate(this, savedInstanceState);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Starts the asynchronous site request; markers appear only when onSuccess runs.
        getData();
    }


    @Override
    protected int getResouseId() {
        return R.layout.trackshow_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("监测站点地图");
        // Builds a cluster manager on mBaiduMap and gives it one fixed item whose Bundle holds
        // shopId 356, at the same coordinate that getData uses as camera target.
        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        List<MarkerCluster> items = new ArrayList<>();
        LatLng llA = new LatLng(22.898048, 104.559308);
        Bundle b = new Bundle();
        b.putInt("shopId", 356);
        items.add(new MarkerCluster(llA, b, 1, this, "站点信息"));
        mClusterManager.addItems(items);
    }

    @Override
    public void initData() {

    }

    public void getData(){
        // Requests page pageNo of prePage sites for the stored defend id; the result passes
        // through RxUtil.handleResultAsync and bindLifecycle before reaching the subscriber.
        NetWorkManager.getInstance().getService().OreSite_list(pageNo, prePage,
                UserInfoStore.getInstance().getDefend_ID())
        .compose(RxUtil.handleResultAsync())
        .as(bindLifecycle())
        .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
            @Override public void onSuccess(OreSiteListBean data) {
                // An empty page shows a toast and returns before clear, so the overlays already on
                // the map stay.
                if (data.getRows().size()==0){
                    ToastUtils.showLong("暂无获取到站点经纬度");
                return;
                }

                // Removes every overlay, including any route or car marker, before the site
                // markers are added.
                mBaiduMap.clear();
                //绘制站点

                for (int i = 0; i < data.getRows().size();i++){
                    // These Bundle keys (name, number, loca_id, weizhi) are the ones the marker
                    // click listener reads back.
                    Bundle bundle = new Bundle();
                    bundle.putString("name",data.getRows().get(i).getName());
                    bundle.putString("number",data.getRows().get(i).getNum());
                    bundle.putString("loca_id",data.getRows().get(i).getOreSiteId());
                    bundle.putString("weizhi",data.getRows().get(i).getPosition());
                    // Each marker icon is location_layout inflated with the site name and rendered
                    // to a bitmap.
                    BitmapDescriptor markbmp = BitmapDescriptorFactory.fromBitmap(
                            changeView2Drawble("shope_name", data.getRows().get(i).getName()));
                    // LatLng takes latitude first, then longitude.
                    LatLng paiyanLatLng = new LatLng(data.getRows().get(i).getLat(),
                            data.getRows().get(i).getLng());
                    OverlayOptions widgetOverlayOptions =  new MarkerOptions()
                            .position(paiyanLatLng).extraInfo(bundle)
                            .icon(markbmp);
                    overlayOptionsList.add(widgetOverlayOptions);
                }
                // All site markers are added to the map in one batch from overlayOptionsList.
                mBaiduMap.addOverlays(overlayOptionsList);
                MapStatus.Builder builder = new MapStatus.Builder();
                // The camera centres on a fixed coordinate at zoom 16.5, not on the returned
                // sites, so sites far from it start off screen.
                builder.target(new LatLng(22.898048, 104.559308));
                builder.zoom(16.5f);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                mMapView.showZoomControls(false);
                mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                    @Override public boolean onMarkerClick(Marker marker) {
                        Bundle extraInfo = marker.getExtraInfo();
                        // A new view and dialog are built for each tap; the text views are filled
                        // after show, from the tapped marker's Bundle.
                        View inflate = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
                        Dialog dialog = new Dialog(LocationMapActivity.this,
                                R.style.popupWindowStyle);
                        dialog.setContentView(inflate, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        TextView number = inflate.findViewById(R.id.number);
                        // Bundle.getString gives null for a missing key, and string concatenation
                        // then shows the text null after the prefix.
                        number.setText("编号"+extraInfo.getString("number"));
                        TextView name = inflate.findViewById(R.id.name);
                        name.setText(extraInfo.getString("name"));
                        TextView weizhi = inflate.findViewById(R.id.weizhi);
                        weizhi.setText("位置:"+extraInfo.getString("weizhi"));
                        inflate.findViewById(R.id.dialog_cancel)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                        inflate.findViewById(R.id.record)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the site's id, name and position from the marker
                                        // Bundle as extras oreid, name and location.
                                        Intent intent = new Intent(LocationMapActivity.this,DeviceListActivity.class);
                                        intent.putExtra("oreid",extraInfo.getString("loca_id"));
                                        intent.putExtra("name",extraInfo.getString("name"));
                                        intent.putExtra("location",extraInfo.getString("weizhi"));
                                        startActivity(intent);
                                    }
                                });

                        return false;
                    }
                });

            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                // Shows the error message in a long toast after the base handler has run.
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    List<LatLng> latlngs = new ArrayList<>();
    List<OverlayOptions> overlayOptionsList = new ArrayList<>();

    /**
     * Copies latlngs and appends the first vertex again so the polyline closes into a loop: 4
     * vertices give 5 points. latlngs must hold at least one point, or get(0) throws.
     */
    private void drawPolyLine() {
        // 添加 latlng 顶点
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < latlngs.size(); i++) {
            points.add(latlngs.get(i));
        }
        // 添加第一个顶点到终点，形成回路
        points.add(latlngs.get(0));

        // 绘制
        OverlayOptions ooPolyline = new PolylineOptions()
                .points(points)
                .width(10) // 宽度
                .customTexture(mGreenTexture)
                .dottedLine(true);
        // Stored so getAngle(int) can read the drawn vertices.
        mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);

        // The first rotation comes from getAngle(0), which reads mPolyline, so the polyline must
        // be added before this marker; flat with a centre anchor makes the icon turn around its
        // middle.
        OverlayOptions ooMarker = new MarkerOptions()
                .flat(true)
                .anchor(0.5f, 0.5f)
                .icon(mBitmapCar) // 用小车图标
                .position(points.get(0)) // 设置首个点位置
                .rotate((float) getAngle(0)); // 角度
        mMoveMarker = (Marker) mBaiduMap.addOverlay(ooMarker);

        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText("车牌号：云.D06456");
        //信息提示窗口点击事件
        InfoWindow.OnInfoWindowClickListener listener =
                new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                Toast.makeText(LocationMapActivity.this,
                        "点击了InfoWindow", Toast.LENGTH_SHORT).show();
            }
        };
        // The info window is a Button rendered to a bitmap, anchored at the first point with a y
        // offset of -47; clicking it only shows a toast.
        InfoWindow infoWindow =
                new InfoWindow(BitmapDescriptorFactory.fromView(button), points.get(0)
                        , -47, listener);
        //显示信息提示窗口
        mMoveMarker.showInfoWindow(infoWindow);

    }

    /**
     * 坐标即坐标系的两个顶点，计算该点趋势方向与X正方向的夹角
     *
     * @param index 第几个坐标
     * @return 返回坐标在第二类坐标系中的顺时针方向角
     */
    private double getAngle(int index) {
        // Needs a following vertex: with fewer than index + 2 points a RuntimeException is thrown
        // instead of an angle.
        if ((index + 1) < mPolyline.getPoints().size()) {
            // 将静态变量换成地图上的坐标
            return getAngle(mPolyline.getPoints().get(index), mPolyline.getPoints().get(index + 1));
        }
        throw new RuntimeException("index out of bonds");
    }

    /**
     * 得到两点与 X轴形成的夹角
     *
     * @return 返回坐标在第二类坐标系中的顺时针方向角
     */
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        // 计算正切线的斜率
        double slope = getSlope(fromPoint, toPoint);
        // Vertical segment (same longitude): heading to higher latitude gives 0, lower gives 180.
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        // Horizontal segment: increasing longitude gives -90, decreasing gives 90.
        if (slope == 0) {
            if (toPoint.longitude > fromPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        // 反正切函数，得到标准坐标系的正切角
        float deltAngle = 0;
        // When the latitude change and the slope have opposite signs, atan points the other way,
        // so 180 is added. From (0,0) to (1,1) slope is 1, atan 45, result 45 - 90 = -45; from
        // (1,1) to (0,0) the product is -1, so 45 + 180 - 90 = 135.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        // 将标准坐标系的弧度转换成百度地图中的角度，注意加上 180度偏移
        double angel = radio / Math.PI * 180 + deltAngle - 90;

        return angel;
    }

    /**
     * 根据点和斜率算出截距
     *
     * @param slope
     * @param point
     * @return 直线的截距
     */
    private double getInterception(double slope, LatLng point) {
        // Solves latitude = slope * longitude + b for b, with longitude as x; slope 2 at latitude
        // 5, longitude 1 gives 3.
        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    /**
     * 计算斜率
     *
     * @param fromPoint
     * @param toPoint
     * @return 直线的斜率
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        // Equal longitudes would divide by zero, so Double.MAX_VALUE marks a vertical line;
        // callers compare against it exactly.
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toPoint.latitude - fromPoint.latitude)
                / (toPoint.longitude - fromPoint.longitude));
        return slope;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume, onPause, onSaveInstanceState and onDestroy each pass the activity callback on
        // to mMapView.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the car icon and route texture created in the field initialisers before the map
        // is cleared and destroyed.
        mBitmapCar.recycle();
        mGreenTexture.recycle();
        mBaiduMap.clear();
        mMapView.onDestroy();
    }

    /**
     * 根据点和斜率获取移动的x距离
     */
    private double getXMoveDistance(double slope) {
        // Axis-parallel segments move the whole DISTANCE along the one axis that changes.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // Equals DISTANCE / sqrt(1 + slope squared); slope 1 gives about 0.0000141.
        return Math.abs(DISTANCE / slope / Math.sqrt(1 / (slope * slope) + 1));
    }

    /**
     * 根据点和斜率获取移动的Y距离
     */
    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // Equals DISTANCE * |slope| / sqrt(1 + slope squared); slope 1 gives the same 0.0000141 as
        // the X step, so one step covers DISTANCE along the segment.
        return Math.abs(DISTANCE * slope / Math.sqrt(slope * slope + 1));
    }

    /**
     * 循环进行移动逻辑
     */
    public void moveLooper() {
        // Runs without end on a new thread: for each consecutive pair in latlngs it turns the car
        // toward the segment and steps it to the end, then starts again from the first pair. It
        // uses mMoveMarker and mHandler, so both must be set before the call.
        new Thread(){
            public void run() {
                while (true) {

                    // Walks only consecutive latlngs pairs; unlike drawPolyLine it does not add a
                    // segment from the last vertex back to the first.
                    for (int i = 0; i < latlngs.size() - 1; i++) {
                        final LatLng startPoint = latlngs.get(i);
                        final LatLng endPoint = latlngs.get(i + 1);

                        mMoveMarker.setPosition(startPoint);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // refresh marker's rotate
                                if (mMapView == null) {
                                    return;
                                }
                                mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                            }
                        });
                        double slope = getSlope(startPoint, endPoint);
                        // 是不是反向的标示（纬度/经度减小为反向）
                        boolean isYReverse = (startPoint.latitude > endPoint.latitude);
                        boolean isXReverse = (startPoint.longitude > endPoint.longitude);

                        // Used only by the sloped branch, which derives longitude from latitude on
                        // the line.
                        double intercept = getInterception(slope, startPoint);

                        double xMoveDistance = isXReverse ? getXMoveDistance(slope)
                                : -1 * getXMoveDistance(slope);
                        double yMoveDistance = isYReverse ? getYMoveDistance(slope)
                                : -1 * getYMoveDistance(slope);

                        double startLat = startPoint.latitude;
                        double startLon = startPoint.longitude;
                        // 未越过终点时继续移动
                        while (((startLat > endPoint.latitude) == isYReverse)
                                && ((startLon > endPoint.longitude) == isXReverse)) {

                            LatLng latLng;
                            // Vertical segments step latitude, horizontal ones longitude, and
                            // sloped ones step latitude and compute longitude from the line, so
                            // startLon never changes in that branch.
                            if (slope == Double.MAX_VALUE) {
                                latLng = new LatLng(startLat, startLon);
                                startLat -= yMoveDistance;
                            } else if (slope == 0) {
                                startLon -= xMoveDistance;
                                latLng = new LatLng(startLat, startLon);
                            } else {
                                latLng = new LatLng(startLat, (startLat - intercept) / slope);
                                startLat -= yMoveDistance;
                            }

                            // A position of exactly (0,0) is skipped without posting or sleeping.
                            if (latLng.latitude != 0 || latLng.longitude != 0) {
                                final LatLng finalLatLng = latLng;
                                // The runnable returns without touching the marker once mMapView
                                // is null.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // refresh marker's position
                                        if (mMapView == null) {
                                            return;
                                        }
                                        mMoveMarker.setPosition(finalLatLng);
                                        mMoveMarker.setPositionWithInfoWindow(finalLatLng);
                                    }
                                });
                                try {
                                    Thread.sleep(TIME_INTERVAL);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * 将View转换成Bitmap
     * @param number 编号
     * @param name 站点名称
     * @return
     */
    private Bitmap changeView2Drawble(String number, String name) {
        Bitmap bitmap = null;
        // Inflated without a parent, so the view has to be measured and laid out by hand before
        // its drawing cache has a size.
        View view = LayoutInflater.from(LocationMapActivity.this).inflate(R.layout.location_layout,
                null);
        TextView name_text = view.findViewById(R.id.name);
        name_text.setText(name);
        view.setDrawingCacheEnabled(true);
        //测量使得view指定大小
        int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        view.measure(width,height);
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
        view.buildDrawingCache();
        bitmap = view.getDrawingCache();
        return Bitmap.createBitmap(bitmap);
    }

}
