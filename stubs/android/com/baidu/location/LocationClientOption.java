// Stand-in for the Baidu location SDK's LocationClientOption: keeps the settings it is given.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists here; the SDK's enum also has Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode mLocationMode;
    private String mCoorType;
    private int mScanSpan;
    private boolean mIsNeedAddress;
    private boolean mOpenGps;
    private boolean mIsNeedLocationDescribe;
    private boolean mNeedDeviceDirect;
    private boolean mLocationNotify;
    private boolean mIgnoreKillProcess;
    private boolean mIsNeedLocationPoiList;
    private boolean mIgnoreCacheException;

    public void setLocationMode(LocationMode locationMode) {
        mLocationMode = locationMode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        mIsNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        mNeedDeviceDirect = needDeviceDirect;
    }

    public void setLocationNotify(boolean locationNotify) {
        mLocationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        mIgnoreKillProcess = ignoreKillProcess;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        mIsNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        mIgnoreCacheException = ignoreCacheException;
    }
}
