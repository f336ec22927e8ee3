/*
 * Offers one lazily created model instance and, for getVerificationCode, assembles mobile, a
 * seconds timestamp and an MD5 sign into an OkHttp form body and sends it. The sign is computed
 * over the other parameters before it is added, so it never covers itself. Every call hands its
 * result to the CallBack on the main thread: the data with true on success, false when the server
 * refused the login (code "2", so the caller's Helper.gotoLogin returns to login), and any other
 * failure to onFailure with its message.
 */
package com.caldelia.location.mvp.model;

import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.RxUtil;
import com.caldelia.location.base.BaseModel;
import com.caldelia.location.bean.TrueQuestionBean;
import com.caldelia.location.util.Constant;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MD5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import okhttp3.FormBody;

public class CommentModel extends BaseModel implements ICommentModel {
    private static CommentModel commentModel;
    private CommentModel(){}
    /**
     * There is no locking: the first call creates the instance and later calls return it.
     */
    public static CommentModel getInstant(){
        if (commentModel == null) commentModel = new CommentModel();
        return commentModel;
    }

    @Override
    public void getVerificationCode(String mobile, CallBack callBack) {
        Map<String,String> params =new HashMap<>();
        params.put("mobile",mobile);
        // The value is whole seconds, e.g. 5000 ms becomes "5".
        params.put("time",(System.currentTimeMillis()/1000)+"");
        String sign = "";
        try {
            // If any signing step throws, sign is never put, and the form is built without it.
            sign = Helper.getSign(params);
            sign+="app_key="+ Constant.appkey;
            sign= MD5Util.encryption(sign).toUpperCase();
            params.put("sign",sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        FormBody.Builder builder= new FormBody.Builder();
//添加参数
        for (String key :  params.keySet()) {
            builder.add(key, params.get(key));
        }
        apiStores.getSignedCode(builder.build())
                .compose(RxUtil.handleResultAsync())
                .subscribe(answer(callBack));
    }

    /** Login by the phone and the SMS code sent to it; the data is the UserBean. */
    @Override
    public void getLogin(String mobile, String code, CallBack callBack) {
        apiStores.loginPass(mobile, code)
                .compose(RxUtil.handleResultAsync())
                .subscribe(answer(callBack));
    }

    /** The signed-in user's profile (a User). */
    @Override
    public void getUserInfo(String usertoken, CallBack callBack) {
        apiStores.info(usertoken)
                .compose(RxUtil.handleResultAsync())
                .subscribe(answer(callBack));
    }

    /** Sets the avatar from the Base64 picture, and the nickname when name is not empty. */
    @Override
    public void setUserInfo(String pic, String name, CallBack callBack) {
        apiStores.setUserInfo(pic, name)
                .compose(RxUtil.handleResultAsync())
                .subscribe(answer(callBack));
    }

    private static <T> SingleObserver<T> answer(CallBack callBack) {
        return new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T data) {
                callBack.onSuccess(data, true, "");
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException && "2".equals(((ApiException) e).getCode())) {
                    callBack.onSuccess(null, false, e.getMessage());
                } else {
                    callBack.onFailure(e.getMessage());
                }
            }
        };
    }

    /**
     * One page of the practice papers of the type (and, for type "1", the category), handed to the
     * callback on the main thread. A reply refused for the login (code "2") comes back as an
     * empty page that did not succeed, so the caller's Helper.gotoLogin returns to login; any
     * other failure goes to onFailure with its message.
     */
    @Override
    public void get_true_quewtion(int page, String type, String CateId, CallBack callBack) {
        apiStores.true_question(page, type, CateId)
                .compose(RxUtil.handleResultAsync())
                .subscribe(new SingleObserver<List<TrueQuestionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<TrueQuestionBean> papers) {
                        callBack.onSuccess(papers, true, "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException && "2".equals(((ApiException) e).getCode())) {
                            callBack.onSuccess(new ArrayList<TrueQuestionBean>(), false, e.getMessage());
                        } else {
                            callBack.onFailure(e.getMessage());
                        }
                    }
                });
    }
}
