/*
 * Draws curve beans on one LineChart. Each point becomes an entry whose x is its index in the list
 * and whose y is its curve value; the X axis labels are the time nodes of the first line.
 * showLineChart starts the chart over with one line, addLine and addLine2 add lines to it,
 * resetLine replaces the line at an index, and the fill, marker and Y range calls apply to what
 * the chart holds at the time.
 */
package com.caldelia.location.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.caldelia.location.bean.AvgDataBean;
import com.caldelia.location.bean.CompositeIndexBean;
import com.caldelia.location.bean.MaxDataBean;
import com.caldelia.location.bean.MinDataBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    /**
     * The wrapped chart. Callers read it directly for its transformer and height.
     */
    public LineChart lineChart;
    private YAxis leftAxis;
    private XAxis xAxis;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        leftAxis = lineChart.getAxisLeft();
        xAxis = lineChart.getXAxis();
        initChart();
    }

    private void initChart() {
        lineChart.setNoDataText("暂无数据");
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Replaces whatever the chart shows with one line of the given points, labels the X axis with
     * their time nodes and shows the unit as the chart description. The Y axis goes back to the
     * data's own range; the callers then narrow it per sensor type through setYAxisData, so
     * showType and type only ride along.
     */
    public void showLineChart(List<MaxDataBean> dataList, String name, int color, String unit, int showType, String type) {
        final List<String> timeNodes = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            timeNodes.add(dataList.get(i).getTimeNodes());
            entries.add(new Entry(i, (float) dataList.get(i).getCurveData()));
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (index < 0 || index >= timeNodes.size() || timeNodes.get(index) == null) {
                    return "";
                }
                return timeNodes.get(index);
            }
        });
        xAxis.setLabelCount(Math.min(timeNodes.size(), 6), false);
        leftAxis.resetAxisMinimum();
        leftAxis.resetAxisMaximum();
        lineChart.getDescription().setText(unit == null ? "" : unit);
        lineChart.setData(new LineData(createDataSet(entries, name, color)));
        lineChart.invalidate();
    }

    /**
     * Adds a line of lowest values to the chart.
     */
    public void addLine(List<MinDataBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            entries.add(new Entry(i, (float) dataList.get(i).getCurveData()));
        }
        addDataSet(createDataSet(entries, name, color));
    }

    /**
     * Adds a line of average values to the chart.
     */
    public void addLine2(List<AvgDataBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            entries.add(new Entry(i, (float) dataList.get(i).getCurveData()));
        }
        addDataSet(createDataSet(entries, name, color));
    }

    /**
     * Replaces the line at index with one drawn from the index series, or adds it when the chart
     * has fewer lines. A series that was never loaded gives an empty line.
     */
    public void resetLine(int index, List<CompositeIndexBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                entries.add(new Entry(i, (float) dataList.get(i).getValue()));
            }
        }
        LineDataSet dataSet = createDataSet(entries, name, color);
        LineData lineData = lineChart.getData();
        if (lineData == null) {
            lineData = new LineData();
            lineChart.setData(lineData);
        }
        if (index < lineData.getDataSetCount()) {
            lineData.getDataSets().set(index, dataSet);
        } else {
            lineData.addDataSet(dataSet);
        }
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Fills the area under every line the chart holds with the drawable.
     */
    public void setChartFillDrawable(Drawable drawable) {
        if (lineChart.getData() == null) {
            return;
        }
        for (LineDataSet dataSet : lineChart.getData().getDataSets()) {
            dataSet.setDrawFilled(true);
            dataSet.setFillDrawable(drawable);
        }
        lineChart.invalidate();
    }

    /**
     * Gives the chart a marker that pops up over a tapped point.
     */
    public void setMarkerView(Context context) {
        MarkerView markerView = new MarkerView(context);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);
        lineChart.invalidate();
    }

    /**
     * Fixes the left Y axis to min..max with labelCount labels.
     */
    public void setYAxisData(float max, float min, int labelCount) {
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    private LineDataSet createDataSet(List<Entry> entries, String name, int color) {
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setColor(color);
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        return dataSet;
    }

    private void addDataSet(LineDataSet dataSet) {
        LineData lineData = lineChart.getData();
        if (lineData == null) {
            lineChart.setData(new LineData(dataSet));
        } else {
            lineData.addDataSet(dataSet);
            lineChart.notifyDataSetChanged();
        }
        lineChart.invalidate();
    }
}
