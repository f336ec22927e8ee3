/*
 * Shows the sensors of one site, whose id arrives as the "oreid" extra, in a grid, and plots a
 * highest/lowest line chart for the selected sensor. initView reads the extras, wires the views,
 * opens a loading dialog and calls getData. getData's first-page success fills mData for the
 * adapter, stores the first row as the current selection in sensor_id, sensor_Names and
 * sensor_Type, and draws the chart. Tapping a grid item replaces that selection and calls
 * getLineData to redraw. onViewClicked later forwards the selection to HistoryDataActivity. Every
 * request goes through the NetWorkManager service, RxUtil's async transform and bindLifecycle, so
 * callbacks are tied to this activity's lifecycle.
 */
package com.caldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.DeviceListAdapter;
import com.caldelia.entity.DataLineBean;
import com.caldelia.entity.PenLinStaus;
import com.caldelia.entity.SensorDeviceBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.AvgDataBean;
import com.caldelia.location.bean.CompositeIndexBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.MinDataBean;
import com.caldelia.location.publicview.MyGridView;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.LineChartManager;
import com.caldelia.location.util.LocalJsonAnalyzeUtil;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.view.LoadingDialog;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseSimpleActivity {

    private LineChart lineChart1;
    /**
     * Wraps lineChart1, and all drawing on this screen (showLineChart, addLine, resetLine, marker
     * and fill) goes through it, so it must exist before any network callback or tab click tries
     * to draw.
     */
    private LineChartManager lineChartManager1;
    private LineChartBean lineChartBean;
    /**
     * Series for the tab listener below: each tab passes its own list to resetLine, so a tab
     * redraws whatever these fields hold at click time.
     */
    private List<CompositeIndexBean> shenzheng;
    private List<CompositeIndexBean> shanghai;
    private List<CompositeIndexBean> GEM;
    /**
     * Highest-value points of the chart on screen. It is null until getData's first page or
     * getLineData runs, which is why getLineData creates it lazily before clearing it.
     */
    private List<MaxDataBean> incomeBeanList;
    /**
     * Lowest-value counterpart of incomeBeanList, built from the response's getMix() list and kept
     * in step with it by the same code paths.
     */
    List<MinDataBean> minDataBeans;
    private View view_shenzhen, view_shanghai, view_gem;
    private ConstraintLayout cl_shenzhen, cl_shanghai, cl_gem;
    /**
     * Devices returned by getDeviceList, replaced as a whole on every non-empty result and left
     * untouched when the result is empty.
     */
    List<EquipmentBean> devicelistmData = new ArrayList<>();
    /**
     * Backing list shared with DeviceListAdapter: page 1 clears and refills it, later pages append
     * to it, and the grid click handler reads a sensor type from it by position.
     */
    List<SensorDeviceBean.RowsBean> mData =
            new ArrayList<>();
    Dialog dialog;

    @BindView(R.id.change_dushu)
            TextView change_dushu;
  Intent intent;
    MyGridView myGridView;
    private DeviceListAdapter recycleAdapter;//当前设备默认的adapter
    @BindView(R.id.add_device)
    RelativeLayout mAddDevice;
    @BindView(R.id.device_name)
    TextView mDevicename;
    @BindView(R.id.zhil)
    TextView mWind;
    @BindView(R.id.data_defend)
    TextView mDataDefend;
    @BindView(R.id.yujing_set)
    TextView mYujingSet;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.addres)
    TextView mAddres;
  @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.fjstaus)
    TextView staus;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.scan_code)
    ImageView scancode;
    @BindView(R.id.show_time)
    TextView show_time;
    /**
     * Site id taken from the "oreid" extra; it keys every request and is forwarded as "oreid" to
     * each child screen. getStringExtra yields null when the extra is absent.
     */
    String ore_id=""; //oreid
    String ore_name="";
    String ore_site="";
    protected int prePage = 20; // 每页记录数
    /**
     * getData's success path branches on this: 1 replaces the grid and redraws the chart, while
     * any other value only appends rows.
     */
    private int pageNo = 1; // 当前页
    /**
     * Holds the literal "suoyou" until getData or getDeviceList stores a real sensor id.
     * getDeviceList compares against that literal so that an empty device list hides fengjiview
     * only while no sensor has been picked.
     */
    String sensor_id="suoyou";
    /**
     * Name and type of the current selection. Both stay empty strings until a row is loaded and
     * are passed on to HistoryDataActivity.
     */
    String sensor_Names="";
    String sensor_Type="";
    String zhuji_id="";
    @BindView(R.id.fengjiview)
    RelativeLayout fengjiview;
    @BindView(R.id.sensor_name)
    TextView sensor_name;

 @BindView(R.id.title_top_ly)
 RelativeLayout titleTopLy;
    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);//透明标题栏
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);//标题栏高度增加
        // Dark status bar icons exist on the platform only from API 23 (M), so the dark-mode call
        // is gated on that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 改变为黑色字体
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
     myGridView =(MyGridView) this.findViewById(R.id.mygride);
      // The three extras "oreid", "name" and "location" fill the site id, the title and name
      // labels, and the address label.
      ore_id=getIntent().getStringExtra("oreid");
      ore_name=getIntent().getStringExtra("name");
      ore_site=getIntent().getStringExtra("location");
        layoutTitleBarTitleTv.setText(ore_name);
        mName.setText(ore_name);
        mAddres.setText(ore_site);
        lineChart1 =  this.findViewById(R.id.lineChart);
        lineChartManager1 = new LineChartManager(lineChart1);

        cl_shanghai =  findViewById(R.id.cl_shanghai);
        view_shanghai =  findViewById(R.id.view_shanghai);
        // All three tabs share one listener, which tells them apart by view id.
        cl_shanghai.setOnClickListener(listener);
        cl_shenzhen =  findViewById(R.id.cl_shenzhen);
        view_shenzhen =  findViewById(R.id.view_shenzhen);
        cl_shenzhen.setOnClickListener(listener);
        cl_gem =  findViewById(R.id.cl_gem);
        view_gem =  findViewById(R.id.view_gem);
        cl_gem.setOnClickListener(listener);
        LoadingDialog.show(DeviceListActivity.this,"数据加载中...");
            findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

              }
          });
        // Opens DataDefendActivity with the site id, the same target that the edit and fengjiview
        // clicks reach through onViewClicked.
        findViewById(R.id.show_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent=new Intent(DeviceListActivity.this,DataDefendActivity.class);
                intent.putExtra("oreid",ore_id);
                startActivity(intent);
            }
        });
        // Gives the grid an adapter over the still-empty mData, so it has one before data arrives;
        // getData's first page swaps in a new instance.
        recycleAdapter = new DeviceListAdapter(this, mData);
        myGridView.setAdapter(recycleAdapter);
        scancode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks PackageManager whether the named package holds CAMERA. Only when it does
                // does ScanCodeActivity open with the site id; otherwise a toast is shown and no
                // permission request is made.
                boolean permission = (PackageManager.PERMISSION_GRANTED ==
                        getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()));

                if (permission) {
                    Intent intent = new Intent(DeviceListActivity.this,ScanCodeActivity.class);
                    intent.putExtra("oreid",ore_id);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请授权允许打开摄像头权限");
                }
            }
        });
        // Reset to 1 so that this first getData call takes the replace-and-draw branch rather than
        // the append branch.
        pageNo = 1;
        getData(ore_id);

    }



    @Override
    protected int getResouseId() {

        return R.layout.device_list;
    }

    @Override
    protected void initData() {
        // The three tabs' series come from the asset file line_chart.json.
        lineChartBean = LocalJsonAnalyzeUtil.JsonToObject(this, "line_chart.json", LineChartBean.class);
        shenzheng = lineChartBean.getGRID0().getResult().getCompositeIndexShenzhen();
        shanghai = lineChartBean.getGRID0().getResult().getCompositeIndexShanghai();
        GEM = lineChartBean.getGRID0().getResult().getCompositeIndexGEM();
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {


}

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_shenzhen:
                    view_shenzhen.setBackground(getResources().getDrawable(R.drawable.shape_round_orange));
                    view_shanghai.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    view_gem.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    lineChartManager1.resetLine(1,shenzheng, "深证指数", getResources().getColor(R.color.orange));
                    break;
                case R.id.cl_shanghai:
                    view_shanghai.setBackground(getResources().getDrawable(R.drawable.shape_round_orange));
                    view_gem.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    view_shenzhen.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    lineChartManager1.resetLine(1,shanghai, "上证指数", getResources().getColor(R.color.orange));
                    break;
                case R.id.cl_gem:
                    view_gem.setBackground(getResources().getDrawable(R.drawable.shape_round_orange));
                    view_shanghai.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    view_shenzhen.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    lineChartManager1.resetLine(1,GEM, "创业指数", getResources().getColor(R.color.orange));
                    break;
            }
        }
    };



    /**
     * Redraws the chart for one sensor type and labels it with sen_name. It is called from the
     * grid item click after that click has opened the loading dialog, which is closed as soon as
     * either callback runs. The type is both the request key and an argument to showLineChart.
     */
    public void getLineData(String type, final String sen_name){

        NetWorkManager.getInstance()
                .getService()
                .get_line_Dta(type)
                .compose(RxUtil.<DataLineBean>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<DataLineBean>() {
                    @Override
                    public void onSuccess(DataLineBean data) {
                        // Dismissed before any check, so the dialog also closes on the early "no
                        // data" returns below.
                        LoadingDialog.dismiss(DeviceListActivity.this);
                        if (incomeBeanList==null){
                            incomeBeanList=new ArrayList<>();
                        }
                        if (minDataBeans==null){
                            minDataBeans=new ArrayList<>();
                        }
                        // Both lists are emptied before the emptiness checks, so when either
                        // series is empty the method returns with the lists empty and the chart
                        // not redrawn.
                        incomeBeanList.clear();
                        minDataBeans.clear();
                        if(data.getMax().size()==0){
                            com.caldelia.location.util.ToastUtils.showToast(DeviceListActivity.this, "暂无相关数据");
                            return;
                        }
                        if (data.getMix().size()==0){
                            com.caldelia.location.util.ToastUtils.showToast(DeviceListActivity.this, "暂无相关数据");
                            return;
                        }
                        // The label changes only after both checks pass, so with no data it still
                        // shows the previous sensor's name.
                        sensor_name.setText(sen_name);
                        // Copies each point's time node and curve value into new beans. For
                        // example, 24 max points and 24 mix points give 24 MaxDataBean and 24
                        // MinDataBean entries.
                        for (int i = 0; i <data.getMax().size(); i++) {
                            MaxDataBean timePrimaryIncome=new MaxDataBean();
                            timePrimaryIncome.setTimeNodes(data.getMax().get(i).getTimeNodes());
                            timePrimaryIncome.setCurveData(data.getMax().get(i).getCurveData());
                            incomeBeanList.add(timePrimaryIncome);
                        }
                        for (int i = 0; i <data.getMix().size(); i++) {
                            MinDataBean  minDataBean=new MinDataBean();
                            minDataBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                            minDataBean.setCurveData(data.getMix().get(i).getCurveData());
                            minDataBeans.add(minDataBean);
                        }
                        List<AvgDataBean> avgDataBeans=new ArrayList<>();
                        for (int i=0;i<data.getMix().size();i++){
                            AvgDataBean avgDataBean=new AvgDataBean();
                            avgDataBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                            avgDataBean.setCurveData(data.getMix().get(i).getCurveData());
                            avgDataBeans.add(avgDataBean);
                        }
                        // The highest series is drawn first in blue with the response unit. The
                        // lowest series is then added in orange, followed by the fill drawable and
                        // the marker view.
                        lineChartManager1.showLineChart(incomeBeanList, "最高值", getResources().getColor(R.color.blue), data.getUnit(),1,type);

                        lineChartManager1.addLine(minDataBeans, "最低值", getResources().getColor(R.color.orange));
                        Drawable drawable = getResources().getDrawable(R.drawable.fade_blue);
                        lineChartManager1.setChartFillDrawable(drawable);
                        lineChartManager1.setMarkerView(DeviceListActivity.this);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Closes the dialog on failure as well; the previous chart stays on
                        // screen.
                        LoadingDialog.dismiss(DeviceListActivity.this);
                    }
                });
    }
    /**
     * Sets the status label from the spray state: 1 shows "开" in red, and any other value,
     * including 0, shows "关" in black.
     */
    public void getPenLinStaus(){

        NetWorkManager.getInstance()
                .getService()
                .get_penlin_staus(ore_id)
                .compose(RxUtil.<PenLinStaus>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<PenLinStaus>() {
                    @Override
                    public void onSuccess(PenLinStaus data) {
                        if (data.getSprayState()==1){
                            staus.setText("开");
                            staus.setTextColor(Color.RED);
                        }else {
                            staus.setText("关");
                            staus.setTextColor(Color.BLACK);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }
    /**
     * Loads the devices bound to the site. An empty result puts "未绑定设备" in the right title text
     * and hides fengjiview only if sensor_id still holds "suoyou". A non-empty result shows
     * fengjiview, takes the first device's sensor id as current, and replaces devicelistmData.
     */
    public void  getDeviceList(String ore_id){
        NetWorkManager.getInstance()
                .getService()
                .All_Device_list(ore_id)
                .compose(RxUtil.<List<EquipmentBean>>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> data) {
                        Log.e("数组==123..---",""+data.size());
                        if (data.size()==0){
                            layoutTitleBarRightTv.setText("未绑定设备");
                            if (sensor_id.equals("suoyou")){
                                fengjiview.setVisibility(View.GONE);
                            }
                        }else {
                            fengjiview.setVisibility(View.VISIBLE);
                            sensor_id=data.get(0).getSensorId();
                            devicelistmData.clear();
                            devicelistmData.addAll(data);
                        }

                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });

    }
    /**
     * Loads the site's sensors. On page 1 it fills the grid, makes the first row the current
     * selection, sets the pass-rate and time labels, and draws the chart from the response's
     * max/mix series. On later pages it only appends rows.
     */
    public void getData(String ore_id){

        NetWorkManager.getInstance()
                .getService()
                .findOreSensorsBySiteId(ore_id)
                .compose(RxUtil.<SensorDeviceBean>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorDeviceBean>() {
                    @Override
                    public void onSuccess(SensorDeviceBean data) {
                        // Dismissed first, so the dialog from initView closes whichever branch
                        // follows.
                        LoadingDialog.dismiss(DeviceListActivity.this);
                        if (pageNo == 1) {
                            // With no rows, the time label is cleared and the method returns
                            // before touching mData, the grid visibility or the chart.
                            if (data.getRows().size() == 0) {
                                show_time.setText("");
                                return;
                            } else {
                                mWind.setText(data.getDustPassRate());
                                sensor_name.setText(data.getRows().get(0).getName());
                                sensor_id=data.getRows().get(0).getSensorId();
                                sensor_Names=data.getRows().get(0).getName();
                                sensor_Type=data.getRows().get(0).getSensorType();
                                // The update time arrives as a string and is parsed with
                                // Integer.valueOf. A value of 0 leaves the label blank, other
                                // values are formatted by Helper.timestampToString2, and a
                                // non-numeric string makes Integer.valueOf throw.
                                if (data.getRows().get(0).getDataUpdateTime()!=null){
                                    if (Integer.valueOf(data.getRows().get(0).getDataUpdateTime())==0){
                                        show_time.setText("");
                                    }else {
                                        show_time.setText("采集时间  "+Helper.timestampToString2(Integer.valueOf(data.getRows().get(0).getDataUpdateTime())));
                                    }
                                }

                            }
                            myGridView.setVisibility(View.VISIBLE);
                            Log.i("当前数据大小","=="+data.getRows().size());
                            mData.clear();
                            mData.addAll(data.getRows());
                            // A fresh adapter is built over mData on every first page, so the
                            // click listener has to be set on this new instance; the listener of
                            // the replaced adapter no longer receives clicks.
                            recycleAdapter = new DeviceListAdapter(DeviceListActivity.this, mData);
                            myGridView.setAdapter(recycleAdapter);
                            recycleAdapter.notifyDataSetChanged();
                            recycleAdapter.setDataClickListener(new DeviceListAdapter.DataClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    LoadingDialog.show(DeviceListActivity.this,"数据加载中...");
                                    sensor_id=data.getRows().get(postion).getSensorId();
                                    sensor_Names=data.getRows().get(postion).getName();
                                    sensor_Type=data.getRows().get(postion).getSensorType();
                                    getLineData(mData.get(postion).getSensorType(),sensor_Names);
                                }
                            });

                            // New lists for every first page, so points from an earlier chart are
                            // never mixed into this one.
                            incomeBeanList=new ArrayList<>();
                            minDataBeans=new ArrayList<>();
                            // If either series is empty the method returns, so the grid is filled
                            // but no chart is drawn.
                            if(data.getMax().size()==0){

                                return;
                            }
                            if (data.getMix().size()==0){

                                return;
                            }
                            for (int i = 0; i <data.getMax().size(); i++) {
                                MaxDataBean timePrimaryIncome=new MaxDataBean();
                                timePrimaryIncome.setTimeNodes(data.getMax().get(i).getTimeNodes());
                                timePrimaryIncome.setCurveData(data.getMax().get(i).getCurveData());
                                incomeBeanList.add(timePrimaryIncome);
                            }
                            for (int i = 0; i <data.getMix().size(); i++) {
                                MinDataBean  minDataBean=new MinDataBean();
                                minDataBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                                minDataBean.setCurveData(data.getMix().get(i).getCurveData());
                                minDataBeans.add(minDataBean);
                            }
                            List<AvgDataBean> avgDataBeans=new ArrayList<>();
                            for (int i=0;i<data.getMix().size();i++) {
                                AvgDataBean avgDataBean = new AvgDataBean();
                                avgDataBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                                avgDataBean.setCurveData(data.getMix().get(i).getCurveData());
                                avgDataBeans.add(avgDataBean);
                            }
                            // The response unit is used when present; otherwise a fixed unit
                            // string is shown on the chart.
                            String unit="";

                            if (data.getUnit()!=null){
                                unit=data.getUnit();
                            }else {
                                unit="m/3";
                            }
                            // The first draw passes the fixed type "12" instead of a row's sensor
                            // type, then overlays the lowest series, the fill and the marker, as
                            // getLineData does.
                            lineChartManager1.showLineChart(incomeBeanList, "最高值", getResources().getColor(R.color.blue),unit,1,"12");
                            lineChartManager1.addLine(minDataBeans, "最低值", getResources().getColor(R.color.orange));
                            Drawable drawable = getResources().getDrawable(R.drawable.fade_blue);
                            lineChartManager1.setChartFillDrawable(drawable);
                            lineChartManager1.setMarkerView(DeviceListActivity.this);


                        } else {
                            // Later pages append to mData and refresh the same adapter, leaving
                            // the chart and the current selection unchanged.
                            if (data.getRows().size() != 0) {
                                Log.i("数据大小","=="+data.getRows().size());
                                mData.addAll(data.getRows());
                                recycleAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.dismiss(DeviceListActivity.this);

                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, so the @BindView fields are null until this
        // line.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @OnClick({2131298627, 2131296370, 2131298011, 2131298297, 2131300963, 2131297718, 2131298154, 2131298629})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.yujing_set:
                intent=new Intent(DeviceListActivity.this,UpdateRatioActivity.class);
                intent.putExtra("oreid",ore_id);
                startActivity(intent);
                break;
            case R.id.edit:
                intent=new Intent(DeviceListActivity.this,DataDefendActivity.class);
                intent.putExtra("oreid",ore_id);
                startActivity(intent);
                break;
            case R.id.fengjiview:
                intent=new Intent(DeviceListActivity.this,DataDefendActivity.class);
                intent.putExtra("oreid",ore_id);
                startActivity(intent);
                break;
            case R.id.history_data:
                intent=new Intent(DeviceListActivity.this,HistoryDataActivity.class);
                intent.putExtra("sensor_id",sensor_id);
                intent.putExtra("sensor_name",sensor_Names);
                intent.putExtra("sensor_type",sensor_Type);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     *  防止字体大小随手机设置变化
     */
    @Override
    public Resources getResources() {
        // Whenever the system font scale is not 1 (1.3, for example), the shared resources are
        // updated with a default configuration, whose font scale is 1. Every color and drawable
        // lookup in this class comes through here, so the first call already applies it.
        // setToDefaults resets the configuration's other fields to their defaults as well, not
        // only the font scale.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }



}
