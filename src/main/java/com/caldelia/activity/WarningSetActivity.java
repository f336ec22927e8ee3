/*
 * Edits the alarm settings of one sensor: an upper threshold, a lower threshold and an on/off
 * flag. onCreate reads the sensor id and name from the launching intent, then requests the
 * sensor's current settings and fills the two inputs and the switch. The open field is shared
 * state: the switch listener and the load callback both write it, and the save handler sends
 * whatever value it holds at that moment. Saving needs both inputs non-blank, posts the trimmed
 * text with open and the id, and closes the screen on success.
 */
package com.caldelia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.SensorBean;
import com.caldelia.location.publicview.SwitchView;

public class WarningSetActivity extends BaseActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.switchview)
    SwitchView mSwitchview;
    @BindView(R.id.select_switch)
    Switch mSelectSwitch;

    @BindView(R.id.upvalue)
    EditText mUpvalue;
    @BindView(R.id.downvalue)
    EditText mDownvalue;
    @BindView(R.id.title)
    TextView mTitle;
    String sensor_id = "";
    String sensor_name = "";
    /**
     * Sent on save as the warning flag, 1 for on and 0 for off. It stays 1 when neither the load
     * nor the switch changes it, for example when the load request fails.
     */
    int open=1;
    @Override
    public int getLayoutResId() {
        return R.layout.warning_set_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);


        // getStringExtra returns null when the extra is absent, replacing the empty defaults; that
        // value is then passed to both requests.
        sensor_id = getIntent().getStringExtra("sensor_id");
        sensor_name = getIntent().getStringExtra("sensor_name");

        mTitle.setText(sensor_name);

        mSelectSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    open=1;
                    Log.e("开关", "---开");
                } else {
                    Log.e("开关", "---关");
                    open=0;
                }
            }
        });

        NetWorkManager.getInstance().getService().getSensor_data(sensor_id)
                .compose(RxUtil.<SensorBean>handleResultAsync())
                .as(this.<SensorBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(SensorBean data) {
                       // For a loaded value of 1 only the field is set and the switch keeps its
                       // current state. For any other value, setChecked(false) also fires the
                       // listener above if the switch was on, which sets open to 0 a second time.
                       if(data.getWarningOpen()==1){
                           open=1;
                       }else{
                           open=0;
                           mSelectSwitch.setChecked(false);
                       }
                        // The thresholds are shown by string concatenation, so the inputs hold the
                        // numbers exactly as the server returned them.
                        mUpvalue.setText(data.getThresholdUp()+"");
                        mDownvalue.setText(data.getThresholdDown()+"");
                    }
                });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        layoutTitleBarTitleTv.setText("预警设置");
        layoutTitleBarTitleTv.setTextColor(Color.BLACK);
        layoutTitleBarRightTv.setText("保存");
        layoutTitleBarRightTv.setTextColor(Color.BLACK);
        // For user type "1" the save button is hidden, so this screen offers no way to submit
        // changes.
        if(UserInfoStore.getInstance().getUserType().equals("1")){
            layoutTitleBarRightTv.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:

                // Blank or whitespace-only input stops the save with a toast and sends no request.
                // Any other text is sent as typed, minus surrounding spaces.
                if(TextUtils.isEmpty(mUpvalue.getText().toString().trim())){
                    ToastUtils.showLong("请输入上限预警值");
                    return;
                }
                if(TextUtils.isEmpty(mDownvalue.getText().toString().trim())){
                    ToastUtils.showLong("请输入下限预警值");
                    return;
                }


                NetWorkManager.getInstance().getService().save_sensor_data(mUpvalue.getText().toString().trim(),mDownvalue.getText().toString().trim(),open,sensor_id)
                        .compose(RxUtil.<DataBean>handleResultAsync())
                        .as(this.<DataBean>bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onSuccess(DataBean data) {
                              // The screen closes only after the server confirms. On error the
                              // base subscriber's handling runs and the user stays here with the
                              // edits intact.
                              com.caldelia.location.util.ToastUtils.showLongToast(WarningSetActivity.this,"保存成功");
                              finish();
                            }
                        });

                break;
        }
    }
}
