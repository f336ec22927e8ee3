/*
 * Loads a monitoring site's installation record, lets the user edit it, and uploads it with two
 * images. initView reads the "oreid" extra, fetches the stored record and fills the location, the
 * altitude and the two server image URLs into the form. Tapping an image opens PhotoDetailActivity
 * with the matching URL, or the Matisse picker while it has none, and sets imgtype, which decides
 * where a later Matisse result goes:
 * realPathFromUri/headimg or realPathFromUri2/mDeviceimg. The link button checks the form,
 * serializes it to JSON and posts it as a multipart request with two image parts, then finishes
 * the activity on success.
 */
package com.caldelia.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreDataDefendBean;
import com.caldelia.location.bean.OreDefendBean;
import com.caldelia.location.util.GlideImageEngine;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.permissions.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DataDefendActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.iv_head)
    ImageView headimg;
    @BindView(R.id.deviceimg)
    ImageView mDeviceimg;
    /**
     * Local path of an image picked for headimg. While it is empty, the save sends an empty
     * equipmentImg part instead of a file.
     */
    String realPathFromUri = "";
    /**
     * Local path of an image picked for mDeviceimg. While it is empty, the save sends an empty
     * installImg part.
     */
    String realPathFromUri2 = "";
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    /**
     * Cleared on each picker result and in onDestroy; no method in this class adds to it.
     */
    private List<File> mFileList;
    private RxPermissions mPermissions;

    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.mianji)
    EditText mMianji;
    @BindView(R.id.weizhi)
    EditText mWeizhi;
    @BindView(R.id.gaodu)
    EditText mGaodu;
    @BindView(R.id.qbjl)
    EditText mQbjl;
    @BindView(R.id.remark)
    EditText mRemark;
    private int REQUEST_CODE_PERMISSION = 0x09;
    private static final String TAG = "BleNetworkActivity";
    Intent intent;
    int is_select = 0;
    public static final int REQUEST_PICK_IMAGE = 11101;
    /**
     * Site id from the "oreid" extra, used both to fetch the record and as OreSiteId in the saved
     * JSON. It becomes null if the extra is absent, which replaces the empty default.
     */
    String ore_id = "";
    /**
     * Rebuilt on every save from realPathFromUri.
     */
    MultipartBody.Part filePart;
    MultipartBody.Part filePart2;

    /**
     * A value of 1 sends the next picker result to realPathFromUri and headimg; any other value
     * sends it to realPathFromUri2 and mDeviceimg.
     */
    int imgtype = 1;

    @Override
    protected int getResouseId() {
        return R.layout.data_defend_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields and routes clicks to onViewClicked through
        // DataDefendActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("监测站图片");
        mPermissions = new RxPermissions(this);
        mFileList = new ArrayList<>();

        ore_id = getIntent().getStringExtra("oreid");
        // Only non-null fields overwrite the form, so a missing value leaves its input unchanged.
        // The two image URLs are also kept so that the save check accepts an existing server image
        // in place of a newly picked one.
        NetWorkManager.getInstance().getService().getOreDefend_data(ore_id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreDefendBean>() {
                    @Override
                    public void onSuccess(OreDefendBean real) {
                        if (real.getInstallationLocation() != null) {
                            mWeizhi.setText(real.getInstallationLocation());
                        }
                        if (real.getAltitude() != null) {
                            mGaodu.setText(String.valueOf(real.getAltitude()));
                        }
                        if (real.getTempInstallImg() != null) {
                            // imgurl1 is paired with mDeviceimg and imgurl2 with headimg; the
                            // click handlers and the save check follow the same pairing.
                            imgurl1 = real.getTempInstallImg();
                            Glide.with(DataDefendActivity.this).load(real.getTempInstallImg()).into(mDeviceimg);
                        }
                        if (real.getTempEquipmentImg() != null) {
                            imgurl2 = real.getTempEquipmentImg();
                            Glide.with(DataDefendActivity.this).load(real.getTempEquipmentImg()).into(headimg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base handler runs, and the form keeps whatever it
                        // already holds.
                        super.onError(e);
                    }
                });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.link, R.id.iv_head, R.id.deviceimg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Sets imgtype 2 so a later picker result fills realPathFromUri2 and mDeviceimg, then
            // shows imgurl1 full screen.
            case R.id.deviceimg:
                imgtype = 2;
                if (imgurl1.equals("")) {
                    requestPersmissions("请允许读取图片", RW, Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;
                }
                intent = new Intent(this, PhotoDetailActivity.class);
                intent.putExtra("imgurl", imgurl1);
                startActivity(intent);
                break;

            // Shows imgurl2 full screen and sets imgtype 1, so a later picker result fills
            // realPathFromUri and headimg.
            case R.id.iv_head:
                if (imgurl2.equals("")) {
                    imgtype = 1;
                    requestPersmissions("请允许读取图片", RW, Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;
                }
                intent = new Intent(this, PhotoDetailActivity.class);
                intent.putExtra("imgurl", imgurl2);
                startActivity(intent);
                imgtype = 1;
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            // Each required field is trimmed and checked in order, and the first empty one stops
            // the save with a toast. The remark field is optional.
            case R.id.link:
                if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
                    ToastUtils.showLong("请输入区域编码");
                    return;
                }
                if (TextUtils.isEmpty(mMianji.getText().toString().trim())) {
                    ToastUtils.showLong("请输入截面面积");
                    return;
                }
                if (TextUtils.isEmpty(mWeizhi.getText().toString().trim())) {
                    ToastUtils.showLong("请输入安装位置");
                    return;
                }
                if (TextUtils.isEmpty(mGaodu.getText().toString().trim())) {
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                if (TextUtils.isEmpty(mQbjl.getText().toString().trim())) {
                    ToastUtils.showLong("请输入离墙壁距离");
                    return;
                }
                // An image counts as present if a server URL was loaded or a local path was
                // picked. For example, with imgurl1 "" and realPathFromUri2 "" the save stops here.
                if (imgurl1.equals("") && TextUtils.isEmpty(realPathFromUri2)) {
                    ToastUtils.showLong("请选择监测站图片");
                    return;
                }
                if (imgurl2.equals("") && TextUtils.isEmpty(realPathFromUri)) {
                    ToastUtils.showLong("请选择传感器图片");
                    return;
                }

                // The dialog stays up until a number parse failure, onSuccess or onError dismisses it.
                LoadingDialog.show(DataDefendActivity.this, "请稍后...", true);
                OreDataDefendBean oreDataDefendBean = new OreDataDefendBean();
                // Float.valueOf parses the trimmed text, for example "12.5" becomes 12.5f. Text
                // that is not a number throws NumberFormatException.
                try {
                    oreDataDefendBean.setAltitude(Float.valueOf(mGaodu.getText().toString().trim()));
                    oreDataDefendBean.setWallDistance(Float.valueOf(mQbjl.getText().toString().trim()));
                    oreDataDefendBean.setInstallationLocation(mWeizhi.getText().toString().trim());
                    oreDataDefendBean.setRegionCoding(mNumber.getText().toString().trim());
                    oreDataDefendBean.setTunnelArea(Float.valueOf(mMianji.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    LoadingDialog.dismiss(DataDefendActivity.this);
                    ToastUtils.showLong("请输入有效数字");
                    return;
                }
                oreDataDefendBean.setRemark(mRemark.getText().toString().trim());
                oreDataDefendBean.setOreSiteId(ore_id);
                // The bean is serialized by Gson and sent as a JSON part named "oreSite".
                String content = new Gson().toJson(oreDataDefendBean);

                Map<String, RequestBody> requestBodyMap = new HashMap<>(16);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
                requestBodyMap.put("oreSite", requestBody);
                if (realPathFromUri.length() > 0) {
                    File file = new File(realPathFromUri);
                    RequestBody RequestBody = okhttp3.RequestBody.create(MediaType.parse("image/*"), file);
                    filePart =
                            MultipartBody.Part.createFormData("equipmentImg", file.getName(), RequestBody);
                } else {
                    filePart = MultipartBody.Part.createFormData("equipmentImg", "");
                    Log.e("图片111111111", "------------111111111");
                }
                // Same rule for the second image, under the part name installImg.
                if (realPathFromUri2.length() > 0) {
                    File file2 = new File(realPathFromUri2);
                    RequestBody RequestBody2 = okhttp3.RequestBody.create(MediaType.parse("image/*"), file2);
                    filePart2 =
                            MultipartBody.Part.createFormData("installImg", file2.getName(), RequestBody2);
                } else {
                    Log.e("图片2222", "------------22222222");
                    filePart2 =
                            MultipartBody.Part.createFormData("installImg", "");
                }

                // The JSON map and the two parts make up the multipart request. The success value
                // is not read.
                NetWorkManager.getInstance().getService().uploadDataDenfend(requestBodyMap, filePart, filePart2)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean bean) {

                                LoadingDialog.dismiss(DataDefendActivity.this);
                                Toast.makeText(DataDefendActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                // The activity closes only on success; on error the user stays on
                                // the filled form.
                                finish();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                LoadingDialog.dismiss(DataDefendActivity.this);
                            }
                        });

                break;
        }
    }


    /**
     * Request code passed to Matisse; onActivityResult handles only this code.
     */
    public final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Server image URLs from the initial fetch. They stay empty if the fetch fails or returns no
     * image.
     */
    String imgurl1 = "";
    String imgurl2 = "";

    private void getImage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                    REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful REQUEST_CODE_CHOOSE result is read, so a cancelled pick leaves both
        // paths unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null) {
                ToastUtils.showShort("图片加载失败");
                return;
            }
            if (mFileList.size() != 0) {
                mFileList.clear();
            } else {
                mFileList = new ArrayList<>();
            }
            // Matisse is limited to one selection, so only the first path is used. Any exception,
            // such as get(0) on an empty list, is printed and the previous path is kept.
            try {
                if (imgtype == 1) {
                    realPathFromUri = Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri).into(headimg);
                } else {
                    realPathFromUri2 = Matisse.obtainPathResult(data).get(0);
                    Log.e("onActivityResult2: ", Matisse.obtainPathResult(data).get(0) + "/\n" + Matisse.obtainResult(data));
                    Glide.with(this).load(realPathFromUri2).into(mDeviceimg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //显示图片
    public void showImg(String uri2) {
        // decodeFile reads the whole image at full size on the calling thread. It returns null for
        // an unreadable file, which clears the view.
        Bitmap bitmap = BitmapFactory.decodeFile(uri2);
        headimg.setImageBitmap(bitmap);
    }

    public void showImg2(String uri2) {
        // Same as showImg, but draws into mDeviceimg.
        Bitmap bitmap = BitmapFactory.decodeFile(uri2);
        mDeviceimg.setImageBitmap(bitmap);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the list to null after onDestroy means any later use would fail.
        mFileList.clear();
        mFileList = null;
    }

    /**
     * Asks for the permissions and, if granted, calls the success hook whose tag matches LOC, RW
     * or OTHER; a tag that matches none does nothing. If denied, it shows failureMsg. AutoDispose
     * ends the subscription with the activity lifecycle.
     */
    public void requestPersmissions(String failureMsg, String tag, String... permission) {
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

    /**
     * These tags are public, static and not final, and requestPersmissions compares them with
     * equals.
     */
    public static String LOC = "loc";
    public static String RW = "rw";
    public static String OTHER = "other";

    protected void requestPerSuccess() {
        Log.e("请求权限1", "11111");
    }

    protected void requestLocSuccess() {
        Log.e("请求权限2", "22222");
    }

    /**
     * Opens Matisse for all MIME types with a single selection, camera capture through a file
     * provider, thumbnails at 0.85 scale and Glide loading. The result returns to onActivityResult
     * under REQUEST_CODE_CHOOSE.
     */
    protected void requestRWSuccess() {
        Log.e("请求权限3", "33333");
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .thumbnailScale(0.85f)
                .captureStrategy(
                        new CaptureStrategy(true, "com.caldelia.makeng.fileprovider"))
                .imageEngine(new GlideImageEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
}
