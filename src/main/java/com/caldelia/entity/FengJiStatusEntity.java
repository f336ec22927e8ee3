/*
 * Holds one status record decoded from JSON by Gson, together with the site record it belongs to
 * as a nested OreSiteBean. Gson fills the private fields by matching JSON keys to field names
 * exactly, since no field carries a serialized-name mapping, so renaming a field silently stops it
 * from being filled. Most readings are kept as the text the JSON supplies and are never parsed to
 * numbers here; callers that need arithmetic must convert them and handle null. The getters and
 * setters only read and write fields and add no checks.
 */
package com.caldelia.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * Has no declared constructor, so Gson and callers both use the implicit no-argument one. Every
 * field starts at null or 0 until it is set.
 */
public class FengJiStatusEntity {

    /**
     * String fields stay null when their key is missing from the JSON or is null there. A JSON
     * number under one of these keys is kept as its text.
     */
    private String frequencyConverterName;
    private String installSite;
    private String runningSpeed;
    private String inverterFault;
    private String frequencyConverterNumber;
    private String outputPower;
    private String outputTorque;
    /**
     * Filled from the top-level oreSiteId key and kept apart from OreSiteBean's own oreSiteId.
     * Nothing here keeps the two in step.
     */
    private int oreSiteId;
    private String creationTime;
    private String runFrequency;
    private String outputVoltage;
    private String hostId;
    private String remark;
    private String busVoltage;
    private String outputCurrent;
    private String setFrequency;
    private String internalTemperature;
    private String queryTime;
    private String operationHours;
    private int frequencyConverterId;
    /**
     * Stays null when the JSON has no oreSite object, so callers of getOreSite must check it
     * before reading site details.
     */
    private OreSiteBean oreSite;
    /**
     * int fields read 0 when their key is absent, and that cannot be told apart from a real 0 sent
     * in the JSON.
     */
    private int operatingStatus;
    /**
     * Read from its own key, separate from operatingStatus; the two are never derived from each
     * other.
     */
    private int status;
    /**
     * Kept apart from inverterFault, and each is filled only from its own key.
     */
    private String fault;
    /**
     * Held as an int while setFrequency and runFrequency are strings. A JSON value with a fraction
     * here makes parsing throw instead of being kept as text.
     */
    private int targetFrequency;

    public int getTargetFrequency() {
        return targetFrequency;
    }

    public void setTargetFrequency(int targetFrequency) {
        this.targetFrequency = targetFrequency;
    }

    public int getOperatingStatus() {
        return operatingStatus;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public void setOperatingStatus(int operatingStatus) {
        this.operatingStatus = operatingStatus;
    }

    /**
     * Builds a fresh Gson for each call and maps the whole string onto this class. A null string
     * gives null back, and text that is not valid JSON for these field types throws
     * JsonSyntaxException. Keys with no matching field are ignored.
     */
    public static FengJiStatusEntity objectFromData(String str) {
        return new Gson().fromJson(str, FengJiStatusEntity.class);
    }

    public String getFrequencyConverterName() {
        return frequencyConverterName;
    }

    public void setFrequencyConverterName(String frequencyConverterName) {
        this.frequencyConverterName = frequencyConverterName;
    }

    public String getInstallSite() {
        return installSite;
    }

    public void setInstallSite(String installSite) {
        this.installSite = installSite;
    }

    public String getRunningSpeed() {
        return runningSpeed;
    }

    public void setRunningSpeed(String runningSpeed) {
        this.runningSpeed = runningSpeed;
    }

    public String getInverterFault() {
        return inverterFault;
    }

    public void setInverterFault(String inverterFault) {
        this.inverterFault = inverterFault;
    }

    public String getFrequencyConverterNumber() {
        return frequencyConverterNumber;
    }

    public void setFrequencyConverterNumber(String frequencyConverterNumber) {
        this.frequencyConverterNumber = frequencyConverterNumber;
    }

    public String getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(String outputPower) {
        this.outputPower = outputPower;
    }

    public String getOutputTorque() {
        return outputTorque;
    }

    public void setOutputTorque(String outputTorque) {
        this.outputTorque = outputTorque;
    }

    public int getOreSiteId() {
        return oreSiteId;
    }

    public void setOreSiteId(int oreSiteId) {
        this.oreSiteId = oreSiteId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getRunFrequency() {
        return runFrequency;
    }

    public void setRunFrequency(String runFrequency) {
        this.runFrequency = runFrequency;
    }

    public String getOutputVoltage() {
        return outputVoltage;
    }

    public void setOutputVoltage(String outputVoltage) {
        this.outputVoltage = outputVoltage;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusVoltage() {
        return busVoltage;
    }

    public void setBusVoltage(String busVoltage) {
        this.busVoltage = busVoltage;
    }

    public String getOutputCurrent() {
        return outputCurrent;
    }

    public void setOutputCurrent(String outputCurrent) {
        this.outputCurrent = outputCurrent;
    }

    public String getSetFrequency() {
        return setFrequency;
    }

    public void setSetFrequency(String setFrequency) {
        this.setFrequency = setFrequency;
    }

    public String getInternalTemperature() {
        return internalTemperature;
    }

    public void setInternalTemperature(String internalTemperature) {
        this.internalTemperature = internalTemperature;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getOperationHours() {
        return operationHours;
    }

    public void setOperationHours(String operationHours) {
        this.operationHours = operationHours;
    }

    public int getFrequencyConverterId() {
        return frequencyConverterId;
    }

    public void setFrequencyConverterId(int frequencyConverterId) {
        this.frequencyConverterId = frequencyConverterId;
    }

    /**
     * Returns the same nested object held in the field, so changes made through it show up in this
     * record.
     */
    public OreSiteBean getOreSite() {
        return oreSite;
    }

    public void setOreSite(OreSiteBean oreSite) {
        this.oreSite = oreSite;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Site details nested inside a status record, under the same Gson rules: fields match JSON
     * keys by name, strings default to null and ints to 0.
     */
    public static class OreSiteBean {

        /**
         * altitude, tunnelArea and wallDistance are whole numbers here, so fractional JSON values
         * for them make parsing throw.
         */
        private int altitude;
        private String installImg;
        private int oreSiteId;
        private String tempEquipmentImg;
        private String tempInstallImg;
        private String equipmentImg;
        private String num;
        private String remark;
        private int oreSiteStatus;
        private String site;
        private int tunnelArea;
        private String installationLocation;
        private String name;
        private String regionCoding;
        private int oreInfoId;
        private int wallDistance;
        /**
         * With no element type given, Gson fills these lists with plain values of its own
         * choosing, such as strings, doubles or maps for JSON objects. Callers must cast each
         * element.
         */
        private List<?> equipmentImgList;
        private List<?> installImgList;

        /**
         * Parses a site object on its own, without a surrounding status record. Null input gives
         * null.
         */
        public static OreSiteBean objectFromData(String str) {
            return new Gson().fromJson(str, OreSiteBean.class);
        }

        public int getAltitude() {
            return altitude;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public String getInstallImg() {
            return installImg;
        }

        public void setInstallImg(String installImg) {
            this.installImg = installImg;
        }

        public int getOreSiteId() {
            return oreSiteId;
        }

        public void setOreSiteId(int oreSiteId) {
            this.oreSiteId = oreSiteId;
        }

        public String getTempEquipmentImg() {
            return tempEquipmentImg;
        }

        public void setTempEquipmentImg(String tempEquipmentImg) {
            this.tempEquipmentImg = tempEquipmentImg;
        }

        public String getTempInstallImg() {
            return tempInstallImg;
        }

        public void setTempInstallImg(String tempInstallImg) {
            this.tempInstallImg = tempInstallImg;
        }

        public String getEquipmentImg() {
            return equipmentImg;
        }

        public void setEquipmentImg(String equipmentImg) {
            this.equipmentImg = equipmentImg;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getOreSiteStatus() {
            return oreSiteStatus;
        }

        public void setOreSiteStatus(int oreSiteStatus) {
            this.oreSiteStatus = oreSiteStatus;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public int getTunnelArea() {
            return tunnelArea;
        }

        public void setTunnelArea(int tunnelArea) {
            this.tunnelArea = tunnelArea;
        }

        public String getInstallationLocation() {
            return installationLocation;
        }

        public void setInstallationLocation(String installationLocation) {
            this.installationLocation = installationLocation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegionCoding() {
            return regionCoding;
        }

        public void setRegionCoding(String regionCoding) {
            this.regionCoding = regionCoding;
        }

        public int getOreInfoId() {
            return oreInfoId;
        }

        public void setOreInfoId(int oreInfoId) {
            this.oreInfoId = oreInfoId;
        }

        public int getWallDistance() {
            return wallDistance;
        }

        public void setWallDistance(int wallDistance) {
            this.wallDistance = wallDistance;
        }

        /**
         * Returns the list Gson built, not a copy, so changes made through it alter this object.
         * It is null when the key was missing.
         */
        public List<?> getEquipmentImgList() {
            return equipmentImgList;
        }

        public void setEquipmentImgList(List<?> equipmentImgList) {
            this.equipmentImgList = equipmentImgList;
        }

        public List<?> getInstallImgList() {
            return installImgList;
        }

        public void setInstallImgList(List<?> installImgList) {
            this.installImgList = installImgList;
        }
    }
}
