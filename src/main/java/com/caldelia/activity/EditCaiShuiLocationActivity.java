/*
 * Screen for correcting a water-sampling point's coordinates, altitude and photo, then saving them
 * to the server. The point's id, name and image URL arrive as intent extras. A Baidu
 * LocationClient's first fix pre-fills longitude into mAddress and latitude into mNumber. Tapping
 * the photo requests storage and camera permissions and opens a Matisse picker whose result path
 * is kept in realPathFromUri. Tapping link validates the three fields, serialises a CaishuiModel
 * to JSON and uploads it with the photo as multipart parts, closing the screen on success.
 */
package com.caldelia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.entity.CaishuiModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.util.GlideImageEngine;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditCaiShuiLocationActivity extends BaseSimpleActivity {

    /**
     * These tag strings are compared in requestPersmissions to choose which success callback runs
     * after permissions are granted.
     */
    public static String LOC = "loc";
    public static String OTHER = "other";
    public static final int REQUEST_PICK_IMAGE = 11101;
    public static String RW = "rw";
    private static final String TAG = "BleNetworkActivity";
    private float direction;
    @BindView(R.id.iv_head)
    ImageView headimg;
    Intent intent;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.link)
    TextView link;
    private MyLocationData locData;
    @BindView(R.id.address)
    EditText mAddress;
    BaiduMap mBaiduMap;
    private List<File> mFileList;
    @BindView(R.id.hight)
    EditText mHight;
    private LocationClient mLocationClient;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.number)
    EditText mNumber;
    private LocationClientOption mOption;
    private RxPermissions mPermissions;
    @BindView(R.id.remark)
    EditText mRemark;
    Button requestLocButton;
    String ore_id = "";

    /**
     * Cleared after the first location fix, so later fixes never overwrite what the user typed.
     */
    boolean isFirstLoc = true;
    private int mCurrentDirection = 0;

    int is_select = 0;
    String id = "";
    String name = "";

    public final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Stays empty until a picture is picked; the save branch tests its length to decide whether to
     * attach a file.
     */
    String realPathFromUri = "";
    private int REQUEST_CODE_PERMISSION = 9;
    String imgurl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Uses the light status bar flag, which switches the status bar icons to a dark colour.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        ButterKnife.bind(this);
        // Sets the Baidu location SDK's privacy-consent flag, which the SDK needs before it will
        // locate.
        LocationClient.setAgreePrivacy(true);

    }

    @Override
    protected int getResouseId() {
        return R.layout.edit_caishuilocation;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() throws Exception {
        // The right title view is labelled "save" and then hidden below, so saving happens only
        // through the link view.
        layoutTitleBarTitleTv.setText("采水点位置修改");
        layoutTitleBarRightTv.setText("保存");
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();
        layoutTitleBarRightTv.setVisibility(View.GONE);
        // Any of these extras may be null when the caller did not supply them; only imgurl is
        // checked.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        imgurl = getIntent().getStringExtra("image");

        mName.setText(name);

        // A missing image URL only shows a prompt to add one; otherwise Glide loads the remote
        // image into headimg.
        if (imgurl==null){
            ToastUtils.showLong("当前没有采水点图片,请添加");
        }else {
            Glide.with(this).load(imgurl).into(headimg);
        }
        mLocationClient = new LocationClient(getApplication());
        mLocationClient.setLocOption(getDefaultLocationClientOption());
        // The listener is registered before start so the first fix is not missed.
        mLocationClient.registerLocationListener(mListener);
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }


    }

    /**
     * Builds the options once and caches them in mOption, so later calls return the same object.
     * It asks for high-accuracy bd09ll coordinates every 10 000 ms, with address, description and
     * POI data included.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            /*设置定位模式为高精度*/
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            /*返回百度经纬度坐标*/
            mOption.setCoorType("bd09ll");
            /*定位请求间隔，单位ms*/
            mOption.setScanSpan(1000 * 10);
            mOption.setIsNeedAddress(true);//需要地址信息
            mOption.setOpenGps(true);//开启Gps定位
            mOption.setIsNeedLocationDescribe(true);//需要位置描述信息
            mOption.setNeedDeviceDirect(false);//不需要设备方向结果
            mOption.setLocationNotify(false);//GPS有效时不按1S/1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);//stop时不杀死定位进程
            mOption.setIsNeedLocationPoiList(true);//需要POI列表
            mOption.SetIgnoreCacheException(false);//收集CRASH信息
        }
        return mOption;
    }

    @Override
    protected void onDestroy() {
        // The listener is unregistered only when the client is still running at destroy time.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(mListener);
        }
        mFileList.clear();
        mFileList = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * The right title id is listed but that view is hidden; the link view is the save action and
     * iv_head starts the photo pick.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.link, R.id.iv_head, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Checks run in order longitude, latitude, altitude; the first empty one shows its
                // toast and stops the save.
                if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                    ToastUtils.showLong("采水点经度不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
                    ToastUtils.showLong("采水点纬度不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mHight.getText().toString().trim())) {
                    ToastUtils.showLong("海拔高度不能为空");
                    return;
                }
                // This local variable hides the field of the same name and is read from the
                // displayed TextView instead.
                String name = mName.getText().toString().trim();
                String address = mAddress.getText().toString().trim();
                String number = mNumber.getText().toString().trim();
                String hight = mHight.getText().toString().trim();
                CaishuiModel model = new CaishuiModel();
                model.setId(id);
                // mNumber supplies latitude and mAddress supplies longitude, matching how the
                // location listener fills them.
                model.setLat(number);
                model.setLng(address);
                model.setName(name);
                model.setAltitude(hight);

                String data = new Gson().toJson(model);
                Log.e("data====", data.toString());
                Map<String, RequestBody> map = new HashMap<>(16);
                // The model travels as a JSON part in the map, next to a separate file part.
                map.put("jsondata ", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data));
                if (realPathFromUri.length()>0){
                    File file = new File(realPathFromUri);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                     filePart = MultipartBody.Part.createFormData("waterPointimg", file.getName(),requestBody);
                }else {
                    filePart = MultipartBody.Part.createFormData("waterPointimg", "");
                    Log.e("图片111111111","------------111111111");
                }

                ((SingleSubscribeProxy) NetWorkManager.getInstance().getService().submit_caishui(map,filePart).compose(RxUtil.handleResultAsync()).as(bindLifecycle()))
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            // Only a successful result closes the screen; errors go to the base
                            // subscriber and the user stays on the form.
                            @Override
                            public void onSuccess(DataBean data) {
                                ToastUtils.showShort("保存成功");
                                finish();

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });




                break;

            case R.id.iv_head:
                // Asks for all three permissions together; the RW tag routes a full grant to
                // requestRWSuccess, which opens the picker.
                requestPersmissions("允许读写权限", RW, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;

            default:
                break;
        }
    }

    /**
     * Renders the location_layout view off-screen into a Bitmap: measures it without size limits,
     * lays it out at its measured size, then copies its drawing cache. Only the name text is set.
     */
    private Bitmap changeView2Drawble(String num,String name) {
        View view = LayoutInflater.from(this).inflate(R.layout.location_layout,null);
        TextView nameText = (TextView)view.findViewById(R.id.name);
        nameText.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(),view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        return bitmap;
    }
    /**
     * Converts epoch seconds to milliseconds with a long multiply, so large values do not overflow
     * int, then formats in the default time zone. For example, 60 becomes 60000 ms, which is
     * "1970-01-01 00:01" in UTC. Returns "" if formatting throws.
     */
    public static String timestampToString(Integer time) {
        long timestamp = time * 1000L;
        String tsStr = "";
        Timestamp ts =  new Timestamp(timestamp);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            tsStr = sdf.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;
    }
    /**
     * Reassigned in the save branch right before each submit, so it always matches the current
     * realPathFromUri.
     */
    MultipartBody.Part filePart ;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the Matisse request made in requestRWSuccess are handled; a cancelled
        // pick leaves the earlier image and path unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null){
                ToastUtils.showShort("图片加载失败");
                return;
            }
            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList = new ArrayList<>();
            }
            try {

                // The picker allows one item, so the first path is the choice; any failure is
                // caught and the old image stays.
                realPathFromUri = Matisse.obtainPathResult(data).get(0);
                Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0)+"/\n"+Matisse.obtainResult(data));

                Glide.with(this).load(realPathFromUri).into(headimg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * RxPermissions emits true only when every requested permission is granted; otherwise
     * failureMsg is shown. The subscription is disposed with the activity lifecycle, and an
     * unknown tag does nothing.
     */
    public void requestPersmissions(final String failureMsg, final String tag, String... permission) {
        mPermissions.request(permission)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(granted -> {
                    if (granted) {
                        if (tag.equals(LOC)) {
                            requestLocSuccess();
                        } else if (tag.equals(RW)) {
                            requestRWSuccess();
                        } else if (tag.equals(OTHER)) {
                            requestPerSuccess();
                        }
                    } else {
                        ToastUtils.showShort(failureMsg);
                    }
                }, Throwable::printStackTrace);
    }

    protected void requestPerSuccess() {
        Log.e("请求权限1", "11111");
    }

    protected void requestLocSuccess() {
        Log.e("请求权限2", "22222");
    }

    protected void requestRWSuccess() {
        Log.e("请求权限3", "33333");
        // Opens a single-selection picker that can also take a new photo. Captured photos are
        // saved through the named file provider, and the chosen path comes back in
        // onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(EditCaiShuiLocationActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(new CaptureStrategy(true,
                        "com.caldelia.sashui.fileprovider"))
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * Receives fixes every scan interval while the client runs, but only the first non-null one is
     * used: it writes longitude and latitude into the form. Later fixes return without effect.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            if (isFirstLoc ) {
                isFirstLoc = false;
                mAddress.setText(location.getLongitude()+"");
                mNumber.setText(location.getLatitude()+"");
                return;
            }
        }
    };





}
