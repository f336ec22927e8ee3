/*
 * Shows the user's vehicles on a map. Each vehicle is a marker whose icon is a bitmap drawn from
 * an inflated layout, and tapping a marker opens a detail dialog. onCreate binds the views, sets
 * up the map and calls getData, whose success callback fills cheOptionsList, adds the markers and
 * centres the camera on the first vehicle. The marker click listener dispatches on a "type" string
 * stored in each marker's extra-info Bundle, so the keys written when a marker is built must match
 * those read when it is tapped. A bottom list dialog fetches the same vehicle list again, and a
 * self-reposting Runnable can redraw every vehicle marker every five seconds.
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
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.caldelia.adapter.CarmangerAdapter;
import com.caldelia.adapter.SashuiRecordAdaper;
import com.caldelia.baidumap_utils.MarkerCluster;
import com.caldelia.baidumap_utils.clusterutil.clustering.ClusterManager;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.CaiShuiBean;
import com.caldelia.entity.CarBean;
import com.caldelia.entity.CarMangerEntity;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CarMangerActivity extends BaseSimpleActivity {
    private BaiduMap mBaiduMap;

    private Marker mMoveMarker;
    private Handler mHandler;
    @BindView(R.id.baidumapView)
    TextureMapView mMapView;
    private Polyline mPolyline;

    private static final double DISTANCE = 0.00002;
    private static final int TIME_INTERVAL = 80;
    View rootview;
    Unbinder unbinder;
    private int pageNo = 1;
    List<SashuiRecordBean.SprinklerRecordsBean> mData = new ArrayList<>();
    SashuiRecordAdaper recycleAdapter;
    protected int prePage = 50;
    /**
     * These descriptors are built when the activity instance is constructed, before onCreate runs,
     * so the named asset files and drawable must exist at that point.
     */
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");
    private BitmapDescriptor redTexture = BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png");
    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.drawable.car);

    /**
     * Injected by ButterKnife. getData writes the response's water level into it on each
     * successful load.
     */
    @BindView(R.id.water_number)
    TextView water_number;
    /**
     * Despite its name, getData fills this with the response's sprinkler volume value, not an
     * online count.
     */
    @BindView(R.id.online)
    TextView online;

    String name = "";
    /**
     * Built in initData from mBaiduMap, so it only works if initData runs after onCreate has
     * assigned the map.
     */
    private ClusterManager<MarkerCluster> mClusterManager;

    @Override
    protected int getResouseId() {
        // The base activity inflates this layout id; the BindView fields above must exist in it.
        return R.layout.carmanger_newlayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of mMapView, water_number or online, because those fields stay
        // null until ButterKnife injects them.
        ButterKnife.bind(this);
        // Records privacy consent with the location SDK before the map is created and any location
        // work begins in this screen.
        LocationClient.setAgreePrivacy(true);
        // TextureMapView needs the activity context and the saved state forwarded to it before
        // getMap returns a usable map.
        mMapView.onCreate(CarMangerActivity.this,savedInstanceState);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);//卫星地图
        // Hides the map view's second child only when it is an ImageView or ZoomControls. The type
        // check keeps an unrelated view visible if the child order differs.
        View child = mMapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        getData("");

        // Every marker tapped here must carry an extra-info Bundle with a "type" string. "2" opens
        // the site dialog, "3" opens the vehicle dialog, and any other value opens nothing.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                // Site dialog: it reads the number, name, weizhi and loca_id keys from the
                // marker's Bundle, and the displayed number is prefixed with the literal text 编号.
                if (extraInfo.getString("type").equals("2")) {
                    Log.e("弹框显示", "弹框显示123");
                    final View maskLayer = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
                    final Dialog dialog = new Dialog(CarMangerActivity.this, R.style.popupWindowStyle);
                    if (dialog.isShowing() == false) {
                        dialog.setContentView(maskLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        TextView number = maskLayer.findViewById(R.id.number);
                        number.setText("编号" + extraInfo.getString("number"));
                        TextView name = maskLayer.findViewById(R.id.name);
                        name.setText(extraInfo.getString("name"));
                        TextView weizhi = maskLayer.findViewById(R.id.weizhi);
                        weizhi.setText("位置:" + extraInfo.getString("weizhi"));
                        ImageView dialog_cancel = maskLayer.findViewById(R.id.dialog_cancel);
                        dialog_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView record = maskLayer.findViewById(R.id.record);
                        record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the site's loca_id, name and position text to the device
                                // list screen under the extra names that screen reads (oreid,
                                // name, location), then closes the dialog.
                                Intent intent = new Intent(CarMangerActivity.this, DeviceListActivity.class);
                                intent.putExtra("oreid", extraInfo.getString("loca_id"));
                                intent.putExtra("name", extraInfo.getString("name"));
                                intent.putExtra("location", extraInfo.getString("weizhi"));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    }
                }
                // Vehicle markers built in getData set type "3" together with car_number, online,
                // waternumber, gongli and carid. Those are the keys read below.
                if (extraInfo.getString("type").equals("3")) {
                    final View maskLayer = getLayoutInflater().inflate(R.layout.car_map_dialog, null, false);
                    final Dialog dialog = new Dialog(CarMangerActivity.this, R.style.popupWindowStyle);
                    dialog.setContentView(maskLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    TextView number = maskLayer.findViewById(R.id.dialog_title);
                    number.setText(extraInfo.getString("car_number"));
                    TextView name = maskLayer.findViewById(R.id.name);
                    TextView status = maskLayer.findViewById(R.id.staus_tv);
                    TextView huifang = maskLayer.findViewById(R.id.huifang);
                    TextView waterNumber = maskLayer.findViewById(R.id.water_num);
                    waterNumber.setText(extraInfo.getString("waternumber"));
                    TextView gongli = maskLayer.findViewById(R.id.gongli);
                    gongli.setText(extraInfo.getString("gongli"));
                    TextView juli = maskLayer.findViewById(R.id.huifang);
                    juli.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The dialog is dismissed before the date-selection screen starts,
                            // which receives the vehicle id and plate as car_id and carnumber.
                            Intent intent = new Intent(CarMangerActivity.this, SelectDateActivity.class);
                            intent.putExtra("car_id", extraInfo.getString("carid"));
                            intent.putExtra("carnumber", extraInfo.getString("car_number"));
                            startActivity(intent);
                        }
                    });

                    // online is compared as a string because getData stores it with + "". "0"
                    // shows green 在线 and "1" shows black 离线; any other value leaves the layout's
                    // default text.
                    if (extraInfo.getString("online").equals("0")) {
                        status.setText("在线");
                        status.setTextColor(Color.parseColor("#83d383"));
                    }

                    if (extraInfo.getString("online").equals("1")) {
                        status.setText("离线");
                        status.setTextColor(Color.parseColor("#000000"));
                    }
                    ImageView dialog_cancel = maskLayer.findViewById(R.id.dialog_cancel);
                    dialog_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                // Returning false reports the click as not consumed by this listener, so the map's
                // own marker handling still runs after the dialog opens.
                return false;
            }
        });
        // The two map-type buttons only switch between satellite and normal rendering; markers and
        // camera position are untouched.
        findViewById(R.id.eirths).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            }
        });
        findViewById(R.id.pingmians).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both list buttons open the same bottom dialog, and each press starts a new network
        // request.
        findViewById(R.id.car_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseHeadDialog();
            }
        });
        findViewById(R.id.carlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseHeadDialog();
            }
        });
//        点击刷新
        findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh empties the vehicle option list and removes every overlay from the map
                // before reloading. getData does not clear the map itself, so skipping this would
                // stack duplicate markers.
                cheOptionsList.clear();
                mBaiduMap.clear();
                getData("");
            }
        });
    }

    @Override
    protected void initView() throws Exception {

    }

    @Override
    protected void initData() {
        // Seeds the cluster manager with a single fixed point whose Bundle carries an integer
        // shopId and the label 站点信息. Nothing here adds further items.
        mClusterManager = new ClusterManager<>(this,mBaiduMap);
        List<MarkerCluster> clusterLists = new ArrayList<>();
        LatLng latLng = new LatLng(22.898048, 104.559308);
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", 356);
        clusterLists.add(new MarkerCluster(latLng, bundle, 1, CarMangerActivity.this, "站点信息"));
        mClusterManager.addItems(clusterLists);
    }

    /**
     * cheOptionsList holds the current vehicle marker options and is shared by getData, the
     * refresh button and backgroundTask. Each of them clears it before refilling it.
     */
    List<OverlayOptions> zdOptionsList = new ArrayList<>();
    List<OverlayOptions> cheOptionsList = new ArrayList<>();
    /**
     * Water-point marker options, rebuilt by getWaterData on each non-empty response.
     */
    List<OverlayOptions> overlayOptionsList = new ArrayList<>();
    /**
     * Backing list of the list dialog's adapter, cleared and refilled in place so item positions
     * index the same data the adapter shows.
     */
    List<CarMangerEntity.SprinklersBean> mcarData = new ArrayList<>();

    /**
     * Requests the vehicle list for the stored defend ID. RxUtil moves the request off the main
     * thread and unwraps the result, and the subscription is tied to the activity lifecycle
     * through bindLifecycle.
     */
    public void getData(String search_key) {
        NetWorkManager.getInstance().getService()
                .car_list2(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<CarMangerEntity>handleResultAsync())
                .as(this.<CarMangerEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarMangerEntity>() {
                    // Runs with the unwrapped response. An empty vehicle list shows a toast and
                    // returns, leaving the existing markers and the two summary texts unchanged.
                    @Override
                    public void onSuccess(CarMangerEntity data) {

                        //车辆展示的数据
                        if (data.getSprinklers().size() == 0) {
                            com.blankj.utilcode.util.ToastUtils.showLong("暂无获取到车辆经纬度");
                            return;
                        }
                        water_number.setText(data.getWaterLevel());
                        online.setText(data.getSprinklerVolume());
                        // Cleared before the loop so options from an earlier load are not added to
                        // the map a second time.
                        cheOptionsList.clear();
                        for (int i = 0; i < data.getSprinklers().size(); i++) {
                            // A null entry stops the whole load. Because addOverlays runs only
                            // after the loop, a list like [car, null, car] draws no markers at
                            // all, although the two summary texts were already updated.
                            if (data.getSprinklers().get(i) == null) {
                                com.blankj.utilcode.util.ToastUtils.showLong("暂无获取到车辆经纬度");
                                return;
                            }
                            // The icon is the vehicle layout rendered to a bitmap with the licence
                            // plate as its label; see the two-argument changeView2Drawble.
                            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(changeView2Drawble("shope_name", data.getSprinklers().get(i).getLicensePlate()));
                            Bundle bundle = new Bundle();
                            bundle.putString("car_number", data.getSprinklers().get(i).getLicensePlate());
                            // Numeric fields are turned into strings with + "" so the click
                            // handler can read every key with getString and compare against
                            // literals such as "0".
                            bundle.putString("staus", data.getSprinklers().get(i).getState() + "");
                            bundle.putString("online", data.getSprinklers().get(i).getOnlineStatus() + "");
                            bundle.putString("waternumber", data.getSprinklers().get(i).getWaterVolume() + "");
                            bundle.putString("gongli", data.getSprinklers().get(i).getTotalMileage() + "");
                            bundle.putString("carid", data.getSprinklers().get(i).getId());
                            // Marks this as a vehicle marker so onMarkerClick opens the vehicle
                            // dialog.
                            bundle.putString("type", "3");
                            LatLng latLng = new LatLng(data.getSprinklers().get(i).getLat(), data.getSprinklers().get(i).getLng());
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .position(latLng)
                                    .extraInfo(bundle)
                                    .icon(descriptor);
                            cheOptionsList.add(markerOptions);
                        }
                        mBaiduMap.addOverlays(cheOptionsList);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        // Centres on the first vehicle at zoom 16.5. That entry is known to be
                        // non-null because the loop would have returned on a null.
                        builder.target(new LatLng(data.getSprinklers().get(0).getLat(), data.getSprinklers().get(0).getLng())).zoom(16.5f);
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        // Map zoom buttons are hidden after every successful load, not only the
                        // first.
                        mMapView.showZoomControls(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Shows a bottom dialog at once, then fills its list when the network response arrives, so the
     * list is empty until the request succeeds.
     */
    public void showChooseHeadDialog() {
        View mview = getLayoutInflater().inflate(R.layout.car_list_dialog, null, false);
        final Dialog dialog = new Dialog(this, R.style.MyBottomTransparent);
        dialog.setContentView(mview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        SwipeMenuRecyclerView recyclerView = mview.findViewById(R.id.recyclerView);
        NetWorkManager.getInstance().getService()
                .car_list2(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<CarMangerEntity>handleResultAsync())
                .as(this.<CarMangerEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarMangerEntity>() {
                    @Override
                    public void onSuccess(CarMangerEntity data) {
                        //车辆展示的数据
                        if (data.getSprinklers().size() == 0) {
                            com.blankj.utilcode.util.ToastUtils.showLong("暂无获取到车辆列表数据");
                            return;
                        }
                        // Only the first entry is checked for null before the whole list is handed
                        // to the adapter.
                        if (data.getSprinklers().get(0) == null) {
                            com.blankj.utilcode.util.ToastUtils.showLong("暂无获取到车辆列表数据");
                            return;
                        }
                        // Clearing and refilling in place, instead of assigning a new list, keeps
                        // mcarData the same object the click listener below indexes.
                        mcarData.clear();
                        mcarData.addAll(data.getSprinklers());
                        // A new layout manager and adapter are attached on each response, so each
                        // call to showChooseHeadDialog gets its own adapter over the shared
                        // mcarData.
                        recyclerView.setLayoutManager(new LinearLayoutManager(CarMangerActivity.this));
                        CarmangerAdapter adapter = new CarmangerAdapter(CarMangerActivity.this, mcarData);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new CarmangerAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Intent intent = new Intent(CarMangerActivity.this, SelectDateActivity.class);
                                // getId() + "" turns whatever type the id has into the string
                                // extra the date-selection screen receives, the same key used from
                                // the vehicle dialog.
                                intent.putExtra("car_id", mcarData.get(postion).getId() + "");
                                intent.putExtra("carnumber", mcarData.get(postion).getLicensePlate());
                                startActivity(intent);
                            }
                        });
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // The cancel button only closes the dialog. A request still running keeps its callback,
        // and that callback still writes into this dialog's views.
        TextView btn_cancel = mview.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads water points with fixed arguments and draws each one as a marker labelled with its
     * name. These markers' Bundles carry only name and id, with no "type" key.
     */
    public void getWaterData() {
        NetWorkManager.getInstance().getService()
                .get_cs__data("1",
                        "100")
                .compose(RxUtil.<CaiShuiBean>handleResultAsync())
                .as(this.<CaiShuiBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CaiShuiBean>() {
                    @Override
                    public void onSuccess(CaiShuiBean data) {
                        //采水展示的数据
                        if (data.getList().size() == 0) {
                            // An empty list only shows a toast and leaves overlayOptionsList and
                            // the map unchanged.
                            com.blankj.utilcode.util.ToastUtils.showLong("暂无相关采水点数据");
                        } else {
                            // Only the option list is cleared; markers already on the map stay, so
                            // calling this twice draws each point twice unless the map is cleared
                            // between calls.
                            overlayOptionsList.clear();
                            for (int i = 0; i < data.getList().size(); i++) {
                                LatLng latLng = new LatLng(data.getList().get(i).getLat(), data.getList().get(i).getLng());
                                Bundle bundle = new Bundle();
                                bundle.putString("name", data.getList().get(i).getName());
                                bundle.putString("id", data.getList().get(i).getId());
                                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(changeView2Water("shope_name", data.getList().get(i).getName()));
                                OverlayOptions markerOptions = new MarkerOptions()
                                        .position(latLng)
                                        .extraInfo(bundle)
                                        .icon(descriptor);
                                overlayOptionsList.add(markerOptions);
                            }
                            mBaiduMap.addOverlays(overlayOptionsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 将布局转化成bitmap
     */
    private Bitmap changeView2Water(String num, String name) {
        // Renders a water-point marker by inflating the shared location layout, swapping in the
        // water icon and label, and then capturing the view as a bitmap.
        View inflate = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        ImageView imageView = inflate.findViewById(R.id.image);
        imageView.setImageResource(R.mipmap.xushuichi);
        TextView shop_name_tv = inflate.findViewById(R.id.name);
        shop_name_tv.setText(name);
        inflate.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED lets the detached view size itself to its content. The layout
        // call that follows then gives it real bounds, which buildDrawingCache needs in order to
        // draw anything.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(inflate.getDrawingCache());
        return bitmap;
    }

    /**
     * 将布局转化成bitmap，type为2时按状态选择图标
     */
    private Bitmap changeView2Drawble(String number, int type, String name, int mode, int hand, int water) {
        // Uses the same inflate, measure, layout and capture steps as changeView2Water. Only when
        // type is 2 is the icon chosen from the status arguments; for any other type the layout's
        // default image stays.
        View inflate = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        ImageView imageView = inflate.findViewById(R.id.image);
        // mode 3 selects red and mode 2 yellow; anything else selects the plain icon. Example:
        // type 2, mode 2, hand 0, water 0 gives yellow.
        if (type == 2) {
            if (mode == 3) {
                imageView.setImageResource(R.mipmap.loc_red);
            } else if (mode == 2) {
                imageView.setImageResource(R.mipmap.loc_yellow);
            } else {
                imageView.setImageResource(R.mipmap.loc);
            }
            // These two checks run after the mode choice and override it. Example: mode 3 with
            // water 1 ends gray, not red.
            if (hand == 1) {
                imageView.setImageResource(R.mipmap.loc_gray);
            }
            if (water == 1) {
                imageView.setImageResource(R.mipmap.loc_gray);
            }
        }
        TextView shop_name_tv = inflate.findViewById(R.id.name);
        // The label joins the two strings with the literal #--, so number "5" and name "A" read
        // "5#--A".
        shop_name_tv.setText(number + "#--" + name);
        inflate.setDrawingCacheEnabled(true);
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(inflate.getDrawingCache());
        return bitmap;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        Log.e("判断当前是否可见", "离开了这个界面");
    }

    @Override
    public void onDestroy() {
        Log.e("判断当前是否可见", "结束了这个界面");
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        Log.e("判断当前是否可见", "回到了这个界面");
    }

    /**
     * Renders a vehicle marker from the car layout with a fixed vehicle icon. Only name appears in
     * the label.
     */
    private Bitmap changeView2Drawble(String number, String name) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.car_location_layout, null);
        TextView shop_name_tv = inflate.findViewById(R.id.name);
        ImageView imageView = inflate.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.sashuica);
        shop_name_tv.setText(name);
        inflate.setDrawingCacheEnabled(true);
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        inflate.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(inflate.getDrawingCache());
        return bitmap;
    }

    /**
     * Converts a Unix time in seconds to "yyyy-MM-dd HH:mm" in the device's default time zone.
     * time must be non-null, because intValue is called on it.
     */
    public static String timestampToString(Integer time) {
        // The 1000L literal makes the multiplication long, so a seconds value such as
        // 2,000,000,000 becomes 2,000,000,000,000 ms instead of overflowing int.
        long timeStampLong = time.intValue() * 1000L;
        Timestamp timestamp = new Timestamp(timeStampLong);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Starts empty so a formatting exception makes the method return "" instead of throwing.
        String dateString = "";
        try {
            dateString = simpleDateFormat.format(timestamp);
            System.out.println(dateString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted runs of backgroundTask execute on that thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Each run requests the vehicle list, redraws all vehicle markers on success, and schedules
     * itself again after 5000 ms. The next run is scheduled right after the request is started, so
     * it does not wait for the response, and the loop continues whether the request succeeds or
     * fails.
     */
    private Runnable backgroundTask = new Runnable() {
        @Override
        public void run() {
            Log.e("判断当前是否可见", "jian隔5秒执行一次操作");
            NetWorkManager.getInstance().getService()
                    .car_list("")
                    .compose(RxUtil.<CarBean>handleResultAsync())
                    .as(CarMangerActivity.this.<CarBean>bindLifecycle())
                    .subscribe(new ErrorHandleSubscriber<CarBean>() {
                        @Override
                        public void onSuccess(CarBean data) {
                            // An empty list shows a toast and returns, leaving the markers from
                            // the previous run on the map.
                            if (data.getSprinklers().size() == 0) {
                                ToastUtils.showLongToast(CarMangerActivity.this, "暂无获取到车辆经纬度");
                                return;
                            }
                            // The option list and the whole map are cleared before the loop, so
                            // each run replaces the markers instead of adding to them.
                            cheOptionsList.clear();
                            mBaiduMap.clear();
                            for (int i = 0; i < data.getSprinklers().size(); i++) {
                                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(changeView2Drawble("shope_name", data.getSprinklers().get(i).getLicensePlate()));
                                Bundle bundle = new Bundle();
                                bundle.putString("car_number", data.getSprinklers().get(i).getLicensePlate());
                                bundle.putString("staus", data.getSprinklers().get(i).getState() + "");
                                bundle.putString("waternumber", data.getSprinklers().get(i).getWaterVolume() + "");
                                // These Bundles store juli and name and carry no "type" key, so
                                // the click listener set in onCreate would open no dialog for
                                // them.
                                bundle.putString("juli", data.getSprinklers().get(i).getRecentWaterPoint());
                                bundle.putString("name", data.getSprinklers().get(i).getName() + "");
                                bundle.putString("carid", data.getSprinklers().get(i).getId() + "");
                                LatLng latLng = new LatLng(data.getSprinklers().get(i).getLat(), data.getSprinklers().get(i).getLng());
                                OverlayOptions markerOptions = new MarkerOptions()
                                        .position(latLng)
                                        .extraInfo(bundle)
                                        .icon(descriptor);
                                cheOptionsList.add(markerOptions);
                            }
                            mBaiduMap.addOverlays(cheOptionsList);
                            // This listener replaces the one registered in onCreate. After the
                            // first successful run, every marker tap opens this vehicle dialog,
                            // whatever the marker's Bundle holds.
                            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    Bundle extraInfo = marker.getExtraInfo();
                                    final View maskLayer = getLayoutInflater().inflate(R.layout.car_map_dialog, null, false);
                                    Dialog dialog = new Dialog(CarMangerActivity.this, R.style.popupWindowStyle);
                                    dialog.setContentView(maskLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.show();
                                    TextView number = maskLayer.findViewById(R.id.number);
                                    number.setText(extraInfo.getString("car_number"));
                                    number.setTextColor(Color.BLUE);
                                    TextView name = maskLayer.findViewById(R.id.name);
                                    name.setText(extraInfo.getString("name"));
                                    TextView staus = maskLayer.findViewById(R.id.staus);
                                    TextView records = maskLayer.findViewById(R.id.huifang);
                                    TextView water_number = maskLayer.findViewById(R.id.water_number);
                                    water_number.setText("剩余水量：" + extraInfo.getString("waternumber") + "立方");
                                    TextView jl = maskLayer.findViewById(R.id.weizhi);
                                    jl.setText(extraInfo.getString("juli"));
                                    // staus holds the vehicle state as a string. "1" shows black
                                    // 离线 and "2" red 执勤中; any other value leaves the layout's
                                    // default text.
                                    if (extraInfo.getString("staus").equals("1")) {
                                        staus.setText("离线");
                                        staus.setTextColor(Color.parseColor("#000000"));
                                    }
                                    if (extraInfo.getString("staus").equals("2")) {
                                        staus.setText("执勤中");
                                        staus.setTextColor(Color.parseColor("#ff6559"));
                                    }
                                    // For "0", the status shows green 在线 and the playback view is
                                    // hidden.
                                    if (extraInfo.getString("staus").equals("0")) {
                                        staus.setText("在线");
                                        records.setVisibility(View.GONE);
                                        staus.setTextColor(Color.parseColor("#83d383"));
                                    }
                                    ImageView dialog_cancel = maskLayer.findViewById(R.id.dialog_cancel);
                                    dialog_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView record = maskLayer.findViewById(R.id.record);
                                    // Opens the sprinkling record screen for the tapped vehicle's
                                    // carid; unlike the close button, this does not dismiss the
                                    // dialog.
                                    record.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(CarMangerActivity.this, SashuiRecordActivity.class);
                                            intent.putExtra("car_id", extraInfo.getString("carid"));
                                            startActivity(intent);
                                        }
                                    });
                                    // Returning false leaves the click unconsumed, as in the
                                    // onCreate listener.
                                    return false;
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            // 在一定延迟后再次执行该Runnable
            mainHandler.postDelayed(this, 5000);
        }
    };
}
