/*
 * The alarm settings of one sensor: its upper and lower threshold and whether the warning is on.
 */
package com.caldelia.location.bean;

public class SensorBean {

    /**
     * The thresholds are kept as the text the server sent (a JSON number or string), so the edit
     * fields show them unchanged.
     */
    private String thresholdUp;
    private String thresholdDown;
    /**
     * 1 when the warning is on, any other value when it is off.
     */
    private int warningOpen;

    public String getThresholdUp() {
        return thresholdUp;
    }

    public String getThresholdDown() {
        return thresholdDown;
    }

    public int getWarningOpen() {
        return warningOpen;
    }
}
