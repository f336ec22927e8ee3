/*
 * Shows the cars on a satellite Baidu map. On create it fetches the car list once, draws each car
 * as a marker with a labelled bitmap and centers the view. A main-thread Runnable then fetches the
 * list again every 5000 ms and redraws all markers. Each marker carries a Bundle of that car's
 * fields, and tapping it opens a dialog built from the Bundle, with a link to the record screen
 * for that car id. Separate helpers draw a closed dotted route with a car marker and move it along
 * the segments from a background thread, using slope math for the heading and step sizes.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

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
import com.caldelia.entity.CarBean;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

import java.util.ArrayList;
import java.util.List;

public class CarLocationMapActivity extends BaseSimpleActivity{

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    /**
     * Map controller taken from mMapView in onCreate. Every marker, polyline and cluster call goes
     * through it, so it must be set before any of them run.
     */
    private BaiduMap mBaiduMap;
    private boolean carClickSet = false;
    @BindView(R.id.bmapView)
    MapView mMapView;
    Intent intent;


    SashuiRecordAdaper recycleAdapter;
    private int pageNo = 1;
    List<SashuiRecordBean.SprinklerRecordsBean> mData = new ArrayList<>();
    protected int prePage = 50;
    /**
     * Set only by drawPolyLine. getAngle(int) reads its points, so that overload needs
     * drawPolyLine to have added the line first.
     */
    private Polyline mPolyline;
    /**
     * Arrow texture repeated along the dotted route. It is loaded from assets when the activity is
     * constructed and recycled in onDestroy.
     */
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory
            .fromAsset("Icon_road_green_arrow.png");
    /**
     * Car marker created by drawPolyLine. moveLooper moves and rotates it, so drawPolyLine must
     * run before moveLooper.
     */
    private Marker mMoveMarker;
    /**
     * Milliseconds the mover thread sleeps between two position updates.
     */
    private static final int TIME_INTERVAL = 80;
    /**
     * Length of one step along a segment, in degrees. getXMoveDistance and getYMoveDistance split
     * it into longitude and latitude parts.
     */
    private static final double DISTANCE = 0.00002;
    /**
     * Icon of the moving car marker. It is recycled in onDestroy.
     */
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.drawable.car);
    /**
     * Route points for drawPolyLine and moveLooper. drawPolyLine reads index 0, so the list must
     * not be empty when it runs.
     */
    List<LatLng> latlngs = new ArrayList<>();
    /**
     * Marker options built in one pass and handed to the map in a single addOverlays call. The
     * periodic refresh clears it before rebuilding.
     */
    List<OverlayOptions> overlayOptionsList = new ArrayList<>();
    /**
     * moveLooper posts every marker change through this handler. It therefore has to reference a
     * main-thread Handler before moveLooper starts.
     */
    private Handler mHandler;

    /**
     * 维护一个点的集合
     */
    private static final LatLng[] latlngtets = new LatLng[]{
            new LatLng(22.898048, 104.559308),
            new LatLng(22.909411, 104.555786),
            new LatLng(22.900845, 104.563871),
            new LatLng(22.899713, 104.563548),
    };

    /**
     * Created in initView on top of mBaiduMap and filled with one fixed cluster item.
     */
    private ClusterManager<MarkerCluster> mClusterManager;
    /**
     * Binds the views, attaches the map, hides the zoom child, loads the cars once and schedules
     * the first refresh 5000 ms later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons so they stay visible on a light bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Must come before mMapView is used, because ButterKnife injects that field here.
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap returns a usable
        // controller.
        mMapView.onCreate(this, savedInstanceState);
        mBaiduMap = mMapView.getMap();
        // Satellite imagery instead of the default vector map.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // 去掉地图上缩放工具栏
        View child = mMapView.getChildAt(1);
        // Child index 1 is hidden only if it is an ImageView or ZoomControls, so a different child
        // at that index is left as is.
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }

        // First load. Unlike the periodic refresh, it also sets the map center and zoom.
        getData("");

        //2.设置定时器调用的方法
        mainHandler.postDelayed(backgroundTask, 5000);
    }
    //主线程的handler
    private Handler mainHandler = new Handler();
    //在run方法里面调用定时要执行的内容
    private Runnable backgroundTask = new Runnable() {
        // Runs on the main thread through mainHandler. It starts an async request and reschedules
        // itself right away, so a new request goes out every 5000 ms whether or not the last one
        // has answered.
        @Override
        public void run() {

            Log.e("TAG", "jian隔10秒执行一次操作");

            NetWorkManager.getInstance()
                    .getService()
                    .car_list("")
                    .compose(RxUtil.handleResultAsync())
                    .as(CarLocationMapActivity.this.bindLifecycle())
                    .subscribe(new ErrorHandleSubscriber<CarBean>() {

                        // An empty list only shows a toast and leaves the markers already on the
                        // map. Otherwise every overlay is removed and all cars are placed again.
                        @Override
                        public void onSuccess(CarBean data) {
                            //创建点
                            if(data.getSprinklers().size()==0){
                                ToastUtils.showLong("暂无获取到车辆经纬度");
                            }else {
                                // clear removes every overlay on the map, including any route or
                                // moving car from drawPolyLine, not only the car markers.
                                mBaiduMap.clear();
                                // Without this, options from earlier rounds would be added to the
                                // map again together with the new ones.
                                overlayOptionsList.clear();
                                for(int i=0;i<data.getSprinklers().size();i++){
                                    //创建一个新的自定义图布
                                    // Each car gets its own bitmap, rendered from a layout that
                                    // shows its licence plate. The first argument is not read by
                                    // changeView2Drawble.
                                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                                            .fromBitmap(changeView2Drawble("shope_name",data.getSprinklers().get(i).getLicensePlate()));

                                    // Values are stored as strings for the dialog. State, water
                                    // volume, name and id go through +"", so state 2 becomes "2"
                                    // and a null name becomes "null".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("car_number", data.getSprinklers().get(i).getLicensePlate());
                                    bundle.putString("staus", data.getSprinklers().get(i).getState()+"");
                                    bundle.putString("waternumber", data.getSprinklers().get(i).getWaterVolume()+"");
                                    bundle.putString("juli", data.getSprinklers().get(i).getRecentWaterPoint());
                                    bundle.putString("name", data.getSprinklers().get(i).getName()+"");
                                    bundle.putString("carid", data.getSprinklers().get(i).getId()+"");
                                    // LatLng takes latitude first, then longitude.
                                    LatLng point = new LatLng(data.getSprinklers().get(i).getLat(),data.getSprinklers().get(i).getLng());

                                    OverlayOptions option = new MarkerOptions()
                                            .position(point)
                                            .extraInfo(bundle)
                                            .icon(bitmapDescriptor);

                                    //将覆盖物添加到集合
                                    overlayOptionsList.add(option);

                                }
                                //将覆盖物添加到地图中
                                mBaiduMap.addOverlays(overlayOptionsList);
                                // Shows a detail dialog for the tapped car, built entirely from
                                // the Bundle the loop attached to its marker. The map keeps every
                                // listener it is given, so it is set only once.
                                if (!carClickSet) {
                                carClickSet = true;
                                mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                    @Override
                                    public boolean onMarkerClick(Marker marker) {
                                        // This is the Bundle set by extraInfo when the marker was
                                        // created. The keys read below must match the ones written
                                        // there.
                                        final Bundle extraInfo=marker.getExtraInfo();

                                        // Inflated without a parent because the Dialog becomes its
                                        // container through setContentView.
                                        View dialog_view = getLayoutInflater().inflate(R.layout.car_map_dialog, null, false);

                                        //创建Dialog
                                        final Dialog dialog = new Dialog(CarLocationMapActivity.this,R.style.popupWindowStyle);
                                        // Full width, height fitted to the content.
                                        dialog.setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                                        dialog.setCanceledOnTouchOutside(true);  //设置点击Dialog外部能否取消Dialog
                                        dialog.show();
                                        TextView number,name,staus,water_number,weizhi,huifang;
                                        number=dialog_view.findViewById(R.id.number);
                                        // Plate text in opaque blue.
                                        number.setText(extraInfo.getString("car_number"));
                                        number.setTextColor(Color.BLUE);
                                        name=dialog_view.findViewById(R.id.name);
                                        name.setText(extraInfo.getString("name"));
                                        staus=dialog_view.findViewById(R.id.staus);
                                        huifang=dialog_view.findViewById(R.id.huifang);
                                        water_number=dialog_view.findViewById(R.id.water_number);
                                        // For example, a volume of 300 is shown as the label
                                        // followed by "300L".
                                        water_number.setText("剩余水量："+extraInfo.getString("waternumber")+"L");
                                        weizhi=dialog_view.findViewById(R.id.weizhi);
                                        weizhi.setText(extraInfo.getString("juli"));

                                        // State codes: "1" is offline in black, "2" is on duty in
                                        // red, "0" is online in green. Any other value keeps the
                                        // layout's default text.
                                        if(extraInfo.getString("staus").equals("1")){
                                            //离线
                                            staus.setText("离线");
                                            staus.setTextColor(Color.parseColor("#000000"));
                                        }
                                        if(extraInfo.getString("staus").equals("2")){
                                            //执勤中
                                            staus.setText("执勤中");
                                            staus.setTextColor(Color.parseColor("#ff6559"));
                                        }
                                        if(extraInfo.getString("staus").equals("0")){
                                            //在线
                                            staus.setText("在线");
                                            // The huifang view is hidden only for online cars.
                                            // Offline and on-duty cars keep it visible.
                                            huifang.setVisibility(View.GONE);
                                            staus.setTextColor(Color.parseColor("#83d383"));
                                        }


                                        //取消
                                        ImageView cancel = dialog_view.findViewById(R.id.dialog_cancel);
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                        TextView record = dialog_view.findViewById(R.id.record);
                                        // Opens SashuiRecordActivity with the car id as the string
                                        // extra "car_id". The dialog is not dismissed, so it is
                                        // still there on return.
                                        record.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent=new Intent(CarLocationMapActivity.this,SashuiRecordActivity.class);
                                                intent.putExtra("car_id",extraInfo.getString("carid"));
                                                startActivity(intent);
                                            }
                                        });
                                        // Returning false reports the click as not consumed, so
                                        // the map still applies its own marker-click handling.
                                        return false;
                                    }
                                });
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the base subscriber's handling runs, and the markers
                            // already shown stay in place.
                            super.onError(e);

                        }

                    });

            // Reposted from inside run, so the cycle never ends by itself. Only removeCallbacks in
            // onDestroy stops it.
            mainHandler.postDelayed(this, 5000);

        }

    };
    /**
     * Sets the title, then builds the cluster manager on mBaiduMap with a single item that carries
     * shopId in its Bundle.
     */
    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("车辆地图");

        mClusterManager = new ClusterManager<>(this, mBaiduMap);
        List<MarkerCluster> items = new ArrayList<MarkerCluster>();

        LatLng latLng = new LatLng( 22.898048, 104.559308);
        Bundle bundle = new Bundle();
        int shopId=356;
        bundle.putInt("shopId",shopId);
        items.add(new MarkerCluster(latLng, bundle,1,CarLocationMapActivity.this,"站点信息"));
        mClusterManager.addItems(items);

    }

    /**
     * Layout id that the base activity inflates for this screen.
     */
    @Override
    protected int getResouseId() {
        return R.layout.trackshow_layout;
    }

    @Override
    public void initData() {


    }

    /**
     * Same marker building and dialog as the periodic refresh. It also centers the map on a fixed
     * point at zoom 16.5 and turns off the built-in zoom controls.
     */
    public void getData(String search_key){
        NetWorkManager.getInstance()
                .getService()
                .car_list("")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarBean>() {

                    @Override
                    public void onSuccess(CarBean data) {
                        //创建点
                        if(data.getSprinklers().size()==0){
                            ToastUtils.showLong("暂无获取到车辆经纬度");
                        }else {
                            // Clears the map's overlays. overlayOptionsList is not emptied here,
                            // unlike in the refresh.
                            mBaiduMap.clear();
                            for(int i=0;i<data.getSprinklers().size();i++){
                                //创建一个新的自定义图布
                                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                                        .fromBitmap(changeView2Drawble("shope_name",data.getSprinklers().get(i).getLicensePlate()));

                                // Same Bundle keys as in the refresh, so the dialog code reads the
                                // same fields.
                                Bundle bundle = new Bundle();
                                bundle.putString("car_number", data.getSprinklers().get(i).getLicensePlate());
                                bundle.putString("staus", data.getSprinklers().get(i).getState()+"");
                                bundle.putString("waternumber", data.getSprinklers().get(i).getWaterVolume()+"");
                                bundle.putString("juli", data.getSprinklers().get(i).getRecentWaterPoint());
                                bundle.putString("name", data.getSprinklers().get(i).getName()+"");
                                bundle.putString("carid", data.getSprinklers().get(i).getId()+"");
                                LatLng point = new LatLng(data.getSprinklers().get(i).getLat(),data.getSprinklers().get(i).getLng());

                                OverlayOptions option = new MarkerOptions()
                                        .position(point)
                                        .extraInfo(bundle)
                                        .icon(bitmapDescriptor);

                                //将覆盖物添加到集合
                                overlayOptionsList.add(option);

                            }
                            //将覆盖物添加到地图中
                            mBaiduMap.addOverlays(overlayOptionsList);
                            //设置地图中心点和缩放级别
                            MapStatus.Builder builder = new MapStatus.Builder();
                            // The center is a fixed coordinate, not one taken from the car
                            // positions.
                            builder.target(new LatLng(22.898048, 104.559308));
                            builder.zoom(16.5f);
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            // Hides the MapView's own zoom controls, together with the child
                            // hidden in onCreate.
                            mMapView.showZoomControls(false);
                            // Same dialog behaviour as the listener set in backgroundTask; only
                            // the first of the two is set.
                            if (!carClickSet) {
                            carClickSet = true;
                            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    final Bundle extraInfo=marker.getExtraInfo();

                                    View dialog_view = getLayoutInflater().inflate(R.layout.car_map_dialog, null, false);

                                    //创建Dialog
                                    final Dialog dialog = new Dialog(CarLocationMapActivity.this,R.style.popupWindowStyle);
                                    dialog.setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                                    dialog.setCanceledOnTouchOutside(true);  //设置点击Dialog外部能否取消Dialog
                                    dialog.show();
                                    TextView number,name,staus,water_number,weizhi,huifang;
                                    number=dialog_view.findViewById(R.id.number);
                                    number.setText(extraInfo.getString("car_number"));
                                    number.setTextColor(Color.BLUE);
                                    name=dialog_view.findViewById(R.id.name);
                                    name.setText(extraInfo.getString("name"));
                                    staus=dialog_view.findViewById(R.id.staus);
                                    huifang=dialog_view.findViewById(R.id.huifang);
                                    water_number=dialog_view.findViewById(R.id.water_number);
                                    water_number.setText("剩余水量："+extraInfo.getString("waternumber")+"L");
                                    weizhi=dialog_view.findViewById(R.id.weizhi);
                                    weizhi.setText(extraInfo.getString("juli"));

                                    if(extraInfo.getString("staus").equals("1")){
                                        //离线
                                        staus.setText("离线");
                                        staus.setTextColor(Color.parseColor("#000000"));
                                    }
                                    if(extraInfo.getString("staus").equals("2")){
                                        //执勤中
                                        staus.setText("执勤中");
                                        staus.setTextColor(Color.parseColor("#ff6559"));
                                    }
                                    if(extraInfo.getString("staus").equals("0")){
                                        //在线
                                        staus.setText("在线");
                                        huifang.setVisibility(View.GONE);
                                        staus.setTextColor(Color.parseColor("#83d383"));
                                    }


                                    //取消
                                    ImageView cancel = dialog_view.findViewById(R.id.dialog_cancel);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView record = dialog_view.findViewById(R.id.record);
                                    record.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent=new Intent(CarLocationMapActivity.this,SashuiRecordActivity.class);
                                            intent.putExtra("car_id",extraInfo.getString("carid"));
                                            startActivity(intent);
                                        }
                                    });
                                    return false;
                                }
                            });
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                });

    }



    /**
     * The back arrow in the title bar closes the activity.
     */
    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    /**
     * Builds a closed route from latlngs, draws it as a textured dotted line, and places a flat
     * car marker on the first point facing along the first segment. An info window made from a
     * Button is then shown above that marker.
     */
    private void drawPolyLine() {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < latlngs.size(); i++) {
            points.add(latlngs.get(i));
        }
        // Appending the first point closes the loop, and it guarantees at least two points for
        // getAngle(0). An empty latlngs already fails at get(0).
        points.add(latlngs.get(0));
        PolylineOptions polylineOptions = new PolylineOptions().points(points)
                .width(10).customTexture(mGreenTexture).dottedLine(true);
        // Assigned before the marker options below, because getAngle(0) reads mPolyline's points.
        mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOptions);
        // A flat marker with a centered anchor turns around its middle when rotated.
        MarkerOptions markerOptions = new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                .icon(mBitmapCar).position(points.get(0)).rotate((float) getAngle(0));
        mMoveMarker = (Marker) (mBaiduMap.addOverlay(markerOptions));

        // The Button is never added to a layout. fromView turns it into a bitmap for the
        // InfoWindow.
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText("车牌号：云.D06456");
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                Toast.makeText(CarLocationMapActivity.this, "点击了InfoWindow",
                        Toast.LENGTH_SHORT).show();
            }
        };
        LatLng ll = points.get(0);
        // The -47 is the InfoWindow's vertical offset from the marker position. A tap on the
        // window shows a toast.
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
    //显示InfoWindow
        mMoveMarker.showInfoWindow(mInfoWindow);
    }

    /**
     * 获取移动方向角度
     *
     * @param startIndex 起点角标
     * @return 转向角度
     */
    private double getAngle(int startIndex) {
        // Needs a following point. For a two-point line, only index 0 is accepted.
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     *
     * 根据点获取图标转的角度
     *
     */
    private double getAngle(LatLng startPoint, LatLng endPoint) {
        double slope = getSlope(startPoint, endPoint);
        // Double.MAX_VALUE is the vertical-segment marker from getSlope, so only the latitude
        // direction matters.
        if (slope == Double.MAX_VALUE) {
            if (endPoint.latitude > startPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        // A horizontal segment: only the longitude direction decides between -90 and 90.
        if (slope == 0) {
            if (endPoint.longitude > startPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        // atan cannot tell a direction from its opposite. A negative product means travel runs
        // against the direction atan reports, so 180 is added.
        if ((endPoint.latitude - startPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    /**
     * 根据点和斜率算取截距
     */
    private double getInterception(double slope, LatLng point) {

        // Treats latitude as y and longitude as x, with lat = slope * lng + intercept. moveLooper
        // uses this to get longitude back from latitude.
        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    /**
     * 算取斜率
     */
    private double getSlope(LatLng startPoint, LatLng endPoint) {
        // Equal longitudes would divide by zero. Double.MAX_VALUE is returned instead, and every
        // caller tests for it.
        if (endPoint.longitude == startPoint.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((endPoint.latitude - startPoint.latitude) / (endPoint.longitude - startPoint.longitude));
        return slope;

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mBitmapCar.recycle();
        mGreenTexture.recycle();
        // 清除所有图层
        mBaiduMap.clear();
        mMapView.onDestroy();
        // Stops the 5000 ms refresh so no later run touches the destroyed map.
        mainHandler.removeCallbacks(backgroundTask);
    }
    /**
     * 动图
     */
    public void moveLooper() {
        // Starts a thread that walks the car marker over each pair of consecutive latlngs points
        // forever. Each step is one DISTANCE long, and every position and rotation change is
        // posted to mHandler.
        new Thread() {

            public void run() {
                while (true) {
                    // Walks only the pairs stored in latlngs. The closing point added by
                    // drawPolyLine is not in this list.
                    for (int i = 0; i < latlngs.size() - 1; i++) {
                        final LatLng startPoint = latlngs.get(i);
                        final LatLng endPoint = latlngs
                                .get(i + 1);
                        mMoveMarker
                                .setPosition(startPoint);

                        // Rotation is posted to the main thread. The null check skips it once the
                        // map view is gone.
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                // refresh marker's rotate
                                if (mMapView == null) {
                                    return;
                                }
                                mMoveMarker.setRotate((float) getAngle(startPoint,
                                        endPoint));
                            }
                        });
                        double slope = getSlope(startPoint, endPoint);
                        // 起点的纬度、经度是否大于终点
                        boolean isYDirectionPositive = (startPoint.latitude > endPoint.latitude);
                        // These flags record on which side of the end point the start lies. The
                        // loop runs until either coordinate crosses to the other side.
                        boolean isXDirectionPositive = (startPoint.longitude > endPoint.longitude);
                        // 开始移动
                        double intercept = getInterception(slope, startPoint);
                        // The sign is chosen so that subtracting the step moves toward the end.
                        // For a start east of the end, a positive step is subtracted from the
                        // longitude.
                        double xMoveDistance = isXDirectionPositive ? getXMoveDistance(slope)
                                : getXMoveDistance(slope) * -1;
                        double yMoveDistance = isYDirectionPositive ? getYMoveDistance(slope)
                                : getYMoveDistance(slope) * -1;
                        double latitude = startPoint.latitude;
                        double longtitude = startPoint.longitude;
                        // 还没越过终点时继续移动
                        while ((latitude > endPoint.latitude) == isYDirectionPositive
                                && (longtitude > endPoint.longitude) == isXDirectionPositive) {
                            LatLng moveLatLng;
                            // Vertical segments step latitude only, and horizontal ones step
                            // longitude only. Other segments step latitude and compute longitude
                            // from the line equation, for example (lat - intercept) / slope.
                            if (slope == Double.MAX_VALUE) {
                                moveLatLng = new LatLng(latitude, longtitude);
                                latitude = latitude - yMoveDistance;
                            } else if (slope == 0) {
                                longtitude = longtitude - xMoveDistance;
                                moveLatLng = new LatLng(latitude, longtitude);
                            } else {
                                // The point is taken before latitude changes, so the first
                                // position posted is the start point itself.
                                moveLatLng = new LatLng(latitude, (latitude - intercept) / slope);
                                latitude = latitude - yMoveDistance;
                            }
                            final LatLng mMoveLooperLatLng = moveLatLng;
                            // A (0,0) result is not posted. The coordinate has already advanced,
                            // so the loop still moves on.
                            if (mMoveLooperLatLng.latitude == 0
                                    && mMoveLooperLatLng.longitude == 0) {
                                continue;
                            }
                            // Moves the marker and its info window together on the main thread.
                            mHandler.post(new Runnable() {

                                @Override
                                public void run() {
                                    if (mMapView == null) {
                                        return;
                                    }
                                    mMoveMarker
                                            .setPosition(mMoveLooperLatLng);
                                    mMoveMarker
                                            .setPositionWithInfoWindow(mMoveLooperLatLng);
                                }
                            });

                            try {
                                // With 80 ms per step and 0.00002 degrees per step, a segment
                                // 0.001 degrees long takes about 50 steps, or about 4 seconds.
                                Thread.sleep(TIME_INTERVAL);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }

            ;

        }.start();

    }

    /**
     * 算取经度方向每次移动的距离
     */
    private double getXMoveDistance(double slope) {
        // Axis-aligned segments move the full DISTANCE along their one axis.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // Simplifies to DISTANCE / sqrt(1 + slope²). With slope 1 that is about 0.0000141.
        // Together with the y part, the two steps form a move of length DISTANCE.
        return Math.abs(DISTANCE / slope / Math.sqrt(1 / (slope * slope) + 1));
    }

    /**
     * 算取纬度方向每次移动的距离
     */
    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // The latitude part, DISTANCE * |slope| / sqrt(1 + slope²). With slope 1 it equals the
        // longitude part, about 0.0000141.
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * Renders the car marker layout, with its icon and the given plate text, into a Bitmap for
     * BitmapDescriptorFactory.fromBitmap. The first parameter is not read.
     */
    private Bitmap changeView2Drawble(String str,String name) {
        View view;
        TextView shop_name;
        ImageView image;
        LayoutInflater inflater =LayoutInflater.from(this);
        view = inflater.inflate(R.layout.car_location_layout, null);
        shop_name = (TextView) view.findViewById(R.id.name);
        image=view.findViewById(R.id.image);
        image.setImageResource(R.drawable.sashuica1);
        shop_name.setText(name);
        view.setDrawingCacheEnabled(true);
        // The view has no parent, so it must be measured and laid out by hand before a drawing
        // cache can exist. UNSPECIFIED lets it take its natural size.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * Same rendering steps as changeView2Drawble, but with house_layout and only the name text
     * set.
     */
    private Bitmap houseView2Drawble(String name) {
        View view;
        TextView shop_name;
        LayoutInflater inflater =LayoutInflater.from(this);
        view = inflater.inflate(R.layout.house_layout, null);
        shop_name = (TextView) view.findViewById(R.id.name);

        shop_name.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return Bitmap.createBitmap(view.getDrawingCache());
    }


    /**
     * Broadcasts passed in through the base activity hook are ignored here.
     */
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
