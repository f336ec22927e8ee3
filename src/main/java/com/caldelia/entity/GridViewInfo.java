/*
 * One cell of a pick grid: an icon resource id, its label and whether the cell is picked.
 */
package com.caldelia.entity;

public class GridViewInfo {

    private int img;
    private String name;
    private boolean checked;

    public GridViewInfo(int img, String name, boolean checked) {
        this.img = img;
        this.name = name;
        this.checked = checked;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
