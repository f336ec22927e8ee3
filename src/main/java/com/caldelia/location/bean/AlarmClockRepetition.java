/*
 * Parcelable pair of a repetition type string and a select flag, carried between components by
 * writing and reading the two values in the same order.
 */
package com.caldelia.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmClockRepetition implements Parcelable {

    private String type;
    private boolean select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // select travels as a single byte, 1 or 0; the Parcel constructor reads any non-zero byte
        // as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    public AlarmClockRepetition() {
    }

    protected AlarmClockRepetition(Parcel in) {
        this.type = in.readString();
        this.select = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR; it calls the Parcel constructor, which must read
     * type first and select second.
     */
    public static final Creator<AlarmClockRepetition> CREATOR = new Creator<AlarmClockRepetition>() {
        @Override
        public AlarmClockRepetition createFromParcel(Parcel source) {
            return new AlarmClockRepetition(source);
        }

        @Override
        public AlarmClockRepetition[] newArray(int size) {
            return new AlarmClockRepetition[size];
        }
    };
}
