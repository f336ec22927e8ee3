/*
 * Runs a feedback screen where the user types a question and contact details, may attach one
 * cropped image, and submits them. Tapping the add area opens a bottom dialog. Its camera or
 * gallery button starts PictureSelector with request code 188. onActivityResult then uploads the
 * compressed file with signed form fields and stores the returned URL in imageUr, swapping the add
 * area for a preview. Submit requires both text fields to be non-blank, then sends question,
 * imageUr and contact through matter_add, and a success resets the form. imageUr is the only state
 * shared between the upload path and the submit path.
 */
package com.caldelia.location.mvp.activity;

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
import com.caldelia.activity.DeviceListActivity;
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
 * The layout comes from getResouseId and the views are injected by the generated binding class;
 * initData and getBroadcast do nothing here.
 */
public class QuestionActivity extends BaseSimpleActivity {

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
    ImageView roundImageView;

    /**
     * Reused only to launch DeviceListActivity from the right title-bar action.
     */
    Intent intent;

    @Override
    protected int getResouseId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The status bar is made immersive and the title bar is padded by its height so the title
        // is not drawn underneath it.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // From API 23 (M) up, the status bar is also re-applied with a 0 argument and switched to
        // dark mode; older devices get only the two calls above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        // The right-hand text "列表" is the action that opens DeviceListActivity below.
        layoutTitleBarTitleTv.setText("提问");
        layoutTitleBarRightTv.setText("列表");
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.tv_submit, R.id.iv_delete, R.id.ll_add,R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                intent =  new Intent(this, DeviceListActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                // Removing the image sets imageUr to an empty string rather than null, so the next
                // submit sends "" as the image, and the add area returns in place of the preview.
                imageUr ="";
                addLL.setVisibility(View.VISIBLE);
                imageLinear.setVisibility(View.GONE);
                break;
            case R.id.ll_add:
                showChooseHeadDialog();
                break;
            case R.id.tv_submit:
                // Validation runs question first, then contact, and stops at the first failure;
                // both are trimmed, so input of only spaces such as "   " becomes "" and is
                // rejected with a toast.
                if (TextUtils.isEmpty(etQuestion.getText().toString().trim())) {

                    ToastUtils.showToast(this, "请填写您的反馈建议");
                    return;
                }

                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请填写您的联系方式");
                    return;
                }

                // imageUr is still null if no upload has succeeded and no delete or submit has
                // reset it; the call is wrapped by RxUtil.handleResultAsync and tied to the
                // activity through bindLifecycle.
                NetWorkManager.getInstance().getService().matter_add(
                        etQuestion.getText().toString().trim(), imageUr, etInput.getText().toString().trim()
                ).compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // A null result leaves the form untouched and shows no toast.
                        if(s==null){
                            return;
                        }

                        // On success the image state, both text fields and the add/preview
                        // visibility go back to their starting state, so the next question starts
                        // empty.
                        imageUr = "";
                        addLL.setVisibility(View.VISIBLE);
                        imageLinear.setVisibility(View.GONE);
                        etInput.setText("");
                        etQuestion.setText("");
                        ToastUtils.showToast(QuestionActivity.this, "提交成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The server or network message is shown as a toast after the base handler
                        // runs.
                        super.onError(e);
                        ToastUtils.showToast(QuestionActivity.this, e.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * 选择头像
     */
    public void showChooseHeadDialog() {
        View convertView = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(convertView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button camera = convertView.findViewById(R.id.btn_camera);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture is cropped to a 1:1 ratio and compressed, and the result comes
                // back under request code 188, the only code handled in onActivityResult.
                PictureSelector.create(QuestionActivity.this)
                        .openCamera(PictureMimeType.ofImage())//指定为调用相机
                        .enableCrop(true)//是否裁剪
                        .compress(true)
                        .imageFormat(".png")//压缩为png
                        .withAspectRatio(1, 1)//裁剪比例
                        .rotateEnabled(false)
                        .minimumCompressSize(100)//小于多少kb的压缩
                        .cropCompressQuality(100)//裁剪压缩质量
                        .cropWH(100, 100)//裁剪宽高
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)//是否显示裁剪框
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });

        Button gallery = convertView.findViewById(R.id.btn_gallery);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection means obtainMultipleResult later holds one item, which is read
                // at index 0; the settings match the camera path except the forced png format.
                PictureSelector.create(QuestionActivity.this)
                        .openGallery(PictureMimeType.ofImage())//指定为调用相册
                        .selectionMode(PictureConfig.SINGLE)//多选还是单选
                        .enableCrop(true)//是否裁剪
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .minimumCompressSize(100)//小于多少kb的压缩
                        .cropCompressQuality(100)
                        .cropWH(100, 100)
                        .glideOverride(160, 160)
                        .synOrAsy(true)
                        .showCropFrame(false)//是否显示裁剪框
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });

        Button cancle = convertView.findViewById(R.id.btn_cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Server URL of the uploaded image; null until the first upload succeeds, "" after a delete or
     * a successful submit.
     */
    private String imageUr;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, and request codes other than 188 fall
        // through.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> mSelectList;
                    String s = null;
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    // Only the compressed path is used; an item that is not marked compressed
                    // leaves s null and ends in the "图片加载失败" toast.
                    if (mSelectList.get(0).isCompressed()) {
                        s = mSelectList.get(0).getCompressPath();
                    }
                    if (TextUtils.isEmpty(s)) {
                        Helper.showToast("图片加载失败");
                        return;
                    }
                    Log.i("QuestionActivity", s);
                    // Time in whole seconds, for example 1234567 ms becomes "1234".
                    String getTime = String.valueOf(System.currentTimeMillis() / 1000);
                    Map<String, String> params = new HashMap<>(16);
                    params.put("type", "outer");
                    params.put("time", getTime);
                    // The sign is computed from the map while it holds only type and time, so sign
                    // never feeds into itself; the MD5Util result is upper-cased before it is
                    // stored.
                    params.put("sign", MD5Util.encryption(Helper.getSign(params) + "app_key=YOUR_APP_KEY").toUpperCase());
                    HashMap<String, RequestBody> n_params = new HashMap<String, RequestBody>();
                    // Each text field becomes its own text/plain multipart body under the same
                    // key.
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), entry.getValue());
                        n_params.put(entry.getKey(), body);
                    }
                    final File file = new File(s);
                    RequestBody req = RequestBody.create(MediaType.parse("image/*"), file);
                    MultipartBody.Part partList = MultipartBody.Part.createFormData("image", file.getName(), req);

                    NetWorkManager.getInstance().getService().uploadImage(n_params, partList)
                            .compose(RxUtil.handleResultAsync())
                            .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                        @Override
                        public void onSuccess(PartListBean.CoversBean resp) {
                            if(data==null){
                                return;
                            }

                            // A successful upload hides the add area and shows the preview.
                            addLL.setVisibility(View.GONE);
                            imageLinear.setVisibility(View.VISIBLE);

                            // The full URL is kept for the next submit and also loaded by Glide,
                            // center-cropped with 5 px rounded corners, with the launcher icon
                            // shown on error.
                            imageUr = resp.getFull();

                            Glide.with(QuestionActivity.this)
                                    .load(imageUr)
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.ic_launcher)
                                            .centerCrop()
                                            .transform(new RoundedCorners(5)))
                                    .into(roundImageView);
                        }
                    });

                    break;
            }
        }
    }
}
