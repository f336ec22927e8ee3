/*
 * A monitoring site's stored installation record as the server sends it: where the sensor is
 * installed, the altitude and the addresses of the two stored pictures (installation and
 * equipment). Each value is null when the site has none yet.
 */
package com.caldelia.location.bean;

public class OreDefendBean {

    private String installationLocation;
    private Float altitude;
    private String tempInstallImg;
    private String tempEquipmentImg;

    public String getInstallationLocation() {
        return installationLocation;
    }

    public void setInstallationLocation(String installationLocation) {
        this.installationLocation = installationLocation;
    }

    public Float getAltitude() {
        return altitude;
    }

    public void setAltitude(Float altitude) {
        this.altitude = altitude;
    }

    public String getTempInstallImg() {
        return tempInstallImg;
    }

    public void setTempInstallImg(String tempInstallImg) {
        this.tempInstallImg = tempInstallImg;
    }

    public String getTempEquipmentImg() {
        return tempEquipmentImg;
    }

    public void setTempEquipmentImg(String tempEquipmentImg) {
        this.tempEquipmentImg = tempEquipmentImg;
    }
}
