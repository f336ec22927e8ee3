/*
 * Feedback screen: the user types a suggestion and submits it, and may also attach a picture taken
 * with the camera or picked from the gallery. Picking opens a bottom dialog that launches the
 * picture selector with request code 188. onActivityResult takes the compressed result, uploads it
 * with a signed form and shows the returned image in place of the add button. Submit sends only
 * the trimmed question text. imageUr holds the uploaded image's address from the upload until a
 * delete.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MD5Util;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseSimpleActivity {
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_add)
    LinearLayout addLL;

    @BindView(R.id.ll_image)
    RelativeLayout imageLinear;

    /**
     * Address of the uploaded image as the server returned it. The delete icon clears it.
     */
    private String imageUr;
    Intent intent;
    @Override
    protected void initView() {
        // Lets the status bar overlay the content and pads the title bar by the status bar height
        // so the bar does not cover it.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // Dark status bar icons need API 23, so this branch runs only from Marshmallow on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("反馈建议");
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all listed views. The right title text is listed but has no case, so its
     * clicks do nothing.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.ll_add, R.id.tv_submit,R.id.iv_delete, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.ll_add:
                showChooseHeadDialog();
                break;
            case R.id.iv_delete:
                // Deleting only resets local state: the add button returns and the preview is
                // hidden, and nothing is sent to the server.
                imageUr = "";
                addLL.setVisibility(View.VISIBLE);
                imageLinear.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                // An empty or whitespace-only question blocks submission with a toast.
                if (TextUtils.isEmpty(etQuestion.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写您的反馈建议");
                    return;
                }
                NetWorkManager.getInstance().getService().feedback(etQuestion.getText().toString().trim())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            @Override
                            public void onSuccess(DataBean data) {
                                ToastUtils.showToast(FeedbackActivity.this,"提交成功");
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // After the base handler runs, the exception message is also shown
                                // to the user.
                                super.onError(e);
                                ToastUtils.showToast(FeedbackActivity.this,e.getMessage());
                            }
                        });

                break;
        }
    }

    public void showChooseHeadDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        Button cameraButton;
        Button galleryButton;
        Button cancelButton;
        // The dialog uses popupWindowStyle, sits at the bottom of the window and closes when the
        // user taps outside it.
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // These buttons come from the inflated dialog view, not from the activity layout.
        cameraButton = view.findViewById(R.id.btn_camera);
        galleryButton = view.findViewById(R.id.btn_gallery);
        cancelButton = view.findViewById(R.id.btn_cancel);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera capture is cropped to 1:1, compressed and saved as PNG. The result comes
                // back to onActivityResult under request code 188.
                PictureSelector.create(FeedbackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .imageFormat(".png")
                        .withAspectRatio(1, 1)    // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(100)// 压缩后截图质量 0~100
                        .cropWH(100, 100)// 截图宽 高
                        .glideOverride(160, 160)// minWith,maxHeight 只有在使用Glide加载时才有效果
                        .synOrAsy(true)//同步false或异步true 压缩 默认同步
                        .showCropFrame(false)// 否显示裁剪边框 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // The dialog closes as soon as the picker starts, whatever the picker's outcome.
                dialog.dismiss();
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery picking allows one image with the same crop and compression settings as
                // the camera. It also uses the same request code, so both paths share one result
                // handler.
                PictureSelector.create(FeedbackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)    // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(100)// 压缩后截图质量 0~100
                        .cropWH(100, 100)// 截图宽 高
                        .glideOverride(160, 160)// minWith,maxHeight 只有在使用Glide加载时才有效果
                        .synOrAsy(true)//同步false或异步true 压缩 默认同步
                        .showCropFrame(false)// 否显示裁剪边框 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    String imagePath = null;
                    // Only the first item is used, which matches the single-selection and camera
                    // modes.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    boolean isCompress = images.get(0).isCompressed();// 是否压缩过,注意：開啟原圖功能後不会执行压缩回调方法
                    // Only a compressed path is accepted. If the item was not compressed,
                    // imagePath stays null and the toast below ends the handling.
                    if (isCompress) {
                        imagePath = images.get(0).getCompressPath();
                    }
                    if (TextUtils.isEmpty(imagePath)) {
                        Helper.showToast("图片加载失败");
                        return;
                    }
                    Log.i("FeedbackImage", imagePath);
                    // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
                    String timesamp = String.valueOf(System.currentTimeMillis() / 1000);
                    Map<String, String> params2 = new HashMap<String, String>(16);
                    params2.put("type", "outer");
                    params2.put("time", timesamp);

                    // Helper.getSign turns type and time into a string, and the app key text is
                    // appended to it. The MD5 of the result, upper-cased, is added as the sign
                    // parameter. It is put into params2 only after the hash is computed, so it is
                    // not part of its own input.
                    String sign1 = Helper.getSign(params2);
                    sign1 += "app_key=" + "YOUR_APP_KEY";
                    String sign = MD5Util.encryption(sign1);
                    sign = sign.toUpperCase();
                    params2.put("sign", sign);
                    HashMap<String, RequestBody> params = new HashMap<>();

                    // Every string parameter, sign included, becomes a text/plain body under the
                    // same key.
                    for (Map.Entry<String, String> entry : params2.entrySet()) {
                        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
                        params.put(entry.getKey(), body);
                    }

                    File img_file = new File(imagePath);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), img_file);
                    // The image file goes in the part named "image", carrying its own file name.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("image", img_file.getName(), requestBody);


                    NetWorkManager.getInstance().getService().uploadImage(params, part)
                            .compose(RxUtil.handleResultAsync())
                            .as(bindLifecycle())
                            .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {

                                @Override
                                public void onSuccess(PartListBean.CoversBean coversBean) {
                                    // Returns early if the upload brought no image record.
                                    if (coversBean == null) {
                                        return;
                                    }
                                    imageUr = coversBean.getFull();
                                    // After the upload, the add button is hidden and the preview
                                    // area is shown.
                                    addLL.setVisibility(View.GONE);
                                    imageLinear.setVisibility(View.VISIBLE);
                                    //展示
                                    RequestOptions requestOptions = new RequestOptions()
                                            .error(R.mipmap.ic_launcher)
                                            .centerCrop()
                                            .transform(new RoundedCorners(5));
                                    Glide.with(FeedbackActivity.this)
                                            .load(imageUr)
                                            .apply(requestOptions)
                                            .into(ivImage);
                                }

                            });

                    break;

            }
        }

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        return R.layout.activity_feedback;
    }
}
