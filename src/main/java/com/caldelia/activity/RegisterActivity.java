/*
 * Registers a phone account: the phone is proved with an SMS code (the inherited countdown and
 * code request) and a password of 6 to 18 characters is set. On success the screen closes back to
 * login, where the new account can sign in.
 */
package com.caldelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseBean;

import io.reactivex.Single;

/**
 * 注册
 */
public class RegisterActivity extends BaseLoginActivity {
    /**
     * Bound in initData, so they are null until then; onClick reads them and must not run earlier.
     */
    EditText editPhone;
    EditText editCode;
    EditText editPassword;
    TextView tvCode;
    ImageView passwordToggle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        editPhone = findViewById(R.id.edit_phone);
        editCode = findViewById(R.id.edit_code);
        editPassword = findViewById(R.id.edit_password);
        tvCode = findViewById(R.id.tv_code);
        passwordToggle = findViewById(R.id.password_toggle);
        ((TextView) findViewById(R.id.title)).setText(getTitleText());
        // Fills the agreement line under the form with this screen's action word, the same text as
        // the title.
        setAgreementText(findViewById(R.id.tv_agreement), "注册");
        // All four controls share one listener, and onClick tells them apart by view id, so a new
        // button needs its id both here and in the switch.
        for (int id : new int[]{R.id.btn_sure, R.id.tv_code, R.id.iv_back, R.id.password_toggle}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                String password = editPassword.getText().toString();
                // The && chain stops at the first failing check, so a bad phone is reported before
                // the code or password is looked at, and submit runs only when all three pass.
                if (checkPhone(phone) && checkCode(code) && checkPassword(password)) {
                    submit(phone, code, password);
                }
                break;
            case R.id.tv_code:
                // The phone is read at tap time, so the code goes to whatever number is typed now,
                // not to the one submitted later.
                requestCode(tvCode, editPhone.getText().toString());
                break;
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.password_toggle:
                togglePassword(passwordToggle, editPassword);
                break;
        }
    }

    /**
     * Protected together with request, so a subclass can reuse this form for another flow by
     * changing only the title and the call it makes.
     */
    protected String getTitleText() {
        return "注册";
    }

    protected Single<BaseBean<String>> request(String phone, String code, String password) {
        return NetWorkManager.getInstance().getService().register(phone, code, password);
    }

    /**
     * handleResultAsync turns the BaseBean<String> into its String payload, which is why the
     * subscriber is typed String; bindLifecycle drops the result if the screen is gone first.
     */
    private void submit(String phone, String code, String password) {
        request(phone, code, password)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The server's message is shown before the screen closes, and failures
                        // reach the inherited onError instead, leaving the form open.
                        showMessage(s);
                        killMyself();
                    }
                });
    }
}
