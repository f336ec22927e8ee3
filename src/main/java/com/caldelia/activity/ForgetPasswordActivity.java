/*
 * Resets the password of a phone account with an SMS code; the same form as registering.
 */
package com.caldelia.activity;

import android.os.Bundle;
import android.view.View;

import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseBean;

import io.reactivex.Single;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends RegisterActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.tv_agreement).setVisibility(View.GONE);
    }

    @Override
    protected String getTitleText() {
        return "找回密码";
    }

    @Override
    protected Single<BaseBean<String>> request(String phone, String code, String password) {
        return NetWorkManager.getInstance().getService().forgetPassword(phone, code, password);
    }
}
