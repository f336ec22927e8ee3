/*
 * Shows a Baidu satellite map that carries three kinds of markers, fills a two-line weather panel,
 * and checks for an app update. initData starts the network loads. getData, getJianCeData and
 * getCarData each turn one list from the server into MarkerOptions. Each marker's extraInfo Bundle
 * carries a "type" of "1", "2" or "3" plus the fields that the marker-click listener in
 * onViewCreated later reads back to open an activity or a dialog. Marker icons are bitmaps drawn
 * from an inflated location_layout by the changeView2Drawble overloads. The refresh button clears
 * every overlay on the map and runs the marker loaders again.
 */
package com.caldelia.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.EditCaiShuiLocationActivity;
import com.caldelia.activity.MiningMangerActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.activity.WaringListActivity;
import com.caldelia.base.BaseFragment;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.CaiShuiBean;
import com.caldelia.entity.CarBean;
import com.caldelia.entity.VerSionEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.bean.SensorInFormation;
import com.caldelia.location.util.BadgeUtil;
import com.caldelia.location.util.Constant;
import com.caldelia.location.util.Helper;
import com.caldelia.view.LoadingDialog;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * Every success callback below writes to BaiduMap, bdMapView or the ButterKnife-bound views, so it
 * depends on onViewCreated and onCreateView having run before the response arrives.
 */
public class HomeFragment extends BaseFragment {
    View rootview;

    TextureMapView bdMapView;
    /**
     * This field has the same name as its type, so inside this class "BaiduMap.X" resolves to the
     * field. Static constants such as MAP_TYPE_SATELLITE still read the same value through it.
     */
    BaiduMap BaiduMap;
    Button requestLocButton;
    String ore_id = "";

    /**
     * Holds the markers last built by getData (type "1"). The list is cleared and refilled on each
     * successful non-empty load, so it never holds two copies of one response.
     */
    List<OverlayOptions> overlayOptionsList = new ArrayList<>();
    /**
     * Holds the markers last built by getCarData (type "3"), cleared before each rebuild.
     */
    List<OverlayOptions> carOptionsList = new ArrayList<>();
    /**
     * Holds the markers last built by getJianCeData (type "2"), cleared before each rebuild.
     */
    List<OverlayOptions> jianceOptionsList = new ArrayList<>();
    boolean isFirstLoc = true;
    private float direction;
    private MyLocationData locData;
    private int mCurrentDirection = 0;
    Intent intent;
    @BindView(R.id.value1)
    EditText mValue1;
    @BindView(R.id.kqname)
    TextView kqname;
    Unbinder unbinder;
    List<LatLng> latlngs = new ArrayList<>();
    private BadgeUtil.Notifier badgeNotifier;
    private LocationClientOption mOption;
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.weather2)
    TextView weather2;

    /**
     * Attaches an empty arguments Bundle, so the fragment needs no parameters.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.home_fragment, container, false);
        return rootview;
    }

    //  这里可以获取到子视图的控件对象了
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The privacy-consent flag is set before the map view is created, and it runs on every
        // view creation.
        LocationClient.setAgreePrivacy(true);
        // The map view and the mode, list and refresh buttons are looked up through the host
        // activity rather than through rootView.
        bdMapView = (TextureMapView) getActivity().findViewById(R.id.bmapView);
        bdMapView.onCreate(getActivity(), savedInstanceState);
        BaiduMap = bdMapView.getMap();
        BaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);// 设置为卫星地图模式
        BaiduMap.setMyLocationEnabled(true);//开启定位图层
        // The listener dispatches on the "type" extra that each loader puts in the marker Bundle.
        // The keys read here ("id", "loca_id", "carid", "online", "staus" and the others) must
        // stay identical to the keys written in getData, getJianCeData and getCarData, or the
        // lookups return null.
        BaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                // Type "1" markers come from getData. Clicking one opens the edit screen with that
                // point's id and name.
                if (extraInfo.getString("type").equals("1")) {
                    Intent intent = new Intent(getActivity(), EditCaiShuiLocationActivity.class);
                    intent.putExtra("id", extraInfo.getString("id"));
                    intent.putExtra("name", extraInfo.getString("name"));
                    startActivity(intent);
                }
                // Type "2" markers come from getJianCeData. Each click builds a new Dialog from
                // location_dialog, fills in number, name and position, and wires the close and
                // record buttons.
                if (extraInfo.getString("type").equals("2")) {
                    Log.e("弹框显示", "弹框显示123");
                    View view = getLayoutInflater().inflate(R.layout.location_dialog, null, false);
                    Dialog dialog = new Dialog(getActivity(), R.style.popupWindowStyle);
                    if (dialog.isShowing()) {
                        ToastUtils.showLong("已显示");
                    } else {
                        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        Window dialogWindow = dialog.getWindow();
                        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                        TextView number = (TextView) view.findViewById(R.id.number);
                        number.setText("编号" + extraInfo.getString("number"));

                        TextView name = (TextView) view.findViewById(R.id.name);
                        name.setText(extraInfo.getString("name"));
                        TextView weizhi = (TextView) view.findViewById(R.id.weizhi);
                        weizhi.setText("位置:" + extraInfo.getString("weizhi"));
                        ImageView cancelButton = (ImageView) view.findViewById(R.id.dialog_cancel);
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        TextView record = (TextView) view.findViewById(R.id.record);
                        record.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), DeviceListActivity.class);
                                // The site id stored under "loca_id" is passed on under the key
                                // "oreid".
                                intent.putExtra("oreid", extraInfo.getString("loca_id"));
                                intent.putExtra("name", extraInfo.getString("name"));
                                intent.putExtra("location", extraInfo.getString("weizhi"));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    }

                }
                // Type "3" markers come from getCarData. The dialog shows the plate, the name, the
                // remaining water volume and the "juli" text.
                if (extraInfo.getString("type").equals("3")) {
                    View view = getLayoutInflater().inflate(R.layout.car_map_dialog, null, false);
                    Dialog dialog = new Dialog(getActivity(), R.style.popupWindowStyle);
                    dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    Window dialogWindow = dialog.getWindow();
                    dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    TextView number = (TextView) view.findViewById(R.id.number);
                    TextView onlins = (TextView) view.findViewById(R.id.onlines);
                    number.setText(extraInfo.getString("car_number"));
                    number.setTextColor(Color.BLUE);
                    TextView name = (TextView) view.findViewById(R.id.name);
                    name.setText(extraInfo.getString("name"));
                    TextView staus = (TextView) view.findViewById(R.id.staus);
                    TextView huifang = (TextView) view.findViewById(R.id.huifang);
                    TextView water_number = (TextView) view.findViewById(R.id.water_number);
                    water_number.setText("剩余水量：" + extraInfo.getString("waternumber") + "立方");
                    TextView weizhi = (TextView) view.findViewById(R.id.weizhi);
                    weizhi.setText(extraInfo.getString("juli"));

                    // These comparisons are against strings because getCarData stored the numbers
                    // with + "". For example, an online status of 0 becomes "0", which shows the
                    // online label in green and hides the huifang view. Any value other than "0"
                    // or "1" leaves the status label at its layout default.
                    if (extraInfo.getString("online").equals("0")) {
                        staus.setText("状态: 在线");

                        huifang.setVisibility(View.GONE);
                        staus.setTextColor(Color.parseColor("#83d383"));
                    }
                    if (extraInfo.getString("online").equals("1")) {
                        staus.setText("离线");
                        staus.setTextColor(Color.parseColor("#000000"));
                    }
                    // Only the state strings "0" to "4" set the label. Any other value leaves
                    // onlins at its layout text and colour.
                    if (extraInfo.getString("staus").equals("0")) {
                        onlins.setText("无任务");
                        onlins.setTextColor(Color.parseColor("#83d383"));
                    }
                    if (extraInfo.getString("staus").equals("1")) {
                        onlins.setText("无任务");
                        onlins.setTextColor(Color.parseColor("#83d383"));
                    }
                    if (extraInfo.getString("staus").equals("2")) {
                        onlins.setText("执勤中");
                        onlins.setTextColor(Color.parseColor("#ff6559"));
                    }
                    if (extraInfo.getString("staus").equals("3")) {
                        onlins.setText("休息");
                        onlins.setTextColor(Color.parseColor("#83d383"));
                    }
                    if (extraInfo.getString("staus").equals("4")) {
                        onlins.setText("维修");
                        onlins.setTextColor(Color.parseColor("#000000"));
                    }
                    ImageView cancelButton = (ImageView) view.findViewById(R.id.dialog_cancel);

                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    TextView record = (TextView) view.findViewById(R.id.record);
                    record.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), SashuiRecordActivity.class);
                            intent.putExtra("car_id", extraInfo.getString("carid"));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                }
                // The listener returns false for every marker, including any whose type matches
                // none of the three branches.
                return false;
            }
        });
        // 地图初始化
        // 百度地图指南针和缩放按钮隐藏
        View child = bdMapView.getChildAt(1);
        // Only the child at index 1 is checked. The instanceof test keeps the code from hiding an
        // unrelated view if the map view's children are laid out differently.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // 卫星
        getActivity().findViewById(R.id.eirth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WaringListActivity.class);
                startActivity(intent);

            }
        });
        // 平面
        getActivity().findViewById(R.id.pingmian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            }
        });
        // 设备列表
        getActivity().findViewById(R.id.devilist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MiningMangerActivity.class);
                startActivity(intent);
            }
        });
        // 刷新
        getActivity().findViewById(R.id.refush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() removes all overlays, so the three marker loaders must all run again or
                // their markers stay missing. getWaterLaData is not repeated because it adds
                // nothing to the map. The requests complete independently, so each marker set
                // reappears as its own response arrives.
                BaiduMap.clear();
                getCarData();
                getJianCeData();
                getDevice_List();
                getData();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts six independent requests. getData and getWaterLaData call the same endpoint with
        // the same arguments, but only getData draws markers.
        getData();
        getCarData();
        getJianCeData();
        getDevice_List();
        getUpdate();
        getWaterLaData();
    }

    public void getUpdate() {
        // Compares the server's versionCode with Helper.getVersionCode(). For example, server 12
        // against local 11 shows the update prompt, while 11 against 11 or a null getOreAppVersion
        // does nothing.
        NetWorkManager.getInstance().getService().get_version("").compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<VerSionEntity>() {
                    @Override
                    public void onSuccess(VerSionEntity data) {
                        if (data.getOreAppVersion() != null) {
                            // 更新
                            UpdateConfig updateConfig = new UpdateConfig();
                            // updateConfig is built on every call but is passed to UpdateAppUtils
                            // only in the force-update branch. The optional branch uses the
                            // library's default configuration.
                            updateConfig.setForce(true);
                            if (data.getOreAppVersion().getVersionCode() > Helper.getVersionCode()) {
                                if (data.getOreAppVersion().isForceUpdate()) {
                                    UpdateAppUtils
                                            .getInstance()
                                            .apkUrl(data.getOreAppVersion().getDownloadLink())
                                            .updateTitle("智能洒水")
                                            .updateConfig(updateConfig)
                                            .updateContent(data.getOreAppVersion().getDescribe())
                                            .update();

                                } else {
                                    UpdateAppUtils
                                            .getInstance()
                                            .apkUrl(data.getOreAppVersion().getDownloadLink())
                                            .updateTitle("智能洒水")
                                            .updateContent(data.getOreAppVersion().getDescribe())
                                            .update();
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    //获取采水点数据
    public void getWaterLaData() {
        // Fills the shared static lists Constant.water_latlngs and Constant.water_names instead of
        // drawing markers. Other screens can read the coordinates and names from there.
        NetWorkManager.getInstance().getService().get_cs__data("1", "100").compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CaiShuiBean>() {
                    @Override
                    public void onSuccess(CaiShuiBean data) {
                        // Both lists are cleared together and then appended in the same loop, so
                        // index i in one always matches index i in the other. Reloading replaces
                        // the data instead of duplicating it.
                        if (Constant.water_latlngs != null) {
                            Constant.water_latlngs.clear();
                            Constant.water_names.clear();
                        }
                        // On an empty response the lists stay cleared and only a toast is shown.
                        if (data.getList().size() == 0) {
                            ToastUtils.showLong("暂无相关采水点数据");
                        } else {
                            for (int i = 0; i < data.getList().size(); i++) {
                                LatLng latLng = new LatLng(data.getList().get(i).getLat(), data.getList().get(i).getLng());
                                Constant.water_latlngs.add(latLng);
                                Constant.water_names.add(data.getList().get(i).getName());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings made in onCreateView before the fragment is destroyed.
        unbinder.unbind();
        bdMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
        bdMapView.onResume();
    }

    @Override
    public void onPause() {
        bdMapView.onPause();
        super.onPause();
    }

    // 获取监测站数据
    public void getJianCeData() {
        // Loads the site list for the current user's getDefend_ID() and draws one type "2" marker
        // per row. Each marker's icon colour reflects the row's status values.
        NetWorkManager.getInstance().getService().OreSite_list(1, 100, UserInfoStore.getInstance().getDefend_ID()).compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
                    @Override
                    public void onSuccess(OreSiteListBean data) {
                        // The early return also skips the camera move below, so an empty response
                        // leaves the map view where it was.
                        if (data.getRows().size() == 0) {
                            ToastUtils.showLong("暂无获取到站点经纬度");
                            return;
                        } else {
                            // Only the local options list is cleared here. Markers already on the
                            // map are removed only by the refresh button's BaiduMap.clear(), so
                            // calling this twice without it adds a second copy.
                            jianceOptionsList.clear();
                            for (int i = 0; i < data.getRows().size(); i++) {
                                Bundle args = new Bundle();
                                args.putString("name", data.getRows().get(i).getName());
                                args.putString("number", data.getRows().get(i).getNum());
                                args.putString("loca_id", data.getRows().get(i).getOreSiteId());
                                args.putString("weizhi", data.getRows().get(i).getPosition());
                                args.putString("type", "2");
                                //根据显示的视图生成图标
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(
                                        changeView2Drawble(data.getRows().get(i).getNum(), 2, data.getRows().get(i).getName(),
                                                data.getRows().get(i).getQualityStatus(), data.getRows().get(i).getOreSiteStatus(), data.getRows().get(i).getSitePower()));

                                LatLng latLng = new LatLng(data.getRows().get(i).getLat(), data.getRows().get(i).getLng());

                                OverlayOptions options = new MarkerOptions()
                                        .position(latLng)
                                        .extraInfo(args)
                                        .icon(bitmap);
                                jianceOptionsList.add(options);
                            }
                            BaiduMap.addOverlays(jianceOptionsList);
                        }
                        MapStatus.Builder builder = new MapStatus.Builder();
                        // Every successful non-empty load recentres the camera on this fixed point
                        // at zoom 16.5, which overrides any panning the user has done.
                        builder.target(new LatLng(22.90584, 104.556122)).zoom(16.5f);
                        BaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        bdMapView.showZoomControls(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the exception message is shown to the user as a toast.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    public void getData() {
        // Draws one type "1" marker per returned point. The icon comes from the two-argument
        // changeView2Drawble with type 1, and the label is the point's name.
        NetWorkManager.getInstance().getService().get_cs__data("1", "100").compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CaiShuiBean>() {
                    @Override
                    public void onSuccess(CaiShuiBean data) {
                        if (data.getList().size() == 0) {
                            ToastUtils.showLong("暂无相关采水点数据");
                        } else {
                            // Both lists are cleared before refilling so that a reload does not
                            // keep stale entries.
                            overlayOptionsList.clear();
                            latlngs.clear();
                            for (int i = 0; i < data.getList().size(); i++) {
                                LatLng latLng = new LatLng(data.getList().get(i).getLat(), data.getList().get(i).getLng());
                                Bundle args = new Bundle();
                                args.putString("name", data.getList().get(i).getName());
                                args.putString("id", data.getList().get(i).getId());
                                args.putString("type", "1");
                                //根据显示的视图生成图标
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble(1, data.getList().get(i).getName()));
                                OverlayOptions options = new MarkerOptions()
                                        .position(latLng)
                                        .extraInfo(args)
                                        .icon(bitmap);
                                overlayOptionsList.add(options);
                            }
                            BaiduMap.addOverlays(overlayOptionsList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    // 设备列表
    public void getDevice_List() {
        // Fills the two weather lines from the response's TbWeather and OreSensorMap objects. It
        // does this only when getRows() is non-null and otherwise leaves both views unchanged.
        NetWorkManager.getInstance().getService().device_list(UserInfoStore.getInstance().getDefend_ID()).compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorInFormation>() {
                    @Override
                    public void onSuccess(SensorInFormation data) {
                        if (data.getResult().getRows() != null) {
                            weather.setText(data.getResult().getTbWeather().getName()+"天气:"+data.getResult().getTbWeather().getText() +
                                    " 温度:" +data.getResult().getTbWeather().getTemp() +
                                    " 风向:" +data.getResult().getTbWeather().getWindDir()+
                                    " 风力:" +data.getResult().getTbWeather().getWindClass());
                            weather2.setText(data.getResult().getOreSensorMap().getName()+"空气:"+data.getResult().getOreSensorMap().getAirQuality() +
                                    " 温度:" +data.getResult().getOreSensorMap().getTemp() +
                                    " 风向:" +data.getResult().getOreSensorMap().getWindDir()+
                                    " 风力:" +data.getResult().getOreSensorMap().getWindClass());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the error path dismisses LoadingDialog.
                        LoadingDialog.dismiss(getActivity());
                    }
                });
    }


    // 洒水车位置
    public void getCarData() {
        // Draws one type "3" marker per sprinkler. The marker is labelled with its licence plate
        // and carries the fields that the type "3" dialog reads.
        NetWorkManager.getInstance().getService().car_list("").compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarBean>() {
                    @Override
                    public void onSuccess(CarBean data) {
                        if (data.getSprinklers().size() == 0) {
                            ToastUtils.showLong("暂无获取到车辆经纬度");

                        } else {
                            carOptionsList.clear();
                            for (int i = 0; i < data.getSprinklers().size(); i++) {

                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble(3, data.getSprinklers().get(i).getLicensePlate()));

                                Bundle args = new Bundle();
                                args.putString("car_number", data.getSprinklers().get(i).getLicensePlate());
                                // The numeric fields are turned into strings with + "" because
                                // Bundle.putString needs a String and the click listener compares
                                // them as text. For example, a state of 2 becomes "2", which shows
                                // the busy label in red.
                                args.putString("staus", data.getSprinklers().get(i).getState() + "");
                                args.putString("online", data.getSprinklers().get(i).getOnlineStatus() + "");
                                args.putString("waternumber", data.getSprinklers().get(i).getWaterVolume() + "");
                                args.putString("juli", data.getSprinklers().get(i).getRecentWaterPoint());
                                args.putString("name", data.getSprinklers().get(i).getName() + "");
                                args.putString("carid", data.getSprinklers().get(i).getId() + "");
                                args.putString("type", "3");
                                LatLng latLng = new LatLng(data.getSprinklers().get(i).getLat(), data.getSprinklers().get(i).getLng());
                                OverlayOptions options = new MarkerOptions()
                                        .position(latLng)
                                        .extraInfo(args)
                                        .icon(bitmap);
                                carOptionsList.add(options);

                            }
                            BaiduMap.addOverlays(carOptionsList);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Renders a type 2 marker icon. The base colour comes from DeviceStatus: 3 gives red, 2 gives
     * yellow, and any other value gives the default icon.
     */
    private Bitmap changeView2Drawble(String number, int type, String name, int DeviceStatus, int SubmergeStatus, int OfflineStatus) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_layout, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        //气象 监测站标记信息
        if (type == 2) {
            if (DeviceStatus == 3) {
                image.setImageResource(R.mipmap.loc_red);
            } else if (DeviceStatus == 2) {
                image.setImageResource(R.mipmap.loc_yellow);
            } else {
                image.setImageResource(R.mipmap.loc);
            }

            // These checks run after the colour choice, so either flag set to 1 overrides it. For
            // example, DeviceStatus 3 with OfflineStatus 1 ends up gray.
            if (SubmergeStatus == 1) {
                image.setImageResource(R.mipmap.loc_gray);
            }
            if (OfflineStatus == 1) {
                image.setImageResource(R.mipmap.loc_gray);
            }

        }
        TextView tvName = (TextView) view.findViewById(R.id.name);
        // The label joins number and name. For example, number "7" and name "A" produce "7#--A".
        tvName.setText(number + "#--" + name);
        view.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED lets the view take its natural content size. It must then be
        // laid out at that size before buildDrawingCache, so the cache has non-zero dimensions to
        // draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    /**
     * Same rendering as the six-argument overload, without the gray overrides or the number
     * prefix. For type 2 the icon is chosen from DeviceStatus alone, and the label is just the
     * name.
     */
    private Bitmap changeView2Drawble(int type, String name, int DeviceStatus) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_layout, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        if (type == 2) {
            if (DeviceStatus == 3) {
                image.setImageResource(R.mipmap.loc_red);
            } else if (DeviceStatus == 2) {
                image.setImageResource(R.mipmap.loc_yellow);
            } else {
                image.setImageResource(R.mipmap.loc);
            }
        }
        TextView tvName = (TextView) view.findViewById(R.id.name);
        tvName.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    /**
     * Picks the icon by type: 1 uses the xushuichi image and 3 uses the sashuica drawable. Any
     * other type keeps the layout's default image.
     */
    private Bitmap changeView2Drawble(int type, String name) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.location_layout, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        if (type == 1) {
            image.setImageResource(R.mipmap.xushuichi);
        }
        if (type == 2) {
            // For type 2 this overload picks the icon by comparing the name with two fixed labels
            // rather than by a status value. The callers here pass only types 1 and 3.
            if (name.equals("1180东")) {
                image.setImageResource(R.mipmap.loc_red);
            } else if (name.equals("1220东")) {
                image.setImageResource(R.mipmap.loc_yellow);
            } else {
                image.setImageResource(R.mipmap.loc);
            }
        }
        if (type == 3) {
            image.setImageResource(R.drawable.sashuica);
        }

        TextView tvName = (TextView) view.findViewById(R.id.name);
        tvName.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        return bitmap;
    }

    /**
     * Converts a count of seconds to a "yyyy-MM-dd HH:mm" string in the device's default time
     * zone. The result is "" if formatting throws, and a null argument fails while unboxing,
     * before the try block.
     */
    public static String timestampToString(Integer time) {
        String tsString = "";
        // 秒转毫秒
        long timestamp = (long) time * 1000;
        Timestamp ts = new Timestamp(timestamp);
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tsString = format.format(ts);
            System.out.println(tsString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsString;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the view first (through getView above), and then ButterKnife binds
        // the @BindView fields to it. The returned Unbinder is kept so onDestroy can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


}
