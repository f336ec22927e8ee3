/*
 * The backend's REST calls, one method per call the app makes. Every reply is a BaseBean whose
 * data has the type given here.
 */
package com.caldelia.http;

import com.caldelia.entity.ModelEntry;
import com.caldelia.location.base.BaseBean;
import com.caldelia.location.bean.UserBean;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiStores {
    /** Sends an SMS code to the phone (login screen). */
    @FormUrlEncoded
    @POST("app/sms/send")
    Single<BaseBean<ModelEntry>> getPhoneCode(@Field("phone") String phone);

    /** Sends an SMS code to the phone (code login, binding, register, reset). */
    @FormUrlEncoded
    @POST("app/sms/code")
    Single<BaseBean<String>> getVerificationCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("app/login/code")
    Single<BaseBean<UserBean>> loginCode(@Field("phone") String phone, @Field("code") String code, @Field("type") int type);

    /** Login by phone and the SMS code sent to it. */
    @FormUrlEncoded
    @POST("app/login/phone")
    Single<BaseBean<UserBean>> loginPass(@Field("phone") String phone, @Field("code") String code);

    /** Login by account (or phone) and password. */
    @FormUrlEncoded
    @POST("app/login/password")
    Single<BaseBean<UserBean>> loginPass1(@Field("account") String account, @Field("password") String password);

    /** Login by a WeChat openId; code "10008" when no account is bound to it yet. */
    @FormUrlEncoded
    @POST("app/login/wx")
    Single<BaseBean<UserBean>> wxLogin(@Field("openId") String openId);

    /** Binds the openId to the account that last proved its phone with a code. */
    @FormUrlEncoded
    @POST("app/wx/bind")
    Single<BaseBean<String>> bindWx(@Field("openId") String openId, @Field("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("app/register")
    Single<BaseBean<String>> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("app/password/reset")
    Single<BaseBean<String>> forgetPassword(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);
}
