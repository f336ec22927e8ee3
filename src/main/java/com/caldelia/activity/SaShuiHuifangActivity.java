/*
 * Plays back one sprinkling run's route on the map. The run comes as the "record_id" extra (from
 * SashuiRecordActivity, with the plate, task, end and water extras, or from SelectDateActivity's
 * time slot, with the plate); its whole track is fetched once, drawn as a line, and a car marker
 * then walks it point by point, turned along each segment. man / zhong / kuai set the pace (and
 * start the walk again once it has ended); the seek bar follows the marker, and dragging it moves
 * the marker to that point. The water sprinkled is shown over the map.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.entity.SaShuiHuiFangBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

import java.util.ArrayList;
import java.util.List;

public class SaShuiHuifangActivity extends BaseSimpleActivity {
    /**
     * Milliseconds between two track points at the slow, middle and fast pace.
     */
    static final int SLOW = 800;
    static final int MIDDLE = 400;
    static final int FAST = 100;

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.water_number)
    TextView content;
    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.kuai)
    TextView kuai;
    @BindView(R.id.progress)
    SeekBar seekBar;

    private BaiduMap mBaiduMap;
    private Marker mMoveMarker;
    private final List<LatLng> points = new ArrayList<>();
    /**
     * The track point the marker stands on.
     */
    private int index;
    private int interval = MIDDLE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (index >= points.size() - 1) {
                return;
            }
            moveTo(index + 1);
            handler.postDelayed(this, interval);
        }
    };

    @Override
    protected int getResouseId() {
        return R.layout.sashui_huifang;
    }

    @Override
    protected void initView() {
        String carnumber = getIntent().getStringExtra("carnumber");
        layoutTitleBarTitleTv.setText(TextUtils.isEmpty(carnumber) ? "轨迹回放" : carnumber + " 轨迹回放");
        String water = getIntent().getStringExtra("water_number");
        if (water != null) {
            content.setText("洒水量：" + water + "立方");
        }
        mMapView.onCreate(this, null);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        man.setOnClickListener(v -> setSpeed(SLOW, man));
        zhong.setOnClickListener(v -> setSpeed(MIDDLE, zhong));
        kuai.setOnClickListener(v -> setSpeed(FAST, kuai));
        markSpeed(zhong);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && progress < points.size()) {
                    moveTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        String record_id = getIntent().getStringExtra("record_id");
        if (TextUtils.isEmpty(record_id)) {
            ToastUtils.showLong("请从洒水记录中选择要回放的记录");
            return;
        }
        getData(record_id);
    }

    @Override
    protected void initData() {

    }

    private void getData(String record_id) {
        NetWorkManager.getInstance().getService().sashui_huifang(record_id)
                .compose(RxUtil.<SaShuiHuiFangBean>handleResultAsync())
                .as(this.<SaShuiHuiFangBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SaShuiHuiFangBean>() {
                    @Override
                    public void onSuccess(SaShuiHuiFangBean data) {
                        if (getIntent().getStringExtra("water_number") == null && data.getSprinklingAmount() != null) {
                            content.setText("洒水量：" + data.getSprinklingAmount() + "立方");
                        }
                        if (data.getCoordinates() == null || data.getCoordinates().size() == 0) {
                            ToastUtils.showLong("暂无获取到相关轨迹");
                            return;
                        }
                        points.clear();
                        for (SaShuiHuiFangBean.CoordinatesBean c : data.getCoordinates()) {
                            points.add(new LatLng(c.getLat(), c.getLng()));
                        }
                        drawRoute();
                        play();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void drawRoute() {
        mBaiduMap.clear();
        if (points.size() >= 2) {
            mBaiduMap.addOverlay(new PolylineOptions().points(new ArrayList<>(points)).width(10)
                    .customTexture(BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png")).dottedLine(true));
        }
        mMoveMarker = (Marker) mBaiduMap.addOverlay(new MarkerOptions().flat(true).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.sscimg)).position(points.get(0)));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(points.get(0)).zoom(17.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        seekBar.setMax(points.size() - 1);
        moveTo(0);
    }

    /**
     * Puts the marker on point i, turned toward the next point (or from the previous one at the
     * end), and the seek bar on i.
     */
    private void moveTo(int i) {
        index = i;
        LatLng point = points.get(i);
        mMoveMarker.setPosition(point);
        if (i + 1 < points.size()) {
            mMoveMarker.setRotate((float) getAngle(point, points.get(i + 1)));
        } else if (i > 0) {
            mMoveMarker.setRotate((float) getAngle(points.get(i - 1), point));
        }
        seekBar.setProgress(i);
    }

    /**
     * Marker rotation in degrees for a move from one point to another: 0 north, -90 east, 90 west,
     * 180 south.
     */
    static double getAngle(LatLng from, LatLng to) {
        double angle = Math.toDegrees(Math.atan2(to.latitude - from.latitude, to.longitude - from.longitude)) - 90;
        return angle < -180 ? angle + 360 : angle;
    }

    private void play() {
        if (points.isEmpty()) {
            return;
        }
        if (index >= points.size() - 1) {
            moveTo(0);
        }
        handler.removeCallbacks(step);
        handler.postDelayed(step, interval);
    }

    private void setSpeed(int interval, TextView button) {
        this.interval = interval;
        markSpeed(button);
        play();
    }

    /**
     * The chosen pace's button is filled, the others are white.
     */
    private void markSpeed(TextView chosen) {
        for (TextView b : new TextView[]{man, zhong, kuai}) {
            b.setBackgroundColor(b == chosen ? Color.parseColor("#6180FF") : Color.WHITE);
            b.setTextColor(b == chosen ? Color.WHITE : Color.parseColor("#6180FF"));
        }
    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(step);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
