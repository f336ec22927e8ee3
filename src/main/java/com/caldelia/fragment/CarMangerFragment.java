/*
 * Shows an operations map: a satellite Baidu map with site markers, route polylines, water-point
 * markers and vehicle markers, plus three header counters, each loaded by its own network request
 * that adds overlays to the shared mBaiduMap when it succeeds. Marker taps read the marker's extra
 * Bundle and branch on its "type" key, opening a site dialog or a vehicle dialog that lead on to
 * other activities. onCreateView binds the ButterKnife fields, and onViewCreated then sets up the
 * map and starts the loaders. The refresh button clears every overlay and reruns all four loaders.
 * backgroundTask is a self-reposting five-second vehicle poll that is removed when the fragment is
 * hidden or destroyed.
 */
package com.caldelia.fragment;

import android.app.Dialog;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.DutyGuijiActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.adapter.CarListAdapter;
import com.caldelia.adapter.SashuiRecordAdaper;
import com.caldelia.baidumap_utils.MarkerCluster;
import com.caldelia.baidumap_utils.clusterutil.clustering.ClusterManager;
import com.caldelia.base.BaseFragment;
import com.caldelia.entity.CaiShuiBean;
import com.caldelia.entity.CarBean;
import com.caldelia.entity.CarMangerBean;
import com.caldelia.entity.CarRoteDataBean;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CarMangerFragment extends BaseFragment {
    private static final int TIME_INTERVAL = 80;
    private static final double DISTANCE = 0.00002;

    private BaiduMap mBaiduMap;
    private int pageNo = 1;
    View rootview;
    Unbinder unbinder;
    List<SashuiRecordBean.SprinklerRecordsBean> mData = new ArrayList<>();
    SashuiRecordAdaper recycleAdapter;
    // 百度地图控件
    @BindView(R.id.baidumapView)
    TextureMapView mMapView;

    /**
     * Header counters, written only by get_head_Data; they are ButterKnife-bound, so they are null
     * until onCreateView has run.
     */
    @BindView(R.id.online)
    TextView online;

    @BindView(R.id.waternumber)
    TextView waternumber;

    @BindView(R.id.runnumber)
    TextView runnumber;
    // 管理聚合效果的类
    private ClusterManager<MarkerCluster> mClusterManager;
    protected int prePage = 50;

    /**
     * Arrow texture for route polylines whose route state is 1; redTexture below is used for every
     * other state value.
     */
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset(
            "Icon_road_green_arrow.png");

    private BitmapDescriptor redTexture = BitmapDescriptorFactory.fromAsset(
            "Icon_road_red_arrow.png");

    private BitmapDescriptor mBitmapCar = BitmapDescriptorFactory.fromResource(R.drawable.car);

    /**
     * Holds only the polyline most recently added by drawPolyLine; each call replaces it, so
     * earlier routes stay on the map without a reference here.
     */
    private Polyline mPolyline;
    private Marker mMoveMarker;
    private Handler mHandler;

    /**
     * Marker options for sites, rebuilt from scratch by getRoteData on each success before being
     * added to the map.
     */
    List<OverlayOptions>  zdOptionsList = new ArrayList<>();
    /**
     * Marker options for vehicles, shared by getData and backgroundTask; both clear it before
     * refilling, so only the latest response's vehicles are added.
     */
    List<OverlayOptions>  cheOptionsList = new ArrayList<>();

    private List<Overlay> cheOverlays = new ArrayList<>();
    private boolean cheClickSet = false;


    /**
     * Marker options for water points, rebuilt by getWaterData; these bundles carry no "type" key.
     */
    List<OverlayOptions>  overlayOptionsList = new ArrayList<>();

    /**
     * Attaches an empty arguments Bundle, so getArguments() is non-null for this fragment even
     * though nothing is read from it.
     */
    public static CarMangerFragment newInstance() {
        Bundle args = new Bundle();
        CarMangerFragment fragment = new CarMangerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // view to the container itself.
        rootview = inflater.inflate(R.layout.carmanger_layout, container, false);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 隐私合规设置：同意隐私政策
        LocationClient.setAgreePrivacy(true);
        // Passes the saved state to the map view so it can restore itself; the map is only usable
        // through getMap after this call.
        mMapView.onCreate(getActivity(), savedInstanceState);

        mBaiduMap = mMapView.getMap();
        // Satellite is the starting map type; the two map-type buttons below switch between
        // satellite and normal.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Hides the map view's second child only if it is an image or a zoom control, leaving any
        // other kind of view at that index untouched.
        View child = mMapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls){
            child.setVisibility(View.INVISIBLE);
        }
        // The four loaders run concurrently and each only adds overlays, so the draw order on the
        // map follows whichever response arrives first; none of them clears the map.
        getRoteData();
        getData("");

        get_head_Data();
        getWaterData();

        // Dispatches on the marker's "type" extra: "2" is a site from getRoteData and "3" is a
        // vehicle from getData. Water-point markers have no type, so tapping one matches neither
        // branch and nothing opens.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Bundle  extraInfo = marker.getExtraInfo();

                    if("2".equals(extraInfo.getString("type"))) {
                        Log.e("弹框显示", "弹框显示123");
                        View inflate = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
                        final Dialog dialog = new Dialog(getActivity(), R.style.popupWindowStyle);
                        // A dialog that was just constructed is not yet showing, so this block
                        // always runs.
                        if (!dialog.isShowing()) {

                            dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.CENTER_VERTICAL);

                            dialog.setCanceledOnTouchOutside(true);

                            dialog.show();



                            TextView number = inflate.findViewById(R.id.number);
                            TextView name = inflate.findViewById(R.id.name);
                            TextView weizhi = inflate.findViewById(R.id.weizhi);

                            TextView ok = inflate.findViewById(R.id.record);

                            // The site number is shown with a fixed prefix; for example, number
                            // "12" appears as that prefix followed by 12.
                            number.setText("编号" + extraInfo.getString("number"));
                            name.setText(extraInfo.getString("name"));
                            weizhi.setText("位置:" + extraInfo.getString("weizhi"));

                            ImageView dialog_cancel = inflate.findViewById(R.id.dialog_cancel);


                            dialog_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            // The view with id record acts as the confirm button here; it opens
                            // the device list for this site, passing the site id under "oreid"
                            // together with the name and location strings.
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent intent = new Intent(getActivity(), DeviceListActivity.class);

                                    intent.putExtra("oreid", extraInfo.getString("loca_id"));

                                    intent.putExtra("name", extraInfo.getString("name"));
                                    intent.putExtra("location", extraInfo.getString("weizhi"));

                                    startActivity(intent);
                                    dialog.dismiss();

                                }
                            });


                        }

                    }

                    // Vehicle dialog. The bundle read here comes from getData, which is the only
                    // builder that sets "online", "duty_id" and "type".
                    if("3".equals(extraInfo.getString("type"))) {

                        View inflate = getLayoutInflater().inflate(R.layout.car_map_dialog, null, false);
                        final Dialog dialog = new Dialog(getActivity(), R.style.popupWindowStyle);
                        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.CENTER_VERTICAL);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        TextView car_number = inflate.findViewById(R.id.number);
                        car_number.setText(extraInfo.getString("car_number"));
                        car_number.setTextColor(Color.BLUE);

                        TextView name = inflate.findViewById(R.id.name);
                        // onlines displays the task state taken from the "staus" key, while staus
                        // displays the online state taken from the "online" key.
                        TextView onlines = inflate.findViewById(R.id.onlines);

                        name.setText(extraInfo.getString("name"));

                        TextView staus = inflate.findViewById(R.id.staus);
                        TextView huifang = inflate.findViewById(R.id.huifang);


                        TextView water_number = inflate.findViewById(R.id.water_number);
                        water_number.setText("剩余水量："+extraInfo.getString("waternumber")+"立方");

                        TextView location = inflate.findViewById(R.id.weizhi);

                        location.setText(extraInfo.getString("juli"));

                        // huifang and duguiji are the same view because both are found by the id
                        // huifang, so its visibility below controls whether this track button can
                        // be reached.
                        TextView duguiji = inflate.findViewById(R.id.huifang);

                        duguiji.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.dismiss();
                                Intent intent = new Intent(getActivity(), DutyGuijiActivity.class);
                                // "duty_id" is only in the bundle when the vehicle had a sprinkler
                                // record, so for other vehicles getString returns null and the
                                // extra carries null.
                                intent.putExtra("duty_id", extraInfo.getString("duty_id"));
                                intent.putExtra("carnumber", extraInfo.getString("car_number"));
                                startActivity(intent);
                            }
                        });

                        // Online state is applied before task state, which matters for huifang:
                        // online "0" hides it, then task state "2" makes it visible again. For
                        // example, online "0" with staus "2" leaves the track button shown; online
                        // "0" with staus "3" leaves it hidden.
                        if (extraInfo.getString("online").equals("0")) {
                            staus.setText("状态: 在线");
                            huifang.setVisibility(View.GONE);
                            staus.setTextColor(Color.parseColor("#83d383"));
                        }

                        // For any online value other than "0" or "1", staus keeps the text and
                        // color from the layout.
                        if (extraInfo.getString("online").equals("1")) {

                            staus.setText("离线");
                            staus.setTextColor(Color.parseColor("#000000"));

                        }




                        // Task state codes: "0" and "1" both show the no-task label in green, "2"
                        // on duty in red, "3" rest in green and "4" repair in black. Any other
                        // code leaves onlines with the layout's defaults.
                        if (extraInfo.getString("staus").equals("0")) {
                            onlines.setText("无任务");
                            onlines.setTextColor(Color.parseColor("#83d383"));
                        }
                        if (extraInfo.getString("staus").equals("1")) {
                            onlines.setText("无任务");
                            onlines.setTextColor(Color.parseColor("#83d383"));

                        }



                        if (extraInfo.getString("staus").equals("2")) {
                            onlines.setText("执勤中");
                            onlines.setTextColor(Color.parseColor("#ff6559"));
                            huifang.setVisibility(View.VISIBLE);

                        }

                        if (extraInfo.getString("staus").equals("3")) {
                            onlines.setText("休息");
                            onlines.setTextColor(Color.parseColor("#83d383"));

                        }
                        if (extraInfo.getString("staus").equals("4")) {

                            onlines.setText("维修");
                            onlines.setTextColor(Color.parseColor("#000000"));

                        }



                        ImageView dialog_cancel = inflate.findViewById(R.id.dialog_cancel);

                        dialog_cancel.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // Opens this vehicle's sprinkling records, keyed by the vehicle id that
                        // was stored as a string under "carid".
                        TextView record = inflate.findViewById(R.id.record);

                        record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent(getActivity(), SashuiRecordActivity.class);
                                intent.putExtra("car_id",extraInfo.getString("carid"));
                                startActivity(intent);

                                dialog.dismiss();

                            }
                        });
                    }

                // Returning false does not consume the tap, so the map still applies its default
                // marker-click handling.
                return false;
            }
        });


        // These buttons are looked up in the host activity, not in rootview, so their ids must
        // exist in the activity's layout. The view with id eirths selects satellite; the view
        // with id pingmians selects normal.
        View  eirths = getActivity().findViewById(R.id.eirths);

        eirths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.setMapType(mBaiduMap.MAP_TYPE_SATELLITE);

            }
        });





        View  pingmian = getActivity().findViewById(R.id.pingmians);

        pingmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.setMapType(mBaiduMap.MAP_TYPE_NORMAL);

            }
        });


        // Each tap builds a new dialog and issues a new car-list request, so the list always
        // reflects the server state at the moment of the tap.
        getActivity().findViewById(R.id.devilists).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View inflate = getLayoutInflater().inflate(R.layout.car_list_dialog,null,false);
                final Dialog dialog = new Dialog(getActivity(), R.style.popupWindowStyle);
                dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Window window = dialog.getWindow();
               window.setGravity(Gravity.CENTER_VERTICAL);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();


                // Captured by the callback below, where the adapter and layout manager are only
                // attached after the response arrives.
                SwipeMenuRecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);

                NetWorkManager.getInstance().getService().car_list("").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<CarBean>() {
                        @Override
                        public void onSuccess(CarBean data) {


                            // The dialog list is filled only in this branch. pageNo starts at 1
                            // and is not changed anywhere in this class.
                            if (pageNo == 1) {
                                mcarData.clear();

                                // mcarData is refilled from the same response in the same order,
                                // so an adapter position indexes the same vehicle in both mcarData
                                // and data.getSprinklers().
                                mcarData.addAll(data.getSprinklers());
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


                                CarListAdapter recycleAdapter = new CarListAdapter(getActivity(),mcarData);
                                recyclerView.setAdapter(recycleAdapter);

                                recycleAdapter.setOnItemClickListener(new CarListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int postion) {
                                        Intent intent = new Intent(getActivity(), DutyGuijiActivity.class);
                                        // A duty id is passed only when the tapped vehicle has a
                                        // sprinkler record; otherwise the track activity starts
                                        // without a "duty_id" extra.
                                        if (data.getSprinklers().get(postion).getSprinklerRecord() != null) {
                                            intent.putExtra("duty_id", ""+data.getSprinklers().get(postion).getSprinklerRecord().getId());
                                        }
                                        intent.putExtra("carnumber", mcarData.get(postion).getLicensePlate());
                                        startActivity(intent);
                                    }
                                });


                                recycleAdapter.setRecordClickListener(new CarListAdapter.RecordClickListener() {
                                    @Override
                                    public void onItemClick(View view, int postion) {
                                        Intent intent = new Intent(getActivity(), SashuiRecordActivity.class);
                                        intent.putExtra("car_id", ""+mcarData.get(postion).getId());
                                        startActivity(intent);

                                    }
                                });

                                recycleAdapter.notifyDataSetChanged();



                            }

                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });

            }
        });



        // Clearing first is needed because every loader only adds overlays; without it a refresh
        // would stack duplicate markers and polylines on top of the old ones.
        getActivity().findViewById(R.id.refushs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaiduMap.clear();
                getRoteData();
                get_head_Data();
                getData("");
                getWaterData();

            }
        });



    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The cluster manager is handed the current mBaiduMap reference when it is built, so that
        // field should already hold the map when this runs.
        mClusterManager = new ClusterManager<>(getActivity(), mBaiduMap);
        // 添加Marker点
        List<MarkerCluster> markerClusters = new ArrayList<>();

        // One fixed cluster item is added, with a Bundle carrying the shopId value and a fixed
        // title.
        LatLng latLng = new LatLng(22.898048,104.559308);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("shopId", 356);

        MarkerCluster markerCluster1 = new MarkerCluster(latLng, bundle2, 1, getActivity(),"站点信息" );
        markerClusters.add(markerCluster1);



        mClusterManager.addItems(markerClusters);



    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment, so posted runs execute on that thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Vehicle poll. Each run asks for the car list and then reschedules itself. Its markers carry
     * car_number, staus, waternumber, juli, name and carid, but no "type", "online" or "duty_id"
     * keys, so they are handled only by the listener this run installs.
     */
    private Runnable backgroundTask = new Runnable() {
        @Override
        public void run() {

            Log.e("判断当前是否可见","jian隔5秒执行一次操作");
            NetWorkManager.getInstance().getService().car_list("").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<CarBean>() {
                @Override
                public void onSuccess(CarBean data) {
                    if(data.getSprinklers().size() == 0){
                        ToastUtils.showLong("暂无获取到车辆经纬度");
                        return;

                    }else{


                        // On success only the old vehicle markers are removed, so sites, routes
                        // and water points stay, and then the vehicles are redrawn.
                        removeVehicleMarkers();
                        cheOptionsList.clear();
                        for (int a = 0; a < data.getSprinklers().size(); a++){



                            BitmapDescriptor   bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(changeView2Drawble("shope_name",data.getSprinklers().get(a).getLicensePlate()));
                            Bundle bundle = new Bundle();
                            bundle.putString("car_number",data.getSprinklers().get(a).getLicensePlate());
                            bundle.putString("staus",""+data.getSprinklers().get(a).getState());
                            bundle.putString("waternumber",""+data.getSprinklers().get(a).getWaterVolume());
                            bundle.putString("juli",data.getSprinklers().get(a).getRecentWaterPoint());

                            bundle.putString("name",""+data.getSprinklers().get(a).getName());

                            bundle.putString("carid",""+data.getSprinklers().get(a).getId());

                            LatLng  latLng = new LatLng(data.getSprinklers().get(a).getLat(),data.getSprinklers().get(a).getLng());
                            MarkerOptions options = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmapDescriptor);

                            cheOptionsList.add(options);

                        }

                        cheOverlays = mBaiduMap.addOverlays(cheOptionsList);

                        // Added once beside the type-dispatching listener from onViewCreated; it
                        // opens the vehicle dialog only for the polled markers, which carry "staus".
                        if (!cheClickSet) {
                        cheClickSet = true;
                        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(final Marker marker) {
                                Bundle  extraInfo = marker.getExtraInfo();
                                if (extraInfo.getString("staus") == null) {
                                    return false;
                                }
                                View  inflate = getLayoutInflater().inflate(R.layout.car_map_dialog, null,false);
                                final Dialog dialog = new Dialog(getActivity(), R.style.popupWindowStyle);
                                dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                Window window = dialog.getWindow();
                                window.setGravity(Gravity.CENTER_VERTICAL);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                                TextView car_number = inflate.findViewById(R.id.number);
                                car_number.setText(extraInfo.getString("car_number"));
                                car_number.setTextColor(Color.BLUE);

                                TextView name = inflate.findViewById(R.id.name);

                                name.setText(extraInfo.getString("name"));

                                TextView staus = inflate.findViewById(R.id.staus);
                                TextView huifang = inflate.findViewById(R.id.huifang);


                                TextView water_number = inflate.findViewById(R.id.water_number);
                                water_number.setText("剩余水量："+extraInfo.getString("waternumber")+"立方");

                                TextView location = inflate.findViewById(R.id.weizhi);

                                location.setText(extraInfo.getString("juli"));



                                // In this dialog the "staus" key drives the online text: "1" shows
                                // offline in black, "2" on duty in red, and "0" online in green
                                // with huifang hidden. Other values keep the layout's defaults.
                                if(extraInfo.getString("staus").equals("1")){
                                    staus.setText("离线");
                                    staus.setTextColor(Color.parseColor("#000000"));

                                }

                                if(extraInfo.getString("staus").equals("2")){
                                    staus.setText("执勤中");
                                    staus.setTextColor(Color.parseColor("#ff6559"));

                                }
                                if(extraInfo.getString("staus").equals("0")){
                                    staus.setText("在线");
                                    huifang.setVisibility(View.GONE);

                                    staus.setTextColor(Color.parseColor("#83d383"));
                                }




                                ImageView dialog_cancel = inflate.findViewById(R.id.dialog_cancel);

                                dialog_cancel.setOnClickListener(new View.OnClickListener(){
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });

                                TextView record = inflate.findViewById(R.id.record);

                                record.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Intent intent = new Intent(getActivity(), SashuiRecordActivity.class);
                                        intent.putExtra("car_id",extraInfo.getString("carid"));
                                        startActivity(intent);


                                    }
                                });

                                return  false;
                            }
                        });
                        }

                    }


                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
            // The reschedule is made right after subscribing, not after the response, so a new
            // request starts every 5000 ms even if an earlier one is still pending.
            mainHandler.postDelayed(this, 5000);
        }
    };

    /**
     * Backing list for the car-list dialog's adapter; it is cleared and refilled on each
     * successful dialog request.
     */
    List<CarBean.SprinklersBean> mcarData = new ArrayList<>();




    /**
     * Fills the header counters. For example, an online count of 3 and a total of 10 show as
     * "3/10", and the sprinkling amount is shown with a cubic-metre suffix.
     */
    public void get_head_Data(){
        NetWorkManager.getInstance().getService().get_car_data("").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<CarMangerBean>() {
            @Override
            public void onSuccess(CarMangerBean headBean) {

                online.setText(headBean.getOnlineCount()+"/"+headBean.getCount());
                waternumber.setText(headBean.getSprinklingAmount()+"立方");
                runnumber.setText(""+headBean.getOutCarCount());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }


    /**
     * Draws site markers first and routes second, so a response with no routes still puts its
     * sites on the map before the empty-route toast appears.
     */
    public void getRoteData(){
        NetWorkManager.getInstance().getService().get_rotedata("").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<CarRoteDataBean>() {
            @Override
            public void onSuccess(CarRoteDataBean data) {

                zdOptionsList.clear();
                for (int a = 0; a < data.getSites().size(); a++){

                    Bundle bundle = new Bundle();
                    bundle.putString("name",data.getSites().get(a).getName());
                    bundle.putString("number",data.getSites().get(a).getNum());
                    bundle.putString("loca_id",""+data.getSites().get(a).getOreSiteId());
                    bundle.putString("weizhi",data.getSites().get(a).getSite());
                    // Type "2" routes taps on these markers to the site dialog in the
                    // onViewCreated listener.
                    bundle.putString("type","2");

                    // Passes the site number as the label prefix, type 2 to enable status-based
                    // icons, and the quality status, ore-site status and site power as the three
                    // status arguments.
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(changeView2Drawble(data.getSites().get(a).getNum(),2,data.getSites().get(a).getName(),data.getSites().get(a).getQualityStatus(),data.getSites().get(a).getOreSiteStatus(),data.getSites().get(a).getSitePower()));

                    LatLng   latLng = new LatLng(data.getSites().get(a).getLat(),data.getSites().get(a).getLng());
                    MarkerOptions options = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmapDescriptor);
                    zdOptionsList.add(options);

                }
                mBaiduMap.addOverlays(zdOptionsList);


                if(data.getRoutes().size() == 0){

                    ToastUtils.showLong("暂无获取到路线经纬度");

                }else{

                    // A single list is reused for every route and cleared at the start of each
                    // one; this is possible because drawPolyLine copies the points into its own
                    // list before building the polyline.
                    List<LatLng> latlngs = new ArrayList<>();


                    for (int a = 0; a  < data.getRoutes().size(); a++){

                        latlngs.clear();

                        for (int b = 0; b < data.getRoutes().get(a).getCoordinatelist().size(); b++){

                            latlngs.add(new LatLng(data.getRoutes().get(a).getCoordinatelist().get(b).getLat(),data.getRoutes().get(a).getCoordinatelist().get(b).getLon()));

                        }

                        // A polyline needs at least two points, so any route shorter than that
                        // is skipped.
                        if (latlngs.size() < 2) {
                            continue;
                        }
                        drawPolyLine(latlngs,data.getRoutes().get(a).getRouteState());

                    }

                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Loads vehicle markers with type "3" and the fullest bundle, including "online" and, when a
     * record exists, "duty_id"; the vehicle dialog in onViewCreated depends on these keys.
     */
    public void getData(String search_key){


        NetWorkManager.getInstance().getService().car_list("").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<CarBean>() {
            @Override
            public void onSuccess(CarBean data) {
                // When the list is empty, only a toast is shown; the camera is not moved, and any
                // vehicle markers already on the map stay there.
                if(data.getSprinklers().size() == 0){
                    ToastUtils.showLong("暂无获取到车辆经纬度");
                    return;

                }else{


                    removeVehicleMarkers();
                    cheOptionsList.clear();
                    for (int a = 0; a < data.getSprinklers().size(); a++){

                        BitmapDescriptor   bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(changeView2Drawble("shope_name",data.getSprinklers().get(a).getLicensePlate()));
                        Bundle bundle = new Bundle();
                        bundle.putString("car_number",data.getSprinklers().get(a).getLicensePlate());
                        bundle.putString("staus",""+data.getSprinklers().get(a).getState());
                        if(data.getSprinklers().get(a).getSprinklerRecord() != null){

                            bundle.putString("duty_id",""+data.getSprinklers().get(a).getSprinklerRecord().getId());

                        }



                        bundle.putString("online",""+data.getSprinklers().get(a).getOnlineStatus());
                        bundle.putString("waternumber",""+data.getSprinklers().get(a).getWaterVolume());
                        bundle.putString("juli",data.getSprinklers().get(a).getRecentWaterPoint());

                        bundle.putString("name",""+data.getSprinklers().get(a).getName());

                        bundle.putString("carid",""+data.getSprinklers().get(a).getId());
                        bundle.putString("type","3");

                        LatLng  latLng = new LatLng(data.getSprinklers().get(a).getLat(),data.getSprinklers().get(a).getLng());
                        MarkerOptions options = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmapDescriptor);

                        cheOptionsList.add(options);

                    }

                    cheOverlays = mBaiduMap.addOverlays(cheOptionsList);



                    // 设置地图中心点并调整缩放比例
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(new LatLng(22.90584,104.556122)).zoom(16.5f);
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    mMapView.showZoomControls(false);


                }


            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }




    /**
     * Requests water points and draws each one with a water-source icon labelled by its name. The
     * bundle holds only name and id, so these markers take part in no dialog.
     */
    public void getWaterData(){
        NetWorkManager.getInstance().getService().get_cs__data("1","100").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<CaiShuiBean>() {
            @Override
            public void onSuccess(CaiShuiBean data) {
                if(data.getList().size() == 0){
                    ToastUtils.showLong("暂无相关采水点数据");
                    return;
                }else{

                    overlayOptionsList.clear();
                    for (int a = 0; a < data.getList().size(); a++){

                        LatLng  latLng = new LatLng(data.getList().get(a).getLat(),data.getList().get(a).getLng());
                        Bundle bundle = new Bundle();
                        bundle.putString("name",data.getList().get(a).getName());
                        bundle.putString("id",data.getList().get(a).getId());
                        BitmapDescriptor   bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(changeView2Water("shope_name",data.getList().get(a).getName()));

                        MarkerOptions options = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmapDescriptor);
                        overlayOptionsList.add(options);

                           }

                    mBaiduMap.addOverlays(overlayOptionsList);

                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }



    /**
     * Takes the vehicle markers drawn last, by the poll or by getData, off the map.
     */
    private void removeVehicleMarkers() {
        for (Overlay overlay : cheOverlays) {
            overlay.remove();
        }
    }

    /**
     * Route state 1 draws a green arrow texture and any other value draws red; both are 10-pixel
     * dotted textured lines.
     */
    private void drawPolyLine(List<LatLng> latlngs,int  show_color) {
        // The points are copied so the options do not share the caller's list, which getRoteData
        // clears and refills for the next route.
        List<LatLng> list = new ArrayList<>();
        for (int index = 0; index < latlngs.size(); index++) {

            list.add(latlngs.get(index));
        }

        if(show_color == 1){
            PolylineOptions lineOpt = new PolylineOptions().points(list).width(10)
                    .customTexture(mGreenTexture).dottedLine(true);
            mPolyline = (Polyline) mBaiduMap.addOverlay(lineOpt);

        }else{
            PolylineOptions lineOpt = new PolylineOptions().points(list).width(10)
                    .customTexture(redTexture).dottedLine(true);
            mPolyline = (Polyline) mBaiduMap.addOverlay(lineOpt);

        }

    }


    /**
     * Renders an inflated marker layout offscreen into a bitmap. Measuring with UNSPECIFIED lets
     * the view take its natural size, layout places it at the origin, and the drawing cache is
     * then copied into the returned bitmap for BitmapDescriptorFactory.
     */
    private Bitmap changeView2Water( String num,String name) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.location_layout, null);
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(R.mipmap.xushuichi);
        TextView tvName= (TextView) view.findViewById(R.id.name);
        tvName.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return  bitmap;
    }





    /**
     * Chooses a site icon only when type is 2: quality status 3 gives red, 2 gives yellow, and
     * anything else the default. Either later status equal to 1 then overrides this with gray,
     * whatever the quality status; for example, status 3 with sitePower 1 ends up gray. Any
     * other type keeps the layout's image.
     */
    private Bitmap changeView2Drawble(String num,int type,String name,int status,int oreSiteStatus,int sitePower) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.location_layout, null);
        ImageView image = view.findViewById(R.id.image);

        if(type == 2){

            if(status == 3){
                image.setImageResource(R.mipmap.loc_red);

            }else if(status == 2){
                image.setImageResource(R.mipmap.loc_yellow);
            }else{
                image.setImageResource(R.mipmap.loc);

            }



            if(oreSiteStatus == 1){
                image.setImageResource(R.mipmap.loc_gray);
            }


            if(sitePower == 1){
                image.setImageResource(R.mipmap.loc_gray);
            }

        }

        TextView tvName= (TextView) view.findViewById(R.id.name);
        // Builds the label from the number, a fixed separator and the name; for example, "5" and
        // "North" give "5#--North".
        tvName.setText(""+num+"#--"+name);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return  bitmap;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("判断当前是否可见","离开了这个界面");
        mMapView.onPause();

    }

    /**
     * Removes any pending poll so backgroundTask cannot run again after destruction, and only then
     * releases the ButterKnife bindings.
     */
    @Override
    public void onDestroy() {
        Log.e("判断当前是否可见","结束了这个界面");
        mainHandler.removeCallbacks(backgroundTask);
        mMapView.onDestroy();
        unbinder.unbind();

        super.onDestroy();

    }

    @Override
    public void onResume(){
        super.onResume();
        Log.e("判断当前是否可见","回到了这个界面");
        mMapView.onResume();

    }


    /**
     * Hiding removes the pending poll; showing the fragment again starts it 5 s later.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // 不在最前端显示
            Log.e("判断当前是否可见","不在最前端显示 清除循环");
            mainHandler.removeCallbacks(backgroundTask);

        } else {
            // 重新显示到最前端中
            Log.e("判断当前是否可见","显示最前端");

            if(mainHandler != null && backgroundTask != null){
                Log.e("判断当前是否可见","不为空 进入循环");
                mainHandler.postDelayed(backgroundTask, 5000);

            }else{
                Log.e("判断当前是否可见","有为空");

            }

        }

    }



    /**
     * Vehicle marker icon: a fixed sprinkler-truck image with the licence plate as its label,
     * rendered offscreen the same way as the other icon builders.
     */
    private Bitmap changeView2Drawble(String num, String name) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.car_location_layout, null);
        TextView tvName= (TextView) view.findViewById(R.id.name);
        ImageView image = view.findViewById(R.id.image);
        image.setImageResource(R.drawable.sashuica);
        tvName.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return  bitmap;
    }


    /**
     * 时间戳转日期 时间戳单位为秒
     */
    public static String timestampToString(Integer time) {
        // Casting to long before multiplying avoids int overflow. For example, 1,700,000,000
        // seconds times 1000 exceeds Integer.MAX_VALUE as an int, but as a long it gives the
        // correct millisecond value. A null argument throws on unboxing, and the result is
        // formatted in the device's default time zone.
        long temp = (long)time*1000;
        Timestamp ts = new Timestamp(temp);
        String tsStr = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // If formatting throws, the method returns the empty string it started with.
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

}
