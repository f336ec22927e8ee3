/*
 * Reply of the alarm count of a mining enterprise (get_waringNumber).
 */
package com.caldelia.location.bean;

public class ToastBean {

    private int alarmCount;

    public int getAlarmCount() {
        return alarmCount;
    }
}
