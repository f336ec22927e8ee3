/*
 * Holds a list of sensor rows with a total count, plus dustPassRate and airFlaw strings. Each row
 * describes one sensor with its ids, name, type, upper and lower thresholds, latest reading in raw
 * and text form, state, unit and several int codes.
 */
package com.caldelia.location.bean;

import java.util.List;

public class SensorDataBean {

    /**
     * dustPassRate and airFlaw are kept as strings exactly as supplied; no number parsing happens
     * in this class.
     */
    private String dustPassRate;
    private String airFlaw;
    /**
     * total is separate from rows, so it may differ from rows.size() and is not updated when rows
     * changes.
     */
    private int total;
    private List<RowsBean> rows;

    public String getDustPassRate() {
        return dustPassRate;
    }

    public void setDustPassRate(String dustPassRate) {
        this.dustPassRate = dustPassRate;
    }

    public String getAirFlaw() {
        return airFlaw;
    }

    public void setAirFlaw(String airFlaw) {
        this.airFlaw = airFlaw;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be created and used without an outer SensorDataBean.
     */
    public static class RowsBean {

        /**
         * updateDate is a String here, unlike the int updateDate in RatioBean, so values cannot
         * pass between the two without conversion.
         */
        private String updateDate;
        private String oreSensorId;
        private String oreSiteId;
        private String sensorName;
        private String remark;
        private String equipmentId;
        private String sensorId;
        /**
         * warningOpen, showState and sitePower are ints defaulting to 0; their codes are not
         * interpreted here.
         */
        private int warningOpen;
        private String sensorType;
        /**
         * thresholdDown and thresholdUp are strings, so any numeric comparison with newestData
         * needs parsing first, and each is null when never set.
         */
        private String thresholdDown;
        private String state;
        private String thresholdUp;
        /**
         * newestData and newestDataText are two separate fields; setting one never changes the
         * other.
         */
        private String newestData;
        private String newestDataText;
        private int showState;
        /**
         * sitePower also appears on OreSiteListBean rows; the two copies are independent.
         */
        private int sitePower;
        /**
         * Unit text is kept apart from newestData, so callers combine the two themselves.
         */
        private String sensorUnit;
        public int getSitePower() {
            return sitePower;
        }

        public void setSitePower(int sitePower) {
            this.sitePower = sitePower;
        }

        public String getSensorUnit() {
            return sensorUnit;
        }

        public void setSensorUnit(String sensorUnit) {
            this.sensorUnit = sensorUnit;
        }
        public String getNewestDataText() {
            return newestDataText;
        }

        public void setNewestDataText(String newestDataText) {
            this.newestDataText = newestDataText;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getOreSensorId() {
            return oreSensorId;
        }

        public void setOreSensorId(String oreSensorId) {
            this.oreSensorId = oreSensorId;
        }

        public String getOreSiteId() {
            return oreSiteId;
        }

        public void setOreSiteId(String oreSiteId) {
            this.oreSiteId = oreSiteId;
        }

        public String getSensorName() {
            return sensorName;
        }

        public void setSensorName(String sensorName) {
            this.sensorName = sensorName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getSensorId() {
            return sensorId;
        }

        public void setSensorId(String sensorId) {
            this.sensorId = sensorId;
        }

        public int getWarningOpen() {
            return warningOpen;
        }

        public void setWarningOpen(int warningOpen) {
            this.warningOpen = warningOpen;
        }

        public String getSensorType() {
            return sensorType;
        }

        public void setSensorType(String sensorType) {
            this.sensorType = sensorType;
        }

        public String getThresholdDown() {
            return thresholdDown;
        }

        public void setThresholdDown(String thresholdDown) {
            this.thresholdDown = thresholdDown;
        }

        /**
         * state is a String while showState is an int; the two are independent fields.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getThresholdUp() {
            return thresholdUp;
        }

        public void setThresholdUp(String thresholdUp) {
            this.thresholdUp = thresholdUp;
        }

        /**
         * Returns null until set; no default reading is filled in.
         */
        public String getNewestData() {
            return newestData;
        }

        public void setNewestData(String newestData) {
            this.newestData = newestData;
        }
    }
}
