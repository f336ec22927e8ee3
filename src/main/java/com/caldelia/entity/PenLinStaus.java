/*
 * Holds a single int spray state, which is 0 until set or parsed.
 */
package com.caldelia.entity;

public class PenLinStaus {

    private int sprayState;

    public int getSprayState() {
        return sprayState;
    }

    public void setSprayState(int sprayState) {
        this.sprayState = sprayState;
    }
}
