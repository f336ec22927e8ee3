/*
 * The curve reply for one sensor type: the highest values (max) and the lowest values (mix), one
 * point per time node each, and the unit the values are in.
 */
package com.caldelia.entity;

import java.util.List;

public class DataLineBean {

    private List<PointBean> max;
    private List<PointBean> mix;
    private String unit;

    public List<PointBean> getMax() {
        return max;
    }

    public void setMax(List<PointBean> max) {
        this.max = max;
    }

    public List<PointBean> getMix() {
        return mix;
    }

    public void setMix(List<PointBean> mix) {
        this.mix = mix;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public static class PointBean {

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
}
