/*
 * One row of the ringtone picker: a device ringtone and whether it is the selected one.
 */
package com.caldelia.location.bean;

import android.media.Ringtone;

public class RingtoneData {

    private Ringtone ringtone;
    private boolean select;

    public Ringtone getRingtone() {
        return ringtone;
    }

    public void setRingtone(Ringtone ringtone) {
        this.ringtone = ringtone;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
