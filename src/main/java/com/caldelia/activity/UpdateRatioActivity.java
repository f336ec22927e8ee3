/*
 * Lets the user edit nine values and one coefficient for the site whose id arrives in the "oreid"
 * intent extra, and save them to a local table, to the server, or both. On start the fields are
 * pre-filled from the server's last saved coefficients. Two buttons copy the fields into the local
 * jiugongge table or load them back from it. The title bar's right text checks that all ten fields
 * are non-empty and asks for confirmation, then submits the nine values as one comma-joined string
 * together with the coefficient, and closes the screen on success. ore_id is the key shared by
 * every local query and every remote call.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.entity.JiuGongGeModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.RatioBean;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.makeng.storage.db.greendao.JiuGongGeModelDao;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class UpdateRatioActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.value1)
    EditText mValue1;
    @BindView(R.id.value2)
    EditText mValue2;
    @BindView(R.id.value3)
    EditText mValue3;
    @BindView(R.id.value4)
    EditText mValue4;
    @BindView(R.id.value5)
    EditText mValue5;
    @BindView(R.id.value6)
    EditText mValue6;
    @BindView(R.id.value7)
    EditText mValue7;
    @BindView(R.id.value8)
    EditText mValue8;
    @BindView(R.id.value9)
    EditText mValue9;
    @BindView(R.id.xsdata)
    EditText xsdata;
    Intent intent;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Replaced by the "oreid" extra in initView before getData runs, so the first request and both
     * button handlers all key on the same value.
     */
    String ore_id = "";

    @Override
    public void initData() {

    }

    @Override
    protected int getResouseId() {
        return R.layout.update_ratio_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag makes the system draw dark status-bar icons for this window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills every @BindView field and hooks up the @OnClick handler; those fields are null
        // until this call returns.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("修正系数");
        layoutTitleBarRightTv.setText("保存");
        layoutTitleBarRightTv.setVisibility(View.VISIBLE);
        // Must be read before getData, because the request sends ore_id.
        ore_id = getIntent().getStringExtra("oreid");
        getData();
        findViewById(R.id.insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ore_id===", "" + ore_id);
                //jiugongge表中数据
                JiuGongGeModel jiuGongGeModels = DBManager.get().getJiuGongGeModelDao().queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq(ore_id)).build().unique();
                if (jiuGongGeModels == null) {//数据库没数据的时候
                    JiuGongGeModel jiuGongGeModel = new JiuGongGeModel();
                    jiuGongGeModel.setOre_id(ore_id);
                    jiuGongGeModel.setValue1(mValue1.getText().toString().trim());
                    jiuGongGeModel.setValue2(mValue2.getText().toString().trim());
                    jiuGongGeModel.setValue3(mValue3.getText().toString().trim());
                    jiuGongGeModel.setValue4(mValue4.getText().toString().trim());
                    jiuGongGeModel.setValue5(mValue5.getText().toString().trim());
                    jiuGongGeModel.setValue6(mValue6.getText().toString().trim());
                    jiuGongGeModel.setValue7(mValue7.getText().toString().trim());
                    jiuGongGeModel.setValue8(mValue8.getText().toString().trim());
                    jiuGongGeModel.setValue9(mValue9.getText().toString().trim());
                    jiuGongGeModel.setXishu(xsdata.getText().toString().trim());
                    // First save for this site, so a plain insert leaves exactly one row keyed by
                    // ore_id.
                    DBManager.get().getJiuGongGeModelDao().insert(jiuGongGeModel);
                    ToastUtils.showShort("数据成功保存到数据库");
                } else {//当有数据的时候，先充数据库删除当前的数据，然后再添加
                    // Deletes every row with this ore_id rather than updating in place, so after
                    // the insert below the site again has exactly one row, which the unique()
                    // lookup above expects.
                    DBManager.get().getJiuGongGeModelDao().queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq(ore_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                    JiuGongGeModel jiuGongGeModel = new JiuGongGeModel();
                    jiuGongGeModel.setOre_id(ore_id);
                    jiuGongGeModel.setValue1(mValue1.getText().toString().trim());
                    jiuGongGeModel.setValue2(mValue2.getText().toString().trim());
                    jiuGongGeModel.setValue3(mValue3.getText().toString().trim());
                    jiuGongGeModel.setValue4(mValue4.getText().toString().trim());
                    jiuGongGeModel.setValue5(mValue5.getText().toString().trim());
                    jiuGongGeModel.setValue6(mValue6.getText().toString().trim());
                    jiuGongGeModel.setValue7(mValue7.getText().toString().trim());
                    jiuGongGeModel.setValue8(mValue8.getText().toString().trim());
                    jiuGongGeModel.setValue9(mValue9.getText().toString().trim());
                    jiuGongGeModel.setXishu(xsdata.getText().toString().trim());
                    DBManager.get().getJiuGongGeModelDao().insert(jiuGongGeModel);
                    ToastUtils.showShort("数据成功保存到数据库");
                }
            }
        });

        //读取数据库内容
        findViewById(R.id.getdata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ore_id===", "" + ore_id);
                //jiugongge表中数据
                List<JiuGongGeModel> list = DBManager.get().getJiuGongGeModelDao().queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq(ore_id)).build().list();
                if (list.size() == 0) {//数据库没数据的时候
                    ToastUtils.showShort("当前站点下数据库没有数据");
                } else {
                    // Copies the stored row back into the fields in the same order it was saved,
                    // values 1 to 9 and then the coefficient.
                    mValue1.setText(list.get(0).getValue1());
                    mValue2.setText(list.get(0).getValue2());
                    mValue3.setText(list.get(0).getValue3());
                    mValue4.setText(list.get(0).getValue4());
                    mValue5.setText(list.get(0).getValue5());
                    mValue6.setText(list.get(0).getValue6());
                    mValue7.setText(list.get(0).getValue7());
                    mValue8.setText(list.get(0).getValue8());
                    mValue9.setText(list.get(0).getValue9());
                    xsdata.setText(list.get(0).getXishu());
                    Log.e("站点下的传感器", "==" + list.get(0).getValue1() + "===" + list.get(0).getValue2());
                }
            }
        });
    }


    //---获取上次的修正系数数据
    public void getData() {
        // Asks the server for the last saved coefficients of this site. The response passes
        // through RxUtil.handleResultAsync and is tied to this activity's lifecycle through
        // bindLifecycle before it reaches the subscriber.
        NetWorkManager.getInstance().getService()
                .coefficient_data(ore_id, "9")
                .compose(RxUtil.<RatioBean>handleResultAsync())
                .as(this.<RatioBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<RatioBean>() {
                    @Override
                    public void onSuccess(RatioBean data) {
                        // A non-empty list must hold at least nine entries, and index i fills
                        // field i+1. An empty list leaves the fields and the time label untouched.
                        if (data.getCollectDataList().size() != 0) {
                            mValue1.setText(data.getCollectDataList().get(0));
                            mValue2.setText(data.getCollectDataList().get(1));
                            mValue3.setText(data.getCollectDataList().get(2));
                            mValue4.setText(data.getCollectDataList().get(3));
                            mValue5.setText(data.getCollectDataList().get(4));
                            mValue6.setText(data.getCollectDataList().get(5));
                            mValue7.setText(data.getCollectDataList().get(6));
                            mValue8.setText(data.getCollectDataList().get(7));
                            mValue9.setText(data.getCollectDataList().get(8));
                            xsdata.setText(data.getData());
                            // The update date arrives as a string of whole seconds. For example
                            // "120" is parsed to 120 and passed to timestampToString, which
                            // formats it as a minute-precision date and time.
                            mTime.setText("上次修正时间:" + timestampToString(Integer.valueOf(data.getUpdateDate())));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No handling beyond the base subscriber's, so a failed load simply leaves
                        // the fields as they were.
                        super.onError(e);
                    }
                });
    }

    /**
     * Shared handler for the back icon and the "save" text in the title bar, routed here by id.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                // Fields are checked in order 1 to 9 and then the coefficient. Only the first
                // empty one is reported, and nothing is sent until all ten are filled.
                if (TextUtils.isEmpty(mValue1.getText().toString().trim())) {
                    ToastUtils.showLong("值1不能为空");
                } else if (TextUtils.isEmpty(mValue2.getText().toString().trim())) {
                    ToastUtils.showLong("值2不能为空");
                } else if (TextUtils.isEmpty(mValue3.getText().toString().trim())) {
                    ToastUtils.showLong("值3不能为空");
                } else if (TextUtils.isEmpty(mValue4.getText().toString().trim())) {
                    ToastUtils.showLong("值4不能为空");
                } else if (TextUtils.isEmpty(mValue5.getText().toString().trim())) {
                    ToastUtils.showLong("值5不能为空");
                } else if (TextUtils.isEmpty(mValue6.getText().toString().trim())) {
                    ToastUtils.showLong("值6不能为空");
                } else if (TextUtils.isEmpty(mValue7.getText().toString().trim())) {
                    ToastUtils.showLong("值7不能为空");
                } else if (TextUtils.isEmpty(mValue8.getText().toString().trim())) {
                    ToastUtils.showLong("值8不能为空");
                } else if (TextUtils.isEmpty(mValue9.getText().toString().trim())) {
                    ToastUtils.showLong("值9不能为空");
                } else if (TextUtils.isEmpty(xsdata.getText().toString().trim())) {
                    ToastUtils.showLong("原始值不能为空");
                } else {
                    // A confirmation dialog stands between validation and upload. Cancel, or a
                    // touch outside the dialog, dismisses it without sending anything.
                    View popupView = getLayoutInflater().inflate(R.layout.popup_dialog, null,
                            false);
                    final Dialog dialog = new Dialog(this, R.style.popupWindowStyle);
                    dialog.setContentView(popupView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    TextView titleTv = (TextView) popupView.findViewById(R.id.common_dialog_title_tv);
                    TextView cancelTv = (TextView) popupView.findViewById(R.id.common_dialog_cancel_tv);
                    TextView confirmTv = (TextView) popupView.findViewById(R.id.common_dialog_confirm_tv);
                    titleTv.setText("确定保存当前数据吗?");
                    cancelTv.setText("取消");
                    cancelTv.setTextColor(Color.BLACK);
                    confirmTv.setText("确定");
                    confirmTv.setTextColor(Color.BLACK);
                    cancelTv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    confirmTv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The trimmed values are read again at confirm time and joined in
                            // field order with no spaces. For example, fields holding 1 to 9 give
                            // "1,2,3,4,5,6,7,8,9".
                            String strs = mValue1.getText().toString().trim() + "," + mValue2.getText().toString().trim() + "," + mValue3.getText().toString().trim() + "," + mValue4.getText().toString().trim() + "," + mValue5.getText().toString().trim() + "," + mValue6.getText().toString().trim() + "," + mValue7.getText().toString().trim() + "," + mValue8.getText().toString().trim() + "," + mValue9.getText().toString().trim();
                            // Sends the joined values, the site id, the same "9" used by getData,
                            // and the trimmed coefficient text.
                            NetWorkManager.getInstance().getService()
                                    .submit_coefficient_data(strs, ore_id, "9", xsdata.getText().toString().trim())
                                    .compose(RxUtil.<DataBean>handleResultAsync())
                                    .as(UpdateRatioActivity.this.<DataBean>bindLifecycle())
                                    .subscribe(new ErrorHandleSubscriber<DataBean>() {
                                        @Override
                                        public void onSuccess(DataBean data) {
                                            ToastUtils.showShort("保存成功");
                                            // The screen closes only on success. On error it stays
                                            // open with the entered values, so the user can try
                                            // again.
                                            finish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }
                    });
                }
                break;
        }
    }

    /**
     * 时间戳转换成字符窜
     */
    public static String timestampToString(Integer time) {

        // time * 1000L is computed as long, so large second counts cannot overflow int. For
        // example, 60 becomes 60000 milliseconds.
        long lt = new Long(time * 1000L);
        Timestamp ts = new Timestamp(lt);
        // SimpleDateFormat formats in the device's default time zone and locale, so the same
        // timestamp can show different clock times on different devices.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Stays empty and is returned as "" if formatting throws.
        String retStrFormatNowDate = "";
        try {
            retStrFormatNowDate = dateFormat.format(ts);
            System.out.println(retStrFormatNowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStrFormatNowDate;

    }
}
