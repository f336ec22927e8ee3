/*
 * One picture of the index tab's banner: the address of its image.
 */
package com.caldelia.location.bean;

public class BannerBean {
    private String litpic;

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }
}
