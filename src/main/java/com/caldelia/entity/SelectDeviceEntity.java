/*
 * One choice of a single-pick device list: the id that tells entries apart, the text shown for it
 * and whether it is the picked one. SingleAdater reads and writes the public fields directly.
 */
package com.caldelia.entity;

public class SelectDeviceEntity {

    public String itemId;
    public String itemContent;
    public boolean isCheck;
}
