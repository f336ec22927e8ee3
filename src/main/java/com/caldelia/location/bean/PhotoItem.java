/*
 * Serializable photo of an album: the image file's path and whether it is selected.
 */
package com.caldelia.location.bean;

import java.io.Serializable;

public class PhotoItem implements Serializable {

    private String path;
    private boolean select;

    public PhotoItem(String path, boolean select) {
        this.path = path;
        this.select = select;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
