/*
 * Shows monitoring stations as markers on a Baidu map and opens DeviceListActivity when a marker
 * is tapped. onCreate sets up the map in satellite mode, loads up to 200 stations through
 * getJianCeData, and wires buttons for the map-type toggle, the station list, reload and back.
 * Each marker carries a Bundle with its id, name and position, which the marker click handler
 * reads back to build the intent. On first use, initView shows a location consent dialog
 * controlled by two preference flags, and agreeing leads to a runtime request for coarse location.
 */
package com.caldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.SashuiRecordAdaper;
import com.caldelia.baidumap_utils.MarkerCluster;
import com.caldelia.baidumap_utils.clusterutil.clustering.ClusterManager;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.util.MySharedPreferences;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SitMangerActivity extends BaseSimpleActivity {
    /**
     * Request code passed with the runtime permission request; a result callback would see this
     * value.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    private static final int TIME_INTERVAL = 80;
    private static final double DISTANCE = 0.00002;

    private ClusterManager<MarkerCluster> mClusterManager;

    private int pageNo = 1;

    @BindView(R.id.earth)
    TextView earth;

    SashuiRecordAdaper recycleAdapter;
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();
    protected int prePage = 50;

    private boolean isNeedCheck = true;

    TextureMapView bdMapView = null;
    private Polyline mPolyline;
    View rootview;

    /**
     * Checked only after the user agrees in the consent dialog; coarse location is the only
     * permission asked for.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png");
    private BitmapDescriptor redTexture = BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png");
    /**
     * Marker options for the current station set; cleared before each rebuild so a reload does not
     * add a second set.
     */
    List<OverlayOptions> jianceOptionsList = new ArrayList<OverlayOptions>();
    BaiduMap BaiduMap;
    /**
     * 1 means satellite and 2 means normal map; it starts at 1 to match the type set in onCreate.
     */
    int show_type =1;
    @Override
    protected int getResouseId() {
        return R.layout.sit_manger_layout;
    }

    @Override
    protected void initView() throws Exception {
        // The consent dialog is offered only while the DontShow preference is empty. Either dialog
        // button sets it to "1", so after the user answers once, later launches skip getLocation.
        if(!MySharedPreferences.getInstance(this).getDontShow().equals("")){

        }else {
            getLocation();

        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status bar flag switches the system status icons to dark.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        // Records privacy agreement with the Baidu location SDK before the map view is set up.
        LocationClient.setAgreePrivacy(true);
        bdMapView = findViewById(R.id.bmapView);

        // The map view gets the activity and saved state so it can create its map before getMap is
        // called.
        bdMapView.onCreate(SitMangerActivity.this, savedInstanceState);
        BaiduMap = bdMapView.getMap();
        BaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child stays visible.
        View child = bdMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        // Called after BaiduMap is assigned because the success callback adds overlays to it and
        // moves its camera.
        getJianCeData();

        // Reads back the loca_id, name and weizhi keys that getJianCeData puts in each marker's
        // Bundle and passes them as oreid, name and location.
        BaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                Intent intent = new Intent(SitMangerActivity.this, DeviceListActivity.class);
                intent.putExtra("oreid",extraInfo.getString("loca_id"));
                intent.putExtra("name",extraInfo.getString("name"));
                intent.putExtra("location",extraInfo.getString("weizhi"));
                startActivity(intent);
                return false;
            }
        });
        findViewById(R.id.earth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trace: show_type 1 switches to the normal map, sets 2 and shows "2D"; the next
                // tap switches back to satellite and sets 1. The label always names the mode now
                // shown.
                if(show_type==1){
                    BaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    show_type=2;
                    earth.setText("2D");
                }else {
                    BaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    show_type=1;
                    earth.setText("卫星");

                }
            }
        });
        findViewById(R.id.sit_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SitMangerActivity.this, SitListActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the option list and the map overlays are cleared before the new fetch, so a
                // reload replaces markers instead of layering them.
                jianceOptionsList.clear();
                BaiduMap.clear();
                getJianCeData();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getJianCeData() {

        // Always requests page 1 with up to 200 rows, so at most 200 stations are drawn.
        NetWorkManager
                .getInstance()
                .getService()
                .OreSite_list(1, 200, UserInfoStore.getInstance().getDefend_ID())

                .compose(RxUtil.<OreSiteListBean>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
                    @Override
                    public void onSuccess(OreSiteListBean data) {
                        // An empty result shows a toast and leaves the map and any existing
                        // markers unchanged.
                        if (data.getRows().size() == 0) {
                            ToastUtils.showLong("暂无获取到站点经纬度");
                        } else {
                            jianceOptionsList.clear();
                            for (int i = 0; i < data.getRows().size(); i++) {
                                // One Bundle per station; these keys are what the marker click
                                // handler reads.
                                Bundle bundle = new Bundle();
                                bundle.putString("name", data.getRows().get(i).getName());
                                bundle.putString("zhiliang", data.getRows().get(i).getAirQuality());
                                bundle.putString("loca_id", data.getRows().get(i).getId());
                                bundle.putString("weizhi", data.getRows().get(i).getPosition());
                                bundle.putString("type", "2");
                                // Argument order: the station name goes in as number, air quality
                                // as name, and the site status fills both status and
                                // locationStatus, with site power as locationStatus2.
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(changeView2Drawble(data.getRows().get(i).getName(),2,data.getRows().get(i).getAirQuality(),data.getRows().get(i).getOreSiteStatus(),data.getRows().get(i).getOreSiteStatus(),data.getRows().get(i).getSitePower()));
                                LatLng latLng = new LatLng(data.getRows().get(i).getLat(), data.getRows().get(i).getLng());
                                OverlayOptions option = new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmap);
                                jianceOptionsList.add(option);
                            }
                            // All markers are added in one batch after the loop has built every
                            // option.
                            BaiduMap.addOverlays(jianceOptionsList);
                            MapStatus.Builder builder = new MapStatus.Builder();
                            // Centres the camera on the first returned station at zoom 16.5,
                            // whatever the order of the other stations.
                            builder.target(new LatLng(data.getRows().get(0).getLat(), data.getRows().get(0).getLng()));
                            builder.zoom(16.5f);
                            BaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            bdMapView.showZoomControls(false);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, the error's message is also shown to the user
                        // as a long toast.
                        ToastUtils.showLong(e.getMessage());
                    }
                });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Passes pause and resume on to the map view and logs them.
        bdMapView.onPause();
        Log.e("判断当前是否可见", "离开了这个界面");
    }


    @Override
    public void onResume() {
        super.onResume();
        bdMapView.onResume();
        Log.e("判断当前是否可见", "回到了这个界面");
    }


    @Override
    public void onDestroy() {
        Log.e("判断当前是否可见", "结束了这个界面");
        bdMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    public void getLocation() {
        // The dialog appears only while the IsTost preference is empty; only the agree button sets
        // it.
        if(MySharedPreferences.getInstance(this).getIsTost().equals("")){

            View dialog_view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
            Dialog mCameraDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
            mCameraDialog.setContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Tapping outside dismisses the dialog without setting either preference.
            mCameraDialog.setCanceledOnTouchOutside(true);
            mCameraDialog.show();

            TextView common_dialog_confirm_tv = dialog_view.findViewById(R.id.common_dialog_confirm_tv);
            TextView phone = dialog_view.findViewById(R.id.phone);
            phone.setText("请允许智能洒水使用位置权限              我们将会根据您的位置提供附近的监测站等功能");
            common_dialog_confirm_tv.setText("同意");
            TextView common_dialog_cancel_tv = dialog_view.findViewById(R.id.common_dialog_cancel_tv);
            common_dialog_cancel_tv.setText("拒绝");

            dialog_view.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing records only DontShow, which is enough for initView to skip this
                    // dialog on later launches.
                    mCameraDialog.dismiss();
                    MySharedPreferences.getInstance(SitMangerActivity.this).setDontShow("1");
                }
            });
            dialog_view.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCameraDialog.dismiss();
                    // Agreeing records both flags and then requests any permission still denied.
                    MySharedPreferences.getInstance(SitMangerActivity.this).setIsTost("1");
                    MySharedPreferences.getInstance(SitMangerActivity.this).setDontShow("1");
                    // isNeedCheck is never changed in this class, so agreeing always leads to the
                    // permission check.
                    if (isNeedCheck) {
                        checkPermissions(needPermissions);
                    }
                }
            });
        }
    }

    private void checkPermissions(String... permissions) {
        // Only the listed permissions are requested; an empty list means no system prompt appears.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {

            // The list is copied into an array of exactly its size for the request, tagged with
            // PERMISSON_REQUESTCODE.
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }


    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system reports that a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * Renders a marker icon: it inflates location_layout, picks a pin image from the status
     * values, sets the label, and snapshots the laid-out view as a Bitmap. Only type 2 chooses an
     * image; other types keep the layout's default image.
     */
    private Bitmap changeView2Drawble(String number, int type, String name,int status,int locationStatus,int locationStatus2){
        Bitmap bitmap = null;
        View view = LayoutInflater.from(this).inflate(R.layout.location_layout, null);
        // 给自定义布局View设置内容
        ImageView markerImage = (ImageView) view.findViewById(R.id.image);
        if(type==2){
            // Trace: status 3 gives the red pin, 2 gives yellow, and any other value gives the
            // plain pin.
            if(status==3){
                markerImage.setImageResource(R.mipmap.loc_red);

            }else   if(status==2){
                markerImage.setImageResource(R.mipmap.loc_yellow);

            }else
                markerImage.setImageResource(R.mipmap.loc);

            // Gray overrides any earlier choice. Because the caller passes the site status as both
            // status and locationStatus, a site status of 1 ends gray, while 3 stays red.
            if(locationStatus==1){
                markerImage.setImageResource(R.mipmap.loc_gray);

            }
            if(locationStatus2==1){
                markerImage.setImageResource(R.mipmap.loc_gray);

            }
        }
        TextView title = view.findViewById(R.id.name);
        // For example, number "A" and name "good" give the label "A#--good".
        title.setText(number+"#--"+name);
        // 将View转换成Bitmap
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the view take its natural size; the layout call then gives it
        // bounds so the drawing cache is not empty.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The returned Bitmap is built from the drawing cache of the detached, laid-out view.
        bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }
    /**
     * Converts seconds since the epoch to "yyyy-MM-dd HH:mm" in the default time zone; for
     * example, 60 becomes 60000 ms, one minute past the epoch in local time. A null argument
     * throws during unboxing.
     */
    public static String timestampToString(Integer seconds) {
        // The long literal 1000L makes the multiplication happen in long, so large second counts
        // do not overflow int.
        Long timestamp =seconds*1000L;
        String datePattern = "yyyy-MM-dd HH:mm";
        DateFormat dateFormat = new SimpleDateFormat(datePattern);
        Timestamp timeStamp = new Timestamp(timestamp);
        String str = "";
        // If formatting throws, the trace is printed and the empty string is returned.
        try {
            str = dateFormat.format(timeStamp);
            System.out.println(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

}
