/*
 * Collects a feedback text, a contact detail and an optional image, and submits them to the
 * service. Picking an image opens a bottom dialog that launches PictureSelector with request code
 * 188. onActivityResult uploads the compressed file in a signed multipart request and stores the
 * returned full URL in imageUr. The submit branch of onViewClicked sends imageUr together with the
 * two trimmed texts. The delete icon and a successful submit both clear imageUr and swap the
 * preview back to the add button, so imageUr and the visibility of addLL and imageLinear must
 * always change together.
 */
package com.caldelia.location.mvp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.et_question)
    EditText etQuestion;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_add)
    LinearLayout addLL;
    @BindView(R.id.ll_image)
    RelativeLayout imageLinear;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Null before any upload or delete, the server URL after a successful upload, and an empty
     * string after a delete or a successful submit.
     */
    private String imageUr;
    Intent intent;

    @Override
    protected int getResouseId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this,titleTopLy);
        // The extra status-bar setup runs only on API 23 and later, where dark status-bar icons
        // are available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0.0F);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("反馈建议");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.iv_delete, R.id.tv_submit,R.id.ll_add,R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            // Taps on the right title text are accepted but do nothing.
            case R.id.layout_title_bar_right_tv:
                break;
            case R.id.ll_add:
                showChooseHeadDialog();
                break;
            case R.id.iv_delete:
                // Clearing imageUr here keeps a deleted image from being sent on the next submit.
                imageUr="";
                addLL.setVisibility(View.VISIBLE);
                imageLinear.setVisibility(View.GONE);

                break;
            case R.id.tv_submit:
                // Both fields are checked after trimming, so input made only of spaces counts as
                // empty and nothing is sent.
                if (TextUtils.isEmpty(etQuestion.getText().toString().trim())){
                    ToastUtils.showToast(this, "请填写您的反馈建议");
                    return;

                }
                if (TextUtils.isEmpty(etInput.getText().toString().trim())){
                    ToastUtils.showToast(this, "请填写您的联系方式");
                    return;
                }
                // Sends the trimmed question, imageUr and the trimmed contact, with the
                // subscription bound to the activity through bindLifecycle.
                NetWorkManager.getInstance()
                        .getService()
                        .feedback(etQuestion.getText().toString().trim(),imageUr,etInput.getText().toString().trim())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // A null payload leaves the form unchanged and shows no success
                                // message.
                                if (data == null) return;
                                // Resets the image, the preview and both inputs, so the next
                                // feedback starts from an empty form.
                                imageUr="";
                                addLL.setVisibility(View.VISIBLE);
                                imageLinear.setVisibility(View.GONE);
                                etInput.setText("");
                                etQuestion.setText("");
                                ToastUtils.showToast(FeedbackActivity.this,"提交成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber handles the error first, then its message is
                                // shown to the user.
                                super.onError(e);
                                ToastUtils.showToast(FeedbackActivity.this,e.getMessage());
                            }
                        });
                break;

        }
    }

    /**
     * 选择图片
     */
    public void showChooseHeadDialog() {
        // The dialog is anchored to the bottom, spans the full width at wrap-content height and
        // closes on an outside tap. Each button dismisses it after acting.
        View view = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button btnCamera = view.findViewById(R.id.btn_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and gallery both request a 1:1 crop with compression and return through
                // request code 188, which onActivityResult matches. Only the camera branch sets a
                // .png output format.
                PictureSelector.create(FeedbackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)
                        .compress(true)
                        .imageFormat(".png")
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)
                        .cropWH(100, 100)
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });
        Button btnGallery = view.findViewById(R.id.btn_gallery);
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(FeedbackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .minimumCompressSize(100)
                        .cropCompressQuality(100)
                        .cropWH(100, 100)
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });
        Button btnCancel = view.findViewById(R.id.btn_cancel);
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

        // Cancelled picks and other request codes fall through without any change.
        if (Activity.RESULT_OK == resultCode) {
            if (PictureConfig.CHOOSE_REQUEST == requestCode) {
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                String path = null;
                // Only the compressed path is used. If the item was not compressed, path stays
                // null, and the check below shows the failure toast and stops.
                if (localMedias.get(0).isCompressed()) {
                    path = localMedias.get(0).getCompressPath();
                }
                if (TextUtils.isEmpty(path)) {
                    Helper.showToast("图片加载失败");
                    return;
                }
                Log.i("dev", path);
                // Time is sent in whole seconds: for example, 12345678 ms becomes "12345".
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                Map<String, String> params = new HashMap<>(16);
                params.put("type", "outer");
                params.put("time", timestamp);
                // The sign is computed over the map while it holds only type and time, because put
                // evaluates its value before inserting sign. The app_key suffix is appended to
                // Helper.getSign's output, and the result is MD5-hashed and uppercased.
                params.put("sign", MD5Util.encryption(Helper.getSign(params) + "app_key=YOUR_APP_KEY").toUpperCase());

                Map<String, RequestBody> maps = new HashMap<>();
                // Every form field, sign included, becomes its own text/plain part keyed by its
                // name.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    RequestBody body = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
                    maps.put(entry.getKey(), body);
                }
                File file = new File(path);
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

                NetWorkManager.getInstance()
                        .getService()
                        .uploadImage(maps, body)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean coversBean) {
                                if (coversBean == null) return;
                                // Stores the server's full URL, which submit later sends, and
                                // swaps the add button for the preview.
                                imageUr = coversBean.getFull();
                                addLL.setVisibility(View.GONE);
                                imageLinear.setVisibility(View.VISIBLE);
                                // The preview is center-cropped with 5-pixel rounded corners and
                                // falls back to the launcher icon if loading fails.
                                Glide.with(FeedbackActivity.this)
                                        .load(imageUr)
                                        .apply(new RequestOptions()
                                                .error(R.mipmap.ic_launcher)
                                                .centerCrop()
                                                .transform( new RoundedCorners(5)))
                                        .into(ivImage);

                            }
                        });
            }

        }

    }

}
