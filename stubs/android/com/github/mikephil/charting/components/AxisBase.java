// Stand-in for MPAndroidChart's AxisBase: an axis's range (set or taken from the data), label count,
// granularity and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis with no bound set takes the data's exact ends; a zero range is not widened by one each
 * way as MPAndroidChart does.
 */
public abstract class AxisBase extends ComponentBase {
    private float dataMin;
    private float dataMax;
    private boolean customMin;
    private boolean customMax;
    private float axisMinimum;
    private float axisMaximum;
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter;

    /** Called by the chart with its data's range; an axis without a set bound follows it. */
    public void calculate(float dataMin, float dataMax) {
        this.dataMin = dataMin;
        this.dataMax = dataMax;
    }

    public float getAxisMinimum() {
        return customMin ? axisMinimum : dataMin;
    }

    public float getAxisMaximum() {
        return customMax ? axisMaximum : dataMax;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        axisMaximum = max;
    }

    public void resetAxisMinimum() {
        customMin = false;
    }

    public void resetAxisMaximum() {
        customMax = false;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * force is ignored, and count is not clamped to the library's allowed range.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
