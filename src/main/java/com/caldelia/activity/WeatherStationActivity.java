/*
 * Shows a station screen that, on start, fetches sensor history for the stored defend ID, lists
 * the history rows vertically and the sensor types horizontally, and draws a maximum and a minimum
 * line on a chart. Tapping a sensor type calls getLineData, which fetches curve data for that type
 * and redraws both lines through the shared lineChartManager1. The fields incomeBeanList and
 * minDataBeans hold the current max and min series, and both the first response and every later
 * one fill them. A loading dialog is shown before each request and dismissed in both the success
 * and the error callback.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.WeatherStaionSensorTypeAdapter;
import com.caldelia.adapter.WeatherStationAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.DataLineBean;
import com.caldelia.entity.WeatherHistoryBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.AvgDataBean;
import com.caldelia.location.bean.CompositeIndexBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.MinDataBean;
import com.caldelia.location.util.LineChartManager;
import com.caldelia.location.util.LocalJsonAnalyzeUtil;
import com.caldelia.location.util.MySpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.view.LoadingDialog;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:气象站
 */
public class WeatherStationActivity extends BaseSimpleActivity {
    /**
     * Parsed in initData from a local JSON file; its three series are read from it.
     */
    private LineChartBean lineChartBean;
    /**
     * Fields annotated with BindView stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.layout_title_bar_title_tv)
    TextView title_tv;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    /**
     * Header above the chart, set to the selected sensor type's name followed by a fixed suffix.
     */
    @BindView(R.id.zhouqi)
    TextView zhouqi;
    /**
     * Horizontal list of sensor types; tapping an item reloads the chart for that type.
     */
    @BindView(R.id.datalist)
    RecyclerView datalist;
    /**
     * Found by id in initView and wrapped by lineChartManager1, which every chart update in this
     * class goes through.
     */
    private LineChart lineChart1;
    private LineChartManager lineChartManager1;
    /**
     * Series handed to resetLine by the three toggle layouts; each is read from the local JSON in
     * initData.
     */
    private List<CompositeIndexBean> GEM;
    private List<CompositeIndexBean> shanghai;
    private List<CompositeIndexBean> shenzheng;



    private WeatherStationAdapter recycleAdapter;
    /**
     * Three tappable toggles, each paired with an indicator view whose background marks the
     * selected one.
     */
    private ConstraintLayout cl_shanghai, cl_shenzhen, cl_gem;
    private View view_shanghai, view_shenzhen, view_gem;
    /**
     * Title taken from the launching Intent's "name" extra, which is null when the extra is
     * absent.
     */
    String menu_name = "";
    /**
     * Current maximum series. It is created when the first response has rows, and getLineData
     * creates it if it is still null, then clears and refills it.
     */
    private List<MaxDataBean> incomeBeanList;
    List<MinDataBean> minDataBeans;

    /**
     * Backing list handed to WeatherStationAdapter; the first response appends its history rows
     * here.
     */
    List<WeatherHistoryBean.HistoryBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields and the OnClick back handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.weather_station;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // Full status-bar transparency and dark status-bar mode are applied only on API 23 (M) and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0.0f);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        menu_name = getIntent().getStringExtra("name");
        title_tv.setText(menu_name);
        lineChart1 = (LineChart) findViewById(R.id.lineChart);
        lineChartManager1 = new LineChartManager(lineChart1);

        cl_shanghai = (ConstraintLayout) findViewById(R.id.cl_shanghai);
        view_shanghai = findViewById(R.id.view_shanghai);
        // listener is set by a field initializer, so it already exists when these
        // setOnClickListener calls run.
        cl_shanghai.setOnClickListener(listener);

        cl_shenzhen = (ConstraintLayout) findViewById(R.id.cl_shenzhen);
        view_shenzhen = findViewById(R.id.view_shenzhen);
        cl_shenzhen.setOnClickListener(listener);

        cl_gem = (ConstraintLayout) findViewById(R.id.cl_gem);
        view_gem = findViewById(R.id.view_gem);
        cl_gem.setOnClickListener(listener);


        // The history list scrolls vertically; the sensor-type list below scrolls horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MySpaceItemDecoration decoration = new MySpaceItemDecoration(0, 20);
        recycleview.addItemDecoration(decoration);


        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        datalist.setLayoutManager(manager2);
        MySpaceItemDecoration decoration2 = new MySpaceItemDecoration(30, 0);
        datalist.addItemDecoration(decoration2);

        // The dialog stays up until onSuccess or onError dismisses it.
        LoadingDialog.show(this, "数据加载中...");

        // Requests sensor history for the stored defend ID. The stream is passed through
        // RxUtil.handleResultAsync and bindLifecycle, and the result arrives in the
        // ErrorHandleSubscriber below.
        NetWorkManager.getInstance().getService().querySeosorHistory(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<WeatherHistoryBean>() {
                    @Override
                    public void onSuccess(WeatherHistoryBean data) {
                        // Dismissed before any check, so the dialog also closes on the empty-rows
                        // early return.
                        LoadingDialog.dismiss(WeatherStationActivity.this);
                        // With no rows there are no sensor types, so neither list nor the chart is
                        // filled.
                        if (data.getRows().size() == 0) {
                            ToastUtils.showLong("暂无相关设备数据");
                            return;
                        }
                        // The first row's name heads the chart until another type is tapped.
                        zhouqi.setText(data.getRows().get(0).getName() + "周图表");
                        WeatherStaionSensorTypeAdapter adapter = new WeatherStaionSensorTypeAdapter(WeatherStationActivity.this, data.getRows());
                        datalist.setAdapter(adapter);
                        // Example: with three rows, tapping position 2 shows the dialog again,
                        // calls getLineData with row 2's type as a string and the defend ID, and
                        // sets the header to row 2's name.
                        adapter.setOnItemClickListener(new WeatherStaionSensorTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                LoadingDialog.show(WeatherStationActivity.this, "数据加载中...");

                                getLineData(data.getRows().get(postion).getType() + "", UserInfoStore.getInstance().getDefend_ID());
                                zhouqi.setText(data.getRows().get(postion).getName() + "周图表");

                            }
                        });
                        // Appends rather than replaces, so mData keeps every history row received.
                        mData.addAll(data.getHistory());
                        recycleAdapter = new


                                WeatherStationAdapter(WeatherStationActivity.this, mData);
                        recycleview.setAdapter(recycleAdapter);
                        recycleAdapter.notifyDataSetChanged();

                        // Reached only when rows is non-empty; otherwise these lists stay null
                        // until getLineData creates them.
                        incomeBeanList = new ArrayList<>();
                        minDataBeans = new ArrayList<>();
                        // The chart is drawn only when both max and mix are non-empty; otherwise
                        // the history list stays filled and the chart is left untouched.
                        if (data.getMax().size() == 0) {
                            return;
                        }
                        if (data.getMix().size() == 0) {
                            return;
                        }
                        // Each entry's timeNodes and curveData are copied into a MaxDataBean; for
                        // example, seven max entries give a seven-point first line.
                        for (int i = 0; i < data.getMax().size(); i++) {
                            MaxDataBean incomeBean = new MaxDataBean();
                            incomeBean.setTimeNodes(data.getMax().get(i).getTimeNodes());
                            incomeBean.setCurveData(data.getMax().get(i).getCurveData());
                            incomeBeanList.add(incomeBean);
                        }
                        // Mix entries become MinDataBean points for the second line in the same
                        // way.
                        for (int i = 0; i < data.getMix().size(); i++) {
                            MinDataBean incomeBean = new MinDataBean();
                            incomeBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                            incomeBean.setCurveData(data.getMix().get(i).getCurveData());
                            minDataBeans.add(incomeBean);
                        }
                        List<AvgDataBean> avglist = new ArrayList<>();
                        for (int i = 0; i < data.getMix().size(); i++) {
                            AvgDataBean incomeBean = new AvgDataBean();
                            incomeBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                            incomeBean.setCurveData(data.getMix().get(i).getCurveData());
                            avglist.add(incomeBean);
                        }
                        // Draws the max line with the response's unit and the fixed type string
                        // "12", where getLineData passes the tapped type. addLine then adds the
                        // min line to that chart, so showLineChart must come first.
                        lineChartManager1.showLineChart(incomeBeanList, "最高值", getResources().getColor(R.color.blue), data.getUnit(), 1, "12");
                        lineChartManager1.addLine(minDataBeans, "最低值", getResources().getColor(R.color.orange));
                        // The fill drawable and the marker view are applied after both lines
                        // exist.
                        Drawable drawBlue = getResources().getDrawable(R.drawable.fade_blue);
                        lineChartManager1.setChartFillDrawable(drawBlue);
                        lineChartManager1.setMarkerView(WeatherStationActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs before the dialog is closed.
                        super.onError(e);
                        LoadingDialog.dismiss(WeatherStationActivity.this);

                    }
                });

    }

    @Override
    protected void initData() {
        // Reads line_chart.json through LocalJsonAnalyzeUtil into a LineChartBean.
        lineChartBean = LocalJsonAnalyzeUtil.JsonToObject(this,
                "line_chart.json", LineChartBean.class);

        // One composite index series is taken from the parsed file for each tab.
        GEM = lineChartBean.getGRID0().getResult().getCompositeIndexGEM();
        shanghai = lineChartBean.getGRID0().getResult().getCompositeIndexShanghai();
        shenzheng = lineChartBean.getGRID0().getResult().getCompositeIndexShenzhen();
    }


    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }


    /**
     * Each case turns its own indicator orange and the other two gray, then calls resetLine with
     * index 1 and that toggle's series and label.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_shanghai:
                    view_shanghai.setBackground(getResources().getDrawable(R.drawable.shape_round_orange));
                    view_gem.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    view_shenzhen.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));

                    lineChartManager1.resetLine(1, shanghai, "上证指数", getResources().getColor(R.color.orange));
                    break;

                case R.id.cl_shenzhen:
                    view_shenzhen.setBackground(getResources().getDrawable(R.drawable.shape_round_orange));
                    view_gem.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    view_shanghai.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));

                    lineChartManager1.resetLine(1, shenzheng, "深证指数", getResources().getColor(R.color.orange));
                    break;

                case R.id.cl_gem:
                    view_gem.setBackground(getResources().getDrawable(R.drawable.shape_round_orange));
                    view_shanghai.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    view_shenzhen.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));

                    lineChartManager1.resetLine(1, GEM, "创业指数", getResources().getColor(R.color.orange));
                    break;

            }
        }
    };


    /**
     * Fetches max and mix curves for one sensor type and organisation ID and redraws the chart
     * with them. The sensor-type click calls it with the dialog already showing, and both
     * callbacks dismiss that dialog.
     */
    public void getLineData(String type, String orgId) {
        NetWorkManager.getInstance().getService().get_findDataAveMaxMintype(type, orgId)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<DataLineBean>() {
                    @Override
                    public void onSuccess(DataLineBean data) {
                        LoadingDialog.dismiss(WeatherStationActivity.this);
                        // Still null if the first response had no rows and returned before
                        // creating the lists.
                        if (incomeBeanList == null) {
                            incomeBeanList = new ArrayList<>();
                        }
                        if (minDataBeans == null) {
                            minDataBeans = new ArrayList<>();
                        }
                        // Clearing before the size checks means an empty response leaves both
                        // shared lists empty.
                        incomeBeanList.clear();
                        minDataBeans.clear();

                        // A response missing either series shows a toast and leaves the chart
                        // without a redraw.
                        if (data.getMax().size() == 0) {
                            ToastUtils.showLong("查询到的数据过少");
                            return;
                        }
                        if (data.getMix().size() == 0) {
                            ToastUtils.showLong("查询到的数据过少");
                            return;
                        }

                        for (int i = 0; i < data.getMax().size(); i++) {
                            MaxDataBean incomeBean = new MaxDataBean();
                            incomeBean.setTimeNodes(data.getMax().get(i).getTimeNodes());
                            incomeBean.setCurveData(data.getMax().get(i).getCurveData());
                            incomeBeanList.add(incomeBean);
                        }
                        for (int i = 0; i < data.getMix().size(); i++) {
                            MinDataBean incomeBean = new MinDataBean();
                            incomeBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                            incomeBean.setCurveData(data.getMix().get(i).getCurveData());
                            minDataBeans.add(incomeBean);
                        }
                        List<AvgDataBean> avglist = new ArrayList<>();
                        for (int i = 0; i < data.getMix().size(); i++) {
                            AvgDataBean incomeBean = new AvgDataBean();
                            incomeBean.setTimeNodes(data.getMix().get(i).getTimeNodes());
                            incomeBean.setCurveData(data.getMix().get(i).getCurveData());
                            avglist.add(incomeBean);
                        }
                        // Same drawing order as the first load, but with the tapped type string
                        // and the new response's unit.
                        lineChartManager1.showLineChart(incomeBeanList, "最高值", getResources().getColor(R.color.blue), data.getUnit(), 1, type);
                        lineChartManager1.addLine(minDataBeans, "最低值", getResources().getColor(R.color.orange));
                        Drawable drawBlue = getResources().getDrawable(R.drawable.fade_blue);
                        lineChartManager1.setChartFillDrawable(drawBlue);
                        lineChartManager1.setMarkerView(WeatherStationActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed on failure too, so it never stays up after an
                        // error.
                        super.onError(e);
                        LoadingDialog.dismiss(WeatherStationActivity.this);

                    }
                });
    }


}
