/*
 * The signed-in user's profile (info): nickname, sex (0 unknown, 1 male, 2 female), avatar and
 * the province, city and region of the address, in that order.
 */
package com.caldelia.entity;

import java.util.List;

public class User {

    private String nickname;
    private int sex;
    private PartListBean.CoversBean avatars;
    private List<Region> citys;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public PartListBean.CoversBean getAvatars() {
        return avatars;
    }

    public List<Region> getCitys() {
        return citys;
    }
}
