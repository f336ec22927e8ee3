/*
 * Holds one sensor record as plain mutable properties plus an optional list of RowsBean entries,
 * each a smaller sensor descriptor with a numeric id and type. Every accessor reads or writes its
 * field directly with no checks or conversions, so null Strings, a null or empty rows list and a
 * zero warningOpen pass through unchanged. Both classes implement Serializable, so an instance and
 * its rows can be written through Java serialization as long as the list object itself is
 * serializable.
 */
package com.caldelia.location.bean;

import java.io.Serializable;
import java.util.List;

public class SensorListBean implements Serializable {
    private String sensorUnit;
    private String updateDate;
    private String oreSensorId;
    private String oreSiteId;
    private String sensorName;
    private String remark;
    private String equipmentId;
    private String sensorId;
    /**
     * The only primitive field in the outer class; it reads 0 rather than null when never set, so
     * a caller cannot tell an absent value from an explicit zero.
     */
    private int warningOpen;
    private String sensorType;
    /**
     * Null until setRows is called; getRows hands back the same list object, so changes made
     * through the returned list are seen by this bean.
     */
    private List<RowsBean> rows;

    /**
     * Thresholds and the newest reading are kept as text rather than numbers, so any numeric
     * comparison needs the caller to parse them, and an unset one is null.
     */
    private String thresholdUp;
    private String thresholdDown;
    private String state;
    private String newestData;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public String getSensorUnit() {
        return sensorUnit;
    }

    public void setSensorUnit(String sensorUnit) {
        this.sensorUnit = sensorUnit;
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

    public String getNewestData() {

        return newestData;
    }

    public void setNewestData(String newestData) {
        this.newestData = newestData;
    }

    /**
     * Static so it can be built and serialized without an enclosing SensorListBean; here the id
     * and type are ints, unlike the String sensorId and sensorType of the outer class.
     */
    public static class RowsBean implements Serializable{
        /**
         * Field names start with a capital while the accessors use camel case, so anything that
         * maps by field name rather than by getter sees SensorId, SensorType, SensorName and
         * SensorUnit.
         */
        private int SensorId;
        private int SensorType;
        private String SensorName;
        private String SensorUnit;

        public int getSensorId() {
            return SensorId;
        }

        public void setSensorId(int sensorId) {
            SensorId = sensorId;
        }

        public int getSensorType() {
            return SensorType;
        }

        public void setSensorType(int sensorType) {
            SensorType = sensorType;
        }

        public String getSensorName() {
            return SensorName;
        }

        public void setSensorName(String sensorName) {
            SensorName = sensorName;
        }

        public String getSensorUnit() {
            return SensorUnit;
        }

        public void setSensorUnit(String sensorUnit) {
            SensorUnit = sensorUnit;
        }
    }
}
