/*
 * Reply of the fleet summary: vehicles online and in all, the amount sprinkled and how many
 * vehicles are out.
 */
package com.caldelia.entity;

public class CarMangerBean {

    private int onlineCount;
    private int count;
    private String sprinklingAmount;
    private int outCarCount;

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getCount() {
        return count;
    }

    public String getSprinklingAmount() {
        return sprinklingAmount;
    }

    public int getOutCarCount() {
        return outCarCount;
    }
}
