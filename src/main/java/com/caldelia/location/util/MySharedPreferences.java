/*
 * Keeps app settings and session values in the app's default SharedPreferences through one shared
 * instance. getInstance must run first: it stores the preferences for the given context in a
 * static field that every getter and setter reads, and it rebinds that field on each call, even
 * after the instance exists. Each setter writes one key and commits at once, and each getter reads
 * the same key with a fixed default, so a value never written comes back as that default.
 */
package com.caldelia.location.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 用来管理相关的SharedPreferences文件里的保存的数据的字段
 *
 */
public class MySharedPreferences {

    /**
     * The constants below are the literal key names stored in the preferences file; renaming one
     * leaves values already saved under the old name unreachable.
     */
    private static final String TuiSong = "TuiSong";

    private static final String DontShow2 = "DontShow2";

    private static final String isFirstRun = "sp_isfirstrun";

    private static final String univisityid = "univisityid";
    public static String cityversion = "";
    public static String Nowcityversion = "1.0.1";
    private static Context mContext;
    private static MySharedPreferences mSharedPreferences;
    public SharedPreferences.Editor editor;
    public static String staustype = "";
    private static final String countvison = "countvison";
    private static final String loginLine = "islogin";
    private static final String loginUid = "sp_loginuid";
    private static final String textsize = "textsize";
    private static final String uniName = "uniname";
    private static final String cityVersion = "cityversion";
    private static final String ssid = "ssid";
    private static final String token = "token";
    private static final String head_img_url = "head_img_url";
    /**
     * 是否同意用户协议
     */
    private static final String isAgree = "isAgree";
    private static final String isTost = "isTost";
    private static final String isvibrate = "isvibrate";
    private static final String DontShow = "DontShow";
    /**
     * 是否打开消息提示
     */
    private static final String isNotification = "notification";
    private static final String tellnumber = "sp_tellnumber";

    /**
     * Static and reassigned by every getInstance call, so all holders of the instance use the
     * default preferences of whichever context was passed last.
     */
    private static SharedPreferences sPref;

    /**
     * Only the first call creates the instance; later calls return the same object but still
     * replace mContext and sPref with those for the new context.
     */
    public static MySharedPreferences getInstance(Context context) {
        mContext = context.getApplicationContext();
        sPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (mSharedPreferences == null) {
            mSharedPreferences = new MySharedPreferences();
        }
        return mSharedPreferences;
    }

    public void setTostVison(int tost) {

        // commit() writes before returning, but its boolean result is dropped, so a failed write
        // is not reported to the caller.
        sPref.edit().putInt(countvison, tost).commit();

    }

    public int getTostVison() {
        // Returns 0 until setTostVison has stored a value.
        return sPref.getInt(countvison, 0);
    }

    public void setIsLogin(boolean tost) {

        // Stored under the key "sp_isfirstrun", not under loginLine ("islogin"), which only
        // setLoginLine and getLoginLine use.
        sPref.edit().putBoolean(isFirstRun, tost).commit();

    }

    public boolean getIsLogin() {
        // Defaults to true, so a fresh install reads as true until setIsLogin(false) is called.
        return sPref.getBoolean(isFirstRun, true);
    }

    public void setIsVibrate(boolean tost) {

        sPref.edit().putBoolean(isvibrate, tost).commit();

    }

    public boolean getIsVibrate() {
        // Vibration reads as on (true) when nothing has been saved.
        return sPref.getBoolean(isvibrate, true);
    }

    public void setLoginLine(String tost) {

        sPref.edit().putString(loginLine, tost).commit();

    }

    public String getLoginLine() {
        // Like the other string getters, an unset key yields an empty string rather than null.
        return sPref.getString(loginLine, "");
    }

    public void setIsAgree(String tost) {

        sPref.edit().putString(isAgree, tost).commit();

    }

    public String getIsAgree() {
        return sPref.getString(isAgree, "");
    }

    public void setDontShow(String tost) {

        sPref.edit().putString(DontShow, tost).commit();

    }

    public String getDontShow() {
        return sPref.getString(DontShow, "");
    }

    public void setDontShow2(String tost) {

        sPref.edit().putString(DontShow2, tost).commit();

    }

    public String getTuiSong() {
        return sPref.getString(TuiSong, "");
    }

    public void setTuiSong(String ts) {

        sPref.edit().putString(TuiSong, ts).commit();

    }

    public String getDontShow2() {
        return sPref.getString(DontShow2, "");
    }

    public void setIsTost(String tost) {

        sPref.edit().putString(isTost, tost).commit();

    }

    public String getIsTost() {
        return sPref.getString(isTost, "");
    }

    public void setisNotification(String tost) {

        sPref.edit().putString(isNotification, tost).commit();

    }

    public String getisNotification() {
        return sPref.getString(isNotification, "");
    }

    public void setCityVersion(String version) {
        sPref.edit().putString(cityVersion, version).commit();
    }

    public String getCityVersion() {
        return sPref.getString(cityVersion, "");
    }

    public void setUniName(String version) {
        sPref.edit().putString(uniName, version).commit();
    }

    public String getUniName() {
        return sPref.getString(uniName, "");
    }

    public void setSsId(String version) {
        sPref.edit().putString(ssid, version).commit();
    }

    public String getSsId() {
        return sPref.getString(ssid, "");
    }

    public void setToken(String version) {
        sPref.edit().putString(token, version).commit();
    }

    public String getToken() {
        return sPref.getString(token, "");
    }

    public void setUnivisityId(String version) {
        sPref.edit().putString(univisityid, version).commit();
    }

    public String getUnivisityId() {
        return sPref.getString(univisityid, "");
    }

    public void setTextSize(int version) {
        sPref.edit().putInt(textsize, version).commit();
    }

    public int getTextSize() {
        // Falls back to 3 when no size was saved; setTextSize stores any int without a range
        // check.
        return sPref.getInt(textsize, 3);
    }


    public void setLoginUid(String version) {
        sPref.edit().putString(loginUid, version).commit();
    }

    public String getLoginUid() {
        return sPref.getString(loginUid, "");
    }
    /**
     * Reads any caller-named boolean key, defaulting to false; the two-argument form lets the
     * caller pick the default. A key that already holds a non-boolean value makes
     * SharedPreferences throw ClassCastException.
     */
    public boolean getBooleanParams(String bclose) {

        return sPref.getBoolean(bclose, false);
    }
    public boolean getBooleanParams(String bclose ,boolean f) {

        return sPref.getBoolean(bclose, f);
    }

    public void setBooleanParams(String bclose, boolean f) {

        // Accepts any key name, so writing one of this class's own keys, for example "isvibrate",
        // changes what that key's dedicated getter returns.
        sPref.edit().putBoolean(bclose, f).commit();

    }

    /**
     * 设置用户注册手机号
     *
     * @param version 手机号
     */
    public void setTellResister(String version) {
        // Saved under "sp_tellnumber"; getTellResister returns "" until this has been called.
        sPref.edit().putString(tellnumber, version).commit();
    }

    /**
     * 获取用户注册手机号
     */
    public String getTellResister() {
        return sPref.getString(tellnumber, "");
    }

    /**
     * 保存用户的头像地址
     */
    public void setHeadimage(String headimage) {
        sPref.edit().putString(head_img_url, headimage).commit();
    }

    /**
     * 获取用户的头像地址
     */
    public String getHeadimage() {
        return sPref.getString(head_img_url, "");
    }

}
