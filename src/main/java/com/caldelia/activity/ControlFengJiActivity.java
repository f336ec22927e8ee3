/*
 * Fan-control screen: it reads the sensor id, current mode and frequency from the launching
 * intent, shows the frequency on a seek bar, and lets the user submit a new frequency to the
 * server. The seek bar listener keeps pinlv in step with the bar, so submit always sends the last
 * position. The start view opens a plain dialog. As a rotation-animation listener,
 * interpolatedTime rewrites the start label past the animation's midpoint according to staus_type.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.ToastUtils;
import com.caldelia.view.LoadingDialog;
import com.caldelia.view.RotateAnimation;

public class ControlFengJiActivity extends BaseSimpleActivity implements RotateAnimation.InterpolatedTimeListener {

    private static final String TAG = "BleNetworkActivity";
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    Intent intent;
    @BindView(R.id.progress)
    SeekBar seekBar;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.pl_control)
    LinearLayout pl_control;
    String sensor_id="";
    int is_select=0;
    RotateAnimation rotateAnim =null;
    /**
     * After initView, 1 means the start label shows "工频" and 0 means it shows "运行中"; this is the
     * reverse of the fj_type extra it was read from.
     */
    int staus_type=0;
    private int REQUEST_CODE_PERMISSION = 9;
    /**
     * Starts from the fj_pinlv extra, then tracks seek bar progress; it is sent as a decimal
     * string.
     */
    int pinlv=0;
    /**
     * While true, the next interpolatedTime callback past halfway updates the label, and then the
     * flag is cleared.
     */
    private boolean enableRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getResouseId() {
        return R.layout.contro_fengji_layout;
    }

    @Override
    public void initView() {

        layoutTitleBarTitleTv.setText("风机控制");
        sensor_id = getIntent().getStringExtra("sensor_id");
        // Integer.valueOf throws NumberFormatException when fj_type or fj_pinlv is missing or not
        // numeric, so the launching intent must supply both as decimal strings.
        staus_type = Integer.valueOf(getIntent().getStringExtra("fj_type"));
        pinlv = Integer.valueOf(getIntent().getStringExtra("fj_pinlv"));
        value.setText("频率: "+pinlv);
        // The listener is attached after this call, so this initial setProgress does not reach
        // onProgressChanged.
        seekBar.setProgress(pinlv);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                value.setText("频率: "+Integer.toString(progress));
                // Every change updates pinlv; for example, dragging to 35 makes the next submit
                // send "35".
                pinlv = progress;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("------------", "开始滑动！");

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("------------", "停止滑动！");

            }
        });

        // An incoming fj_type of 0 selects the "工频" display: a blue circle, with the frequency
        // controls hidden. Any other value shows the green running state with the controls
        // visible. Each branch flips the flag.
        if(staus_type==0){
            staus_type=1;
            Drawable drawable= getBaseContext().getResources().getDrawable(R.drawable.circle_blue);
            start.setBackgroundDrawable(drawable);
            start.setText("工频");
            pl_control.setVisibility(View.GONE);
            tost.setText("当前变频柜状态: 已切换到工频");
        }else{
            staus_type=0;
            Drawable drawable= getBaseContext().getResources().getDrawable(R.drawable.circle_green);
            start.setBackgroundDrawable(drawable);
            start.setText("运行中");
            tost.setText("当前变频柜状态: 正在运行");
            pl_control.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void getBroadcast(Context context, Intent intent){

    }

    @OnClick({R.id.layout_title_bar_back_iv,  R.id.submit, R.id.start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            // Shows dialog_layout in a full-width dialog that closes on an outside tap; no
            // listeners are attached to its content here.
            case R.id.start:
                View modeViews = getLayoutInflater().inflate(R.layout.dialog_layout, null);
                Dialog modeDialogs = new Dialog(this, R.style.transparentFrameWindowStyle);
                modeDialogs.setContentView(modeViews, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                modeDialogs.setCanceledOnTouchOutside(true);
                modeDialogs.show();
                break;

            case R.id.submit:

                // When Helper.isFastClick() returns true the request goes out; otherwise only the
                // wait toast is shown and nothing is sent.
                if (Helper.isFastClick()) {
                    LoadingDialog.show(ControlFengJiActivity.this, "变频数据提交中...", true);
                    // Sends the sensor id, the command name frequencyModification and the
                    // frequency. The loading dialog is dismissed on both success and error, so it
                    // never stays up after a reply.
                    NetWorkManager.getInstance()
                            .getService()
                            .Control_FengJi_status(sensor_id, "frequencyModification", pinlv + "")
                            .compose(RxUtil.<DataBean>handleResultAsync())
                            .as(this.<DataBean>bindLifecycle())
                            .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                @Override
                                public void onSuccess(DataBean result) {

                                    LoadingDialog.dismiss(ControlFengJiActivity.this);
                                    ToastUtils.showLongToast(ControlFengJiActivity.this,"提交成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LoadingDialog.dismiss(ControlFengJiActivity.this);
                                    // Concatenating with "" means a throwable with no message is
                                    // shown as the text "null".
                                    com.blankj.utilcode.util.ToastUtils.showLong("" + e.getMessage());
                                }
                            });
                } else

                {
                    com.blankj.utilcode.util.ToastUtils.showLong("操作速度过快,请间隔15秒");
                }
                break;

        }
    }

    @Override
    public void interpolatedTime(float interpolatedTime) {

        if (enableRefresh) {
            // Runs once per enabled period: the first callback above 0.5 sets the label and clears
            // enableRefresh.
            if (interpolatedTime > (float) 0.5) {
                if(staus_type==0)
                start.setText("运行中");
                else start.setText("工频");
                enableRefresh = false;
            }
        }
    }

}
