// Stand-in for MPAndroidChart's Transformer: maps a pixel of the chart view to chart values,
// linearly over the view's size and the X axis and one Y axis range.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

public class Transformer {
    private final LineChart chart;
    private final YAxis yAxis;

    public Transformer(LineChart chart, YAxis yAxis) {
        this.chart = chart;
        this.yAxis = yAxis;
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float xMin = chart.getXAxis().getAxisMinimum();
        float xMax = chart.getXAxis().getAxisMaximum();
        float yMin = yAxis.getAxisMinimum();
        float yMax = yAxis.getAxisMaximum();
        int width = chart.getWidth();
        int height = chart.getHeight();
        double xValue = width > 0 ? xMin + (xMax - xMin) * x / width : xMin;
        double yValue = height > 0 ? yMax - (yMax - yMin) * y / height : yMax;
        return new MPPointD(xValue, yValue);
    }
}
