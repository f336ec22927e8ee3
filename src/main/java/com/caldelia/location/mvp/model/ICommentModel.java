/*
 * The calls of CommentModel.
 */
package com.caldelia.location.mvp.model;

/**
 * Each call reports through the given CallBack rather than returning a value; all five return
 * void.
 */
public interface ICommentModel {
    void getVerificationCode(String mobile, CallBack callBack);

    void getLogin(String mobile, String code, CallBack callBack);

    void getUserInfo(String usertoken, CallBack callBack);

    void setUserInfo(String pic, String name, CallBack callBack);

    void get_true_quewtion(int page, String type, String CateId, CallBack callBack);
}
