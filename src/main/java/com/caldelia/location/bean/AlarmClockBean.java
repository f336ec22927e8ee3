/*
 * Parcelable record of one alarm: its id, type, play path, times, repetition, the remind-later and
 * open flags, and an hour and minute. It reaches another component by writing the values in
 * writeToParcel and reading them back in the same order in the Parcel constructor.
 */
package com.caldelia.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmClockBean implements Parcelable {

    /**
     * Boxed Long, so id may be null; writeValue and readValue keep that null across a Parcel,
     * which writeLong could not.
     */
    private Long id;

    private String type;

    private String playPath;

    private long time;

    private long startTime;

    private String repetition;

    private boolean isRemindLater;//稍后提醒

    private boolean isOpen;//是否开启

    private int hours;//0-23

    private int minuter;//0-59

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinuter() {
        return minuter;
    }

    public void setMinuter(int minuter) {
        this.minuter = minuter;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public AlarmClockBean(Long id, String type, String playPath, long time, long startTime, String repetition, boolean isRemindLater, boolean isOpen, int hours, int minuter) {
        this.id = id;
        this.type = type;
        this.playPath = playPath;
        this.time = time;
        this.startTime = startTime;
        this.repetition = repetition;
        this.isRemindLater = isRemindLater;
        this.isOpen = isOpen;
        this.hours = hours;
        this.minuter = minuter;
    }

    /**
     * Leaves id and the strings null, the numbers 0 and both flags false until setters run.
     */
    public AlarmClockBean() {
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public String getRepetition() {
        return repetition;
    }

    public void setRepetition(String repetition) {
        this.repetition = repetition;
    }

    public boolean isRemindLater() {
        return isRemindLater;
    }

    public void setRemindLater(boolean remindLater) {
        isRemindLater = remindLater;
    }

    /**
     * Same field as isRemindLater and setRemindLater; both accessor pairs read and write one
     * value.
     */
    public boolean getIsRemindLater() {
        return isRemindLater;
    }

    public void setIsRemindLater(boolean isRemindLater) {
        this.isRemindLater = isRemindLater;
    }

    /**
     * Same field as isOpen and setOpen.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; a new field must be added at the same position in both.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.playPath);
        dest.writeLong(this.time);
        dest.writeLong(this.startTime);
        dest.writeString(this.repetition);
        // Booleans go as one byte each, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isRemindLater ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hours);
        dest.writeInt(this.minuter);
    }

    protected AlarmClockBean(Parcel in) {
        // Uses Long's class loader to read back the value written by writeValue, which may be
        // null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.type = in.readString();
        this.playPath = in.readString();
        this.time = in.readLong();
        this.startTime = in.readLong();
        this.repetition = in.readString();
        this.isRemindLater = in.readByte() != 0;
        this.isOpen = in.readByte() != 0;
        this.hours = in.readInt();
        this.minuter = in.readInt();
    }

    /**
     * Required by Parcelable: rebuilds an instance from a Parcel and creates typed arrays for bulk
     * unparceling.
     */
    public static final Creator<AlarmClockBean> CREATOR = new Creator<AlarmClockBean>() {
        @Override
        public AlarmClockBean createFromParcel(Parcel source) {
            return new AlarmClockBean(source);
        }

        @Override
        public AlarmClockBean[] newArray(int size) {
            return new AlarmClockBean[size];
        }
    };
}
