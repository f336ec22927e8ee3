/*
 * The installation record a user saves for a monitoring site, sent as the JSON part "oreSite"
 * next to the two pictures: site id, region code, installation place, altitude, distance to the
 * wall, tunnel cross-section area and a remark.
 */
package com.caldelia.location.bean;

public class OreDataDefendBean {

    private String oreSiteId;
    private String regionCoding;
    private String installationLocation;
    private float altitude;
    private float wallDistance;
    private float tunnelArea;
    private String remark;

    public String getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(String oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getRegionCoding() {
        return regionCoding;
    }

    public void setRegionCoding(String regionCoding) {
        this.regionCoding = regionCoding;
    }

    public String getInstallationLocation() {
        return installationLocation;
    }

    public void setInstallationLocation(String installationLocation) {
        this.installationLocation = installationLocation;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public float getWallDistance() {
        return wallDistance;
    }

    public void setWallDistance(float wallDistance) {
        this.wallDistance = wallDistance;
    }

    public float getTunnelArea() {
        return tunnelArea;
    }

    public void setTunnelArea(float tunnelArea) {
        this.tunnelArea = tunnelArea;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
