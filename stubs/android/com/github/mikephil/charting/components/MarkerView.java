// Stand-in for MPAndroidChart's MarkerView: the pop-up a chart shows over a tapped point; only
// remembers its chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;

public class MarkerView extends RelativeLayout {
    private LineChart chartView;

    public MarkerView(Context context) {
        super(context);
    }

    public LineChart getChartView() {
        return chartView;
    }

    public void setChartView(LineChart chart) {
        this.chartView = chart;
    }
}
