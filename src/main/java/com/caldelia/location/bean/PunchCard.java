/*
 * One punch-card record: its id, start and end as epoch seconds and the duration as shown text.
 */
package com.caldelia.location.bean;

public class PunchCard {
    private int id;
    private long startTime;
    private long endTime;
    private String duration;

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }
}
