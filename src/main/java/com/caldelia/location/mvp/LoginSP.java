/*
 * Stores the signed-in user's profile, token and device fields in a private SharedPreferences file
 * named login, behind a single lazily created instance. Every setter opens its own editor and
 * commits at once, so each value is written synchronously and any later getter sees it; the
 * boolean result of commit is ignored. A missing String reads as an empty string and a missing int
 * as 0.
 */
package com.caldelia.location.mvp;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldelia.location.base.BaseApplication;

public class LoginSP {
    private static final String DEFAULT_NAME = "login";
    private static LoginSP sInstance;
    private SharedPreferences spf = null;
    private SharedPreferences.Editor editor = null;

    /**
     * Synchronized so that two threads calling it first cannot each build an instance; the first
     * call must come after BaseApplication.getInstance() can supply a context, since the
     * constructor opens the preferences file through it.
     */
    public static synchronized LoginSP getInstance() {
        if (sInstance == null) {
            sInstance = new LoginSP();
        }

        return sInstance;
    }

    private LoginSP() {
        this.spf = BaseApplication.getInstance().getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        this.editor = this.spf.edit();
    }

    /**
     * These strings are the preference keys, not values, so renaming one leaves data saved under
     * the old key unreachable; note that device_id is saved under the key deviceid.
     */
    private String userId = "userId";
    private String userName = "userName";
    private String userRegion = "userRegion";
    private String userAddress = "userAddress";
    private String userMobile = "userMobile";
    private String userEmail = "userEmail";
    private String userAreaId = "userAreaId";
    private String userSex = "userSex";
    private String device_line = "device_line";
    private String device_name = "device_name";
    private String cityname= "cityname";
    private String device_id = "deviceid";
    private String product_id = "product_id";
    private String userLitpic = "userLitpic";
    private String token = "token";
    private String first = "first";
    private String firsttost = "firsttost";

    public void setDevice_line(String online) {
        // commit writes to storage on the calling thread before returning, so this and every other
        // setter blocks briefly, and calling several setters in a row performs one write each.
        this.spf.edit().putString(device_line, online).commit();
    }

    public String getDevice_line() {
        return spf.getString(device_line, "");
    }

    /**
     * Stored with putInt; if the key ever held a String instead, getInt throws ClassCastException,
     * so this key must only be written through setUserId.
     */
    public int getUserId() {
        return spf.getInt(userId, 0);
    }

    public void setUserId(int user) {
        this.spf.edit().putInt(userId, user).commit();
    }

    public String getProduct_id() {
        return spf.getString(product_id, "");
    }

    public void setProduct_id(String productid) {
        this.spf.edit().putString(product_id, productid).commit();
    }

    public String getDevice_id() {
        return spf.getString(device_id, "");
    }

    public void setDevice_id(String deviceid) {
        this.spf.edit().putString(device_id, deviceid).commit();
    }

    public String getDevice_name() {
        return spf.getString(device_name, "");
    }

    public void setDevice_name(String devicename) {
        this.spf.edit().putString(device_name, devicename).commit();
    }

    public String getUserName() {
        return spf.getString(userName, "");
    }

    public void setUserName(String name) {
        this.spf.edit().putString(userName, name).commit();
    }

    /**
     * Regions are kept under the userRegion key, so getRegions and setRegions are the only
     * accessors in this class for that entry.
     */
    public int getRegions() {
        return spf.getInt(userRegion, 0);
    }

    public void setRegions(int regions) {
        this.spf.edit().putInt(userRegion, regions).commit();
    }

    public String getUserAddress() {
        return spf.getString(userAddress, "");
    }

    public void setUserAddress(String name) {
        this.spf.edit().putString(userAddress, name).commit();
    }


    public String getFirst() {
        return spf.getString(first, "");
    }

    public void setFirst(String name) {
        this.spf.edit().putString(first, name).commit();
    }

    public String getFirstTost() {
        return spf.getString(firsttost, "");
    }

    public void setFirstTost(String tost) {
        this.spf.edit().putString(firsttost, tost).commit();
    }

    public String getUserMobile() {
        return spf.getString(userMobile, "");
    }

    public void setUserMobile(String mobile) {
        this.spf.edit().putString(userMobile, mobile).commit();
    }

    public String getUserEmail() {
        return spf.getString(userEmail, "");
    }

    public void setUserEmail(String email) {
        this.spf.edit().putString(userEmail, email).commit();
    }

    public String getUserAreaId() {
        return spf.getString(userAreaId, "");
    }

    public void setUserAreaId(String areaId) {
        this.spf.edit().putString(userAreaId, areaId).commit();
    }

    public String getCityname() {
        return spf.getString(cityname, "");

    }

    public void setCityname(String citynames) {
        this.spf.edit().putString(cityname, citynames).commit();
    }

    public String getUserLitpic() {
        return spf.getString(userLitpic, "");
    }

    public void setUserLitpic(String litpic) {
        this.spf.edit().putString(userLitpic, litpic).commit();
    }

    public String getToken() {
        return spf.getString(token, "");
    }

    public void setToken(String toke) {
        this.spf.edit().putString(token, toke).commit();
    }

    public int getSex() {
        return spf.getInt(userSex, 0);
    }

    public void setSex(int sex) {
        this.spf.edit().putInt(userSex, sex).commit();
    }


}
