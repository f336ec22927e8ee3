/*
 * Shows and edits the signed-in user's profile, with LoginSP holding the local copy of name, sex,
 * region, address and avatar. initView paints the cached LoginSP values first, then asks the
 * server for fresh user info and overwrites both the cache and the views. The sex and address
 * dialogs built in onCreate each send a change to the server and update LoginSP and the screen
 * only on success. The avatar change goes through a bottom picker dialog, a picture selector
 * result with request code 188, a signed multipart upload, and a final update call that uses the
 * returned cover.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.City;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.Province;
import com.caldelia.entity.Region;
import com.caldelia.entity.User;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.publicview.AddressDialog;
import com.caldelia.location.publicview.SexDialog;
import com.caldelia.location.util.Base64Coder;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MD5Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyCenterActivity extends BaseSimpleActivity {
    @BindView(R.id.softcommt)
    RelativeLayout softcommt;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.iv_head)
    ImageView headimg;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.tv_pswd)
    TextView tvPswd;
    @BindView(R.id.update)
    RelativeLayout update;
    @BindView(R.id.tv_adres)
    TextView tvAdres;
    Intent intent;
    /**
     * Built once in onCreate and reused on every tap of its row, so its callback stays registered
     * for the life of the activity.
     */
    private AddressDialog addressDialog;
    private SexDialog sexDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes the status bar draw dark icons; it only has an
        // effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);

        // The dialog hands back the chosen province, city and region. Only the region id is sent
        // to the server, while all three names build the displayed address.
        addressDialog = new AddressDialog(this);
        addressDialog.setDataInterface(new AddressDialog.DataInterface() {
            @Override
            public void getData(Province province, City city, Region region) {
                NetWorkManager.getInstance().getService()
                        .updateRegion_id(region.getId())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                if (data == null) {
                                    return;
                                }
                                // The cache is written only after the server accepts the change,
                                // so a failed request leaves both LoginSP and the screen
                                // unchanged.
                                LoginSP.getInstance().setRegions(region.getId());
                                tvAdres.setText(province.getName() + " " + city.getName() + " " + region.getName());
                                // The address cache stores exactly the displayed text: the
                                // province, city and region names joined by single spaces.
                                LoginSP.getInstance().setUserAddress(tvAdres.getText().toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });

            }
        });
        sexDialog = new SexDialog(this);
        sexDialog.setDataInterface(new SexDialog.DataInterface() {
            @Override
            public void getData(final int sex) {
                NetWorkManager.getInstance().getService()
                        .updateSex(sex)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                if (data == null) {
                                    return;
                                }
                                LoginSP.getInstance().setSex(sex);
                                // 0, 1 and 2 map to unknown, male and female; any other value is
                                // still stored but leaves the label as it was.
                                if (sex == 0) {
                                    tvSex.setText("未知");
                                } else if (sex == 1) {
                                    tvSex.setText("男");
                                } else if (sex == 2) {
                                    tvSex.setText("女");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });
    }

    @Override
    public void initView() {
        // The cached avatar is shown at once with a centre crop, before the server reply arrives.
        // The default image is used when the cache is null or the load fails.
        if (LoginSP.getInstance().getUserLitpic() != null){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.nav_user_img)
                    .centerCrop();
            Glide.with(this)
                    .asDrawable()
                    .apply(options)
                    .load(LoginSP.getInstance().getUserLitpic())
                    .into(headimg);
        }else {
            headimg.setImageResource(R.mipmap.nav_user_img);
        }

        layoutTitleBarTitleTv.setText("个人信息");
        tvNickname.setText(LoginSP.getInstance().getUserName());

        // Fetches the current user info; its reply replaces the cached name, sex, address and
        // avatar.
        NetWorkManager.getInstance().getService()
                .info("")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<User>() {
                    @Override
                    public void onSuccess(User data) {
                        if (data == null) {
                            return;
                        }
                        LoginSP.getInstance().setUserName(data.getNickname());
                        LoginSP.getInstance().setSex(data.getSex());
                        // The avatar cache is overwritten only when the server sends avatars, so
                        // an older cached picture survives a reply without one.
                        if (data.getAvatars() != null) {
                            LoginSP.getInstance().setUserLitpic(data.getAvatars().getFull());
                        }
                        tvNickname.setText(data.getNickname());
                        if (data.getSex() == 0) {
                            tvSex.setText("未知");
                        } else if (data.getSex() == 1) {
                            tvSex.setText("男");
                        } else if (data.getSex() == 2) {
                            tvSex.setText("女");
                        }
                        // The address is rebuilt from the citys list, with each name followed by a
                        // space. For example, names A, B and C give "A B C " with a trailing
                        // space, and an empty list gives an empty address.
                        StringBuffer region = new StringBuffer();
                        for (int i = 0; i < data.getCitys().size(); i++) {
                            region.append(data.getCitys().get(i).getName()+" ");
                        }
                        LoginSP.getInstance().setUserAddress(region.toString());
                        tvAdres.setText(LoginSP.getInstance().getUserAddress());

                        // Second load of the avatar, now with a circle crop, replacing the
                        // centre-cropped picture shown from the cache.
                        if (LoginSP.getInstance().getUserLitpic() != null){
                            RequestOptions options = new RequestOptions()
                                    .error(R.mipmap.nav_user_img);
                            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
                            Glide.with(MyCenterActivity.this)
                                    .asDrawable()
                                    .apply(requestOptions)
                                    .apply(options)
                                    .load(LoginSP.getInstance().getUserLitpic())
                                    .into(headimg);
                        }else {
                            headimg.setImageResource(R.mipmap.nav_user_img);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getResouseId() {
        return R.layout.mycenterlayout;
    }

    @Override
    public void initData() {


    }
   /**
    * Camera and gallery picks report back through onActivityResult, not this switch. Bound rows
    * without a case here do nothing when clicked.
    */
   @OnClick({R.id.softcommt,R.id.layout_title_bar_back_iv,R.id.headimg,R.id.update,R.id.aboutus,R.id.paswd,R.id.address})
   public void onViewClicked(View view) {
       switch (view.getId()) {
           case R.id.layout_title_bar_back_iv:
               finish();
               break;
           case R.id.paswd:
               intent = new Intent(MyCenterActivity.this, ChangePasswordActivity.class);
               startActivity(intent);
               break;
           case R.id.softcommt:
               sexDialog.show();
               break;
           case R.id.address:
               addressDialog.show();
               break;
           case R.id.headimg:
               showChooseHeadDialog();
               break;
       }
   }

    /**
     * Runs every time the screen comes back to the front, so the label always shows the latest
     * cached name. A null name shows the "not set" label instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LoginSP.getInstance().getUserName() != null) {
            tvNickname.setText(LoginSP.getInstance().getUserName());
        } else {
            tvNickname.setText("未设置");
        }
    }

    /**
     * Builds a full-width dialog pinned to the bottom of the window with camera, gallery and
     * cancel buttons; tapping outside it closes it.
     */
    public void showChooseHeadDialog() {
        View outerView = getLayoutInflater().inflate(R.layout.dialog_select_pic, null,
                false);
        final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
        dialog.setContentView(outerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button btn_camera = (Button) outerView.findViewById(R.id.btn_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The camera capture is cropped to a square, compressed and saved as PNG. Request
                // code 188 must match the check in onActivityResult.
                PictureSelector.create(MyCenterActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪
                        .compress(true)
                        .imageFormat(".png")
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160,160)// Glide加载宽高
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)//是否显示裁剪矩形边框
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                // The picker has already been launched, so the sheet is closed behind it.
                dialog.dismiss();
            }
        });
        Button btn_gallery = (Button) outerView.findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same crop and compression settings as the camera path, with selectionMode(PictureConfig.SINGLE)
                // limiting the gallery to a single image.
                PictureSelector.create(MyCenterActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(true)// 是否裁剪
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .cropCompressQuality(100)// 裁剪压缩质量
                        .cropWH(100, 100)// 裁剪宽高
                        .glideOverride(160,160)// Glide加载宽高
                        .synOrAsy(true)//同步true或异步false 压缩
                        .showCropFrame(false)//是否显示裁剪矩形边框
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                dialog.dismiss();
            }
        });
        Button btn_cancel = (Button) outerView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for the picker's code 188; cancelled picks and other
        // codes get only the base class handling.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            String path = null;
            List<LocalMedia> tmpSelectList = PictureSelector.obtainMultipleResult(data);
            // Only the compressed output is uploaded. If the first item was not compressed, path
            // stays null and the user sees the load-failure toast.
            if (tmpSelectList.get(0).isCompressed()) {
                path = tmpSelectList.get(0).getCompressPath();
            }

            if (TextUtils.isEmpty(path)) {
                Helper.showToast("图片加载失败");
                return;
            }
            Log.i("MyCenterActivity", path);
            // Timestamp in whole seconds; for example 1234567 milliseconds becomes "1234".
            final String time = String.valueOf(System.currentTimeMillis() / 1000);
            // Initial capacity 16; the map only ever holds type, time and sign.
            Map<String, String> parMap = new HashMap<>(16);//签名map
            parMap.put("type", "avatar");
            parMap.put("time", time);
            // Helper.getSign runs before "sign" is put into the map, so the signature covers only
            // type and time. Its result, plus the app_key suffix, is hashed with MD5 and
            // upper-cased.
            parMap.put("sign", MD5Util.encryption(Helper.getSign(parMap) + "app_key=YOUR_APP_KEY").toUpperCase());
            HashMap<String, RequestBody> imageParams = new HashMap<>();//参数map
            Set<Map.Entry<String, String>> entries = parMap.entrySet();
            // Each signed field, including the signature itself, becomes its own text/plain part
            // of the multipart request.
            for (Map.Entry<String, String> entry : entries) {
                RequestBody requestBody = RequestBody.create(MediaType.parse(
                        "text/plain"), entry.getValue());
                imageParams.put(entry.getKey(), requestBody);
            }
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // The picture goes in a form field named "image", under its own file name.
            final MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image",
                    file.getName(), requestBody);
            NetWorkManager.getInstance().getService().uploadImage(imageParams, imagePart)
                    .compose(RxUtil.handleResultAsync())
                    .as(bindLifecycle())
                    .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                        @Override
                        public void onSuccess(final PartListBean.CoversBean coversBean) {
                            // The upload returns the stored cover. Its less value is sent to the
                            // profile update, and its full value is kept for display.
                            updateAvatar(coversBean.getLess(), coversBean.getFull());
                        }
                    });
        }
    }

    /**
     * Second step of the avatar change: the cache and the image view switch to fullAvatar only
     * after the server accepts the update.
     */
    private void updateAvatar(String imgBase64,final String fullAvatar) {
        NetWorkManager.getInstance().getService().update(imgBase64)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LoginSP.getInstance().setUserLitpic(fullAvatar);
                        // Circle crop, with the default image on load error, matching the style
                        // used after the info request.
                        Glide.with(MyCenterActivity.this)
                                .load(fullAvatar)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .apply(new RequestOptions()
                                        .error(R.mipmap.nav_user_img)
                                       )
                                .into(headimg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 把一个文件转化为字节
     * 文件类型转成字节数组
     */
    public static byte[]getBytes(String filePath){
        // Reads the file in 1024-byte chunks. The last read can return fewer bytes, so only the
        // first n bytes of each chunk are copied.
        File file = new File(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bos.close();
            fis.close();
      } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Uses the same chunked read as getBytes, then encodes with flag 0, which is Base64.DEFAULT
     * and so breaks the output into lines.
     */
    public static String file2Base64(String filePath) {
        //1.将文件转换成Byte数组
        byte[] data = null;
        //读取图片字节数组
        InputStream in = null;
        //读取文件，将文件内容放到到数据流中
        try {
            in = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //创建ByteArrayOutputStream字节数组输出流 它其实是个缓冲区，内存空间
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //读字节
        byte[] b = new byte[1024];
        int len = 0;

        //将刚才的到的文件信息放入byte字符数组中
        try {
            while (in != null && (len = in.read(b)) != -1) {
                //读取数据的时候，并不是每次都读取都固定长度，很有可能最后一次读取数据的长度只有120，但是这个字节数组之前已经放了一些字节数据了
                //所以我们只需要把上一次字节数组没有用到的部分覆盖掉，把最后一次有用的数据放入这个缓冲区
                //注意参数的意思 ， 将字节数数组前len个有用字节数据写入内存
                os.write(b, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //得到数据
        data = os.toByteArray();
        //2.二进制数据以字符串形式返回
        return Base64.encodeToString(data, Base64.DEFAULT);

    }
    /**
     * 将一个图片文件转化成Base64字符串
     */
    public static String fileToBase64(String path) {
        return Base64Coder.encodeLines(getBytes(path));
    }
    /**
     * This screen needs no broadcast handling, so the hook is left empty.
     */
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
