/*
 * Edit form for one mining-site record with name, address, altitude, longitude and latitude. On
 * start, initView loads the record whose id is stored in UserInfoStore and copies each non-empty
 * value into its EditText. The save link validates all five fields in order and builds a
 * DataDefendBean. It serialises the bean to JSON and sends it with filePart through uploadImage,
 * closing the screen on success. Tapping the head image opens the system picker, and
 * onActivityResult turns the returned Uri into a file path shown in headimg.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataDefendBean;
import com.caldelia.location.bean.DefendDataBean;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.RealPathFromUriUtils;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uber.autodispose.SingleSubscribeProxy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MiningDefendActivity extends BaseSimpleActivity {
    /**
     * Request code shared by getImage and onActivityResult; the PictureSelector paths use the
     * separate code 188.
     */
    public static final int REQUEST_PICK_IMAGE = 11101;
    private static final String TAG = "BleNetworkActivity";
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.layout_title_bar_right_iv)
    ImageView mLayoutTitleBarRightIv;
    @BindView(R.id.title_top_ly)
    RelativeLayout mTitleTopLy;
    @BindView(R.id.name)
    EditText mName;

    /**
     * Sent as the file part alongside the JSON part in the save request.
     */
    MultipartBody.Part filePart;

    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.hightTv)
    EditText mHightTv;
    @BindView(R.id.jingdu)
    EditText mJingdu;
    @BindView(R.id.weidu)
    EditText mWeidu;
    @BindView(R.id.iv_head)
    ImageView headimg;
    @BindView(R.id.headimg)
    RelativeLayout mHeadimg;

    int is_select = 0;
    Intent intent;
    /**
     * Only permission results carrying this code are acted on in onRequestPermissionsResult.
     */
    private int REQUEST_CODE_PERMISSION = 9;
    /**
     * Holds the path of the last image picked through REQUEST_PICK_IMAGE; starts empty.
     */
    String realPathFromUri = "";
    String imgurl1 = "";

    @Override
    protected int getResouseId() {
        return R.layout.minidefend_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons, suited to a light background behind the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // ButterKnife looks views up in the current content, so the layout must already be set at
        // this point.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("项目信息");

        // Loads the record for the id held in UserInfoStore; the same id is sent back as oreInfoId
        // when saving.
        NetWorkManager.getInstance().getService().getDefend_data(UserInfoStore.getInstance().getDefend_ID()).compose(RxUtil.handleResultAsync())
                .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<DefendDataBean>() {
            @Override
            public void onSuccess(DefendDataBean s) {
                // Empty strings are skipped, so the EditText keeps its existing text or hint
                // instead of being blanked.
                if (!s.getResult().getName().equals("")){
                    mName.setText(s.getResult().getName());
                }
                if (!s.getResult().getAddress().equals("")){
                    mAddress.setText(s.getResult().getAddress());
                }
                if (!s.getResult().getAltitude().equals("")){
                    mHightTv.setText(s.getResult().getAltitude());
                }
                if (!s.getResult().getLatitude().equals("")){
                    // Latitude goes into mWeidu and longitude into mJingdu; the save path reads
                    // them back the same way round.
                    mWeidu.setText(s.getResult().getLatitude());
                }
                if (!s.getResult().getLongitude().equals("")){
                    mJingdu.setText(s.getResult().getLongitude());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.link, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                getImage();
                break;

            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:

                // Checks run in field order and stop at the first empty field, so at most one
                // toast shows. trim makes whitespace-only input count as empty.
                if (TextUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtils.showLong("请输入矿区名称");
                    return;
                } else if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                    ToastUtils.showLong("请输入矿区地址");
                    return;
                }else if (TextUtils.isEmpty(mHightTv.getText().toString().trim())) {
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                else if (TextUtils.isEmpty(mJingdu.getText().toString().trim())) {
                    ToastUtils.showLong("请输入经度");
                    return;
                }
                else if (TextUtils.isEmpty(mWeidu.getText().toString().trim())) {
                    ToastUtils.showLong("请输入维度");
                    return;
                }

                // Shown before the request and dismissed in both onSuccess and onError.
                LoadingDialog.show(MiningDefendActivity.this, "请稍后...", true);


                DataDefendBean bean = new DataDefendBean();
                bean.setAltitude(mHightTv.getText().toString().trim());
                bean.setName(mName.getText().toString().trim());
                bean.setAddress(mAddress.getText().toString().trim());
                bean.setLatitude(mWeidu.getText().toString().trim());
                bean.setLongitude(mJingdu.getText().toString().trim());
                // Integer.valueOf throws NumberFormatException if the stored id is not a decimal
                // integer, and then no request is sent.
                bean.setOreInfoId(Integer.valueOf(UserInfoStore.getInstance().getDefend_ID()));

                String json = new Gson().toJson(bean);
                // 16 is only the map's initial capacity; the map holds the single oreInfo part.
                Map<String, RequestBody> params1 = new HashMap<>(16);
                // The whole bean travels as one JSON-typed part named oreInfo, next to the file
                // part.
                params1.put("oreInfo", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

                ((SingleSubscribeProxy) NetWorkManager.getInstance().getService().uploadImage(params1,filePart).compose(RxUtil.handleResultAsync()).as(bindLifecycle()))
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            // Closes the screen only after the server answers successfully, so a
                            // failed save leaves the typed values in place.
                            @Override
                            public void onSuccess(PartListBean.CoversBean s) {
                                LoadingDialog.dismiss(MiningDefendActivity.this);
                                Toast.makeText(MiningDefendActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Dismissing here as well as in onSuccess keeps the loading dialog
                                // from staying up when the save fails.
                                super.onError(e);
                                LoadingDialog.dismiss(MiningDefendActivity.this);
                            }
                        });

                break;

        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }


    // 从系统相册选择图片
    private void getImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // CATEGORY_OPENABLE limits the results to documents that can be opened as a stream.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    // 底部弹窗
    public void showChooseHeadDialog() {

        // Inflated without a parent, so the LayoutParams passed to setContentView decide its size:
        // full width, content height.
        View view = super.getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        // Bottom gravity with full width places the dialog along the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button btMeCamera = (Button) view.findViewById(R.id.btn_camera);
        btMeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera result is cropped to a square and compressed, then returned to
                // onActivityResult under code 188.
                PictureSelector.create(MiningDefendActivity.this)
                        .openCamera(PictureMimeType.ofImage()).enableCrop(true).compress(true)
                        .imageFormat(".png")
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)//是否旋转图片
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)
                        .cropWH(100,100)
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)
                        .forResult(188);
                // Dismissed right after launching, so the dialog is already gone when the result
                // returns.
                dialog.dismiss();
            }
        });
        Button btPhotoAlbum = (Button) view.findViewById(R.id.btn_gallery);
        btPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery picking differs from the camera path only in selection mode 1 and no
                // cropping, and it returns under the same code 188.
                PictureSelector.create(MiningDefendActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .enableCrop(false)//是否裁剪图片
                        .compress(true)//是否压缩图片
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)//是否旋转图片
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)
                        .cropWH(100,100)
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)
                        .forResult(188);

                dialog.dismiss();
            }
        });
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; request code 5 from the settings screen
        // matches no case.
        if (resultCode == RESULT_OK) {
            String picturePath;
            switch (requestCode) {
                case 188:
                    String cropPath = null;
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, and only its compressed path. An uncompressed
                    // item leaves cropPath null and ends in the failure toast.
                    if (localMedia.get(0).isCompressed()) {
                        cropPath = localMedia.get(0).getCompressPath();
                    }
                    if (TextUtils.isEmpty(cropPath)) {
                        Helper.showToast("图片加载失败");
                        return;
                    }

                    Log.e("llx", cropPath);
                    break;

                case REQUEST_PICK_IMAGE:
                    if (data != null){
                        // The content Uri is resolved to a file path because showImg decodes from
                        // a path, not a Uri.
                        picturePath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                        if (picturePath == null) {
                            Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        Log.e("MainActivity", picturePath);
                        // Kept in realPathFromUri so the chosen path outlives this callback.
                        realPathFromUri = picturePath;
                        File file = new File(picturePath);
                        filePart = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

                        showImg(realPathFromUri);

                    } else {
                        Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    public void showImg(String url){

        // decodeFile returns null if the file cannot be decoded, and setImageBitmap(null) then
        // clears the image.
        Bitmap bm = BitmapFactory.decodeFile(url);
        headimg.setImageBitmap(bm);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("===>>>", "系统请求权限回调");
        // Results with any other request code only reach super.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
            }
        }
    }

    protected boolean verifyPermissions(int[] grantResults) {
        // Any single denial fails the whole request. An empty array passes, because the loop never
        // runs.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void permissionSuccess(int requestCode) {
        Log.e(TAG, "获取权限成功");

    }

    public void permissionFail(int requestCode) {
        Log.e(TAG, "权限获取失败");
        // A denial sends the user to the system settings page, where the permission can be granted
        // by hand.
        startAppSettings();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: Uri selects this app's own details page rather than the general settings
        // list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Started for result with code 5, which onActivityResult does not handle.
        startActivityForResult(intent, 5);

    }

}
