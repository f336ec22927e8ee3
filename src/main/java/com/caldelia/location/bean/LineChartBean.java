/*
 * Chart data in two shapes. The curve reply of the server fills max, min and avg (one point per
 * time node each). The bundled line_chart.json fills GRID0, whose result holds the three composite
 * index series the chart tabs switch between.
 */
package com.caldelia.location.bean;

import java.util.List;

/**
 * One object carries only one of two shapes: the server curve fills max, min and avg, and the
 * bundled file fills GRID0. Any field that is never set stays null, so a reader must check which
 * part is present before using it.
 */
public class LineChartBean {

    /**
     * MaxDataBean and MinDataBean are PointBean subclasses, so each element pairs a time node,
     * used as the X axis label, with that curve's value.
     */
    private List<MaxDataBean> max;
    private List<MinDataBean> min;
    private List<AvgDataBean> avg;
    private GRID0Bean GRID0;

    public List<MaxDataBean> getMax() {
        return max;
    }

    public void setMax(List<MaxDataBean> max) {
        this.max = max;
    }

    public List<MinDataBean> getMin() {
        return min;
    }

    public void setMin(List<MinDataBean> min) {
        this.min = min;
    }

    public List<AvgDataBean> getAvg() {
        return avg;
    }

    public void setAvg(List<AvgDataBean> avg) {
        this.avg = avg;
    }

    public GRID0Bean getGRID0() {
        return GRID0;
    }

    public void setGRID0(GRID0Bean GRID0) {
        this.GRID0 = GRID0;
    }

    /**
     * Adds one more level of nesting: the series sit under GRID0, then under result.
     */
    public static class GRID0Bean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }
    }

    /**
     * This ResultBean is a separate class from DefendDataBean.ResultBean and
     * SensorInFormation.ResultBean, so refer to it as LineChartBean.ResultBean. It holds three
     * series, one per chart tab, and each point is a CompositeIndexBean with a date string and a
     * double value.
     */
    public static class ResultBean {

        private List<CompositeIndexBean> compositeIndexShanghai;
        private List<CompositeIndexBean> compositeIndexShenzhen;
        private List<CompositeIndexBean> compositeIndexGEM;

        public List<CompositeIndexBean> getCompositeIndexShanghai() {
            return compositeIndexShanghai;
        }

        public void setCompositeIndexShanghai(List<CompositeIndexBean> compositeIndexShanghai) {
            this.compositeIndexShanghai = compositeIndexShanghai;
        }

        public List<CompositeIndexBean> getCompositeIndexShenzhen() {
            return compositeIndexShenzhen;
        }

        public void setCompositeIndexShenzhen(List<CompositeIndexBean> compositeIndexShenzhen) {
            this.compositeIndexShenzhen = compositeIndexShenzhen;
        }

        public List<CompositeIndexBean> getCompositeIndexGEM() {
            return compositeIndexGEM;
        }

        public void setCompositeIndexGEM(List<CompositeIndexBean> compositeIndexGEM) {
            this.compositeIndexGEM = compositeIndexGEM;
        }
    }
}
