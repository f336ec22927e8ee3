/*
 * Plots a sensor's curve data. On start it requests the sites for the stored defend ID and
 * preselects the first one, then requests that site's sensors and preselects the first, which
 * fills sensor_id, sensor_type and unit. The spinner sets show_type, the time view opens a
 * matching picker that writes search_time, and two bottom dialogs change the site and the sensor.
 * The search click checks these fields and that search_time's length fits show_type, then requests
 * curve data, draws it through LineChartManager and picks Y-axis bounds by sensor_type. Every
 * callback writes the same fields, so the latest response or pick wins.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldelia.adapter.EasyDeviceAdapter;
import com.caldelia.adapter.EasyJianCeAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.bean.CompositeIndexBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.MinDataBean;
import com.caldelia.location.bean.SensorListBean;
import com.caldelia.location.publicview.ChuanGanQiBottomDialog;
import com.caldelia.location.publicview.JianCeBottomDialog;
import com.caldelia.location.util.LineChartManager;
import com.caldelia.location.util.LocalJsonAnalyzeUtil;
import com.caldelia.location.util.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The refresh, load-more and banner item callbacks this class implements all have empty bodies, so
 * implementing those interfaces adds no behaviour here.
 */
public class MainFourFragment extends BaseFragment implements OnRefreshLoadmoreListener, OnItemClickListener {

    private int pageNo = 1;
    protected int prePage = 100;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    Intent intent;
    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    Unbinder unbinder;
    /**
     * Sites from AllSite_list. The site dialog's click position indexes straight into this list,
     * so it must not change while that dialog is open.
     */
    List<EquipmentBean> mData = new ArrayList<>();
    /**
     * Sensors of the currently chosen site. getDeviceData replaces them wholesale, and the device
     * dialog's click position indexes into this list.
     */
    List<SensorListBean> mDeviceData = new ArrayList<>();


    /**
     * Built in initViews and built again on every search click, each time around the chart view
     * found in the activity at that moment.
     */
    private LineChartManager lineChartManager1;

    private LineChart lineChart1;
    private TimePickerView daytime;
    private TimePickerView pvCustomTime;
    private TimePickerView pvTime;
    private TimePickerView yeartime;
    /**
     * Chart container, made visible only after a search returns at least one max point.
     */
    RelativeLayout re_lineChart;

    /**
     * These three lists are filled from the bundled line_chart.json by initDatas, not from the
     * network.
     */
    private List<CompositeIndexBean> shanghai;
    private List<CompositeIndexBean> shenzheng;
    private List<CompositeIndexBean> GEM;

    /**
     * Holds the parsed local JSON. Network responses arrive as separate LineChartBean instances
     * and are not stored here.
     */
    private LineChartBean lineChartBean;

    private ConstraintLayout cl_shanghai;
    private View view_shanghai;
    private ConstraintLayout cl_shenzhen;
    private View view_shenzhen;
    private ConstraintLayout cl_gem;
    private View view_gem;
    /**
     * Spinner labels in display order. SpinnerSelectedListener matches on the label text rather
     * than the position, so reordering them keeps the mapping to show_type intact as long as the
     * text is unchanged.
     */
    private static final String[] timeTypes = new String[]{"按月", "按日", "按年"};
    private ArrayAdapter<String> adapter;
    @BindView(R.id.Spinner01)
    Spinner spinner;

    @BindView(R.id.show_type)
    TextView mShowType;

    @BindView(R.id.location_name)
    TextView mLocationName;

    @BindView(R.id.device)
    TextView mDevice;

    @BindView(R.id.startime)
    TextView mStartime;

    /**
     * Time granularity sent to the server: 1 by month (the default, matching the first spinner
     * label), 2 by day, 0 by year. It picks the picker, the length check on search_time and
     * whether one line or three are drawn.
     */
    int show_type = 1;
    /**
     * An empty value blocks the search. It is set from the first sensor of a loaded site or from
     * the device dialog, and it selects the Y-axis branch after data arrives.
     */
    String sensor_type = "";
    /**
     * An empty value blocks the search. It is taken from the chosen site's sensor id and is also
     * passed to findAllSensors.
     */
    String sensor_id = "";
    /**
     * Written only by the three pickers, as yyyy-MM-dd, yyyy-MM or yyyy. Changing the spinner does
     * not clear it, so the length checks at search time catch a value left over from another
     * granularity.
     */
    String search_time = "";
    /**
     * Passed to showLineChart. It stays "ppm" until a sensor list loads or a sensor is picked.
     */
    String unit = "ppm";
    /**
     * Must be non-null before any search response, because each success path calls clear() on it
     * before reassigning it.
     */
    private List<MaxDataBean> incomeBeanList;

    /**
     * Hidden for by-day results, where only one line is drawn, and shown otherwise.
     */
    @BindView(R.id.fenlei)
    LinearLayout fenlei;

    @Override
    protected void initView() {
        // This runs against the ButterKnife-bound views, so binding in onCreateView must already
        // have happened when it is called.
        titleRightTv.setVisibility(View.GONE);
        layoutTitleBarTitleTv.setText("图表数据");
        //将可选内容与ArrayAdapter连接
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, timeTypes);

        //将adapter 添加到spinner中
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        //添加事件Spinner事件监听
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());

        spinner.setVisibility(View.VISIBLE);
        // Created here so the first search response can clear it safely.
        incomeBeanList = new ArrayList<>();
        // getData only starts an asynchronous request. initDatas and initViews run at once, so
        // re_lineChart and the chart exist before any search result can arrive.
        getData();
        initDatas();
        initViews();

        // The picker follows show_type at the moment of the tap. Only the values 0, 1 and 2 open a
        // picker.
        mStartime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (show_type == 1) {
                    MonthTimePicker();
                }
                if (show_type == 2) {
                    initCustomTimePicker();
                }
                if (show_type == 0) {
                    YearTimePicker();
                }
            }
        });

    }

    /**
     * Handles the three clickable views. The site and sensor cases only change selection state;
     * the search case validates that state and then requests and draws the chart.
     */
    @OnClick({R.id.location_name, R.id.search, R.id.device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_name:
                // With no sites loaded, sensor_id is cleared so a later search stops at the site
                // check instead of using a stale id.
                if (mData.size() == 0) {
                    sensor_id = "";
                    ToastUtils.showToast(getActivity(), "暂无监测站可选择");
                } else {
                    JianCeBottomDialog playListBottomAnimDialog = new JianCeBottomDialog(getContext());
                    // The list handed to the dialog is mData itself, so positions reported by the
                    // adapter map one-to-one onto mData.
                    playListBottomAnimDialog.setData(mData, -1);
                    playListBottomAnimDialog.show();
                    playListBottomAnimDialog.musicAdapter.setOnItemClickListener(new EasyJianCeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.e("歌名==", mData.get(position).getEquipmentName() + "第几个==" + position);
                            mLocationName.setText(mData.get(position).getOreSiteName());
                            // Picking a site sets sensor_id at once. sensor_type, unit and the
                            // sensor label change only when the getDeviceData response arrives,
                            // and they are replaced with that site's first sensor.
                            sensor_id = mData.get(position).getSensorId();
                            getDeviceData(mData.get(position).getOreSiteId(), mData.get(position).getSensorId());
                            playListBottomAnimDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.device:
                // With no sensors, sensor_type is cleared so a later search stops at the sensor
                // check.
                if (mDeviceData.size() == 0) {
                    sensor_type = "";
                    ToastUtils.showToast(getActivity(), "暂无传感器可选择");
                } else {
                    ChuanGanQiBottomDialog AnimDialog = new ChuanGanQiBottomDialog(getContext());
                    AnimDialog.setData(mDeviceData, -1);
                    AnimDialog.show();
                    AnimDialog.musicAdapter.setOnItemClickListener(new EasyDeviceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Log.e("歌名==", mDeviceData.get(position).getSensorName() + "第几个==" + position);
                            sensor_type = mDeviceData.get(position).getSensorType();
                            mDevice.setText(mDeviceData.get(position).getSensorName());
                            // unit follows the picked sensor so the next search labels the chart
                            // with it. Searches already drawn keep their old unit.
                            unit = mDeviceData.get(position).getSensorUnit();
                            AnimDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.search:
                // The chart and its manager are looked up and rebuilt before any validation, so
                // even a rejected search replaces lineChartManager1.
                lineChart1 = (LineChart) getActivity().findViewById(R.id.lineChart);
                lineChartManager1 = new LineChartManager(lineChart1);
                // The three empty checks run in this order and stop at the first failure, so only
                // one toast is shown per click.
                if (sensor_id.equals("")) {
                    ToastUtils.showToast(getActivity(), "当前暂无可选监测站点");
                    return;
                }
                if (sensor_type.equals("")) {
                    ToastUtils.showToast(getActivity(), "当前暂无可选传感器");
                    return;
                }
                if (search_time.equals("")) {
                    ToastUtils.showToast(getActivity(), "请选择查询时间");
                    return;
                }

                Log.e("时间长度==", "" + search_time.length());
                // The length must match the granularity: yyyy has 4 characters, yyyy-MM has 7 and
                // yyyy-MM-dd has 10. By year, anything longer than 4 is rejected.
                if (show_type == 0) {
                    if (search_time.length() > 4) {
                        ToastUtils.showToast(getActivity(), "请正确选择查询时间格式");
                        return;
                    }
                }
                // By month, a 4 or 10 character value is rejected, so only a 7 character yyyy-MM
                // passes. For example, a day picked earlier (10 characters) is refused after
                // switching the spinner to month.
                if (show_type == 1) {
                    if (search_time.length() == 4 || search_time.length() == 10) {
                        ToastUtils.showToast(getActivity(), "请正确选择查询时间格式");
                        return;
                    }
                }
                // By day, a 4 or 7 character value is rejected, so only yyyy-MM-dd passes.
                if (show_type == 2) {
                    if (search_time.length() == 4 || search_time.length() == 7) {
                        ToastUtils.showToast(getActivity(), "请正确选择查询时间格式");
                        return;
                    }
                }

                // The final argument is always "1". The response is a LineChartBean whose max, min
                // and avg lists feed the three lines.
                NetWorkManager.getInstance().getService().get_CurveInformation_data(sensor_id, sensor_type, show_type, search_time, "1")
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<LineChartBean>() {
                            @Override
                            public void onSuccess(LineChartBean data) {
                                // An empty max list means no data. The chart stays as it was and
                                // nothing below runs.
                                if (data.getMax().size() == 0) {
                                    ToastUtils.showToast(getActivity(), "当前传感器查无相关数据");
                                } else {
                                    re_lineChart.setVisibility(View.VISIBLE);
                                    // clear() empties the previous response's list, and then the
                                    // field is pointed at this response's max list.
                                    incomeBeanList.clear();
                                    //求出最大值与最小值
                                    incomeBeanList = data.getMax();

                                    // Safe to read index 0 because the max list was just checked
                                    // to be non-empty. Each value is truncated to int: with curve
                                    // values 3.7, 12.4 and 8.0, max starts at 3, becomes 12 at the
                                    // second value and stays 12, so fractions are dropped from the
                                    // bound.
                                    int max = (int) incomeBeanList.get(0).getCurveData();

                                    for (int i = 0; i < incomeBeanList.size(); i++) {
                                        if (max < incomeBeanList.get(i).getCurveData()) {
                                            max = (int) incomeBeanList.get(i).getCurveData();
                                        }
                                    }

                                    Log.e("最大值", "==" + max);
                                    // By day only the max series is drawn, labelled as plain
                                    // values. For month and year, min and avg series are added on
                                    // top in orange and green.
                                    if (show_type == 2) {
                                        //按时查看
                                        fenlei.setVisibility(View.GONE);
                                        lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                    } else {
                                        fenlei.setVisibility(View.VISIBLE);
                                        lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                        lineChartManager1.addLine(data.getMin(), "最低值:", getResources().getColor(R.color.orange));
                                        lineChartManager1.addLine2(data.getAvg(), "平均值", getResources().getColor(R.color.green));
                                    }


                                    // Y-axis bounds depend on sensor_type and are applied after
                                    // the lines are drawn, so they override whatever range
                                    // showLineChart set.
                                    if (sensor_type.equals("1")) {

                                        // Reads the data values at the top and the bottom pixel of
                                        // the chart to get the visible value span. That span,
                                        // clamped to between 2 and 8, is only written to the log
                                        // as yBar.
                                        Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                                        MPPointD top = transformer.getValuesByTouchPoint(0, 0);
                                        MPPointD bottom = transformer.getValuesByTouchPoint(0, lineChartManager1.lineChart.getHeight());

                                        int count = (int) (top.y - bottom.y);
                                        int yInterval = Math.max(count, 2);
                                        int yBar = Math.min(8, yInterval);//Y轴网格总段数最多为8段

                                        int min = 0;
                                        // The lowest point comes from the max list by day and from
                                        // the min list otherwise. The min list is read at index 0
                                        // without a size check, so an empty min list with a
                                        // non-empty max list throws here.
                                        if (show_type == 2) {
                                            min = (int) data.getMax().get(0).getCurveData();
                                            for (int i = 0; i < data.getMax().size(); i++) {
                                                if (data.getMax().get(i).getCurveData() < min) {
                                                    min = (int) data.getMax().get(i).getCurveData();
                                                }
                                            }
                                        } else {
                                            min = (int) data.getMin().get(0).getCurveData();

                                            for (int i = 0; i < data.getMin().size(); i++) {
                                                if (data.getMin().get(i).getCurveData() < min) {
                                                    min = (int) data.getMin().get(i).getCurveData();
                                                }
                                            }
                                        }

                                        Log.e("最小值", "==" + min + "最大值==" + max + "===几行==" + yBar);

                                        // When both bounds are positive the axis gets 2 units of
                                        // margin each way: with min 10 and max 30 this calls
                                        // setYAxisData(32, 8, 5). If either bound is negative none
                                        // of these three branches runs and the range from
                                        // showLineChart stays.
                                        if (min > 0 && max > 0) {
                                            min = min - 2;
                                            lineChartManager1.setYAxisData(max + 2, min, 5);
                                            Log.e("最小值", "进入==3");
                                        }
                                        // These checks are not else-branches. With min 2 and max
                                        // 30, the branch above lowers min to 0 and this one also
                                        // runs, calling setYAxisData(32, 0, 5) a second time.
                                        if (min == 0 && max > 0) {
                                            lineChartManager1.setYAxisData(max + 2, 0, 5);
                                            min = 0;
                                            Log.e("最小值", "进入==2");
                                        }
                                        // With all values zero, a fixed 0 to 25 range keeps the
                                        // axis from collapsing.
                                        if (min == 0 && max == 0) {
                                            lineChartManager1.setYAxisData(25, 0, 5);
                                            Log.e("最小值", "进入==1");
                                        }

                                    } else if (sensor_type.equals("2")) {
                                        // For sensor type "2" the same request is sent again, and
                                        // its success handler redraws the lines from the new
                                        // response. The parameter data there shadows the outer
                                        // response.
                                        NetWorkManager.getInstance().getService().get_CurveInformation_data(sensor_id, sensor_type, show_type, search_time, "1")
                                                .compose(RxUtil.handleResultAsync())
                                                .as(bindLifecycle())
                                                .subscribe(new ErrorHandleSubscriber<LineChartBean>() {
                                                            @Override
                                                            public void onSuccess(LineChartBean data) {
                                                                if (data.getMax().size() == 0) {
                                                                    ToastUtils.showToast(getActivity(), "当前传感器查无相关数据");
                                                                } else {
                                                                    incomeBeanList.clear();
                                                                    incomeBeanList = data.getMax();
                                                                    if (show_type == 2) {
                                                                        //按时查看
                                                                        lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                                    } else {
                                                                        lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                                        lineChartManager1.addLine(data.getMin(), "最低值:", getResources().getColor(R.color.orange));
                                                                        lineChartManager1.addLine2(data.getAvg(), "平均值", getResources().getColor(R.color.green));
                                                                    }
                                                                    lineChartManager1.setYAxisData(100, 0, 5);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);

                                                            }
                                                        }
                                                );
                                        // This fixed 0 to 100 range is set in program order right
                                        // after the second subscription is created, and set again
                                        // inside its callback after the redraw.
                                        lineChartManager1.setYAxisData(100, 0, 5);
                                    } else if (sensor_type.equals("3")) {

                                        Transformer transformer = lineChartManager1.lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                                        MPPointD top = transformer.getValuesByTouchPoint(0, 0);
                                        MPPointD bottom = transformer.getValuesByTouchPoint(0, lineChartManager1.lineChart.getHeight());

                                        // As for type "1": the visible span is clamped into 2 to 8
                                        // and only logged.
                                        int count = (int) (top.y - bottom.y);
                                        int yInterval = Math.max(count, 2);
                                        int yBar = Math.min(8, yInterval);//Y轴网格总段数最多为8段
                                        int min = 0;
                                        // Same lowest-point rule as type "1": the max list by day,
                                        // otherwise the min list, which must be non-empty.
                                        if (show_type == 2) {
                                            min = (int) data.getMax().get(0).getCurveData();
                                            for (int i = 0; i < data.getMax().size(); i++) {
                                                if (data.getMax().get(i).getCurveData() < min) {
                                                    min = (int) data.getMax().get(i).getCurveData();
                                                }
                                            }
                                        } else {
                                            min = (int) data.getMin().get(0).getCurveData();

                                            for (int i = 0; i < data.getMin().size(); i++) {
                                                if (data.getMin().get(i).getCurveData() < min) {
                                                    min = (int) data.getMin().get(i).getCurveData();
                                                }
                                            }
                                        }

                                        Log.e("最小值", "==" + min + "最大值==" + max + "===几行==" + yBar);

                                        // Type "3" uses wider margins and 10 as the third
                                        // argument: with min 1000 and max 1020 this calls
                                        // setYAxisData(1025, 997, 10).
                                        if (min > 0 && max > 0) {
                                            min = min - 3;
                                            lineChartManager1.setYAxisData(max + 5, min, 10);
                                            Log.e("最小值", "进入==3");
                                        }
                                        // Also not an else-branch: if min was 3, the branch above
                                        // lowers it to 0 and this one runs too, so its lower bound
                                        // (980 when max exceeds 980, else 0) is the call left in
                                        // effect.
                                        if (min == 0 && max > 0) {
                                            min = max > 980 ? 980 : 0;
                                            lineChartManager1.setYAxisData(max + 5, min, 10);
                                            Log.e("最小值", "进入==2");
                                        }
                                        // With all values zero, a fixed 0 to 1000 range is used.
                                        if (min == 0 && max == 0) {
                                            lineChartManager1.setYAxisData(1000, 0, 5);
                                            Log.e("最小值", "进入==1");
                                        }

                                        // As with type "2", type "3" re-requests the same data and
                                        // redraws the lines when it arrives. This happens after
                                        // the axis calls above.
                                        NetWorkManager.getInstance().getService().get_CurveInformation_data(sensor_id, sensor_type, show_type, search_time, "1")
                                                .compose(RxUtil.handleResultAsync())
                                                .as(bindLifecycle())
                                                .subscribe(new ErrorHandleSubscriber<LineChartBean>() {
                                                            @Override
                                                            public void onSuccess(LineChartBean data) {
                                                                if (data.getMax().size() == 0) {
                                                                    ToastUtils.showToast(getActivity(), "当前传感器查无相关数据");
                                                                } else {
                                                                    incomeBeanList.clear();
                                                                    incomeBeanList = data.getMax();
                                                                    if (show_type == 2) {
                                                                        //按时查看
                                                                        lineChartManager1.showLineChart(incomeBeanList, "值", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                                    } else {
                                                                        lineChartManager1.showLineChart(incomeBeanList, "最高值:", getResources().getColor(R.color.blue), unit, show_type, sensor_type);
                                                                        lineChartManager1.addLine(data.getMin(), "最低值:", getResources().getColor(R.color.orange));
                                                                        lineChartManager1.addLine2(data.getAvg(), "平均值", getResources().getColor(R.color.green));
                                                                    }
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {
                                                                super.onError(e);

                                                            }
                                                        }
                                                );
                                    } else if (sensor_type.equals("4")) {
                                        // The remaining types start the axis at 0 and add a fixed
                                        // headroom above the truncated max. For example, type "5"
                                        // with max 40 calls setYAxisData(50, 0, 5).
                                        lineChartManager1.setYAxisData(max + 5, 0, 5);
                                    } else if (sensor_type.equals("5")) {
                                        lineChartManager1.setYAxisData(max + 10, 0, 5);
                                    } else if (sensor_type.equals("9")) {
                                        // Type "9" gets an axis symmetric around zero: with max 7
                                        // it spans -8 to 8.
                                        lineChartManager1.setYAxisData(max + 1, -max - 1, 5);
                                    } else if (sensor_type.equals("10")) {
                                        // Type "10" uses a fixed 0 to 400 range that ignores the
                                        // data.
                                        lineChartManager1.setYAxisData(400, 0, 5);
                                    } else if (sensor_type.equals("11")) {
                                        lineChartManager1.setYAxisData(max + 100, 0, 10);
                                    } else if (sensor_type.equals("12")) {
                                        lineChartManager1.setYAxisData(max + 100, 0, 10);
                                    } else if (sensor_type.equals("13")) {
                                        lineChartManager1.setYAxisData(max + 100, 0, 10);
                                    } else if (sensor_type.equals("14")) {
                                        lineChartManager1.setYAxisData(max + 100, 0, 10);
                                    } else if (sensor_type.equals("15")) {
                                        lineChartManager1.setYAxisData(max + 10, 0, 5);
                                    }

                                    //自定义value：
                                    lineChartManager1.setMarkerView(getActivity());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });


                break;
        }
    }

    /**
     * Loads the sites for the stored defend ID. On success it chains into getDeviceData for the
     * first site, so the initial sensor state depends on both responses arriving.
     */
    public void getData() {

        NetWorkManager.getInstance().getService().AllSite_list(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> data) {
                        Log.e("数组==123..---", "" + data.size());
                        // An empty response only changes the label. mData keeps whatever it held
                        // before, so earlier sites stay selectable.
                        if (data.size() == 0) {
                            mLocationName.setText("暂无监测设备");
                        } else {
                            mData.clear();
                            mData.addAll(data);
                            mLocationName.setText(mData.get(0).getOreSiteName());
                            // Old sensors are cleared before the new site's request starts, so the
                            // device dialog shows nothing until that response arrives.
                            mDeviceData.clear();
                            sensor_id = mData.get(0).getSensorId();
                            getDeviceData(mData.get(0).getOreSiteId(), mData.get(0).getSensorId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure sensor_id and mData are left as they were. Only the label is
                        // reset.
                        mLocationName.setText("暂无监测设备");
                    }
                });
    }

    /**
     * Loads the sensors for one site and, when any exist, makes the first one the current sensor
     * by overwriting unit, sensor_type and the label.
     */
    public void getDeviceData(String ore_id, String sensor_id) {
        NetWorkManager.getInstance().getService().findAllSensors(ore_id, sensor_id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<SensorListBean>>() {
                    @Override
                    public void onSuccess(List<SensorListBean> data) {
                        // With no sensors the list and sensor_type are cleared, so a search stops
                        // at the sensor check.
                        if (data.size() == 0) {
                            mDevice.setText("暂无传感器");
                            mDeviceData.clear();
                            sensor_type = "";
                        } else {
                            Log.i("当前数据大小", "==" + data.size());
                            mDeviceData.clear();
                            mDeviceData.addAll(data);
                            // The first sensor becomes the default, so picking a site always
                            // resets the sensor choice.
                            unit = mDeviceData.get(0).getSensorUnit();
                            sensor_type = mDeviceData.get(0).getSensorType();
                            mDevice.setText(mDeviceData.get(0).getSensorName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure mDeviceData and sensor_type are cleared and the label changes.
                        mDevice.setText("暂无传感器");
                        mDeviceData.clear();
                        sensor_type = "";
                    }
                });

    }

    /**
     * Parses the bundled line_chart.json into LineChartBean and pulls out three index lists. If
     * the asset is missing or cannot be parsed, the chained getters here fail.
     */
    private void initDatas() {
        lineChartBean = LocalJsonAnalyzeUtil.JsonToObject(getActivity(), "line_chart.json",
                LineChartBean.class);
        shanghai = lineChartBean.getGRID0().getResult().getCompositeIndexShanghai();
        shenzheng = lineChartBean.getGRID0().getResult().getCompositeIndexShenzhen();
        GEM = lineChartBean.getGRID0().getResult().getCompositeIndexGEM();
    }

    /**
     * Views are looked up through the activity rather than this fragment's view, so they must
     * already be attached to the activity's hierarchy when initView runs.
     */
    private void initViews() {
        re_lineChart = (RelativeLayout) getActivity().findViewById(R.id.re_lineChart);

        lineChart1 = (LineChart) getActivity().findViewById(R.id.lineChart);
        lineChartManager1 = new LineChartManager(lineChart1);

        cl_shanghai = (ConstraintLayout) getActivity().findViewById(R.id.cl_shanghai);
        view_shanghai = getActivity().findViewById(R.id.view_shanghai);
        cl_shanghai.setOnClickListener(listener);

        cl_shenzhen = (ConstraintLayout) getActivity().findViewById(R.id.cl_shenzhen);
        view_shenzhen = getActivity().findViewById(R.id.view_shenzhen);
        cl_shenzhen.setOnClickListener(listener);

        cl_gem = (ConstraintLayout) getActivity().findViewById(R.id.cl_gem);
        view_gem = getActivity().findViewById(R.id.view_gem);
        cl_gem.setOnClickListener(listener);

    }

    /**
     * The switch has no cases, so clicks on the three ConstraintLayouts have no effect.
     */
    View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
            }

        }
    };

    /**
     * 按日选择时间（年月日）
     */
    private void initCustomTimePicker() {
        // A new picker is built on every tap and opens on the current time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 30);
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        daytime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                search_time = getTime(date);
                mStartime.setText(getTime(date));
            }
        }, 2)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.cancel);
                        // The buttons use the field daytime rather than a local. This works
                        // because they can only be clicked after build() has returned and been
                        // assigned.
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel selection to the OnTimeSelectListener
                                // above, and the picker is then closed.
                                daytime.returnData();
                                daytime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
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
                .build();
        daytime.show();

    }

    /**
     * 按月选择时间
     */
    private void MonthTimePicker() {
        // Same construction as the by-day picker, except that the builder gets the current
        // show_type, a different layout, and the month formatter.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 30);
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores yyyy-MM, the 7 character form that the by-month length check accepts.
                search_time = getMonthTime(date);
                mStartime.setText(getMonthTime(date));
            }
        }, show_type)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.month_time_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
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
                .build();
        pvCustomTime.show();

    }

    /**
     * 按年选择时间
     */
    private void YearTimePicker() {
        // Same construction again, with a year layout and the year formatter.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 30);
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        yeartime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores yyyy, the only 4 character form, which the by-year check accepts.
                search_time = getYearTime(date);
                mStartime.setText(getYearTime(date));
            }
        }, 0)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.year_time_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                yeartime.returnData();
                                yeartime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                yeartime.dismiss();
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
                .build();
        yeartime.show();

    }

    /**
     * Formats in the default time zone as yyyy-MM-dd, always 10 characters, which is what the
     * by-day check in onViewClicked expects.
     */
    private String getTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Formats as yyyy-MM, 7 characters.
     */
    private String getMonthTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Formats as yyyy, 4 characters.
     */
    private String getYearTime(Date date) {

        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds onto the view returned by the base class. The Unbinder is kept so
        // onDestroyView can release the bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void addOnClick() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain the bound ids and the chart ids looked up in initViews.
        return R.layout.activity_chat_list;
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are released, so they must not be touched from any later
        // callback.
        unbinder.unbind();
    }

    //使用数组形式操作
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

        /**
         * Maps the chosen label to show_type. It does not touch search_time, so the picked time
         * may no longer match and is refused at search.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Separate ifs keyed on the text: a label outside these three leaves show_type
            // unchanged.
            if (timeTypes[position].equals("按月")) {
                show_type = 1;
            }
            if (timeTypes[position].equals("按日")) {
                show_type = 2;
            }
            if (timeTypes[position].equals("按年")) {
                show_type = 0;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
