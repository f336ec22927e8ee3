/*
 * Holds a data string, an int updateDate, an ore site id, a sensor type and a list of collected
 * values as strings, built from JSON by objectFromData.
 */
package com.caldelia.location.bean;

import com.google.gson.Gson;

import java.util.List;

public class RatioBean {

    /**
     * Parses the JSON with a new Gson on each call; Gson returns null for null or empty input, and
     * malformed JSON throws JsonSyntaxException.
     */
    public static RatioBean objectFromData(String str) {
        return new Gson().fromJson(str, RatioBean.class);
    }
    private String data;
    /**
     * An int here, while SensorDataBean rows keep updateDate as a String.
     */
    private int updateDate;
    private int oreSiteId;
    private String sensorType;
    private List<String> collectDataList;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(int updateDate) {
        this.updateDate = updateDate;
    }

    public int getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(int oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public List<String> getCollectDataList() {
        return collectDataList;
    }

    public void setCollectDataList(List<String> collectDataList) {
        this.collectDataList = collectDataList;
    }
}
