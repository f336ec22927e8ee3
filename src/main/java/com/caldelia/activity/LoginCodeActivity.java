/*
 * Screen for logging in with a phone number and a verification code. Every bound click arrives at
 * onClick, which picks an action by view id. The login button validates both inputs with the
 * inherited checkPhone and checkCode before calling login. The code button restyles itself, starts
 * the inherited countdown and requests a code. login sends the phone, the code and a fixed 1 to
 * the loginCode service and hands the returned UserBean to the inherited loginSuccess.
 */
package com.caldelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.base.BaseActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.UserBean;

/**
 * 验证码登录
 */
public class LoginCodeActivity extends BaseLoginActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the agreement line through the base class, with 登录 as the action word.
        setAgreementText(tvAgreement,"登录");
    }

    @OnClick({R.id.btn_login, R.id.tv_code, R.id.iv_back, R.id.tv_password_login, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:     //登录

                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();

                // && short-circuits, so the code is checked and login is sent only once the phone
                // passes.
                if (checkPhone(phone) && checkCode(code)) {
                    login(phone, code);
                }

                break;
            case R.id.tv_code:      //验证码
                requestCode(tvCode, editPhone.getText().toString());
                break;
            case R.id.iv_back:      //返回
                killMyself();
                break;
            // Handled the same way as the back arrow: this screen is closed rather than a new one
            // started.
            case R.id.tv_password_login:    //密码登录
                killMyself();
                break;
            case R.id.tv_register: //注册
                launchActivity(RegisterActivity.class);
                break;
        }
    }

    private void login(String phone, String code) {

        // The 1 is a fixed third argument. as(bindLifecycle()) scopes the subscription to this
        // activity's lifecycle.
        NetWorkManager.getInstance().getService().loginCode(phone, code, 1).compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(
                new BaseActivity.ErrorHandleSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean s) {
                        loginSuccess(s);
                    }
                }
        );
    }
}
