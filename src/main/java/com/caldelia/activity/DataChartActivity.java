/*
 * Shows line charts of readings from sensors at the monitoring sites of the stored user, and lets
 * the user choose site, sensor, period and granularity. onCreate wires the widgets, then initData
 * loads the sites and getDeviceData loads the first site's sensors, which fills sensor_id,
 * sensor_type and unit with the first sensor. The month and day toggles set show_type, the two
 * pickers write search_time, and the search button sends all of these to findDataAveMaxMinByTime.
 * The reply is drawn through LineChartManager, and the Y axis range is chosen per sensor type.
 * Every callback reads the shared fields when the reply arrives, not when the request was sent.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.baidu.navisdk.adapter.IBNaviListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldelia.adapter.Choice_device_adapter;
import com.caldelia.adapter.Choice_sit_Adapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.CarMangerEntity;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.MinDataBean;
import com.caldelia.location.bean.SensorListBean;
import com.caldelia.location.util.LineChartManager;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements the AndroidAutoSize CancelAdapt marker, so that library leaves this screen's density
 * unchanged and the chart layout uses the real screen metrics.
 */
public class DataChartActivity extends AppCompatActivity implements CancelAdapt {
    /**
     * Wraps lineChart1 and draws every series and axis range. The search button replaces it with a
     * new instance over the same chart view, so code that keeps a reference to the old instance
     * draws with a manager that is no longer current.
     */
    private LineChartManager lineChartManager1;
    private LineChart lineChart1;
    /**
     * Assigned only here and never changed, so supportFullScreen always sees DAY and always asks
     * for dark status-bar icons.
     */
    private IBNaviListener.DayNightMode mMode = IBNaviListener.DayNightMode.DAY;
    private TimePickerView pvTime, pvCustomTime;
    private TimePickerView daytime, yeartime;
    private int pageNo = 1;
    /**
     * An empty string means no sensor is selected. The search button refuses to query while it is
     * empty, and the site and sensor loaders reset it to empty when a site has no sensors.
     */
    String sensor_id = "";
    /**
     * Sets the query granularity: 1 queries by month (max, min and average lines) and 2 queries by
     * day (one line). It is sent to the server as it is, decides which picker opens, and decides
     * which search_time length counts as valid.
     */
    int show_type = 1;
    /**
     * Holds the period last picked. It is "yyyy-MM" (7 characters) from the month picker and
     * "yyyy-MM-dd" (10 characters) from the day picker. It is empty until the user picks one.
     */
    String search_time="";
    /**
     * Holds the selected sensor's type as a decimal string, for example "1" or "12". The search
     * reply compares it against literal codes to choose the Y axis range, so a type with no
     * matching branch keeps whatever range showLineChart leaves.
     */
    String sensor_type="";
    /**
     * Holds the unit label of the selected sensor. It is passed to showLineChart and is updated
     * together with sensor_id and sensor_type.
     */
    String unit="";
    TextView Tv_device,Tvchoice_sit,tv_month;
    LinearLayout fenlei;
    /**
     * mTv_date is the day toggle and mStartime shows the picked period and opens the picker.
     */
    TextView mTv_date,mStartime;
    //筛选选择用得到的数据
    List<CarMangerEntity.SprinklersBean> mcarData = new ArrayList<>();
    /**
     * Holds the max series of the latest reply. Each reply empties the list object held from the
     * previous reply, then points this field at the new reply's own list.
     */
    private List<MaxDataBean> incomeBeanList;
    List<MinDataBean> minDataBeans;
    //选择设备的重要数据
    List<EquipmentBean.RowsBean> mData = new ArrayList<>();
    //选择传感器的关键数据
    List<SensorListBean.RowsBean> mDeviceData = new ArrayList<>();
    /**
     * Chart container. It stays in its layout's initial state until a reply has at least one max
     * point, and is then made visible.
     */
    RelativeLayout re_lineChart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // supportFullScreen changes window flags, so it runs before setContentView. The view
        // lookups below only work after setContentView has inflated the layout.
        super.onCreate(savedInstanceState);

        // 设置全屏
        supportFullScreen();
        // 设置内容布局
        setContentView(R.layout.data_chart_layout);
        Tv_device=findViewById(R.id.device);
        Tvchoice_sit=findViewById(R.id.choice_sit);
        tv_month=findViewById(R.id.month_pv);
        lineChart1 =  findViewById(R.id.lineChart);
        fenlei=findViewById(R.id.fenlei);
        // The first chart manager. Both getFirstData and a search that has not yet run use this
        // instance.
        lineChartManager1 = new LineChartManager(lineChart1);

        re_lineChart=findViewById(R.id.re_lineChart);
        mTv_date=findViewById(R.id.date_tx);
        mStartime=findViewById(R.id.startime);
        incomeBeanList=new ArrayList<>();
        // The first drawable marks the selected toggle and the second the unselected one. The
        // month and day click handlers swap them between tv_month and mTv_date.
        Drawable dwLeft=getResources().getDrawable(R.mipmap.vip_select);
        Drawable dwRight=getResources().getDrawable(R.mipmap.vip_defual);
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switches to monthly mode. Any search_time picked earlier is kept, so a day value picked
        // before this switch will fail the length check on search until a month is picked again.
        findViewById(R.id.month_pv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_type=1;
                // setCompoundDrawables draws nothing for a drawable whose bounds are still empty,
                // so the bounds are set to the drawable's minimum size before each use.
                dwLeft.setBounds(0, 0,dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
                dwRight.setBounds(0, 0,dwRight.getMinimumWidth(), dwRight.getMinimumHeight());
                tv_month.setCompoundDrawables(null, null, dwLeft, null);
                mTv_date.setCompoundDrawables(null, null, dwRight, null);
            }
        });
        // Switches to daily mode and moves the selected marker to the date toggle.
        findViewById(R.id.date_tx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_type=2;
                dwLeft.setBounds(0, 0,dwLeft.getMinimumWidth(), dwLeft.getMinimumHeight());
                dwRight.setBounds(0, 0,dwRight.getMinimumWidth(), dwRight.getMinimumHeight());
                tv_month.setCompoundDrawables(null, null, dwRight, null);
                mTv_date.setCompoundDrawables(null, null, dwLeft, null);

            }
        });
        // Opens the picker that matches show_type. The month picker writes "yyyy-MM" and the day
        // picker writes "yyyy-MM-dd" into search_time and mStartime.
        findViewById(R.id.startime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(show_type==1){
                    MonthTimePicker();
                }
                if(show_type==2){
                    initCustomTimePicker();
                }

            }
        });
        // Runs one chart query for the current sensor_id, search_time and show_type, then sizes
        // the Y axis from the reply according to sensor_type.
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every search starts from a fresh manager over the same LineChart. The reply
                // callbacks below use this new instance because they read the field when the reply
                // arrives.
                lineChartManager1 = new LineChartManager(lineChart1);
                // Stops before the network call when no sensor is selected, for example when the
                // chosen site returned no sensors.
                if(sensor_id.equals("")){
                    ToastUtils.showToast(DataChartActivity.this,"请选择要查询的传感器");
                    return;
                }
                //这里还需要判断请求时间，为空或者时间不符合的情况下不请求
                if(search_time.equals("")){
                    ToastUtils.showToast(DataChartActivity.this,"请选择查询时间");
                    return;
                }
                Log.e("时间长度==",""+search_time
                .length());
                // Checks the format by length only. For example, in month mode a day string
                // "yyyy-MM-dd" has length 10 and is rejected, while "yyyy-MM" (7) passes. Length 4
                // is rejected in both modes.
                if(show_type==1){
                    if(search_time.length()==4||search_time
                            .length()==10){
                        ToastUtils.showToast(DataChartActivity.this,"请正确选择查询时间格式");
                        return;
                    }
                }
                // Mirror of the month check. In day mode a month string "yyyy-MM" (7) is rejected,
                // so after switching modes the user has to pick a period again.
                if(show_type==2){
                    if(search_time.length()==4||search_time
                            .length()==7){
                        ToastUtils.showToast(DataChartActivity.this,"请正确选择查询时间格式");
                        return;
                    }
                }
                // The request is converted through RxUtil.handleResultAsync and bound to this
                // activity with bindLifecycle. Failures go to ErrorHandleSubscriber.onError, which
                // shows the message as a toast.
                NetWorkManager.getInstance()
                        .getService()
                        .findDataAveMaxMinByTime(sensor_id,search_time
                                ,show_type)
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<LineChartBean>() {

                            @Override
                            public void onSuccess(LineChartBean data) {
                                // An empty max series means no data. The chart stays as it was and
                                // the indexing at element 0 below is never reached.
                                if(data.getMax().size()==0){
                                    ToastUtils.showToast(DataChartActivity.this,"当前传感器查无相关数据");
                                    return;
                                }
                                // The chart container is shown only once there is data to draw.
                                re_lineChart.setVisibility(View.VISIBLE);
                                //显示折线图

                                incomeBeanList.clear();
                                incomeBeanList=data.getMax();
                                // Finds the largest max value, truncated to int. For example, for
                                // 12.6, 30.9 and 28.1 it starts at 12, then replaces it with 30,
                                // since 12 < 30.9 and then 30 < 28.1 is false. Because of the
                                // truncation, a value of 0.8 leaves max at 0.
                                int max=(int)incomeBeanList.get(0).getCurveData();
                                for(int i=0;i<incomeBeanList.size();i++){
                                    if(max<incomeBeanList.get(i).getCurveData()){
                                        max=(int)incomeBeanList.get(i).getCurveData();
                                    }
                                }
                                Log.e("最大值","=="+max);
                                // Day mode draws only the max series as one line and hides fenlei.
                                // Month mode shows fenlei and adds the min and average series as
                                // two more lines on the same chart.
                                if(show_type==2){
                                    fenlei.setVisibility(View.GONE);
                                    lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue),unit,show_type,sensor_type);

                                }else {
                                    fenlei.setVisibility(View.VISIBLE);
                                    lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue),unit,show_type,sensor_type);
                                    lineChartManager1.addLine(data.getMin(), "最低值:",getResources().getColor(R.color.orange));
                                    lineChartManager1.addLine2(data.getAvg(), "平均值",getResources().getColor(R.color.green));
                                }

                                // Type "1" fits the axis to the data: a margin of 2 below the
                                // smallest reading and 2 above max.
                                if(sensor_type.equals("1")){

                                    // 获取左侧坐标轴
                                    Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                                    MPPointD pos = transformer.getValuesByTouchPoint(0.0f, 0.0f);
                                    MPPointD posBottom = transformer.getValuesByTouchPoint(0.0f, lineChartManager1.lineChart.getHeight());
                                    int maxLabelCount = Math.min(8, Math.max((int) (pos.y - posBottom.y), 2));

                                    int min=0;
                                    // In day mode the smallest value is taken from the max series,
                                    // since only that series is drawn. In month mode it is taken
                                    // from the min series, which must then hold at least one
                                    // element.
                                    if(show_type==2){
                                        min=(int)data.getMax().get(0).getCurveData();
                                        for(int i=0;i<data.getMax().size();i++){
                                            if(data.getMax().get(i).getCurveData()<min){
                                                min=(int)data.getMax().get(i).getCurveData();
                                            }
                                        }
                                    }else {
                                        min=(int)data.getMin().get(0).getCurveData();
                                        for(int i=0;i<data.getMin().size();i++){
                                            if(data.getMin().get(i).getCurveData()<min){
                                                min=(int)data.getMin().get(i).getCurveData();
                                            }
                                        }
                                    }
                                    Log.e("最小值","=="+min+"最大值=="+max+"==="+"几行=="+maxLabelCount);
                                    // For example, a minimum of 12 and a maximum of 30 become
                                    // setYAxisData(32, 10, 5). A minimum of exactly 2 drops to 0
                                    // here, so the next branch also runs and resets the lower
                                    // bound to 0.
                                    if(min>0&&max>0){
                                        min-=2;
                                        lineChartManager1.setYAxisData(max + 2, min, 5);
                                        Log.e("最小值","进入==3");
                                    }
                                    // Reached when the truncated minimum is 0 and the maximum is
                                    // positive. The lower bound is pinned at 0.
                                    if(min==0&&max>0){
                                        lineChartManager1.setYAxisData(max + 2, 0, 5);
                                        min=0;
                                        Log.e("最小值","进入==2");
                                    }
                                    // When both values are 0 a fixed 0..25 range is used. A
                                    // negative minimum or maximum matches none of these three
                                    // branches, so the axis keeps its earlier range.
                                    if(min==0&&max==0){
                                        lineChartManager1.setYAxisData(25, 0, 5);
                                        Log.e("最小值","进入==1");
                                    }
                                }else  if (sensor_type.equals("2")){
                                    // Type "2" sends the same query again and redraws the lines
                                    // from the second reply. It reads sensor_id, search_time and
                                    // show_type again, so a selection changed in between is what
                                    // gets drawn.
                                    NetWorkManager.getInstance()
                                            .getService()
                                            .findDataAveMaxMinByTime(sensor_id,search_time,show_type)
                                            .compose(RxUtil.handleResultAsync())
                                            .as(bindLifecycle())
                                            .subscribe(new ErrorHandleSubscriber<LineChartBean>() {

                                                @Override
                                                public void onSuccess(LineChartBean data) {
                                                    if(data.getMax().size()==0){
                                                        ToastUtils.showToast(DataChartActivity.this,"当前传感器查无相关数据");
                                                        return;
                                                    }
                                                    //显示折线图
                                                    incomeBeanList.clear();
                                                    incomeBeanList=data.getMax();
                                                    if(show_type==2){
                                                        lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue),unit,show_type,sensor_type);

                                                    }else {
                                                        lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue),unit,show_type,sensor_type);
                                                        lineChartManager1.addLine(data.getMin(), "最低值:",getResources().getColor(R.color.orange));
                                                        lineChartManager1.addLine2(data.getAvg(), "平均值",getResources().getColor(R.color.green));
                                                    }
                                                    lineChartManager1.setYAxisData(100, 0, 5);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                }
                                            });
                                    // This runs straight after subscribing, before the second reply
                                    // arrives, and the reply sets the fixed 0..100 range again after
                                    // it redraws the lines.
                                    lineChartManager1.setYAxisData(100, 0, 5);
                                }else  if (sensor_type.equals("12")){
                                    // Type "12" uses the same minimum search as type "1", but with
                                    // a margin of 3 below, 5 above, and a third argument of 10.
                                    Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                                    MPPointD pos = transformer.getValuesByTouchPoint(0.0f, 0.0f);
                                    MPPointD posBottom = transformer.getValuesByTouchPoint(0.0f, lineChartManager1.lineChart.getHeight());
                                    int maxLabelCount = Math.min(8, Math.max((int) (pos.y - posBottom.y), 2));
                                    int min=0;
                                    if(show_type==2){
                                        min=(int)data.getMax().get(0).getCurveData();
                                        for(int i=0;i<data.getMax().size();i++){
                                            if(data.getMax().get(i).getCurveData()<min){
                                                min=(int)data.getMax().get(i).getCurveData();
                                            }
                                        }
                                    }else {
                                        min=(int)data.getMin().get(0).getCurveData();
                                        for(int i=0;i<data.getMin().size();i++){
                                            if(data.getMin().get(i).getCurveData()<min){
                                                min=(int)data.getMin().get(i).getCurveData();
                                            }
                                        }
                                    }
                                    Log.e("最小值","=="+min+"最大值=="+max+"==="+"几行=="+maxLabelCount);
                                    // For example, a minimum of 990 and a maximum of 1010 give
                                    // setYAxisData(1015, 987, 10). A minimum of exactly 3 drops to
                                    // 0 and also triggers the next branch.
                                    if(min>0&&max>0){
                                        min-=3;
                                        lineChartManager1.setYAxisData(max + 5, min, 10);
                                        Log.e("最小值","进入==3");
                                    }
                                    // When the truncated minimum is 0 the lower bound is set to
                                    // 980 if the maximum is above it, else to 0.
                                    if(min==0&&max>0){
                                        min=max > 980 ? 980 : 0;
                                        lineChartManager1.setYAxisData(max + 5, min, 10);
                                        Log.e("最小值","进入==2");
                                    }
                                    if(min==0&&max==0){
                                        lineChartManager1.setYAxisData(1000, 0, 5);
                                        Log.e("最小值","进入==1");
                                    }
                                    // Like type "2", type "12" then sends the same query once more
                                    // and redraws the three or one lines from that reply, after
                                    // the axis range above has been set.
                                    NetWorkManager.getInstance()
                                            .getService()
                                            .findDataAveMaxMinByTime(sensor_id,search_time,show_type)
                                            .compose(RxUtil.handleResultAsync())
                                            .as(bindLifecycle())
                                            .subscribe(new ErrorHandleSubscriber<LineChartBean>() {

                                                @Override
                                                public void onSuccess(LineChartBean data) {
                                                    if(data.getMax().size()==0){
                                                        ToastUtils.showToast(DataChartActivity.this,"当前传感器查无相关数据");
                                                        return;
                                                    }
                                                    //显示折线图
                                                    incomeBeanList.clear();
                                                    incomeBeanList=data.getMax();
                                                    if(show_type==2){
                                                        lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue),unit,show_type,sensor_type);

                                                    }else {
                                                        lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue),unit,show_type,sensor_type);
                                                        lineChartManager1.addLine(data.getMin(), "最低值:",getResources().getColor(R.color.orange));
                                                        lineChartManager1.addLine2(data.getAvg(), "平均值",getResources().getColor(R.color.green));
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                }
                                            });
                                }  else if (sensor_type.equals("3")){
                                    // The remaining types use a lower bound of 0 (type "9"
                                    // excepted) and only pad above the largest max value. For
                                    // example, type "3" with max 40 gives 0..140.
                                    lineChartManager1.setYAxisData(max + 100, 0, 10);
                                }else  if (sensor_type.equals("4")){
                                    lineChartManager1.setYAxisData(max + 5, 0, 5);
                                }else  if (sensor_type.equals("5")){
                                    lineChartManager1.setYAxisData(max + 10, 0, 5);
                                }else  if (sensor_type.equals("9")){
                                    // Type "9" is symmetric around zero. For example, max 7
                                    // gives setYAxisData(8, -8, 5).
                                    lineChartManager1.setYAxisData(max + 1, -max-1, 5);
                                }else  if (sensor_type.equals("10")){
                                    // Type "10" always uses the fixed range 0..400, whatever the
                                    // data.
                                    lineChartManager1.setYAxisData(400, 0, 5);
                                }else  if (sensor_type.equals("11")){
                                    lineChartManager1.setYAxisData(max + 100,0, 10);
                                }else if (sensor_type.equals("13")){
                                    lineChartManager1.setYAxisData(max + 100, 0, 10);
                                }else if (sensor_type.equals("14")){
                                    lineChartManager1.setYAxisData(max + 100, 0, 10);
                                }else if (sensor_type.equals("15")){
                                    lineChartManager1.setYAxisData(max + 10, 0, 5);
                                }
                                // The marker view is attached after every successful draw,
                                // including types that match no axis branch.
                                lineChartManager1.setMarkerView(DataChartActivity.this);
                            }

                            // Delegates to the shared handler, which shows the error text as a
                            // toast. The chart keeps its previous content.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });


        // The click listeners are installed before initData starts loading. While a click comes
        // before the site list arrives, the site and sensor buttons only show their "nothing to
        // choose" toasts.
        initView();
        initData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("TAG", "[onConfigurationChanged] horizontal");
        } else {
            Log.i("TAG", "[onConfigurationChanged] vertical");

        }
        super.onConfigurationChanged(newConfig);
    }



    /**
     * Attaches the site and sensor selectors. Each opens its popup only when the matching list has
     * already been loaded.
     */
    public void initView() {
        //选择站点
        findViewById(R.id.choice_sit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sites loaded, any stale sensor selection is cleared so that search
                // cannot query it.
                if(mData.size()==0){
                    sensor_id="";
                    ToastUtils.showToast(DataChartActivity.this,"暂无监测站可选择");
                    return;
                }
                showPopupWindow(v);
            }
        });
        findViewById(R.id.device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDeviceData is filled by getDeviceData. It is empty before the first reply and
                // after a site with no sensors.
                if(mDeviceData.size()==0){
                    ToastUtils.showToast(DataChartActivity.this,"暂无传感器可选择");
                    return;
                }
                showPopupWindow2(v);
            }
        });
    }

    /**
     * Loads the sites for the stored user id, fills mData, and selects the first site, which
     * starts the sensor load for it.
     */
    public void initData() {
        NetWorkManager.getInstance()
                .getService()
                .findBelongssite(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<EquipmentBean>() {
                    @Override
                    public void onSuccess(EquipmentBean data) {
                        Log.e("数组==123..---", "" + data.getRows().size());
                        // With no sites, only the label changes. mData and the sensor fields are
                        // left as they were.
                        if (data.getRows().size() == 0) {
                            Tvchoice_sit.setText("暂无监测站点");
                            return;
                        }
                        mData.clear();
                        mData.addAll(data.getRows());
                        Tvchoice_sit.setText(mData.get(0).getOreSiteName());
                        // Chains into the sensor load for the first site, so the sensor fields are
                        // filled without any user action.
                        getDeviceData(""+mData.get(0).getOreSiteId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //显示报错
                    }
                });
    }


    /**
     * Loads the sensors of one site into mDeviceData and selects the first one. It keeps
     * sensor_id, sensor_type and unit in step, since search reads all three together.
     */
    public void getDeviceData(String  ore_id) {
        //选择站点信息获取
        NetWorkManager
                .getInstance()
                .getService()
                .findBelongssensor(ore_id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorListBean>() {
                    @Override
                    public void onSuccess(SensorListBean data) {
                        // A site with no sensors clears both the list and sensor_id. That blocks
                        // search, and the sensor button then shows its empty toast.
                        if (data.getRows().size() == 0) {
                            Tv_device.setText("暂无传感器");
                            mDeviceData.clear();
                            sensor_id="";
                            return;
                        }
                        Log.i("当前数据大小","=="+data.getRows().size());
                        mDeviceData.clear();
                        mDeviceData.addAll(data.getRows());
                        // Numeric ids and types are turned into strings by concatenating them with
                        // an empty string. sensor_type must be a plain decimal string for the
                        // comparisons in the search callback to match.
                        sensor_id=""+mDeviceData.get(0).getSensorId();
                        unit=mDeviceData.get(0).getSensorUnit();
                        sensor_type=""+mDeviceData.get(0).getSensorType(); //传感器类型
                        Tv_device.setText(mDeviceData.get(0).getSensorName());
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list and sensor_id are cleared, as for a site with no
                        // sensors.
                        Tv_device.setText("暂无传感器");
                        mDeviceData.clear();
                        sensor_id="";
                    }
                });
    }
    /**
     * Sends the same sensor query as getDeviceData but does not store the result. When the site
     * has sensors it charts the current sensor_id in month mode through getFirstData.
     */
    public void getDeviceData2(String  ore_id) {
        //选择站点信息获取
        NetWorkManager
                .getInstance()
                .getService()
                .findBelongssensor(ore_id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorListBean>() {
                    @Override
                    public void onSuccess(SensorListBean data) {
                        if (data.getRows().size() == 0) {
                            Tv_device.setText("暂无传感器");
                            mDeviceData.clear();
                            sensor_id="";
                            return;
                        }
                        // Passes the existing sensor_id field, show_type 1 and a fixed unit
                        // string, and never the rows just received.
                        getFirstData(sensor_id,1,"m/3");
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Tv_device.setText("暂无传感器");
                    }
                });
    }
    /**
     * Draws the chart like the search button but for a fixed month. The parameters show_type and
     * unit shadow the fields of the same name, so the callbacks use the values passed in here.
     */
    public void getFirstData(String deviceid, int show_type, String unit) {

        // A fixed "yyyy-MM" period string, independent of search_time, matching the month
        // granularity passed in as show_type.
        String time="2023-07";

        NetWorkManager
                .getInstance()
                .getService()
                .findDataAveMaxMinByTime(deviceid,time,show_type)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<LineChartBean>() {

                    @Override
                    public void onSuccess(LineChartBean data) {
                        if(data.getMax().size()==0){
                            ToastUtils.showToast(DataChartActivity.this,"当前传感器查无相关数据");
                            return;
                        }
                        re_lineChart.setVisibility(View.VISIBLE);
                        //显示折线图
                        incomeBeanList.clear();
                        incomeBeanList=data.getMax();

                        // The same truncated maximum as in the search callback. For example, a max
                        // series of 5.5 and 9.2 gives 9.
                        int max=(int)incomeBeanList.get(0).getCurveData();
                        for(int i=0;i<incomeBeanList.size();i++){
                            if(max<incomeBeanList.get(i).getCurveData()){
                                max=(int)incomeBeanList.get(i).getCurveData();
                            }
                        }
                        Log.e("最大值","=="+max);
                        if(show_type==2){
                            fenlei.setVisibility(View.GONE);
                            lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue),unit,show_type,sensor_type);

                        }else {
                            fenlei.setVisibility(View.VISIBLE);
                            lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue),unit,show_type,sensor_type);
                            lineChartManager1.addLine(data.getMin(), "最低值:",getResources().getColor(R.color.orange));
                            lineChartManager1.addLine2(data.getAvg(), "平均值",getResources().getColor(R.color.green));
                        }

                        // The same type "1" range logic as the search callback: 2 below the
                        // minimum, 2 above the maximum, and fixed fallbacks for zeros.
                        if(sensor_type.equals("1")){

                            // 获取左侧坐标轴
                            Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                            MPPointD pos = transformer.getValuesByTouchPoint(0.0f, 0.0f);
                            MPPointD posBottom = transformer.getValuesByTouchPoint(0.0f, lineChartManager1.lineChart.getHeight());
                            int maxLabelCount = Math.min(8, Math.max((int) (pos.y - posBottom.y), 2));
                            int min=0;
                            if(show_type==2){
                                min=(int)data.getMax().get(0).getCurveData();
                                for(int i=0;i<data.getMax().size();i++){
                                    if(data.getMax().get(i).getCurveData()<min){
                                        min=(int)data.getMax().get(i).getCurveData();
                                    }
                                }
                            }else {
                                min=(int)data.getMin().get(0).getCurveData();
                                for(int i=0;i<data.getMin().size();i++){
                                    if(data.getMin().get(i).getCurveData()<min){
                                        min=(int)data.getMin().get(i).getCurveData();
                                    }
                                }
                            }
                            Log.e("最小值","=="+min+"最大值=="+max+"==="+"几行=="+maxLabelCount);
                            if(min>0&&max>0){
                                min-=2;
                                lineChartManager1.setYAxisData(max + 2, min, 5);
                                Log.e("最小值","进入==3");
                            }
                            if(min==0&&max>0){
                                lineChartManager1.setYAxisData(max + 2, 0, 5);
                                min=0;
                                Log.e("最小值","进入==2");
                            }
                            if(min==0&&max==0){
                                lineChartManager1.setYAxisData(25, 0, 5);
                                Log.e("最小值","进入==1");
                            }
                        }else  if (sensor_type.equals("2")){
                            // This follow-up query uses the fields sensor_id and search_time, not
                            // deviceid and the fixed period, so it can fetch a different series
                            // than the first reply drew.
                            NetWorkManager.getInstance()
                                    .getService()
                                    .findDataAveMaxMinByTime(sensor_id,search_time,show_type)
                                    .compose(RxUtil.handleResultAsync())
                                    .as(bindLifecycle())
                                    .subscribe(new ErrorHandleSubscriber<LineChartBean>() {

                                        @Override
                                        public void onSuccess(LineChartBean data) {
                                            if(data.getMax().size()==0){
                                                ToastUtils.showToast(DataChartActivity.this,"当前传感器查无相关数据");
                                                return;
                                            }
                                            //显示折线图
                                            incomeBeanList.clear();
                                            incomeBeanList=data.getMax();
                                            if(show_type==2){
                                                lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue),unit,show_type,sensor_type);

                                            }else {
                                                lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue),unit,show_type,sensor_type);
                                                lineChartManager1.addLine(data.getMin(), "最低值:",getResources().getColor(R.color.orange));
                                                lineChartManager1.addLine2(data.getAvg(), "平均值",getResources().getColor(R.color.green));
                                            }
                                            lineChartManager1.setYAxisData(100, 0, 5);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                            lineChartManager1.setYAxisData(100, 0, 5);
                        }   else if (sensor_type.equals("3")){
                            // Here it is type "3" that gets the 3-below and 5-above fitting with
                            // the 980 and 1000 fallbacks and a repeated query. In the search
                            // callback the same logic belongs to type "12", so each place has to
                            // be edited on its own.
                            Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                            MPPointD pos = transformer.getValuesByTouchPoint(0.0f, 0.0f);
                            MPPointD posBottom = transformer.getValuesByTouchPoint(0.0f, lineChartManager1.lineChart.getHeight());
                            int maxLabelCount = Math.min(8, Math.max((int) (pos.y - posBottom.y), 2));
                            int min=0;
                            if(show_type==2){
                                min=(int)data.getMax().get(0).getCurveData();
                                for(int i=0;i<data.getMax().size();i++){
                                    if(data.getMax().get(i).getCurveData()<min){
                                        min=(int)data.getMax().get(i).getCurveData();
                                    }
                                }
                            }else {
                                min=(int)data.getMin().get(0).getCurveData();
                                for(int i=0;i<data.getMin().size();i++){
                                    if(data.getMin().get(i).getCurveData()<min){
                                        min=(int)data.getMin().get(i).getCurveData();
                                    }
                                }
                            }
                            Log.e("最小值","=="+min+"最大值=="+max+"==="+"几行=="+maxLabelCount);
                            if(min>0&&max>0){
                                min-=3;
                                lineChartManager1.setYAxisData(max + 5, min, 10);
                                Log.e("最小值","进入==3");
                            }
                            if(min==0&&max>0){
                                min=max > 980 ? 980 : 0;
                                lineChartManager1.setYAxisData(max + 5, min, 10);
                                Log.e("最小值","进入==2");
                            }
                            if(min==0&&max==0){
                                lineChartManager1.setYAxisData(1000, 0, 5);
                                Log.e("最小值","进入==1");
                            }
                            NetWorkManager.getInstance()
                                    .getService()
                                    .findDataAveMaxMinByTime(sensor_id,search_time,show_type)
                                    .compose(RxUtil.handleResultAsync())
                                    .as(bindLifecycle())
                                    .subscribe(new ErrorHandleSubscriber<LineChartBean>() {

                                        @Override
                                        public void onSuccess(LineChartBean data) {
                                            if(data.getMax().size()==0){
                                                ToastUtils.showToast(DataChartActivity.this,"当前传感器查无相关数据");
                                                return;
                                            }
                                            //显示折线图
                                            incomeBeanList.clear();
                                            incomeBeanList=data.getMax();
                                            if(show_type==2){
                                                lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue),unit,show_type,sensor_type);

                                            }else {
                                                lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue),unit,show_type,sensor_type);
                                                lineChartManager1.addLine(data.getMin(), "最低值:",getResources().getColor(R.color.orange));
                                                lineChartManager1.addLine2(data.getAvg(), "平均值",getResources().getColor(R.color.green));
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        } else if (sensor_type.equals("4")){
                            lineChartManager1.setYAxisData(max + 5, 0, 5);
                        }else  if (sensor_type.equals("5")){
                            lineChartManager1.setYAxisData(max + 10, 0, 5);
                        }else  if (sensor_type.equals("9")){
                            lineChartManager1.setYAxisData(max + 1, -max-1, 5);
                        }else  if (sensor_type.equals("10")){
                            lineChartManager1.setYAxisData(400, 0, 5);
                        }else  if (sensor_type.equals("11")){
                            lineChartManager1.setYAxisData(max + 100,0, 10);
                        }else  if (sensor_type.equals("12")){
                            lineChartManager1.setYAxisData(max+100, 0, 10);
                        }else if (sensor_type.equals("13")){
                            lineChartManager1.setYAxisData(max + 100, 0, 10);
                        }else if (sensor_type.equals("14")){
                            lineChartManager1.setYAxisData(max + 100, 0, 10);
                        }else if (sensor_type.equals("15")){
                            lineChartManager1.setYAxisData(max + 10, 0, 5);
                        }
                        // The marker is set on the manager created in onCreate, unless a search
                        // has already replaced it.
                        lineChartManager1.setMarkerView(DataChartActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * ButterKnife-style handler for the site label and the back icon. It opens the site popup or
     * finishes, the same actions initView and onCreate attach directly.
     */
    @OnClick({R.id.choice_sit, R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_sit:
                //弹出选择设备
                showPopupWindow(Tvchoice_sit);
                break;
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    /**
     * Builds a bottom-anchored dialog from choice_time_dialog with a five-column grid and requests
     * car_list2 for the stored user id. Only the cancel button has an action, which is to dismiss.
     */
    public  void showChooseDialog(){
        View view = getLayoutInflater().inflate(R.layout.choice_time_dialog, null, false);
        Dialog dialog=new Dialog(this,R.style.MyBottomTransparent);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp =dialog.getWindow().getAttributes();
        lp.width = display.getWidth()
        ;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        GridView gridView=view.findViewById(R.id.gride);
        gridView.setNumColumns(5);
        NetWorkManager.getInstance()
                .getService()
                .car_list2(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CarMangerEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(CarMangerEntity data) {
                    }
                });
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



    }

    /**
     * Base observer for every request here. Subclasses implement onSuccess, and calls to
     * super.onError give the shared toast behaviour.
     */
    public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
            // Shows the failure text as a short toast, except when the message equals the fixed
            // connection-failure text, which is not shown.
            if (!"主机与服务器未建立连接".equals(e.getMessage())) {
                com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
            }
            boolean isApiException = e instanceof ApiException;

        }

    }

    /**
     * Converts a request chain through RxUtil so its subscription follows this activity's
     * lifecycle. Every request in the class passes through this before subscribe.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtil.bindLifecycle(this);
    }

    /**
     * Lets the layout extend under the status bar on Lollipop and newer. It returns true when the
     * flags were applied and false on older versions, where nothing changes.
     */
    private boolean supportFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Before Marshmallow the status bar gets a translucent black tint (alpha 0x2D),
            // because dark status-bar icons are not available there and white icons need contrast.
            // From Marshmallow on it is fully transparent.
            window.setStatusBarColor(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 0x2D000000 : Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets the content draw behind the
                // status bar without the layout jumping when bars show or hide.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // The current flags are read back and then OR-ed, so the light-status-bar bit is
                // added without dropping the two layout flags just set.
                int uiVisibility = window.getDecorView().getSystemUiVisibility();
                if (mMode == IBNaviListener.DayNightMode.DAY) {
                    uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(uiVisibility);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // The window has to draw the system bar backgrounds itself, or the status bar color
            // set above is ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            return true;
        }
        return false;
    }

    /**
     * Shows the site list under the anchor. Choosing a site updates the label and reloads that
     * site's sensors, which replaces the current sensor selection with the new site's first
     * sensor.
     */
    private void showPopupWindow(View anchorView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.choice_sit_popwindow, null);

        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：宽度
        // 参数3：高度
        // 参数4：是否获取焦点
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("PopupTouch", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 显示PopupWindow
        popupWindow.showAsDropDown(anchorView);

        // The list is filled after the popup is shown. It reads mData directly, so the rows
        // reflect the list as it is at this moment.
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayout.LayoutParams l_btns = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();

        //设置列表值
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Choice_sit_Adapter adapter = new Choice_sit_Adapter(this, mData);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        adapter.setOnItemClickListener(new Choice_sit_Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mData, which is the same list the adapter was built from,
                // so the label and id belong to the row that was tapped.
                Tvchoice_sit.setText(""+mData.get(position).getOreSiteName());
                getDeviceData(""+mData.get(position).getOreSiteId());
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Shows the sensor list of the current site under the anchor, using the same popup layout as
     * the site picker.
     */
    private void showPopupWindow2(View anchorView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.choice_sit_popwindow, null);

        // 创建一个PopupWindow
        // 参数1：contentView 指定PopupWindow的内容
        // 参数2：宽度
        // 参数3：高度
        // 参数4：是否获取焦点
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("PopupTouch", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 显示PopupWindow
        popupWindow.showAsDropDown(anchorView);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayout.LayoutParams l_btns = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();

        //设置列表值
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mDeviceData itself, which getDeviceData clears and refills in
        // place.
        Choice_device_adapter choice_device_adapter = new Choice_device_adapter(this, mDeviceData);
        recyclerView.setAdapter(choice_device_adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        choice_device_adapter.setOnItemClickListener(new Choice_device_adapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // All three sensor fields and the label are updated together, because search sends
                // sensor_id and chooses the axis range from sensor_type.
                Tv_device.setText(mDeviceData.get(position).getSensorName());
                sensor_id=""+mDeviceData.get(position).getSensorId();
                sensor_type=""+mDeviceData.get(position).getSensorType();
                unit=mDeviceData.get(position).getSensorUnit();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds and shows the month picker. On confirm it writes a "yyyy-MM" string to search_time
     * and mStartime, which is the form the month check in search expects.
     */
    private void MonthTimePicker() {//月份选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate =Calendar. getInstance();
        // Calendar months are zero-based indexes, so the month argument here is an index, not the
        // month number the user sees.
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2080, 11, 30);
        // The third constructor argument is the current show_type, which is 1 when this picker is
        // opened from the start-time field.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getMonthTime formats the picked date as year and month only. The day wheel shown
                // by setType is dropped.
                search_time=getMonthTime(date);
                mStartime.setText(getMonthTime(date));
            }
        }, show_type)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.month_time_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData sends the wheel positions to onTimeSelect and so sets
                                // search_time. Cancel only dismisses, leaving search_time
                                // unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setOutSideCancelable(true)
                .build();
        // Each call builds a new picker and stores it in pvCustomTime, which the button listeners
        // read when clicked.
        pvCustomTime.show();
    }

    /**
     * Builds and shows the day picker. On confirm it writes a "yyyy-MM-dd" string, the
     * 10-character form the day-mode check in search accepts.
     */
    private void initCustomTimePicker() {//按每日选择器
        Calendar selectedDate =Calendar. getInstance();//系统当前时间
        Calendar startDate =Calendar. getInstance();
        startDate.set(2021, 0, 1);
        Calendar endDate = Calendar. getInstance();
        endDate.set(2080, 11, 30);
        // Unlike the month picker, this always passes 2 as the third argument.
        daytime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both search_time and the visible label get the same formatted string, so what
                // the user sees is exactly what is queried.
                search_time=getTime(date);
                mStartime.setText(getTime(date));
            }
        }, 2)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finish =(TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                daytime.returnData();
                                daytime.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                daytime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .setOutSideCancelable(true)
                .build();
        daytime.show();
    }

    /**
     * Formats a date as "yyyy-MM-dd" in the default locale and time zone. A new formatter is made
     * per call, so no SimpleDateFormat instance is shared.
     */
    private String getTime (Date date){//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Formats a date as "yyyy-MM", giving the 7-character month form used for monthly queries.
     */
    private String getMonthTime(Date date){//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
