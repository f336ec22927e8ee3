/*
 * Shows the signed-in user's name and phone from UserInfoStore and the avatar from LoginSP, and
 * lets the user log out or replace the avatar. Logout asks for confirmation in a NoticeDialog,
 * clears UserInfoStore and the LoginSP session fields, clears the JPush alias and tags, then opens
 * LoginActivity on a cleared task. An avatar change opens a bottom dialog that starts
 * PictureSelector's camera or gallery with request code 188.
 * onActivityResult then reads the compressed image file, Base64-encodes it through fileToBase64
 * and getBytes, and sends it with CommentModel.setUserInfo. The success callback loads the same
 * local file into the round head view.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.activity.LoginActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.model.CallBack;
import com.caldelia.location.mvp.model.CommentModel;
import com.caldelia.location.publicview.NoticeDialog;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.location.util.Base64Coder;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.SystemBarHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 修改个人信息
 */
public class PersonDataActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.logout)
    TextView logout;
    /**
     * Row the user taps to change the avatar; userInfoHead below is the view that actually shows
     * the picture.
     */
    @BindView(R.id.imghead)
    RelativeLayout imghead;
    @BindView(R.id.userInfo_name)
    TextView userInfoName;
    @BindView(R.id.nickname)
    RelativeLayout nickname;
    @BindView(R.id.userInfo_phone)
    TextView userInfoPhone;
    @BindView(R.id.tellphone)
    RelativeLayout tellphone;
    @BindView(R.id.userInfo_head)
    RoundImageView userInfoHead;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    /**
     * Makes the status bar immersive and pads the title bar by its height; the dark status-bar
     * call runs only on API 23 and later. Name and phone are written only when non-empty, so the
     * layout's default text stays for blank values. The avatar loads through Glide with the same
     * mipmap as placeholder and error image, so a failed download still shows the default head.
     */
    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("设 置");
        userInfoHead.setBorderColor(R.color.white);
        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getNickname()))
            userInfoName.setText(UserInfoStore.getInstance().getNickname());
        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getMobile()))
            userInfoPhone.setText(UserInfoStore.getInstance().getMobile());
        if (!TextUtils.isEmpty(LoginSP.getInstance().getUserLitpic())) {
            Glide.with(this).load(LoginSP.getInstance().getUserLitpic()).apply(new RequestOptions().placeholder(R.mipmap.my_touxiang_c).error(R.mipmap.my_touxiang_c)).into(userInfoHead);
        }
    }

    /**
     * Re-reads name and phone on every return to the screen, so values saved in UserInfoStore while
     * this activity was paused appear here. The avatar is not refreshed here; it changes only through
     * initView or the upload callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getNickname()))
            userInfoName.setText(UserInfoStore.getInstance().getNickname());
        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getMobile()))
            userInfoPhone.setText(UserInfoStore.getInstance().getMobile());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * Layout resource that the base class inflates for this screen.
     */
    @Override
    protected int getResouseId() {
        return R.layout.persondata;
    }
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Back closes the screen, logout asks for confirmation first, and the avatar row opens the
     * picture source dialog.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.logout, R.id.imghead, R.id.layout_title_bar_title_tv, R.id.nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.logout:
                NoticeDialog dialog = new NoticeDialog(this, "确定要退出账号吗?", "", "确定", new NoticeDialog.NoticeOnClick() {
                    @Override
                    public void onclick() {
                        // Session fields are set to empty strings rather than removed, so the
                        // TextUtils.isEmpty checks in initView and onResume treat them as absent.
                        UserInfoStore.getInstance().clearUserInfo();
                        LoginSP.getInstance().setToken("");
                        LoginSP.getInstance().setUserAreaId("");
                        LoginSP.getInstance().setUserEmail("");
                        LoginSP.getInstance().setUserLitpic("");
                        LoginSP.getInstance().setUserMobile("");
                        LoginSP.getInstance().setUserName("");
                        LoginSP.getInstance().setCityname("");
                        // finish() only schedules the close, so the alias cleanup and the
                        // LoginActivity start below still run in this callback.
                        finish();
                        cancleTagAndAlias();
                        Intent intent = new Intent(PersonDataActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
            case R.id.imghead:
                showChooseHeadDialog();
                break;
        }
    }
    //极光推送 解绑ALias
    private void cancleTagAndAlias() {
        JPushInterface.setAliasAndTags(this, "", new HashSet<>(), mAliasCallback);
    }
    /**
     * Only logs the JPush result and never retries: 0 means success, 6002 is the timeout case
     * named in its message, and any other code is logged with its number.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;
                case 6002:
                    Log.e("TAG", "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试");
                    break;
                default:
                    Log.e("TAG", "极光推送设置失败，Failed with errorCode = " + code);
            }
        }
    };

    /**
     * Inflates the chooser as a full-width, wrap-content dialog pinned to the bottom; touching
     * outside it cancels it. The camera and gallery buttons both crop to 1:1 at 100x100, compress,
     * and report back to onActivityResult with request code 188. Each button dismisses the dialog
     * right after launching the picker.
     */
    public void showChooseHeadDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_pic, null, false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Button btn_camera = (Button) view.findViewById(R.id.btn_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera result is saved with a .png suffix; the crop and compress settings
                // match the gallery branch, so both sources give the same kind of image.
                PictureSelector.create(PersonDataActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .imageFormat(".png")// 拍照保存图片格式后缀
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)// glide 加载宽高
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                dialog.dismiss();
            }
        });
        Button btn_gallery = (Button) view.findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SINGLE selection mode means the returned list holds one item, which is why
                // onActivityResult reads only index 0.
                PictureSelector.create(PersonDataActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160, 160)// glide 加载宽高
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                dialog.dismiss();
            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Acts only on RESULT_OK with request code 188, so a cancelled picker does nothing. The path
     * is taken only when the item reports it was compressed. Otherwise imgPath stays null, the
     * toast appears, and nothing is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            String imgPath = null;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list.get(0).isCompressed()) {
                        imgPath = list.get(0).getCompressPath();
                    }
                    if (TextUtils.isEmpty(imgPath)) {
                        Helper.showToast("图片加载失败");
                        return;
                    }
                    Log.i("yxp", imgPath);
                    // The anonymous callback can capture only an effectively final local, and
                    // imgPath is reassigned above, so it is copied here.
                    String finalPath = imgPath;
                    // The file is read and Base64-encoded on the calling thread before the request
                    // starts. A large image therefore blocks the UI while it is encoded.
                    CommentModel.getInstant().setUserInfo(fileToBase64(imgPath), "", new CallBack() {
                        @Override
                        public void onSuccess(Object o, boolean isSuccess, String msg) {
                            // Runs whenever onSuccess fires, whatever isSuccess is, and then shows
                            // the local file rather than a server URL.
                            Helper.gotoLogin(isSuccess);
                            Glide.with(PersonDataActivity.this).load(finalPath).apply(new RequestOptions().placeholder(R.mipmap.my_touxiang_c).error(R.mipmap.my_touxiang_c)).into(userInfoHead);
                        }

                        @Override
                        public void onFailure(String fail) {

                        }
                    });
                    break;
            }
        }
    }

    /**
     * Reads the whole file into memory with getBytes, then encodes it with
     * Base64Coder.encodeLines.
     */
    public static String fileToBase64(String path) {
        return Base64Coder.encodeLines(getBytes(path));
    }

    /**
     * Copies the file into a ByteArrayOutputStream in 1024-byte chunks. For example, a 2500-byte
     * file reads 1024, 1024 and 452 bytes, then read returns -1. Exceptions are printed and not
     * rethrown.
     */
    public static byte[] getBytes(String filePath) {
        File file = new File(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // the collected bytes.
            fis.close();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }
}
