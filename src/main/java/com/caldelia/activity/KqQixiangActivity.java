/*
 * Shows one set of weather and air readings, requested from the network service with the argument
 * "1", plus a dust curve chart. initView wires the three tab containers and starts the request,
 * and ErrorHandleSubscriber then delivers the result on onSuccess or onError. onSuccess fills the
 * bound text views, turns the dust pass rate into a circular progress value, and plots the highest
 * and lowest curves through lineChartManager1. initData loads a local JSON series that the tab
 * listener later passes to lineChartManager1.resetLine to replace the chart's second line.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.entity.KqWeatherBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.AvgDataBean;
import com.caldelia.location.bean.CompositeIndexBean;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.MinDataBean;
import com.caldelia.location.mvp.view.CircleProgressBar;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.LineChartManager;
import com.caldelia.location.util.LocalJsonAnalyzeUtil;
import com.caldelia.view.LoadingDialog;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from getResouseId, and the bound TextView fields stay null until
 * ButterKnife.bind in onCreate runs.
 */
public class KqQixiangActivity extends BaseSimpleActivity {
    /**
     * Its first update argument is the pass rate times 3.6, and its second is the label text.
     */
    @BindView(R.id.circleProgressBar)
    CircleProgressBar progressBar;
    private LineChart lineChart1;
    private LineChartManager lineChartManager1;

    /**
     * Each container has a matching indicator view, and the shared listener colors the tapped one
     * orange and the other two gray.
     */
    private ConstraintLayout cl_shanghai, cl_shenzhen, cl_gem;
    private View view_shanghai, view_shenzhen, view_gem;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView title_tv;
    @BindView(R.id.weather_tex)
    TextView weather_tex;
    @BindView(R.id.hege)
    TextView hege;
    @BindView(R.id.temper)
    TextView temper;
    @BindView(R.id.kqzl)
    TextView kqzl;
    @BindView(R.id.temp_number)
    TextView temp_number;
    @BindView(R.id.shidu)
    TextView shidu;
    @BindView(R.id.wind_xiang)
    TextView wind_xiang;
    @BindView(R.id.wind_speed)
    TextView wind_speed;
    @BindView(R.id.pm_number)
    TextView pm_number;
    @BindView(R.id.pm_ten)
    TextView pm_ten;
    @BindView(R.id.sun_du)
    TextView sun_du;
    @BindView(R.id.yuliang)
    TextView yuliang;
    @BindView(R.id.time)
    TextView time;

    /**
     * These are the series for the three tabs. initData fills them from line_chart.json, and the
     * listener passes these lists to resetLine.
     */
    private List<CompositeIndexBean> shanghai, shenzheng, GEM;
    private LineChartBean lineChartBean;
    /**
     * Both lists are rebuilt on every successful response and feed the highest and lowest chart
     * lines.
     */
    private List<MaxDataBean> incomeBeanList;
    List<MinDataBean> minDataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick back handler through
        // KqQixiangActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    @Override
    protected int getResouseId() {
        return R.layout.qixiang;
    }

    @Override
    protected void initView() {
        title_tv.setText("矿区气象");
        lineChart1 = (LineChart) findViewById(R.id.lineChart);
        // All plotting goes through this manager, which wraps lineChart1.
        lineChartManager1 = new LineChartManager(lineChart1);
        cl_shanghai = (ConstraintLayout) findViewById(R.id.cl_shanghai);
        view_shanghai = findViewById(R.id.view_shanghai);
        // The three tabs share one listener, which tells them apart by view id.
        cl_shanghai.setOnClickListener(listener);
        cl_shenzhen = (ConstraintLayout) findViewById(R.id.cl_shenzhen);
        view_shenzhen = findViewById(R.id.view_shenzhen);
        cl_shenzhen.setOnClickListener(listener);
        cl_gem = (ConstraintLayout) findViewById(R.id.cl_gem);
        view_gem = findViewById(R.id.view_gem);
        cl_gem.setOnClickListener(listener);

        // The dialog is dismissed in both onSuccess and onError, so it never stays up after the
        // request ends.
        LoadingDialog.show(this, "数据加载中...");
        NetWorkManager.getInstance().getService().get_kq_qixiang("1")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<KqWeatherBean>() {
                    @Override
                    public void onSuccess(KqWeatherBean data) {
                        // Most values are read from data.getData() and passed straight to setText,
                        // so they show exactly as the server formats them.
                        temper.setText(data.getData().getTemperature());
                        weather_tex.setText("空气 " + data.getData().getAirQuality() + "    |   风向 " + data.getData().getWindDirection());
                        hege.setText(data.getData().getDustConcentration());
                        kqzl.setText("空气质量/" + data.getData().getAirQuality());
                        // getUpdateTime is treated as seconds and scaled to milliseconds. The
                        // 1000L keeps the product in long arithmetic, because an int would
                        // overflow once seconds exceed about 2.1 million.
                        time.setText(Helper.timestampToString(data.getWeather().getUpdateTime() * 1000L));
                        shidu.setText(data.getData().getHumidity());
                        temp_number.setText(data.getData().getTemperature());
                        pm_ten.setText(data.getData().getPM10());
                        sun_du.setText(data.getData().getIlluminance());
                        wind_speed.setText(data.getData().getWindSpeed());
                        wind_xiang.setText(data.getData().getWindDirection());
                        yuliang.setText(data.getData().getRainfall());
                        pm_number.setText(data.getData().getPM25());
                        // This maps a percentage onto 360 units: a rate of 87.5 gives 315.0, which
                        // intValue truncates to 315, and a rate of 100 gives 360.
                        int num = Double.valueOf(data.getData().getDustPassRate() * 3.6).intValue();
                        progressBar.update(num, data.getData().getDustPassRate() + "%");
                        // The dialog closes once the text fields are filled, before the chart is
                        // built.
                        LoadingDialog.dismiss(KqQixiangActivity.this);
                        // Fresh lists on each response keep points from piling up if onSuccess
                        // runs again.
                        incomeBeanList = new ArrayList<>();
                        minDataBeans = new ArrayList<>();
                        List<AvgDataBean> avgDataBeans = new ArrayList<>();
                        // Copies each maximum point's time node and value into a MaxDataBean, in
                        // the order the server sent them.
                        for (int i = 0; i < data.getCurveData().getMax().size(); i++) {
                            MaxDataBean maxDataBean = new MaxDataBean();
                            maxDataBean.setTimeNodes(data.getCurveData().getMax().get(i).getTimeNodes());
                            maxDataBean.setCurveData(data.getCurveData().getMax().get(i).getCurveData());
                            incomeBeanList.add(maxDataBean);
                        }
                        // The getMix entries become the line labeled 最低值 (lowest value).
                        for (int i = 0; i < data.getCurveData().getMix().size(); i++) {
                            MinDataBean minDataBean = new MinDataBean();
                            minDataBean.setTimeNodes(data.getCurveData().getMix().get(i).getTimeNodes());
                            minDataBean.setCurveData(data.getCurveData().getMix().get(i).getCurveData());
                            minDataBeans.add(minDataBean);
                        }
                        for (int i = 0; i < data.getCurveData().getMix().size(); i++) {
                            AvgDataBean avgDataBean = new AvgDataBean();
                            avgDataBean.setTimeNodes(data.getCurveData().getMix().get(i).getTimeNodes());
                            avgDataBean.setCurveData(data.getCurveData().getMix().get(i).getCurveData());
                            avgDataBeans.add(avgDataBean);
                        }
                        // Draws the blue highest-value line first with unit ug/m3, then overlays
                        // the lowest line in orange. The fill drawable and marker are set only
                        // after both lines exist.
                        lineChartManager1.showLineChart(incomeBeanList, "最高值", getResources().getColor(R.color.blue), "ug/m3", 1, "14");
                        lineChartManager1.addLine(minDataBeans, "最低值", getResources().getColor(R.color.orange));
                        Drawable drawable = getResources().getDrawable(R.drawable.fade_blue);
                        lineChartManager1.setChartFillDrawable(drawable);
                        lineChartManager1.setMarkerView(KqQixiangActivity.this);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs the base error handling first, then closes the loading dialog.
                        super.onError(t);
                        LoadingDialog.dismiss(KqQixiangActivity.this);
                    }
                });


    }

    @Override
    protected void initData() {
        // Parses the asset file line_chart.json into a LineChartBean and keeps one series for
        // each tab.
        lineChartBean = LocalJsonAnalyzeUtil.JsonToObject(this, "line_chart.json", LineChartBean.class);
        GEM = lineChartBean.getGRID0().getResult().getCompositeIndexGEM();
        shanghai = lineChartBean.getGRID0().getResult().getCompositeIndexShanghai();
        shenzheng = lineChartBean.getGRID0().getResult().getCompositeIndexShenzhen();

    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        // Only the title bar back icon is routed here, and it closes the activity.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Declared as a field initializer, so the listener exists before initView attaches it to the
     * tabs.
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
                    //创业板
                    view_gem.setBackground(getResources().getDrawable(R.drawable.shape_round_orange));
                    view_shanghai.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    view_shenzhen.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                    lineChartManager1.resetLine(1, GEM, "创业指数", getResources().getColor(R.color.orange));
                    break;
                default:
                    break;
            }
        }
    };
}
