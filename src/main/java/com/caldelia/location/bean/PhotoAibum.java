/*
 * Serializable album passed to PhotoActivity as the "aibum" extra: its photos, in grid order.
 */
package com.caldelia.location.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoAibum implements Serializable {

    private List<PhotoItem> bitList = new ArrayList<>();

    public List<PhotoItem> getBitList() {
        return bitList;
    }
}
