/*
 * Persists the signed-in user's profile and session values in a SharedPreferences file through
 * SPUtils, with no in-memory copy: every getter reads the file and every setter writes to it at
 * once. getInstance hands out one lazily created instance. Callers fill it either field by field
 * or through saveUserInfo, which copies a subset of a UserBean. setToken also records the moment
 * the token was stored, and clearUserInfo wipes every key at once, so afterwards the int getters
 * fall back to 0.
 */
package com.caldelia.data;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldelia.location.bean.UserBean;

/**
 * @describe : 用户信息缓存
 */

public class UserInfoStore {
    /**
     * Name of the preferences file that every accessor opens. The key strings below are what is
     * stored on disk, so changing one leaves values saved under the old key unreadable.
     */
    private static final String SP_NAME = "sp_user";
    private static final String ID = "id";
    private static final String Defend_ID = "defend_id";
    private static final String clientId = "clientId";
    private static final String authority = "authority";
    private static final String MOBILE = "mobile";
    private static final String ACCOUNT = "account";
    private static final String BIRTHDAY = "birthday";
    private static final String PenLin = "penlin";
    private static final String NICK_NAME = "nickname";
    private static final String SEX = "sex";
    private static final String STATUS = "status";
    private static final String TOKEN = "token";
    private static final String TOKEN_TIME = "token_time";
    private static final String User_id = "id";
    private static final String UserType = "usertype";

    private static UserInfoStore mInstance;

    private UserInfoStore() {}

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static UserInfoStore getInstance() {
        if (mInstance == null) {
            synchronized (UserInfoStore.class) {
                if (mInstance == null) {
                    mInstance = new UserInfoStore();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存用户信息
     *
     * @param userBean
     */
    public void saveUserInfo(UserBean userBean) {

        // Copies only id, phone (as mobile), user name (as nickname) and status from
        // userBean.getUser(). Token, clientId, account and the other keys keep whatever they held
        // before. userBean and its user must be non-null, or the first call throws
        // NullPointerException.
        setId(userBean.getUser().getId());
        setMobile(userBean.getUser().getPhone());
        setNickname(userBean.getUser().getUserName());
        setStatus(userBean.getUser().getStatus());
    }

    /**
     * Each of these accessors opens the same file and reads or writes a single string key. A
     * getter returns the library's string default when its key was never written or was cleared.
     */
    public String getDefend_ID() { return SPUtils.getInstance(SP_NAME).getString(Defend_ID); }

    public void setDefend_ID(String id) { SPUtils.getInstance(SP_NAME).put(Defend_ID, id); }

    public String getPenLin() { return SPUtils.getInstance(SP_NAME).getString(PenLin); }

    public void setPenLin(String penlin) { SPUtils.getInstance(SP_NAME).put(PenLin, penlin); }

    public String getAuthority() { return SPUtils.getInstance(SP_NAME).getString(authority); }

    public void setAuthority(String value) { SPUtils.getInstance(SP_NAME).put(authority, value); }

    public String getUserType() { return SPUtils.getInstance(SP_NAME).getString(UserType); }

    public void setUserType(String userType) { SPUtils.getInstance(SP_NAME).put(UserType, userType); }

    public void clearUserInfo() {
        // Removes every key in the file, including the token and its timestamp, not just the
        // fields saveUserInfo writes.
        SPUtils.getInstance(SP_NAME).clear();
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public int getId() {
        // Returns 0 when no id has been stored or after clearUserInfo, so 0 means no cached user.
        // The id is kept as text under the key that setUser_id also writes.
        String id = SPUtils.getInstance(SP_NAME).getString(ID);
        return id.isEmpty() ? 0 : Integer.parseInt(id);
    }

    /**
     * 设置用户id
     *
     * @param id
     */
    private void setId(int id) {
        SPUtils.getInstance(SP_NAME).put(ID, String.valueOf(id));
    }

    /**
     * 获取用户手机号
     *
     * @return
     */
    public String getMobile() {
        return SPUtils.getInstance(SP_NAME).getString(MOBILE);
    }

    /**
     * 设置用户手机号
     *
     * @param mobile
     */
    private void setMobile(String mobile) {
        SPUtils.getInstance(SP_NAME).put(MOBILE, mobile);
    }

    /**
     * 获取用户账号
     *
     * @return
     */
    public String getAccount() {
        return SPUtils.getInstance(SP_NAME).getString(ACCOUNT);
    }

    /**
     * 设置用户账号
     *
     * @param account
     */
    private void setAccount(String account) {
        SPUtils.getInstance(SP_NAME).put(ACCOUNT, account);
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public String getNickname() {
        return SPUtils.getInstance(SP_NAME).getString(NICK_NAME);
    }

    /**
     * 设置用户昵称
     *
     * @param nickname
     */
    public void setNickname(String nickname) {
        SPUtils.getInstance(SP_NAME).put(NICK_NAME, nickname);
    }

    /**
     * 获取用户clientId
     *
     * @return
     */
    public String getClientId() {
        return SPUtils.getInstance(SP_NAME).getString(clientId);
    }

    /**
     * 设置用户clientId
     *
     * @param id
     */
    public void setClientId(String id) {
        SPUtils.getInstance(SP_NAME).put(clientId, id);
    }



    /**
     * 获取用户id（字符串）
     *
     * @return
     */
    public String getUser_id() {
        return SPUtils.getInstance(SP_NAME).getString(User_id);
    }
    /**
     * 设置用户id（字符串）
     *
     * @param Userid
     */
    public void setUser_id(String Userid) {
        SPUtils.getInstance(SP_NAME).put(User_id, Userid);
    }

    /**
     * 获取用户生日
     *
     * @return
     */
    public String getBirthday() {
        return SPUtils.getInstance(SP_NAME).getString(BIRTHDAY);
    }

    /**
     * 设置用户生日
     *
     * @param birthday
     */
    private void setBirthday(String birthday) {
        SPUtils.getInstance(SP_NAME).put(BIRTHDAY, birthday);
    }

    /**
     * 获取用户性别
     *
     * @return
     */
    public int getSex() {
        return SPUtils.getInstance(SP_NAME).getInt(SEX, 0);
    }

    /**
     * 设置用户性别
     *
     * @param sex
     */
    private void setSex(int sex) {
        SPUtils.getInstance(SP_NAME).put(SEX, sex);
    }

    /**
     * 获取用户状态
     *
     * @return
     */
    public int getStatus() {
        // Like getSex, this falls back to 0 when the key is absent, and that cannot be told apart
        // from a stored 0.
        return SPUtils.getInstance(SP_NAME).getInt(STATUS, 0);
    }

    /**
     * 设置用户状态
     *
     * @param status
     */
    public void setStatus(int status) {
        SPUtils.getInstance(SP_NAME).put(STATUS, status);
    }

    /**
     * 设置Token
     *
     * @param token
     */
    public void setToken(String token) {
        SPUtils.getInstance(SP_NAME).put(TOKEN, token);
        // Stamps the current time in epoch milliseconds right after the token is written, so
        // getTokenTime tells how long ago the token was last replaced. Each call refreshes the
        // stamp, even if the token is unchanged.
        SPUtils.getInstance(SP_NAME).put(TOKEN_TIME, TimeUtils.getNowMills());
    }

    /**
     * 获取Token
     */
    public String getToken() {
        return SPUtils.getInstance(SP_NAME).getString(TOKEN);
    }

    /**
     * 获取Token设置时的时间
     */
    public long getTokenTime() {
        // Gives the library's long default when setToken was never called or after clearUserInfo.
        // Check getToken before trusting this value.
        return SPUtils.getInstance(SP_NAME).getLong(TOKEN_TIME);
    }
}
