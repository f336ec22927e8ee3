/*
 * A friend row: nickname and account.
 */
package com.caldelia.location.bean;

public class FriendBean {
    private String nickname;
    private String account;

    public String getNickname() {
        return nickname;
    }

    public String getAccount() {
        return account;
    }
}
