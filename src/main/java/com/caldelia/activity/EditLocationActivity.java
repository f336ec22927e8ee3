/*
 * Screen for editing an existing monitoring site: it loads the site's stored details into a form
 * and sends the edited form back to the server. initView reads the site id from the launching
 * Intent, fetches the site and fills the name, address, number, altitude and remark fields. It
 * also remembers the server's isFixed value. Pressing link checks the required fields, builds an
 * OreSiteDetailBean from them and posts it as JSON, and on success the screen closes. ore_id and
 * isFixed are the state carried from the load to the save.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditLocationActivity extends BaseSimpleActivity {
    private static final String TAG = "BleNetworkActivity";
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.number)
    EditText mNumber;
    @BindView(R.id.hight)
    EditText mHight;
    @BindView(R.id.remark)
    EditText mRemark;
    Intent intent;
    /**
     * Site id taken from the Intent extra "oreid". It is used both to fetch the site and as the
     * OreSiteId of the update, so the save overwrites the same record.
     */
    String ore_id = "";
    int is_select = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons so they stay visible over a light title bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields through the generated binding, which searches the window's
        // decor view. Every view field is null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        return R.layout.edit_location_layout;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("编辑监测位置");
        ore_id = getIntent().getStringExtra("oreid");
        // The result arrives asynchronously and is tied to the activity lifecycle by
        // bindLifecycle. The form is filled only from onSuccess.
        NetWorkManager.getInstance().getService().getOre_data(ore_id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteDetailBean>() {
                    @Override
                    public void onSuccess(OreSiteDetailBean data) {
                        // isFixed is not shown in the form. It is kept so the save can send back
                        // the same value the server returned.
                        isFixed =  data.getIsFixed();
                        // Each field is set only when the server value is non-empty. An empty
                        // value leaves the field as the layout defines it.
                        if (!data.getName().equals("")) {
                            mName.setText(data.getName());
                        }
                        if (!data.getSite().equals("")) {
                            mAddress.setText(data.getSite());
                        }
                        if (!data.getNum().equals("")) {
                            mNumber.setText(data.getNum());
                        }
                        if (!String.valueOf(data.getAltitude()).equals("")) {
                            // The altitude number is shown as its String.valueOf text, so 12.5f
                            // becomes "12.5".
                            mHight.setText(String.valueOf(data.getAltitude()));
                        }
                        if (!data.getRemark().equals("")) {
                            mRemark.setText(data.getRemark());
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

    /**
     * Only the back icon and link reach this handler. Any other id falls through the switch
     * without effect.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.link:
                // Name, address, number and altitude are required. Each check shows a toast and
                // stops at the first empty field, while remark may be left empty.
                if (TextUtils.isEmpty(mName.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点名称");
                    return;
                }
                if (TextUtils.isEmpty(mAddress.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点位置");
                    return;
                }
                if (TextUtils.isEmpty(mNumber.getText().toString().trim())) {
                    ToastUtils.showLong("请输入监测点编号");
                    return;
                }
                if (TextUtils.isEmpty(mHight.getText().toString().trim())) {
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                // The trimmed altitude text is parsed with Float.valueOf, so "12.50" is stored as
                // 12.5.
                Float altitude;
                try {
                    altitude = Float.valueOf(mHight.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.showLong("请输入海拔高度");
                    return;
                }
                // The dialog is dismissed in the onSuccess handler below.
                LoadingDialog.show(this, "请稍后...", true);
                OreSiteDetailBean bean = new OreSiteDetailBean();
                bean.setAltitude(altitude);
                bean.setName(mName.getText().toString().trim());
                bean.setNum(mNumber.getText().toString().trim());
                bean.setRemark(mRemark.getText().toString().trim());
                // The owning id comes from the stored user info, not from the form.
                bean.setOreInfoId(UserInfoStore.getInstance().getDefend_ID());
                bean.setSite(mAddress.getText().toString().trim());
                bean.setOreSiteId(ore_id);
                bean.setIsFixed(isFixed);
                // The whole bean is serialized with Gson and sent as a single JSON part named
                // "oreSite".
                String s = new Gson().toJson(bean);
                Map<String, RequestBody> params = new HashMap<>(16);
                params.put("oreSite", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s));
                NetWorkManager.getInstance().getService().updateOreSite(params)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                            @Override
                            public void onSuccess(PartListBean.CoversBean coversBean) {
                                LoadingDialog.dismiss(EditLocationActivity.this);
                                Toast.makeText(EditLocationActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LoadingDialog.dismiss(EditLocationActivity.this);
                            }
                        });
                break;
        }
    }

    private int REQUEST_CODE_PERMISSION = 9;
    /**
     * Holds the isFixed value received in initView until the save copies it into the update bean.
     */
    String isFixed="";

}
