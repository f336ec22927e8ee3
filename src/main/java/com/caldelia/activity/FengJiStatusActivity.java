/*
 * Shows the live readings of one frequency-converter cabinet, identified by the sensor_id intent
 * extra, and for users of type 3 adds a title-bar button that opens ControlFengJiActivity. Each
 * onResume shows a loading dialog and requests the status from the network service. The success
 * callback fills the text views, recolours them by operating status, and records play_type and
 * fj_pinlv, which the control button later forwards as string extras. The link click handler
 * checks four displayed fields and posts them as an oreSite JSON part, closing the screen on
 * success. Two static helpers format epoch times as text.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FengJiStatusEntity;
import com.caldelia.entity.PartListBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.view.LoadingDialog;
import com.google.gson.Gson;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FengJiStatusActivity extends BaseSimpleActivity {
  @BindView(R.id.layout_title_bar_back_iv)
  ImageView layoutTitleBarBackIv;
  @BindView(R.id.layout_title_bar_title_tv)
  TextView layoutTitleBarTitleTv;
  @BindView(R.id.link)
  TextView link;
  /**
   * Reused by the control-button listener and recreated on every click.
   */
  Intent intent;
  private static final String TAG = "BleNetworkActivity";

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    layoutTitleBarTitleTv.setText("变频柜状态");
    // The right title button starts hidden and is shown only for user type 3.
    layoutTitleBarRightTv.setVisibility(View.GONE);

    // getStringExtra returns null when the extra is absent, which replaces the empty-string
    // default. onResume and both click paths use this value.
    sensor_id = this.getIntent().getStringExtra("sensor_id");

    // Only user type "3" gets the control entry. Any other type leaves the button hidden.
    if(UserInfoStore.getInstance().getUserType().equals("3")) {
      layoutTitleBarRightTv.setText("风机控制");
      layoutTitleBarRightTv.setVisibility(View.VISIBLE);
      layoutTitleBarRightTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          intent=new Intent(FengJiStatusActivity.this,ControlFengJiActivity.class);
          intent.putExtra("sensor_id",sensor_id);
          // Both values are whatever the most recent status load left. For example, play_type 1
          // and fj_pinlv 45 are sent as "1" and "45". Before any load succeeds they keep their
          // defaults, 1 and 0.
          intent.putExtra("fj_type",play_type+"");
          intent.putExtra("fj_pinlv",fj_pinlv+"");
          startActivity(intent);

        }
      });
    }
  }

  @BindView(R.id.name)
  TextView mName;
  @BindView(R.id.address)
  TextView mAddress;
  @BindView(R.id.number)
  TextView mNumber;
  @BindView(R.id.hight)
  TextView mHight;
  @BindView(R.id.remark)
  TextView mRemark;
  @BindView(R.id.outputOV)
  TextView outputOV;
  @BindView(R.id.outputzj)
  TextView outputzj;
  @BindView(R.id.staus)
  TextView staus;
  @BindView(R.id.updatetime)
  TextView updatetime;
  @BindView(R.id.pinlv)
  TextView pinlv;
  @BindView(R.id.runtime)
  TextView runtime;
  @BindView(R.id.tg)
  TextView tg;
  @BindView(R.id.temper)
  TextView temper;

  /**
   * Container hidden when the converter reports a fault or the status request fails.
   */
  @BindView(R.id.addbank)
  LinearLayout detailly;
  String sensor_id="";
  int is_select=0;
  private int REQUEST_CODE_PERMISSION = 9 ;
  @BindView(R.id.t1)
  TextView t1;
  @BindView(R.id.t2)
  TextView t2;
  @BindView(R.id.t3)
  TextView t3;
  @BindView(R.id.t4)
  TextView t4;
  @BindView(R.id.t5)
  TextView t5;
  @BindView(R.id.t7)
  TextView t7;
  /**
   * Set to 1 by status 1 or 2 and to 0 by status 3. Status 4 leaves it unchanged, and it is
   * forwarded to the control screen.
   */
  int play_type=1;
  @BindView(R.id.layout_title_bar_right_tv)
  TextView layoutTitleBarRightTv;
  /**
   * Last run frequency parsed from the status reply. It stays 0 until a reply carries a non-null
   * frequency.
   */
  int fj_pinlv=0;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The light-status-bar flag makes the status bar draw dark icons over a light background.
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    // Binds against whatever content super.onCreate has set. This fills every @BindView field and
    // wires onViewClicked for the two ids listed in @OnClick.
    ButterKnife.bind(this);

  }

  @Override
  protected int getResouseId() {
    return R.layout.fengji_layout;

  }
  @Override
  protected void onResume() {
    super.onResume();
    // The dialog is dismissed in both onSuccess and onError.
    LoadingDialog.show(this,"数据加载中...",true);
    NetWorkManager.getInstance().getService()
            .getFengJi_status(sensor_id)
            .compose(RxUtil.handleResultAsync())
            .as(this.bindLifecycle())
            .subscribe(new ErrorHandleSubscriber<FengJiStatusEntity>() {

              @Override
              public void onSuccess(FengJiStatusEntity data) {
                LoadingDialog.dismiss(FengJiStatusActivity.this);
                detailly.setVisibility(View.VISIBLE);
                if(UserInfoStore.getInstance().getUserType().equals("3"))
                  layoutTitleBarRightTv.setVisibility(View.VISIBLE);
              // The name is updated only for a non-empty value, while most other readings are
              // skipped only when null.
              if(!data.getFrequencyConverterName().equals(""))
                mName.setText(data.getFrequencyConverterName());
                if(data.getRunFrequency()!=null){
                  // The frequency string is parsed as an integer for the control screen. For
                  // example, "45" gives fj_pinlv 45 and the text "45HZ".
                  fj_pinlv=Integer.valueOf(data.getRunFrequency());
                  mAddress.setText(data.getRunFrequency()+"HZ");
                }
                if(data.getBusVoltage()!=null)
                  mNumber.setText(data.getBusVoltage()+"V");
                if(!String.valueOf(data.getRunningSpeed()).equals(""))
                  mHight.setText(data.getRunningSpeed()+"RPM");
                if(data.getOutputCurrent()!=null)
                  mRemark.setText(data.getOutputCurrent()+"A");
                if(data.getQueryTime()!=null)
                updatetime.setText(data.getQueryTime());
                if(data.getOutputVoltage()!=null)
                  outputOV.setText(data.getOutputVoltage()+"V");
                if(data.getOutputTorque()!=null)
                  outputzj.setText(data.getOutputTorque()+"%");
                // Statuses 1 and 2 produce the same display: the running text in the status
                // colour, every label and value in black, and play_type 1.
                if(data.getOperatingStatus()==1){
                  staus.setText("运行中");
                  staus.setTextColor(Color.parseColor("#83d383"));
                  play_type=1;
                  t1.setTextColor(Color.parseColor("#000000"));
                  t2.setTextColor(Color.parseColor("#000000"));
                  pinlv.setTextColor(Color.parseColor("#000000"));
                  t3.setTextColor(Color.parseColor("#000000"));
                  tg.setTextColor(Color.parseColor("#000000"));
                  t4.setTextColor(Color.parseColor("#000000"));
                  t5.setTextColor(Color.parseColor("#000000"));
                  t7.setTextColor(Color.parseColor("#000000"));
                  mName.setTextColor(Color.parseColor("#000000"));
                  mAddress.setTextColor(Color.parseColor("#000000"));
                  mNumber.setTextColor(Color.parseColor("#000000"));
                  mHight.setTextColor(Color.parseColor("#000000"));
                  mRemark.setTextColor(Color.parseColor("#000000"));
                  updatetime.setTextColor(Color.parseColor("#000000"));
                  outputOV.setTextColor(Color.parseColor("#000000"));
                  outputzj.setTextColor(Color.parseColor("#000000"));
                }
                if(data.getOperatingStatus()==2){
                  staus.setText("运行中");
                  staus.setTextColor(Color.parseColor("#83d383"));
                  play_type=1;
                  t1.setTextColor(Color.parseColor("#000000"));
                  t2.setTextColor(Color.parseColor("#000000"));
                  pinlv.setTextColor(Color.parseColor("#000000"));
                  t3.setTextColor(Color.parseColor("#000000"));
                  tg.setTextColor(Color.parseColor("#000000"));
                  t4.setTextColor(Color.parseColor("#000000"));
                  t5.setTextColor(Color.parseColor("#000000"));
                  t7.setTextColor(Color.parseColor("#000000"));
                  mName.setTextColor(Color.parseColor("#000000"));
                  mAddress.setTextColor(Color.parseColor("#000000"));
                  mNumber.setTextColor(Color.parseColor("#000000"));
                  mHight.setTextColor(Color.parseColor("#000000"));
                  mRemark.setTextColor(Color.parseColor("#000000"));
                  updatetime.setTextColor(Color.parseColor("#000000"));
                  outputOV.setTextColor(Color.parseColor("#000000"));
                  outputzj.setTextColor(Color.parseColor("#000000"));
                }
                // Status 3 greys every label and value with #777777 and sets play_type 0.
                if(data.getOperatingStatus()==3){
                  staus.setText("工频");
                  staus.setTextColor(Color.parseColor("#129aee"));
                  play_type=0;
                  t1.setTextColor(Color.parseColor("#777777"));
                  t2.setTextColor(Color.parseColor("#777777"));
                  pinlv.setTextColor(Color.parseColor("#777777"));
                  t3.setTextColor(Color.parseColor("#777777"));
                  tg.setTextColor(Color.parseColor("#777777"));
                  t4.setTextColor(Color.parseColor("#777777"));
                  t5.setTextColor(Color.parseColor("#777777"));
                  t7.setTextColor(Color.parseColor("#777777"));
                  mName.setTextColor(Color.parseColor("#777777"));
                  mAddress.setTextColor(Color.parseColor("#777777"));
                  mNumber.setTextColor(Color.parseColor("#777777"));
                  mHight.setTextColor(Color.parseColor("#777777"));
                  mRemark.setTextColor(Color.parseColor("#777777"));
                  updatetime.setTextColor(Color.parseColor("#777777"));
                  outputOV.setTextColor(Color.parseColor("#777777"));
                  outputzj.setTextColor(Color.parseColor("#777777"));
                }
                // Status 4 shows the fault text and hides the detail block and the control button.
                // Codes outside 1–4 change neither the status text, the colours nor play_type.
                if(data.getOperatingStatus()==4){
                  staus.setText(data.getFault().toString());
                  staus.setTextColor(Color.RED);
                  detailly.setVisibility(View.GONE);
                  layoutTitleBarRightTv.setVisibility(View.GONE);
                }
              }
              @Override
              public void onError(Throwable e) {
                super.onError(e);
                staus.setText(e.getMessage());
                staus.setTextColor(Color.RED);
                detailly.setVisibility(View.GONE);
                layoutTitleBarRightTv.setVisibility(View.GONE);
                LoadingDialog.dismiss(FengJiStatusActivity.this);
              }
            });
  }
  /**
   * One handler serves the back icon and the link view, telling them apart by id.
   */
  @OnClick({R.id.layout_title_bar_back_iv, R.id.link})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_title_bar_back_iv:
        finish();
        break;
      case R.id.link://提交修改
        // Checking stops at the first empty field and shows its toast, so nothing is sent until
        // the mName, mAddress, mNumber and mHight views all have text.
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
        // Shown only after the checks pass. This handler dismisses it in onSuccess and onError.
        LoadingDialog.show(FengJiStatusActivity.this,"请稍后...",true);

        // Fields are copied from the displayed text. The ore site id comes from sensor_id and the
        // ore info id from the stored user info.
        OreSiteDetailBean oreSiteDetailBean = new OreSiteDetailBean();
        oreSiteDetailBean.setAltitude(Float.valueOf(mHight.getText().toString().replace("RPM","").trim()));
        oreSiteDetailBean.setName(mName.getText().toString().trim());
        oreSiteDetailBean.setNum(mNumber.getText().toString().trim());
        oreSiteDetailBean.setRemark(mRemark.getText().toString().trim());
        oreSiteDetailBean.setOreInfoId(UserInfoStore.getInstance().getDefend_ID());
        oreSiteDetailBean.setSite(mAddress.getText().toString().trim());
        oreSiteDetailBean.setOreSiteId(sensor_id);
        String json = new Gson().toJson(oreSiteDetailBean);
        // The bean is sent as a single JSON part named oreSite in a multipart map. The 16 is only
        // the map's initial capacity.
        Map<String, RequestBody> map = new HashMap<>(16);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        map.put("oreSite", body);
        NetWorkManager.getInstance().getService()
                .updateOreSite(map)
                .compose(RxUtil.handleResultAsync())
                .as(this.bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<PartListBean.CoversBean>() {
                  @Override
                  public void onSuccess(PartListBean.CoversBean coversBean) {
                    LoadingDialog.dismiss(FengJiStatusActivity.this);
                    Toast.makeText(FengJiStatusActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();

                  }
                  @Override
                  public void onError(Throwable e) {
                    super.onError(e);
                    LoadingDialog.dismiss(FengJiStatusActivity.this);
                  }
                });

        break;

    }
  }

  /**
   * Formats epoch milliseconds in the device's default time zone, to the second, using a new
   * SimpleDateFormat on each call.
   */
  public static String getDateToString(long time) {

    Date d = new Date(time);

    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    return sf.format(d);

  }

  /**
   * Takes epoch seconds, not milliseconds. A null argument throws NullPointerException on
   * unboxing, before the try block is reached.
   */
  public static String timestampToString(Integer timestamp) {

    // The cast to long comes before the multiply to avoid int overflow. 2,000,000 seconds times
    // 1000 is 2,000,000,000, still in range, but 3,000,000 would give 3,000,000,000, above
    // Integer.MAX_VALUE 2,147,483,647.
    long sl = (long) timestamp * 1000;

    Timestamp ts = new Timestamp(sl);

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    String date = "";

    // Any formatting exception is printed and the empty string is returned. A successful result is
    // also printed to standard output before being returned.
    try {

      date = sdf.format(ts);

      System.out.println(date);

    } catch (Exception e) {

      e.printStackTrace();

    }

    return date;

  }

  /**
   * Broadcasts delivered through the base class are ignored by this screen.
   */
  @Override
  protected void getBroadcast(Context context, Intent intent) {}
}
