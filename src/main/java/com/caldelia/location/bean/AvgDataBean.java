/*
 * One point of a chart's average-value curve: the time node it belongs to (the X axis label) and
 * the curve value at it.
 */
package com.caldelia.location.bean;

public class AvgDataBean {

    private String timeNodes;
    private double curveData;

    public String getTimeNodes() {
        return timeNodes;
    }

    public void setTimeNodes(String timeNodes) {
        this.timeNodes = timeNodes;
    }

    public double getCurveData() {
        return curveData;
    }

    public void setCurveData(double curveData) {
        this.curveData = curveData;
    }
}
