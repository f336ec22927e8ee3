/*
 * Login-screen behaviour shared by subclasses: checks phone, password and code input, requests SMS
 * codes, runs the 60-second resend countdown, shows or hides the password, and builds the
 * clickable agreement text. A subclass calls checkPhone first, then starContDown and getCode when
 * a code is requested, and loginSuccess once its own login calls finish. Two pieces of state
 * persist across calls: the password-visibility flag and one lazily created countdown timer, which
 * onDestroy cancels. A Handler message can also set a JPush alias, and a callback logs the result.
 */
package com.caldelia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.entity.ModelEntry;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.UserBean;

import java.util.Locale;
import java.util.Set;

public abstract class BaseLoginActivity extends BaseActivity {

    /**
     * Starts false, so the first togglePassword call reveals the password; each call flips it,
     * keeping icon and input in step.
     */
    private boolean showPassword;

    /**
     * Swaps both the icon and the transformation method from the new flag value; calling it twice
     * returns to the masked state.
     */
    public void togglePassword(ImageView passwordToggle, EditText editPassword) {
        showPassword = !showPassword;
        if (showPassword) {
            passwordToggle.setImageResource(R.drawable.ic_password_show);
            editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordToggle.setImageResource(R.drawable.ic_password_hide);
            editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }



    private static final int COUNT = 60;

    /**
     * Created on the first starContDown call and reused after that; onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Disables the view so it cannot be tapped again during the countdown. The timer is built only
     * once and keeps the TextView from the first call, so a later call with another view still
     * updates the first one. Calling start again restarts the full 60 seconds.
     */
    public void starContDown(TextView tvCode) {
        tvCode.setEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(COUNT * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder, so 59,400 ms left shows as "59s".
                    tvCode.setText(String.format(Locale.CHINA, "%ds", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // Restores the original colours, text and enabled state, undoing what the
                    // caller changed before starting the countdown.
                    tvCode.setBackgroundColor(Color.parseColor("#6180FF"));
                    tvCode.setTextColor(Color.parseColor("#ffffffff"));
                    tvCode.setText("获取验证码");
                    tvCode.setEnabled(true);
                }
            };
            countDownTimer.start();
        } else {
            countDownTimer.start();
        }
    }

    /**
     * The code button of the code screens: once the phone passes checkPhone, greys the button,
     * starts its countdown and requests a code; an invalid number leaves it untouched and sends
     * no request. The countdown starts before the request, so the button stays disabled for 60
     * seconds even if the request fails; when it finishes, the timer restores its colours.
     */
    public void requestCode(TextView tvCode, String phone) {
        if (checkPhone(phone)) {
            tvCode.setBackgroundResource(R.drawable.shape_get_code_bg);
            tvCode.setTextColor(Color.parseColor("#ffcccccc"));
            starContDown(tvCode);
            getCode(phone);
        }
    }

    /**
     * Shows a toast and returns false on empty input or on a number that fails the library's
     * simple mobile-number pattern; returns true only when both checks pass.
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showMessage("请输入手机号码");
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showMessage("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    public boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return false;
        }
        // Bounds are inclusive: a 6- or 18-character password passes, while 5 or 19 characters
        // fail.
        if (password.length() < 6 || password.length() > 18) {
            showMessage("密码长度为6~18位");
            return false;
        }
        return true;
    }

    /**
     * Only checks that the code is present, with a long toast; the server checks the code's
     * format.
     */
    public boolean checkCode(String code) {
        if (TextUtils.isEmpty(code)) {
            showLongMessage("请输入验证码");
            return false;
        }
        return true;
    }
    /**
     * Requests a code through the verification-code endpoint; bindLifecycle ties the subscription
     * to this activity's lifecycle.
     */
    public void getCode(String phone) {
        NetWorkManager.getInstance().getService().getVerificationCode(phone)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        showMessage("验证码已发送");
                    }
                });
    }
    /**
     * Calls a different endpoint (getPhoneCode) than the one-argument overload, and on failure
     * also shows the error's message.
     */
    public void getCode(String phone,String codeType) {
        NetWorkManager.getInstance().getService().getPhoneCode(phone)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ModelEntry>() {
                    @Override
                    public void onSuccess(ModelEntry s) {
                        showMessage("发送成功");
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then shows the raw exception message
                        // in a toast.
                        super.onError(e);
                        showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Joins grey and gold segments into one spanned string; each gold title opens its own page.
     */
    public void setAgreementText(TextView tvAgreement, String text) {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                .append(text+"即代表您已阅读并同意")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("《用户协议》")
                .setForegroundColor(Color.parseColor("#BE9F67"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(BaseLoginActivity.this, FuWuXieYiActivity.class);
                        // The receiving page reads the "type" extra; "5" is sent for the user
                        // agreement and "6" for the privacy policy.
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("《隐私政策》")
                .setForegroundColor(Color.parseColor("#BE9F67"))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(BaseLoginActivity.this, YinSiActivity.class);
                        intent.putExtra("type", "6");
                        startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                })
                .create();
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(spannableStringBuilder);
    }

    /**
     * Only shows a toast; subclasses call it after their login calls succeed.
     */
    public void loginSuccess(UserBean userBean) {
        showMessage("登录成功");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick or onFinish calls from touching this activity's views
        // after it is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * On MSG_SET_ALIAS, passes msg.obj (which must be a String) as the JPush alias, with null
     * tags. mAliasCallback is read when the message is handled, after construction, so declaring
     * it afterwards is not a problem.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==MSG_SET_ALIAS){
                JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null ,mAliasCallback);
            }
        }
    };
    /**
     * Logs only on result code 0; all other codes are ignored with no retry.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
                    break;
            }
        }
    };

}
