/*
 * Shows a duty vehicle's live track on a satellite map and keeps it updated. getData does the
 * first fetch: it clears the map, then draws site markers, start and end markers, the planned
 * route, and the travelled track with a car marker labelled with the plate. It then schedules
 * backgroundTask, which polls every 5 seconds with coordinateiId, appends new segments, moves the
 * marker, refreshes the water, mileage and time labels, and speaks announcements. The angle, slope
 * and step helpers turn segment geometry into marker rotation and step sizes for the moveLooper2
 * animation thread. mMoveMarker and mHandler exist only after a getData response has reached
 * drawPolyLine.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caldelia.entity.SaShuiHuiFangBean;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.util.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The activity owns the map, the speech engine and the polling handlers, and is itself the
 * TextToSpeech listener, so onInit receives the result of the engine created in onCreate.
 */
public class DutyGuijiActivity extends BaseSimpleActivity implements TextToSpeech.OnInitListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.end_duty)
    TextView end_duty;
    @BindView(R.id.retrun_duty)
    TextView retrun_duty;
    @BindView(R.id.waternumber)
    TextView lichengshu;
    @BindView(R.id.number)
    TextView water_number;
    @BindView(R.id.runnumber)
    TextView runnumber;
    /**
     * Set only by drawPolyLine2 and read only by getAngle2, which throws unless it holds at least
     * two points.
     */
    private Polyline mPolyline2;
    private static final LatLng[] latlngtets = {
            new LatLng(22.898048, 104.559308),
            new LatLng(22.909411, 104.555786),
            new LatLng(22.900845, 104.563871),
            new LatLng(22.899713, 104.563548),

    };
    private BaiduMap mBaiduMap;
    /**
     * Car icon for the moving marker; it is recycled in onDestroy.
     */
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.drawable.sscimg);

    /**
     * Step length in degrees along a segment for moveLooper2; getXMoveDistance and
     * getYMoveDistance split it into longitude and latitude parts.
     */
    private static final double DISTANCE = 0.00002; //两个marker之间的距离
    /**
     * Milliseconds the animation thread sleeps between steps, so each 0.00002 degree step takes 80
     * ms.
     */
    private static final int TIME_INTERVAL = 80;//多久走动一下
    /**
     * Created by drawPolyLine at the last track point; backgroundTask, moveLooper and moveLooper2
     * all dereference it, so they need a getData draw that reached drawPolyLine first.
     */
    private Marker mMoveMarker;
    /**
     * Holds whichever polyline was added last: drawRoat_PlantLine, drawPolyLine, drawNowPolyLine
     * and every poll overwrite it, and getAngle(int) reads its points.
     */
    private Polyline mPolyline;
    /**
     * Main-looper handler created in getData; moveLooper2 posts marker updates through it from its
     * worker thread.
     */
    private Handler mHandler;
    SashuiRecordAdaper recycleAdapter;
    List<SashuiRecordBean.SprinklerRecordsBean> mData = new ArrayList<>();
    private int pageNo = 1;
    protected int prePage = 50;
    private TextToSpeech textToSpeech;
    /**
     * Red texture for the planned route, green for the travelled track and each polled segment,
     * blue for the short tail drawn by drawPolyLine2.
     */
    private BitmapDescriptor mPlanTexture = BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png");
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");
    private BitmapDescriptor mGreenTexture2 = BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png");
    /**
     * Travelled track from the latest getData response, in server order; cleared and refilled on
     * every getData success.
     */
    List<LatLng> latlngs = new ArrayList<>();
    /**
     * Planned route rebuilt from getNavigationPaths on each getData success and drawn by
     * drawRoat_PlantLine.
     */
    List<LatLng> roat_plants = new ArrayList<>();
    /**
     * Only the coordinates of the latest poll, replaced whenever a poll returns two or more
     * points.
     */
    List<LatLng> Now_roats = new ArrayList<>();

    /**
     * Id of the newest coordinate received. It is sent with every duty_now_list request, starts at
     * 0, and is advanced by getData and by polls that return two or more points.
     */
    int coordinateiId = 0;
    /**
     * Filled from the launching intent in initView and passed to every service call here.
     */
    public String duty_id = "";
    /**
     * Plate text shown in the info window above the car marker.
     */
    private String carnumber = "";

    private int delay = 3000;
    int num = 0;
    /**
     * Created during construction on the main thread; it runs backgroundTask, and onDestroy
     * removes that task from it.
     */
    private Handler mainHandler = new Handler();
    /**
     * Polling task that repeats duty_now_list with the current coordinateiId and applies the
     * response incrementally, without clearing the map as getData does.
     */
    private Runnable backgroundTask = new Runnable() {
        @Override
        public void run() {
            Log.e("TAG", "jian隔10秒执行一次操作");
            NetWorkManager.getInstance().getService().duty_now_list(duty_id,
                    UserInfoStore.getInstance().getClientId(), coordinateiId)
                    .compose(RxUtil.handleResultAsync())
                    .as(bindLifecycle())
                    .subscribe(new ErrorHandleSubscriber<SaShuiHuiFangBean>() {
                        @Override
                        public void onSuccess(SaShuiHuiFangBean data) {
                            // An empty batch returns without a toast; the next poll is still
                            // scheduled because the repost sits outside this callback.
                            if (data.getCoordinates().size() == 0) {
                                return;
                            }
                            // The labels are refreshed before the finish check, so the final
                            // values are shown even in the response that ends the duty.
                            water_number.setText(data.getRemainingWater() + "立方");
                            lichengshu.setText(data.getRemainingMileage() + "KM");
                            runnumber.setText(data.getRemainingTime() + "分钟");
                            // A finished duty closes the activity, and onDestroy then removes the
                            // pending poll.
                            if (data.isFinish()) {
                                finish();
                                ToastUtils.showLong("当前任务结束");
                                return;
                            }
                            // Any non-zero getArriveSite speaks the server-supplied arrival text,
                            // but only when the engine is idle; QUEUE_FLUSH drops anything still
                            // queued.
                            if (data.getArriveSite() != 0) {
                                if (textToSpeech != null && !textToSpeech.isSpeaking()) {
                                    if (data.getArriveContent() != null) {
                                        textToSpeech.speak(data.getArriveContent(), TextToSpeech.QUEUE_FLUSH, null);
                                    }
                                }
                            }
                            // The spoken status joins the three values, so water 5, mileage 12 and
                            // time 30 produce a sentence containing "5立方", "12公里" and "30分钟".
                            if (data.isBroadcastVoice() &&
                                    textToSpeech != null && !textToSpeech.isSpeaking()) {
                                textToSpeech.speak("当前剩余水量" + data.getRemainingWater() + "立方," +
                                        "预计可洒里程" + data.getRemainingMileage() + "公里," +
                                        "预计可洒时间" + data.getRemainingTime() + "分钟", TextToSpeech.QUEUE_ADD, null);

                            }
                            // A single new point only moves the marker: no segment is drawn, the
                            // camera stays, and coordinateiId is not advanced in this branch.
                            if (data.getCoordinates().size() <= 1) {
                                if (data.getCoordinates().size() == 0) {
                                    return;
                                }
                                LatLng next = new LatLng(data.getCoordinates().get(0).getLat(), data.getCoordinates().get(0).getLng());
                                mMoveMarker.setPosition(next);
                                mMoveMarker.setPositionWithInfoWindow(next);
                                return;
                            }
                            //末尾点
                            LatLng next = new LatLng(data.getCoordinates().get(data.getCoordinates().size() - 1).getLat(), data.getCoordinates().get(data.getCoordinates().size() - 1).getLng());
                            mMoveMarker.setPosition(next);
                            mMoveMarker.setPositionWithInfoWindow(next);
                            // Recenters on the newest point without setting a zoom, so the current
                            // zoom level is kept.
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.target(new LatLng(data.getCoordinates().get(data.getCoordinates().size() - 1).getLat(),
                                    data.getCoordinates().get(data.getCoordinates().size() - 1).getLng()));
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                            // Moves the cursor to the newest point's id for the next request.
                            coordinateiId = data.getCoordinates().get(data.getCoordinates().size() - 1).getId();
                            Now_roats.clear();
                            for (int i = 0; i < data.getCoordinates().size(); i++) {
                                LatLng point = new LatLng(data.getCoordinates().get(i).getLat(), data.getCoordinates().get(i).getLng());
                                Now_roats.add(point);
                            }

                            // libs is a separate copy of Now_roats that is handed to the polyline
                            // options.
                            List<LatLng> libs = new ArrayList<LatLng>();
                            for (int i = 0; i < Now_roats.size(); i++) {
                                libs.add(Now_roats.get(i));
                            }

                            // Every poll adds another green segment and nothing is removed here,
                            // so segments from all polls pile up until the next map clear in
                            // getData.
                            PolylineOptions mOverlayOptions = new PolylineOptions()
                                    .points(libs) // 添加路径坐标点
                                    .width(13)
                                    .customTexture(mGreenTexture) // 设置多段纹理
                                    .dottedLine(true);
                            // 在地图上添加多段纹理的折线，通过MaPolyline来接收
                            mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            // Reposts 5 s after the request is sent, not after it completes, so polling keeps its
            // rhythm through errors and slow responses until onDestroy removes it.
            mainHandler.postDelayed(this, 5000);
        }
    };
    /**
     * Reused buffer of marker options for getData, cleared at the start of each redraw.
     */
    List<OverlayOptions> overlayOptionsList = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * When posted, this reruns the full getData redraw and reposts itself every 5 seconds; each
     * getData success also posts backgroundTask again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getData(duty_id);
            Log.e("TAG", "没隔5秒执行一次操作");
            //每次延迟5秒再启动线程
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // MapView needs its own onCreate with the saved state before getMap is used, and the
        // lifecycle hooks below forward the other events the same way.
        mMapView.onCreate(this, savedInstanceState);
        mBaiduMap = mMapView.getMap();
        // Satellite imagery is set once here, and later map clears keep the map type.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Built on the application context with this activity as listener; onDestroy stops it and
        // shuts it down.
        textToSpeech = new TextToSpeech(this.getApplicationContext(), this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("当前任务轨迹");
        // getStringExtra returns null for an absent extra, and that value then goes into every
        // request.
        duty_id = getIntent().getStringExtra("duty_id");
        carnumber = getIntent().getStringExtra("carnumber");
        // The first full draw is requested before the cluster manager exists, and getData does not
        // touch the cluster manager.
        getData(duty_id);
        // Cluster manager with one fixed item whose Bundle carries shopId and whose label is
        // "站点信息".
        mClusterManager = new ClusterManager<MarkerCluster>(this, mBaiduMap);
        List<MarkerCluster> items = new ArrayList<MarkerCluster>();
        LatLng p1 = new LatLng(22.898048, 104.559308);
        Bundle ex1 = new Bundle();
        ex1.putInt("shopId", 356);
        items.add(new MarkerCluster(p1, ex1, 1, this,"站点信息"));
        mClusterManager.addItems(items);
    }

    private ClusterManager<MarkerCluster> mClusterManager;

    @Override
    public void onInit(int status) {
        // Sets the Chinese locale to match the Chinese text passed to speak. Missing or
        // unsupported data only shows a toast, and later speak calls are still made.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "数据丢失或不支持", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    /**
     * Full redraw: it fetches the duty, rebuilds every overlay from scratch, frames the newest
     * point, and on complete data starts polling. Early returns for missing coordinates or a
     * missing route skip the drawing and polling that follow them.
     */
    public void getData(String duty_id) {
        NetWorkManager.getInstance().getService().duty_now_list(duty_id,
                UserInfoStore.getInstance().getClientId(), coordinateiId)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SaShuiHuiFangBean>() {
                    @Override
                    public void onSuccess(SaShuiHuiFangBean data) {
                        // With no coordinates, the map, markers and polling are all skipped, so
                        // this call never starts backgroundTask.
                        if (data.getCoordinates().size() == 0) {
                            ToastUtils.showLong("暂无获取到相关轨迹");
                            return;
                        }
                        water_number.setText(data.getRemainingWater() + "立方");
                        lichengshu.setText(data.getRemainingMileage() + "KM");
                        runnumber.setText(data.getRemainingTime() + "分钟");
                        if (data.isBroadcastVoice() &&
                                textToSpeech != null && !textToSpeech.isSpeaking()) {
                            textToSpeech.speak("当前剩余水量" + data.getRemainingWater() + "立方," +
                                    "预计可洒里程" + data.getRemainingMileage() + "公里," +
                                    "预计可洒时间" + data.getRemainingTime() + "分钟", TextToSpeech.QUEUE_FLUSH, null);
                        }
                        // All three buffers are emptied first so a repeated getData does not
                        // append to the previous response.
                        overlayOptionsList.clear();
                        latlngs.clear();
                        roat_plants.clear();
                        if (data.getCoordinates().size() > 0) {
                            // Sets the cursor to the last coordinate's id, so the first poll
                            // continues from this response.
                            coordinateiId = data.getCoordinates().get(data.getCoordinates().size() - 1).getId();
                            for (int i = 0; i < data.getCoordinates().size(); i++) {
                                LatLng point = new LatLng(data.getCoordinates().get(i).getLat(), data.getCoordinates().get(i).getLng());
                                latlngs.add(point);
                            }
                        }

                        for (int i = 0; i < data.getNavigationPaths().size(); i++) {
                            LatLng point = new LatLng(data.getNavigationPaths().get(i).getLat(), data.getNavigationPaths().get(i).getLon());
                            roat_plants.add(point);
                        }
                        //重新画线
                        mBaiduMap.clear();

                        // This Bundle is attached as extra info to both the start and end markers.
                        Bundle markerInfo = new Bundle();
                        markerInfo.putString("province", "福建");
                        markerInfo.putString("city", "厦门");
                        // Start (type 1) and end (type 2) icons are rendered from a layout into
                        // bitmaps on every call.
                        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(qidian_zhongdian(1));
                        BitmapDescriptor bdend = BitmapDescriptorFactory.fromBitmap(qidian_zhongdian(2));

                        // One labelled marker per site, with its name rendered into the icon by
                        // changeView2Drawble.
                        for (int i = 0; i < data.getOreSites().size(); i++) {
                            LatLng sitePoint = new LatLng(data.getOreSites().get(i).getLat(), data.getOreSites().get(i).getLng());
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble("shope_name", data.getOreSites().get(i).getName()));
                            OverlayOptions options = new MarkerOptions()//
                                    .position(sitePoint)//设置marker的位置
                                    .icon(bitmap);
                            overlayOptionsList.add(options);
                        }

                        // Water-site markers from shared Constant lists; each name comes from
                        // water_names at the same index, so that list must be at least as long as
                        // water_latlngs.
                        if (Constant.water_latlngs != null && Constant.water_latlngs.size()!= 0) {
                            for (int i = 0; i < Constant.water_latlngs.size(); i++) {
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble("shope_name", Constant.water_names.get(i).toString()));
                                OverlayOptions options = new MarkerOptions()//
                                        .position(Constant.water_latlngs.get(i))//设置marker的位置
                                        .icon(bitmap);
                                overlayOptionsList.add(options);
                            }
                        }

                        // Returning here comes before addOverlays, so the collected site markers
                        // are never added, the camera does not move, no track or car marker is
                        // drawn, and polling is not scheduled.
                        if (data.getNavigationPaths().size() == 0) {
                            ToastUtils.showLong("暂无规划路线,请添加规划路线");
                            return;
                        }


                        // The start marker sits on the first navigation point and the end marker
                        // on the last; a one-point route puts both at the same spot.
                        OverlayOptions start = new MarkerOptions()//
                                .position(new LatLng(data.getNavigationPaths().get(0).getLat(), data.getNavigationPaths().get(0).getLon()))//设置marker的位置
                                .extraInfo(markerInfo)
                                .icon(bd);
                        overlayOptionsList.add(start);


                        OverlayOptions end = new MarkerOptions()//
                                .position(new LatLng(data.getNavigationPaths().get(data.getNavigationPaths().size() - 1).getLat(),
                                        data.getNavigationPaths().get(data.getNavigationPaths().size() - 1).getLon()))//设置marker的位置
                                .extraInfo(markerInfo)
                                .icon(bdend);
                        overlayOptionsList.add(end);
                        mBaiduMap.addOverlays(overlayOptionsList);

                        // The listener reads the marker's extra info and returns false, so the
                        // click is not reported as handled.
                        mBaiduMap.setOnMarkerClickListener(marker -> {
                            Bundle extraInfo = marker.getExtraInfo();
                            return false;
                        });

                        // Centres on the newest travelled point at zoom 17; coordinates are known
                        // to be non-empty here.
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(data.getCoordinates().get(data.getCoordinates().size() - 1).getLat(),
                                data.getCoordinates().get(data.getCoordinates().size() - 1).getLng()));
                        builder.zoom(17.0f);
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                        // Created on the main looper so that background threads can post marker
                        // changes onto the UI thread.
                        mHandler = new Handler(Looper.getMainLooper());

                        //规划路线
                        drawRoat_PlantLine();

                        // A single point is duplicated so the track has two entries, because
                        // getAngle(0) in drawPolyLine throws below two. One coordinate A gives [A,
                        // A]; getSlope returns MAX_VALUE, latitude does not rise, and the marker
                        // angle is 180.
                        if (latlngs.size() <= 1) {
                            if (latlngs.size() == 0) {
                                ToastUtils.showLong("还未获取到多个经纬度");
                                return;
                            }

                            LatLng next = new LatLng(data.getCoordinates().get(0).getLat(), data.getCoordinates().get(0).getLng());
                            latlngs.add(next);
                        }

                        // This runs after the planned-route draw, so mPolyline holds the track
                        // when drawPolyLine calls getAngle(0).
                        drawPolyLine();

                        mMapView.showZoomControls(false);
                        // The first poll comes 5 s after a complete draw; every successful getData
                        // posts backgroundTask once more.
                        mainHandler.postDelayed(backgroundTask, 5000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getResouseId() {
        // Layout that the base class inflates for this activity; it must contain every view id
        // bound above.
        return R.layout.duty_map;
    }

    @Override
    public void initData() {

    }

    /**
     * Both duty actions open the same confirmation layout, and only its OK button sends the
     * request.
     */
    @OnClick({R.id.end_duty, R.id.layout_title_bar_back_iv, R.id.retrun_duty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.end_duty:
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_notice, null, false);
                Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
                dialog.setContentView(dialogView, new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                // Touches outside are ignored, so only the two buttons close the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                TextView dialog_message = (TextView) dialogView.findViewById(R.id.dialog_message);
                dialog_message.setText("确定要结束当前任务?");
                TextView dialog_cancel = (TextView) dialogView.findViewById(R.id.dialog_cancel);
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView dialog_ok = (TextView) dialogView.findViewById(R.id.dialog_ok);
                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request. Success shows a toast and
                        // finishes; an error shows its message and leaves the activity open.
                        dialog.dismiss();
                        NetWorkManager.getInstance().getService().end_duty(duty_id)
                                .compose(RxUtil.handleResultAsync())
                                .as(bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean data) {
                                        ToastUtils.showLong("操作成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showLong(e.getMessage());
                                    }
                                });
                    }
                });
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.retrun_duty:
                // Cancelling the duty follows the same dialog flow but calls return_duty.
                View dialogView2 = getLayoutInflater().inflate(R.layout.dialog_notice, null, false);
                Dialog dialog2 = new Dialog(this, R.style.popupWindowStyle);
                dialog2.setContentView(dialogView2, new ViewGroup.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog2.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                dialog2.setCanceledOnTouchOutside(false);
                dialog2.show();
                TextView dialog_message2 = (TextView) dialogView2.findViewById(R.id.dialog_message);
                dialog_message2.setText("确定要撤销当前任务?");
                TextView dialog_cancel2 = (TextView) dialogView2.findViewById(R.id.dialog_cancel);
                dialog_cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                TextView dialog_ok2 = (TextView) dialogView2.findViewById(R.id.dialog_ok);
                dialog_ok2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                        // The call is bound to the activity lifecycle through bindLifecycle, like
                        // every request here.
                        NetWorkManager.getInstance().getService().return_duty(duty_id)
                                .compose(RxUtil.handleResultAsync())
                                .as(bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                    @Override
                                    public void onSuccess(DataBean data) {
                                        ToastUtils.showLong("成功撤销当前任务");
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showLong(e.getMessage());
                                    }
                                });
                    }
                });
                break;
        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    private void drawRoat_PlantLine() {
        // Copies roat_plants into a new list and draws it as a 9 px dotted red line; with fewer
        // than two points, getAngle would later fail if this line were still the last one drawn.
        List<LatLng> libs = new ArrayList<LatLng>();
        for (int i = 0; i < roat_plants.size(); i++) {
            libs.add(roat_plants.get(i));
        }
        PolylineOptions mOverlayOptions = new PolylineOptions()
                .points(libs) // 添加路径坐标点
                .width(9)
                .customTexture(mPlanTexture) // 设置多段纹理
                .dottedLine(true);
        // 在地图上添加多段纹理的折线，通过MaPolyline来接收
        mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
    }

    private void drawNowPolyLine() {
        // Draws the full track at width 14 without a marker; it overwrites mPolyline like the
        // other draw helpers.
        List<LatLng> libs = new ArrayList<LatLng>();
        for (int i = 0; i < latlngs.size(); i++) {
            libs.add(latlngs.get(i));
        }
        PolylineOptions mOverlayOptions = new PolylineOptions()
                .points(libs) // 添加路径坐标点
                .width(14)
                .customTexture(mGreenTexture) // 设置多段纹理
                .dottedLine(true);
        // 在地图上添加多段纹理的折线，通过MaPolyline来接收
        mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
    }

    //画线方法
    private void drawPolyLine() {
        // Draws the full track at width 13 and then places the car marker and its label at the
        // last point.
        List<LatLng> libs = new ArrayList<LatLng>();
        for (int i = 0; i < latlngs.size(); i++) {
            libs.add(latlngs.get(i));
        }
        PolylineOptions mOverlayOptions = new PolylineOptions()
                .points(libs) // 添加路径坐标点
                .width(13)
                .customTexture(mGreenTexture) // 设置多段纹理
                .dottedLine(true);
        // 在地图上添加多段纹理的折线，通过MaPolyline来接收
        mPolyline = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
        // Flat marker centred on its icon, at the newest point, rotated by the last track segment.
        MarkerOptions markerOptions = new MarkerOptions().flat(true)
                .anchor(0.5f, 0.5f)
                .icon(mBitmapCar)
                .position(libs.get(libs.size() - 1))
                .rotate((float) getAngle(libs.size() - 2));

        mMoveMarker = (Marker) (mBaiduMap.addOverlay(markerOptions));
        // The info window is a Button showing carnumber, placed at the same point with a y offset
        // of -47.
        Button button = new Button(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText(carnumber);
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
            }
        };
        LatLng ll = libs.get(libs.size() - 1);  //图标显示位置
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
        mMoveMarker.showInfoWindow(mInfoWindow);
    }

    private void drawPolyLine2() {
        List<LatLng> libs = new ArrayList<LatLng>();

        // The last seven points newest first; with fewer than seven, get throws
        // IndexOutOfBoundsException.
        libs.add(latlngs.get(latlngs.size() - 1));
        libs.add(latlngs.get(latlngs.size() - 2));
        libs.add(latlngs.get(latlngs.size() - 3));
        libs.add(latlngs.get(latlngs.size() - 4));
        libs.add(latlngs.get(latlngs.size() - 5));
        libs.add(latlngs.get(latlngs.size() - 6));
        libs.add(latlngs.get(latlngs.size() - 7));

        PolylineOptions mOverlayOptions = new PolylineOptions()
                .points(libs) // 添加路径坐标点
                .width(10)
                .customTexture(mGreenTexture2) // 设置多段纹理
                .dottedLine(true);
        // 在地图上添加多段纹理的折线，通过MaPolyline来接收
        mPolyline2 = (Polyline) mBaiduMap.addOverlay(mOverlayOptions);
    }

    //根据两个点确定三角形角度
    private double getAngle(int startIndex) {
        // A segment needs points at startIndex and startIndex + 1, so a one-point polyline always
        // throws here.
        if ((startIndex + 1) >= mPolyline.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline.getPoints().get(startIndex);
        LatLng endPoint = mPolyline.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    //根据两个点确定三角形角度
    private double getAngle2(int startIndex) {
        // Same guard as getAngle(int), applied to mPolyline2.
        if ((startIndex + 1) >= mPolyline2.getPoints().size()) {
            throw new RuntimeException("index out of bonds");
        }
        LatLng startPoint = mPolyline2.getPoints().get(startIndex);
        LatLng endPoint = mPolyline2.getPoints().get(startIndex + 1);
        return getAngle(startPoint, endPoint);
    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(LatLng fromPoint, LatLng toPoint) {
        // Angle in degrees: 0 due north, 180 south, -90 east, 90 west. Northeast (slope 1, rising
        // latitude) gives atan 45, no offset, 45 - 90 = -45; southwest gives the same atan plus
        // 180, so 135.
        double slope = getSlope(fromPoint, toPoint);
        if (slope == Double.MAX_VALUE) {
            if (toPoint.latitude > fromPoint.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0) {
            if (toPoint.longitude > fromPoint.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        // The offset is 180 when latitude change and slope have opposite signs, which means the
        // longitude is falling and the direction points west.
        if ((toPoint.latitude - fromPoint.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        return 180 * (radio / Math.PI) + deltAngle - 90;
    }

    /**
     * 根据点和斜率算出截距
     */
    private double getInterception(double slope, LatLng point) {
        // Solves lat = slope * lng + b for b, e.g. slope 2 through (lat 3, lng 1) gives b = 1.
        double interception = point.latitude - slope * point.longitude;
        return interception;
    }

    /**
     * 算出斜率
     *
     * @param p1
     * @param p2
     * @return 如果startPoint和endPoint横坐标相同(直线与y轴平行或重合)，返回Double.MAX_VALUE
     */
    private double getSlope(LatLng p1, LatLng p2) {
        // Equal longitudes return MAX_VALUE as a vertical-line marker, which getAngle and the move
        // helpers check for; identical points also land here.
        if (p2.longitude == p1.longitude) {
            return Double.MAX_VALUE;
        }
        return (p2.latitude - p1.latitude) / (p2.longitude - p1.longitude);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bitmaps are recycled and the map cleared before MapView.onDestroy, and then the pending
        // poll is removed.
        mBitmapCar.recycle();
        mGreenTexture.recycle();
        mBaiduMap.clear();
        mMapView.onDestroy();
        // This stops the poll chain, because backgroundTask reposts itself synchronously inside
        // run and that repost is now gone.
        mainHandler.removeCallbacks(backgroundTask);
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * 获取平移时的x距离
     *
     * @param slope
     * @return
     */
    private double getXMoveDistance(double slope) {
        // For slope k the longitude step is DISTANCE / sqrt(1 + k²); for k = 1 that is about
        // 0.0000141, and vertical or horizontal lines use the full DISTANCE.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE / slope) / Math.sqrt(1 / (slope * slope) + 1));
    }


    /**
     * 获取平移时的y距离
     *
     * @param slope
     * @return
     */
    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // The latitude step is |k| * DISTANCE / sqrt(1 + k²), so together with the x step the move
        // along the line is exactly DISTANCE; for k = 1 it is also about 0.0000141.
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    public void moveLooper() {
        // Snaps the marker to the newest track point on the calling thread, then starts a
        // background thread that loops over latlngs without end.
        mMoveMarker.setPosition(latlngs.get(latlngs.size() - 1));
        new Thread() {

            public void run() {

                while (true) {
                    for (int i = 0; i < latlngs.size() - 1; i++) {
                    }
                }
            }
        }.start();
    }

    /**
     * Animation thread that walks the marker along a segment in DISTANCE steps and posts each
     * position to mHandler. It never exits, so mHandler and mMoveMarker must already exist.
     */
    public void moveLooper2() {
        new Thread() {

            public void run() {
                while (true) {
                    for (int i = 0; i < latlngs.size() - 1; i++) {

                        // The segment runs from the second-to-last point to the last point.
                        final LatLng startPoint = latlngs.get(latlngs.size() - 2);
                        final LatLng endPoint = latlngs.get(latlngs.size() - 1);

                        // Unlike the posted updates, this position change runs directly on the
                        // worker thread.
                        mMoveMarker.setPosition(latlngs.get(latlngs.size() - 2));

                        mHandler.post(new Runnable() {

                            public void run() {
                                if (mMapView == null) {//activity关闭的情况
                                    return;
                                }

                                mMoveMarker.setRotate((float) getAngle(startPoint, endPoint));
                            }
                        });
                        double slope = getSlope(startPoint, endPoint);
                        // The reverse flags record whether the end lies south or west of the
                        // start; they fix the signs of the steps and the stop test.
                        boolean isYReverse = (startPoint.latitude > endPoint.latitude);//是不是逆向
                        boolean isXReverse = (startPoint.longitude > endPoint.longitude);

                        double intercept = getInterception(slope, startPoint);

                        // The steps are subtracted below, so a positive step moves toward lower
                        // values for reverse directions and a negative one toward higher values
                        // otherwise.
                        double xMoveDistance = isXReverse ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);

                        double yMoveDistance = isYReverse ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);


                        double currentLatitude = startPoint.latitude;
                        double currentLongitude = startPoint.longitude;

                        // 一直走到越过终点为止
                        while ((currentLatitude > endPoint.latitude) == isYReverse
                                && (currentLongitude > endPoint.longitude) == isXReverse) {
                            final LatLng finalLatLng;
                            // On a vertical line, latitude advances after the point is taken; on a
                            // horizontal line, longitude advances before it; on sloped lines,
                            // longitude is recomputed from the line equation at each latitude.
                            if (slope == Double.MAX_VALUE) {
                                finalLatLng = new LatLng(currentLatitude, currentLongitude);
                                currentLatitude -= yMoveDistance;
                            } else if (slope == 0) {
                                currentLongitude -= xMoveDistance;
                                finalLatLng = new LatLng(currentLatitude, currentLongitude);
                            } else {
                                finalLatLng = new LatLng(currentLatitude, (currentLatitude - intercept) / slope);
                                currentLatitude -= yMoveDistance;
                            }

                            // A computed point of exactly 0,0 is not posted; the step has already
                            // been taken, so the loop still advances.
                            if ((finalLatLng.latitude == 0.0 && finalLatLng.longitude == 0.0)) {
                                continue;
                            }
                            // Marker moves are posted to the main looper; the null check covers a
                            // closed activity.
                            mHandler.post(new Runnable() {
                                public void run() {
                                    if (mMapView == null) {//activity关闭的情况
                                        return;
                                    }
                                    mMoveMarker.setPosition(finalLatLng);
                                    mMoveMarker.setPositionWithInfoWindow(finalLatLng);

                                }
                            });

                            try {
                                // An interrupted sleep is printed and the walk continues without
                                // stopping.
                                Thread.sleep(TIME_INTERVAL);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }.start();
    }

    /**
     * Runnable that sends a message with what set to 1 to handler every 5 seconds, forever; an
     * interrupted sleep is printed and the loop goes on.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (true) {
                try {
                    Thread.sleep(5000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将布局转化为bitmap
     *
     * @return
     */
    private Bitmap changeView2Drawble(String s_image, String name) {
        //将布局转换成view
        View view = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        //获取布局中的控件
        TextView nameText = (TextView) view.findViewById(R.id.name);
        // The location_layout view is filled with the name, measured at its natural size, laid
        // out, and drawn into its cache.
        nameText.setText(name);

        //开启view绘图缓存
        view.setDrawingCacheEnabled(true);
        //设置view绘图缓存的方式
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //把绘图缓存布局到view中
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // measure and layout must come before buildDrawingCache, because a view with no size gives
        // an empty cache.
        view.buildDrawingCache();
        //创建位图
        Bitmap drawingCache = view.getDrawingCache();
        // Copies the cache, so the returned bitmap no longer depends on the temporary view's
        // cache.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        //返回Bitmap
        return bitmap;
    }

    private Bitmap qidian_zhongdian(int type) {
        //将布局转换成view
        View view = LayoutInflater.from(this).inflate(R.layout.qi_zhong_layout, null);
        //获取布局中的控件
        ImageView qi_zhong = (ImageView) view.findViewById(R.id.image);
        // Type 1 shows the qidian image and any other value shows zhongdian; getData passes 1 for
        // the start marker and 2 for the end marker.
        if (type == 1) {
            qi_zhong.setImageResource(R.mipmap.qidian);
        } else {
            qi_zhong.setImageResource(R.mipmap.zhongdian);
        }

        //开启view绘图缓存
        view.setDrawingCacheEnabled(true);
        //设置view绘图缓存的方式
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //把绘图缓存布局到view中
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        //创建位图
        Bitmap drawingCache = view.getDrawingCache();
        // As in changeView2Drawble, the rendered cache is copied into a new bitmap before it is
        // returned.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache);
        //返回Bitmap
        return bitmap;
    }
}
