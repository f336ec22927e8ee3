/*
 * Holds one site or sensor summary decoded from JSON by objectFromData, which lets Gson fill the
 * fields by reflection and so takes each field name as its JSON key. The rest of the class is
 * plain getters and setters with no checks, so values come back exactly as decoded or set. Numeric
 * fields stay 0 and String fields stay null when their key is absent, because Gson builds the
 * object through the default constructor and leaves fields without a matching key at their
 * defaults.
 */
package com.caldelia.location.bean;

import com.google.gson.Gson;

public class SensorSiteBean {

    /**
     * Warning tallies, counts and thresholds are ints, so a JSON value with a fractional part for
     * any of them makes Gson fail the whole decode rather than round it.
     */
    private int firstLevelWarning;
    private int secondaryWarning;
    private int normalWarning;
    private String equipmentId;
    private String sensorUnit;
    private int oreSiteId;
    private String sensorId;
    private String sensorName;
    /**
     * Separate from newestData: this one is an int under its own key oldNewestData, while
     * newestData below is text, so both can hold values at once.
     */
    private int oldNewestData;
    private int warningOpen;
    private int thresholdUp;
    private int thresholdDown;
    private int sensorType;
    private int sitePower;
    private int sensorTypeCount;
    private String equipmentName;
    private int sensorCount;
    private int showState;
    private int count;
    /**
     * Held as an int, unlike the String updateDate of SensorListBean; a JSON number that does not
     * fit in 32 bits makes the decode fail.
     */
    private int updateDate;
    private int siteCount;
    private String oreSiteSite;
    private String oreSiteName;
    private String remark;
    private int oreSensorAlarmPush;
    /**
     * state and newestData are text even though the other measurement fields are ints; Gson
     * accepts a plain JSON number for these and stores its digits as a String.
     */
    private String state;
    private String newestData;
    private String oreSensorId;
    private String tunnelArea;
    private String oreSiteNum;

    public int getSitePower() {
        return sitePower;
    }

    public void setSitePower(int sitePower) {
        this.sitePower = sitePower;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOreSensorId() {
        return oreSensorId;
    }

    public void setOreSensorId(String oreSensorId) {
        this.oreSensorId = oreSensorId;
    }

    public String getNewestData() {
        return newestData;
    }

    public void setNewestData(String newestData) {
        this.newestData = newestData;
    }

    /**
     * Decodes one JSON object into a new SensorSiteBean using a fresh Gson instance on every call.
     * A null argument gives null back, while malformed JSON or a value of the wrong kind for a
     * field makes Gson throw, so callers should expect both. For example
     * {"sensorCount":3,"state":"1"} yields sensorCount 3, state "1" and every other field at 0 or
     * null.
     */
    public static SensorSiteBean objectFromData(String str) {

        return new Gson().fromJson(str, SensorSiteBean.class);
    }

    public int getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(int updateDate) {
        this.updateDate = updateDate;
    }

    public String getOreSiteSite() {
        return oreSiteSite;
    }

    public void setOreSiteSite(String oreSiteSite) {
        this.oreSiteSite = oreSiteSite;
    }

    public String getOreSiteName() {
        return oreSiteName;
    }

    public void setOreSiteName(String oreSiteName) {
        this.oreSiteName = oreSiteName;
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

    public int getOldNewestData() {
        return oldNewestData;
    }

    public void setOldNewestData(int oldNewestData) {
        this.oldNewestData = oldNewestData;
    }

    public int getFirstLevelWarning() {
        return firstLevelWarning;
    }

    public void setFirstLevelWarning(int firstLevelWarning) {
        this.firstLevelWarning = firstLevelWarning;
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

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getSecondaryWarning() {
        return secondaryWarning;
    }

    public void setSecondaryWarning(int secondaryWarning) {
        this.secondaryWarning = secondaryWarning;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getSensorUnit() {
        return sensorUnit;
    }

    public void setSensorUnit(String sensorUnit) {
        this.sensorUnit = sensorUnit;
    }

    public int getThresholdUp() {
        return thresholdUp;
    }

    public void setThresholdUp(int thresholdUp) {
        this.thresholdUp = thresholdUp;
    }

    public int getSiteCount() {
        return siteCount;
    }

    public void setSiteCount(int siteCount) {
        this.siteCount = siteCount;
    }

    /**
     * The site id here is an int, while SensorListBean keeps oreSiteId as a String, so moving a
     * value between the two needs a conversion.
     */
    public int getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(int oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNormalWarning() {
        return normalWarning;
    }

    public void setNormalWarning(int normalWarning) {
        this.normalWarning = normalWarning;
    }

    public int getSensorCount() {
        return sensorCount;
    }

    public void setSensorCount(int sensorCount) {
        this.sensorCount = sensorCount;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public String getOreSiteNum() {
        return oreSiteNum;
    }

    public void setOreSiteNum(String oreSiteNum) {
        this.oreSiteNum = oreSiteNum;
    }

    public String getTunnelArea() {
        return tunnelArea;
    }

    public void setTunnelArea(String tunnelArea) {
        this.tunnelArea = tunnelArea;
    }

    public int getOreSensorAlarmPush() {
        return oreSensorAlarmPush;
    }

    public void setOreSensorAlarmPush(int oreSensorAlarmPush) {
        this.oreSensorAlarmPush = oreSensorAlarmPush;
    }

    public int getSensorTypeCount() {
        return sensorTypeCount;
    }

    public void setSensorTypeCount(int sensorTypeCount) {
        this.sensorTypeCount = sensorTypeCount;
    }

    public int getThresholdDown() {
        return thresholdDown;
    }

    public void setThresholdDown(int thresholdDown) {
        this.thresholdDown = thresholdDown;
    }
}
