/*
 * Drives a login screen with two panels that swich_check switches between: a phone-plus-code panel
 * (login_type 1) and an account-plus-password panel (login_type 2). initData wires the get-code
 * button. That button checks the phone field, starts a 60-second countdown on itself and asks the
 * server for a code. The bound onClick handler checks the active panel's fields and the agreement
 * checkbox, then calls that panel's login endpoint. On success it stores the returned user data in
 * UserInfoStore, opens MainActivity, cancels the shared countdown timer and finishes.
 * dispatchTouchEvent hides the soft keyboard when a touch lands outside the focused text field.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.base.BaseActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.ModelEntry;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseApplication;
import com.caldelia.location.bean.UserBean;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.location.util.StatusBarUtil;
import com.caldelia.location.util.ToastUtils;
import com.caldelia.view.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;


/**
 * 登录
 */
public class LoginActivity extends BaseLoginActivity {

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.password_toggle)
    ImageView passwordToggle;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.getcodes)
    Button getCode;
    /**
     * Holds the trimmed phone number from the most recent get-code click; it is also the number
     * sent with that code request.
     */
    private String phone;

    private boolean isClickGetCode;


    @BindView(R.id.login_type1)
    LinearLayout login_type1;
    @BindView(R.id.login_type2)
    LinearLayout login_type2;

    @BindView(R.id.edit_name)
    EditText edit_name;

    @BindView(R.id.pass_word)
    EditText pass_word;
    /**
     * Selects which panel the login button reads. 1 means login_type1 with editPhone/editPassword,
     * and 2 means login_type2 with edit_name/pass_word. It starts at 1 to match the panel shown
     * first.
     */
    int login_type = 1;
    @BindView(R.id.swich_check)
    TextView swich_check;

    @BindView(R.id.aggre)
    CheckBox aggres;


    @Override
    public int getLayoutResId() {
        return R.layout.login_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setAgreementText(tvAgreement, "登录");
        StatusBarUtil.transparencyBar(this);

        //获取验证码
        findViewById(R.id.getcodes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs on trimmed text. Anything shorter than 11 characters is
                // then rejected. Longer input passes these checks and is judged by validatePhone.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtils.showLongToast(LoginActivity.this, "请输入手机号码");
                    return;
                }
                if (editPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showLongToast(LoginActivity.this, "请输入正确的手机号码");
                    return;
                }
                // Focus goes briefly to the button and then to the password field, so the user can
                // type the received code next.
                getCode.requestFocus();
                phone = editPhone.getText().toString().trim();
                requestFocus();
                // The countdown starts only when the number matches the phone pattern. The code
                // request below is sent in either case.
                if ((validatePhone(phone))) {
                    timer.start();
                }
                NetWorkManager.getInstance().getService()
                        .getPhoneCode(phone)
                        .compose(RxUtil.<ModelEntry>handleResultAsync())
                        .as(LoginActivity.this.<ModelEntry>bindLifecycle())
                        .subscribe(new BaseActivity.ErrorHandleSubscriber<ModelEntry>() {
                            @Override
                            public void onSuccess(ModelEntry modelEntry) {
                                ToastUtils.showLongToast(LoginActivity.this, "发送成功");
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                // CountDownTimer.cancel does not call onFinish, so the button's
                                // enabled state and label are restored here by hand after a failed
                                // request.
                                if (timer != null) {
                                    timer.cancel();
                                    getCode.setEnabled(true);
                                    getCode.setText("获取验证码");
                                }
                                ToastUtils.showLongToast(LoginActivity.this, "" + t.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * 校验手机号
     *
     * @param phone 电话号码
     * @return boolean
     */
    public static boolean validatePhone(String phone) {
        // One of the listed prefixes must be followed by exactly eight digits. For example,
        // "13812345678" matches "13" plus "8" from [0-9], and "12345678" fills the \d{8}.
        String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])" + "|(18[0-9])|(19[8|9]))\\d{8}$";
        // The length test rejects before the pattern is compiled. For example, a 10-digit
        // "1381234567" returns false at once.
        if (phone.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(phone);
            boolean isMatch = m.matches();
            return isMatch;
        }
    }

    /**
     * A view that is not focusable ignores requestFocus, so the field is made focusable, including
     * in touch mode, before focus is requested.
     */
    private void requestFocus() {
        editPassword.setFocusable(true);
        editPassword.setFocusableInTouchMode(true);
        editPassword.requestFocus();
    }

    /**
     * Clicks reach this method through LoginActivity_ViewBinding. Each id in this list must exist
     * in the layout, or binding fails.
     */
    @OnClick({R.id.iv_back, R.id.tv_register, R.id.tv_code_login, R.id.forget_pswd, R.id.tv_forgot_password,
            R.id.password_toggle, R.id.btn_login, R.id.tv_wx, R.id.tv_qq, R.id.tv_wb, R.id.yinsi,
            R.id.swich_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.tv_register:
                launchActivity(RegisterActivity.class);
                break;
            case R.id.tv_code_login:
                launchActivity(LoginCodeActivity.class);
                break;
            case R.id.forget_pswd:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_forgot_password:
                launchActivity(ForgetPasswordActivity.class);
                break;
            case R.id.password_toggle:
                // Toggles visibility of pass_word, the password-panel field, not editPassword.
                togglePassword(passwordToggle, pass_word);
                break;
            case R.id.btn_login:
                if (login_type == 1) {
                    // The values sent to the server are the untrimmed text. Trimming is used only
                    // for the emptiness checks below.
                    final String account = editPhone.getText().toString();
                    final String password = editPassword.getText().toString();
                    if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                        ToastUtils.showLongToast(LoginActivity.this, "请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(editPassword.getText().toString().trim())) {
                        // In this panel the second field holds the verification code, as this
                        // prompt shows.
                        ToastUtils.showLongToast(LoginActivity.this, "请输入验证码");
                        return;
                    }
                    // Login is blocked until the agreement checkbox is ticked. This check runs
                    // after the field checks, so field prompts take priority.
                    if (!aggres.isChecked()) {
                        ToastUtils.showLongToast(LoginActivity.this, "请您阅读并同意服务协议与隐私政策");
                        return;
                    }
                    // The loading dialog is dismissed in both onSuccess and onError, so every path
                    // closes it.
                    LoadingDialog.show(this, "请稍后...", true);
                    NetWorkManager.getInstance().getService()
                            .loginPass(account, password)
                            .compose(RxUtil.<UserBean>handleResultAsync())
                            .as(LoginActivity.this.<UserBean>bindLifecycle())
                            .subscribe(new BaseActivity.ErrorHandleSubscriber<UserBean>() {
                                @Override
                                public void onSuccess(UserBean userBean) {
                                    LoadingDialog.dismiss(LoginActivity.this);
                                    ToastUtils.showLongToast(LoginActivity.this, "登录成功");

                                    JSONObject jsonObject = new JSONObject();

                                    // initSdk is skipped when the application instance is not set.
                                    // Login still completes in that case.
                                    if (BaseApplication.mInstance != null) {
                                        BaseApplication.mInstance.initSdk();
                                    }

                                    //存入数据

                                    UserInfoStore.getInstance().saveUserInfo(userBean);
                                    UserInfoStore.getInstance().setToken(userBean.getToken());
                                    // Numeric user fields are turned into strings by concatenating
                                    // "" before storing. For example, an id of 42 is stored as
                                    // "42".
                                    UserInfoStore.getInstance().setAuthority(userBean.getUser().getAuthority() + "");
                                    UserInfoStore.getInstance().setStatus(userBean.getUser().getStatus());
                                    UserInfoStore.getInstance().setClientId(userBean.getClientId());
                                    UserInfoStore.getInstance().setUser_id(userBean.getUser().getId() + "");
                                    UserInfoStore.getInstance().setNickname(userBean.getUser().getUserName());
                                    UserInfoStore.getInstance().setDefend_ID(userBean.getUser().getOrgId() + "");
                                    UserInfoStore.getInstance().setUserType(userBean.getUser().getWorkRole());

                                    MySharedPreferences.getInstance(LoginActivity.this).setLoginLine("1");
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // The timer is cancelled before finish so its ticks stop
                                    // updating getCode once the activity is gone.
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    LoadingDialog.dismiss(LoginActivity.this);
                                    ToastUtils.showLongToast(LoginActivity.this, "" + t.getMessage());
                                }
                            });
                } else {

                    //验证
                    final String account = edit_name.getText().toString();
                    final String password = pass_word.getText().toString();
                    if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
                        ToastUtils.showLongToast(LoginActivity.this, "请输入手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(pass_word.getText().toString().trim())) {
                        ToastUtils.showLongToast(LoginActivity.this, "请输入密码");
                        return;
                    }
                    if (!aggres.isChecked()) {
                        ToastUtils.showLongToast(LoginActivity.this, "请您阅读并同意服务协议与隐私政策");
                        return;
                    }
                    LoadingDialog.show(this, "请稍后...", true);
                    NetWorkManager.getInstance().getService()
                            .loginPass1(account, password)
                            .compose(RxUtil.<UserBean>handleResultAsync())
                            .as(LoginActivity.this.<UserBean>bindLifecycle())
                            .subscribe(new BaseActivity.ErrorHandleSubscriber<UserBean>() {
                                @Override
                                public void onSuccess(UserBean userBean) {
                                    LoadingDialog.dismiss(LoginActivity.this);
                                    ToastUtils.showLongToast(LoginActivity.this, "登录成功");

                                    JSONObject jsonObject = new JSONObject();

                                    if (BaseApplication.mInstance != null) {
                                        BaseApplication.mInstance.initSdk();
                                    }

                                    //存入数据
                                    UserInfoStore.getInstance().saveUserInfo(userBean);
                                    UserInfoStore.getInstance().setToken(userBean.getToken());
                                    UserInfoStore.getInstance().setAuthority(userBean.getUser().getAuthority() + "");
                                    UserInfoStore.getInstance().setStatus(userBean.getUser().getStatus());
                                    UserInfoStore.getInstance().setClientId(userBean.getClientId());
                                    UserInfoStore.getInstance().setUser_id(userBean.getUser().getId() + "");
                                    UserInfoStore.getInstance().setNickname(userBean.getUser().getUserName());
                                    UserInfoStore.getInstance().setDefend_ID(userBean.getUser().getOrgId() + "");
                                    UserInfoStore.getInstance().setUserType(userBean.getUser().getWorkRole());

                                    MySharedPreferences.getInstance(LoginActivity.this).setLoginLine("1");
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    if (timer != null) {
                                        timer.cancel();
                                    }
                                    finish();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    LoadingDialog.dismiss(LoginActivity.this);
                                    // Password-mode errors use the short toast, while code-mode
                                    // errors use the long one.
                                    ToastUtils.showToast(LoginActivity.this, "" + t.getMessage());
                                }
                            });
                }

                break;
            case R.id.swich_check:
                // Each click flips between panels and relabels swich_check to name the mode the
                // next click will switch to.
                if (login_type == 1) {
                    login_type1.setVisibility(View.GONE);
                    login_type2.setVisibility(View.VISIBLE);
                    login_type = 2;
                    swich_check.setText("切换验证码登录");
                } else {
                    login_type1.setVisibility(View.VISIBLE);
                    login_type2.setVisibility(View.GONE);
                    login_type = 1;
                    swich_check.setText("切换密码登录");
                }

                break;

            case R.id.yinsi:
                startActivity(new Intent(this, YinSiActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * On success this hands the bean to loginSuccess. It overrides no onError, so failures go to
     * ErrorHandleSubscriber's own handling.
     */
    private void login(String mobile, String password) {
        NetWorkManager.getInstance().getService()
                .loginPass(mobile, password)
                .compose(RxUtil.<UserBean>handleResultAsync())
                .as(LoginActivity.this.<UserBean>bindLifecycle())
                .subscribe(new BaseActivity.ErrorHandleSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        loginSuccess(bean);
                    }
                });
    }

    /**
     * On success this logs in with the openId alone. accessToken is kept only in case the account
     * must be bound.
     */
    public void wxLogin(final String openId, final String accessToken) {
        NetWorkManager.getInstance().getService()
                .wxLogin(openId)
                .compose(RxUtil.<UserBean>handleResultAsync())
                .as(LoginActivity.this.<UserBean>bindLifecycle())
                .subscribe(new BaseActivity.ErrorHandleSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        loginSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            // When the server error code is "10008", the openId and accessToken
                            // are passed to BindWxActivity. Any other error is shown as a message.
                            if (TextUtils.equals(((ApiException) t).getCode(), "10008")) {
                                BindWxActivity.launchActivity(LoginActivity.this, openId, accessToken);
                            } else {
                                showLongMessage(t.getMessage());
                            }
                        } else {
                            showLongMessage(t.getMessage());
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This check runs only on ACTION_DOWN and before super, so getCurrentFocus still returns
        // the field that held focus when the touch began.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // If nothing is focused or the focused view is not an EditText, the keyboard is left as it
        // is.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            // The field's window position is compared with the event's window coordinates. For
            // example, a field at left 40, top 300, 600 wide and 120 high spans x 40–640 and y
            // 300–420, so a touch at (50, 500) is outside and returns true.
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    //获取InputMethodManager，隐藏软键盘
    private void hideSoftInput(IBinder token) {
        // The window token is null when the view is not attached. The keyboard is then left alone.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 计时器
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // The timer runs for 60 seconds and ticks every second. It is created with the activity
        // but touches getCode only once started, after the views are bound.
        @Override
        public void onTick(long millisUntilFinished) {
            isClickGetCode = true;
            getCode.setEnabled(false);
            // Integer division truncates the remaining time. For example, 59980 ms left shows as
            // "59s".
            getCode.setText("已发送(" + (millisUntilFinished / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            // onFinish runs only when the countdown ends by itself. Cancelled runs restore the
            // button in the callers.
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
        }
    };


}
