/*
 * A monitoring site's editable details: its id, the project (oreInfoId) it belongs to, name,
 * address (site), number, altitude, remark, the isFixed flag and the wind direction. The edit screens read it from the
 * server and send it back as the JSON part "oreSite".
 */
package com.caldelia.location.bean;

public class OreSiteDetailBean {

    private String oreSiteId;
    private String oreInfoId;
    private String name;
    private String site;
    private String num;
    private float altitude;
    private String remark;
    /**
     * Kept as the server sent it and sent back unchanged.
     */
    private String isFixed;
    private String windDirection;

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getOreInfoId() {
        return oreInfoId;
    }

    public void setOreInfoId(String oreInfoId) {
        this.oreInfoId = oreInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(String isFixed) {
        this.isFixed = isFixed;
    }

    public String getWindDirection() {
        return windDirection;
    }
}
