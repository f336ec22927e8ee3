/*
 * Lets the user enter or scan a host device code and its IoT card number, then pick the sensors
 * installed on it. The result can be bound on the server or kept in a local table keyed by the
 * ore_id from the intent. initView reads ore_id, sets up the scanner and wires every button. The
 * sensor dialog fills alldevice_id, which both save and insert require to be non-empty, and a scan
 * result comes back through onActivityResult to fill the two text fields.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.GridViewAdapter;
import com.caldelia.entity.GridViewInfo;
import com.caldelia.entity.ScanModel;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.makeng.storage.db.greendao.ScanModelDao;
import com.syxrobot.jxdqrcodelib.CaptureActivity;
import com.syxrobot.jxdqrcodelib.JxdQRUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    /**
     * Looked up with findViewById in initView rather than bound, like the edit texts and
     * sensor_list below.
     */
    TextView layoutTitleBarTitleTv;
    EditText wulian_number, device_number;
    TextView sensor_list;

    private GridView mGridView;
    /**
     * Rebuilt from resource arrays each time the sensor dialog opens; taps in the grid toggle each
     * entry's checked flag.
     */
    private List<GridViewInfo> mData = new ArrayList<>();
    private GridViewAdapter adapter;

    private Button button;

    private Button button2;

    String select = "";

    /**
     * Comma-joined names of all checked sensors, shown in sensor_list, for example "空气温度,空气湿度".
     */
    String allselect = "";

    /**
     * Id for the current sensor name. It is reset to empty only before the loop, so a checked name
     * with no mapping reuses the previous item's id.
     */
    String device_id = "";

    /**
     * Comma-joined sensor ids, both sent to the server and stored locally; while it is empty,
     * saving is blocked.
     */
    String alldevice_id = "";
    /**
     * Station key taken from the "oreid" intent extra; it is null if the extra is absent.
     */
    String ore_id = "";


    @Override
    protected int getResouseId() {
        return R.layout.scan_code;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status bar icons; this call replaces any other system UI flags set on the
        // decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ButterKnife.bind(this);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void initView() {
        // Read before any click handler can run, since every database query and the bind request
        // use it.
        ore_id = getIntent().getStringExtra("oreid");

        layoutTitleBarTitleTv = findViewById(R.id.layout_title_bar_title_tv);
        wulian_number = findViewById(R.id.wulian_number);
        device_number = findViewById(R.id.number);
        sensor_list = findViewById(R.id.sensor_list);

        //true:扫码提示音
        JxdQRUtil.getInstance().setBeep(true);
        //true:显示框内小红点
        JxdQRUtil.getInstance().setShowPoint(false);
        //设置扫描速度
        JxdQRUtil.getInstance().setScanSpeed(8);

        JxdQRUtil.getInstance().setQrLineWidth(80);

        //设置绘制的颜色
        JxdQRUtil.getInstance().setScanLineColor(Color.parseColor("#4CE15D"));

        //设置绘制线的宽度
        JxdQRUtil.getInstance().setQrStrokeWidth(8);

        layoutTitleBarTitleTv.setText("扫机器二维码");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.insert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are trimmed before the check, so input made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(device_number.getText().toString().trim())){
                    ToastUtils.showLong("请输入设备唯一码");
                    return;
                }

                if (TextUtils.isEmpty(wulian_number.getText().toString().trim())){
                    ToastUtils.showLong("请输入物联卡号");
                    return;
                }

                // alldevice_id is filled only by confirming the sensor dialog or by loading a
                // stored row with getdata.
                if (alldevice_id.length() == 0) {
                    ToastUtils.showShort("请重新选择该主机下安装的传感器");
                    return;
                }

                Query<ScanModel> query = DBManager.get().getScanModelDao()
                        .queryBuilder().where(ScanModelDao.Properties.Ore_id.eq(ore_id)).build();

                // Looks for an existing row for this ore_id; if there is none, the form is
                // inserted as a fresh row.
                ScanModel scanModel=query.unique();
                if (scanModel == null){
                    scanModel = new ScanModel();
                    scanModel.setOre_id(ore_id);
                    scanModel.setDevice_id(device_number.getText().toString().trim());
                    scanModel.setWulian_id(wulian_number.getText().toString().trim());
                    scanModel.setSensor_list(alldevice_id);
                    scanModel.setAllname(sensor_list.getText().toString().trim());
                    DBManager.get().getScanModelDao().insert(scanModel);
                    ToastUtils.showShort("数据成功保存到数据库");

                }else{
                    // An existing row is replaced by deleting every row with this ore_id and
                    // inserting a new one from the form, so this path leaves exactly one row per
                    // ore_id.
                    DeleteQuery<ScanModel> querydata = DBManager.get().getScanModelDao()
                            .queryBuilder().where(ScanModelDao.Properties.Ore_id.eq(ore_id)).buildDelete();
                    // Rows are removed in the database without detaching already-loaded entities
                    // from the DAO's identity scope.
                    querydata.executeDeleteWithoutDetachingEntities();
                    ScanModel scanModel2 = new ScanModel();
                    scanModel2.setOre_id(ore_id);
                    scanModel2.setDevice_id(device_number.getText().toString().trim());
                    scanModel2.setWulian_id(wulian_number.getText().toString().trim());
                    scanModel2.setSensor_list(alldevice_id);
                    scanModel2.setAllname(sensor_list.getText().toString().trim());
                    DBManager.get().getScanModelDao().insert(scanModel2);
                    ToastUtils.showShort("数据成功保存到数据库");
                }
            }
        });

        findViewById(R.id.getdata).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Query<ScanModel> query = DBManager.get().getScanModelDao()
                        .queryBuilder().where(ScanModelDao.Properties.Ore_id.eq(ore_id)).build();

                // Only the first matching row refills the form; an empty result shows a toast and
                // leaves the fields unchanged.
                List<ScanModel> scanList = query.list();
                if (scanList.size()==0){
                    ToastUtils.showShort("当前站点下数据库没有数据");
                    return;
                }
                device_number.setText(scanList.get(0).getDevice_id());
                wulian_number.setText(scanList.get(0).getWulian_id());
                sensor_list.setText(scanList.get(0).getAllname());
                // Restoring alldevice_id lets insert or save proceed without reopening the sensor
                // dialog.
                alldevice_id = scanList.get(0).getSensor_list();
                Log.e("站点下的传感器", "=="+scanList.get(0).getSensor_list());
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(device_number.getText().toString().trim())){
                    ToastUtils.showLong("请输入设备唯一码");
                    return;
                }

                if (TextUtils.isEmpty(wulian_number.getText().toString().trim())){
                    ToastUtils.showLong("请输入物联卡号");
                    return;
                }

                // Same checks as insert, in the same order: device code, then card number, then
                // sensors.
                if (alldevice_id.length() == 0) {
                    ToastUtils.showShort("请选择该主机下安装的传感器");
                    return;
                }
                // Sends the trimmed device code, card number, ore_id and comma-joined sensor ids
                // as the four arguments of bind_device; the subscription is tied to this activity
                // through bindLifecycle.
                NetWorkManager.getInstance().getService().bind_device(device_number.getText().toString().trim(),wulian_number.getText().toString().trim(),ore_id, alldevice_id)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            @Override
                            public void onSuccess( DataBean data) {


                                ToastUtils.showShort("绑定成功");
                                finish();
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });

        findViewById(R.id.sensor_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent, so the root's layout params come from
                // setContentView below.
                View view = getLayoutInflater().inflate(R.layout.select_sensor_dialog, null, false);


                // A new dialog is built on every tap, and the confirm button captures this local
                // so it dismisses the right instance.
                final Dialog dialog = new Dialog(ScanCodeActivity.this, R.style.popupWindowStyle);
                dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

                mGridView = view.findViewById(R.id.grid_view);
                button = view.findViewById(R.id.btn_button);
                button2 = view.findViewById(R.id.btn_button2);

                String[] textArray = getResources().getStringArray(R.array.supplier_filtrate_text);
                TypedArray imgs = getResources().obtainTypedArray(R.array.supplier_filtrate_icon);
                // Clearing the list and creating fresh unchecked items means earlier choices are
                // not shown as checked when the dialog reopens, although sensor_list still shows
                // them.
                mData.clear();

                for (int i = 0; i < textArray.length; i++) {
                    // Text and icon arrays are read by the same index; an index missing from the
                    // icon array gives resource id 0.
                    mData.add(new GridViewInfo(imgs.getResourceId(i, 0), textArray[i], false));
                }
                imgs.recycle();
                adapter = new GridViewAdapter(ScanCodeActivity.this, mData);
                mGridView.setAdapter(adapter);


                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (!mData.get(position).isChecked()) {
                            mData.get(position).setChecked(true);
                        } else {
                            mData.get(position).setChecked(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // All four accumulators are reset so the result reflects only the items
                        // checked now.
                        select = "";
                        allselect = "";
                        device_id = "";
                        alldevice_id = "";
                        //收集选中的传感器名称及编号
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).isChecked()) {
                                select = mData.get(i).getName();
                                Log.e("选择了传感器==", "" + select);
                                // Names are matched by exact string equality against the array
                                // text; for example 空气温度 gives "1" and 风向传感器 gives "10".
                                if (select.equals("空气温度")) {
                                    device_id = "1";
                                }
                                if (select.equals("气压传感器")) {
                                    device_id = "3";
                                }
                                if (select.equals("空气湿度")) {
                                    device_id = "2";
                                }
                                if (select.equals("CO传感器")) {
                                    device_id = "4";
                                }
                                if (select.equals("NO2传感器")) {
                                    device_id = "5";
                                }

                                if (select.equals("风速传感器")) {
                                    device_id = "9";
                                }
                                if (select.equals("风向传感器")) {
                                    device_id = "10";
                                }
                                if (select.equals("超声波风速风向")) {
                                    device_id = "35";
                                }
                                // Each checked item appends its name and its id, each followed by
                                // a comma, in grid order; checking air temperature then humidity
                                // gives alldevice_id "1,2,".
                                allselect = allselect + select + ",";
                                alldevice_id = alldevice_id + device_id + ",";
                            }
                        }

                        // allselect is non-empty exactly when at least one item was checked, so it
                        // also guards the id string; substring drops the final comma, turning
                        // "1,2," into "1,2".
                        if (allselect.length() > 0) {
                            alldevice_id = alldevice_id.substring(0, alldevice_id.length() - 1);
                            allselect = allselect.substring(0, allselect.length() - 1);
                            Log.e("选择了哪几个传感器==", "" + allselect + "=====" + alldevice_id);
                            sensor_list.setText(allselect);
                            dialog.dismiss();
                        } else {
                            // With nothing checked the dialog stays open and alldevice_id stays
                            // empty from the reset above, so save and insert are blocked until a
                            // new choice is confirmed.
                            ToastUtils.showShort("请选择该主机下安装的传感器");
                        }

                    }
                });
            }
        });


    }


    public void scan(View view) {
        Intent intent = new Intent(ScanCodeActivity.this, CaptureActivity.class);
        startActivityForResult(intent, 1);
    }

    //扫码页面返回结果时回调此方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one scan uses. Only that code and the presence of data decide
        // whether the result is used; resultCode plays no part.
        if (requestCode == 1 && data != null) {
            String result = data.getStringExtra("result");
            // The raw text is shown first. If it is not a JSON object with a sensorId, the device
            // field keeps the raw scan. If cardId is missing, the card field is left unchanged.
            // Either case shows the failure toast.
            device_number.setText(result);
            try {
                // A scan of {"sensorId":"A1","cardId":"C9"} puts A1 in the device field and C9 in
                // the card field.
                JSONObject json = new JSONObject(result);
                String sensorId = json.getString("sensorId");
                device_number.setText(sensorId);
                String cardId = json.getString("cardId");
                wulian_number.setText(cardId);
                Log.e("设备ID==", sensorId + "=====" + cardId);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShort("未识别出相关设备");
            }
        }
    }
}
