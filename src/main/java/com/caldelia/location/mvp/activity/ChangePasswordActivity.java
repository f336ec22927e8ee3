/*
 * Lets the user change a password: three EditTexts take the current, new and confirm values, each
 * with its own show/hide toggle. Pressing save runs the checks in order and stops at the first
 * failure with a toast. When all pass, it sends the trimmed old and new password through
 * NetWorkManager's change_password call. Success toasts and closes the screen, failure toasts the
 * error message. Each toggle flips its own boolean, so the three fields' visibility states stay
 * independent.
 */
package com.caldelia.location.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.base.BaseActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.util.ToastUtils;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.tv_old_pwd)
    EditText tvOldPwd;
    @BindView(R.id.tv_new_pwd)
    EditText tvNewPwd;
    @BindView(R.id.tv_confirm_pwd)
    EditText tvConfirmPwd;
    @BindView(R.id.password_toggle)
    ImageView passwordToggle;
    @BindView(R.id.password_toggle1)
    ImageView passwordToggle1;
    @BindView(R.id.password_toggle2)
    ImageView passwordToggle2;

    /**
     * Visibility flags, one per field; false, the default, means masked, so the first tap on a
     * toggle reveals the text.
     */
    private boolean showPassword;
    private boolean showPassword1;
    private boolean showPassword2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status bar icons; setSystemUiVisibility replaces any other UI flags with
        // this single one.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        layoutTitleBarTitleTv.setText("修改密码");
        layoutTitleBarTitleTv.setTextColor(Color.BLACK);
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.btn_save, R.id.password_toggle, R.id.password_toggle1, R.id.password_toggle2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.btn_save:
                // Emptiness is checked on trimmed text, so a value of only spaces counts as empty
                // and triggers this toast.
                if (TextUtils.isEmpty(tvOldPwd.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "请输入当前密码");
                    return;
                }
                if (TextUtils.isEmpty(tvNewPwd.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(tvConfirmPwd.getText().toString().trim())) {
                    ToastUtils.showLongToast(this, "请输入确认密码");
                    return;
                }
                // Length checks use the untrimmed text, except the new value, which is checked
                // trimmed as it is sent; e.g. an old value "12345" (5 chars) stops here, while
                // "123456" passes.
                if (tvOldPwd.getText().toString().length() < 6) {
                    ToastUtils.showLongToast(this, "请输入6位当前密码");
                    return;
                }
                if (tvNewPwd.getText().toString().trim().length() < 6) {
                    ToastUtils.showLongToast(this, "请输入6位新密码");
                    return;
                }
                if (tvConfirmPwd.getText().toString().length() < 6) {
                    ToastUtils.showLongToast(this, "请输入6位确认密码");
                    return;
                }
                // Compares the raw strings after both pass the length checks, so "abcdef" against
                // "abcdeF" is rejected, here with a string-resource message through the other
                // ToastUtils class.
                if (!tvNewPwd.getText().toString().equals(tvConfirmPwd.getText().toString())) {
                    com.blankj.utilcode.util.ToastUtils.showLong(getResources().getString(R.string.password_two_error));
                    return;
                }
                // Reached only when every check above passed; the request sends trimmed values and
                // is subscribed through bindLifecycle(), the base activity's lifecycle binding.
                NetWorkManager.getInstance()
                        .getService()
                        .change_password(tvOldPwd.getText().toString().trim(), tvNewPwd.getText().toString().trim())
                        .compose(RxUtil.handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new ErrorHandleSubscriber<DataBean>() {
                            @Override
                            public void onSuccess(DataBean result) {
                                ToastUtils.showLongToast(ChangePasswordActivity.this, "修改成功");
                                finish();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Base handling runs first; appending "" keeps the toast argument
                                // a String even when getMessage() returns null.
                                super.onError(throwable);
                                ToastUtils.showLongToast(ChangePasswordActivity.this, throwable.getMessage() + "");
                            }
                        });
                break;
            case R.id.password_toggle:
                togglePassword(passwordToggle, tvOldPwd);
                break;
            case R.id.password_toggle1:
                togglePassword1(passwordToggle1, tvNewPwd);
                break;
            case R.id.password_toggle2:
                togglePassword2(passwordToggle2, tvConfirmPwd);
                break;
        }
    }

    /**
     * Flipping the flag before branching means the icon and transformation always reflect the new
     * state: HideReturnsTransformationMethod shows plain text, PasswordTransformationMethod masks
     * it.
     */
    public void togglePassword(ImageView passwordToggle, EditText editText) {
        showPassword = !showPassword;
        if (showPassword) {
            passwordToggle.setImageResource(R.drawable.ic_password_show);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordToggle.setImageResource(R.drawable.ic_password_hide);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Same logic as togglePassword but driven by showPassword1, so the new-password field toggles
     * on its own.
     */
    public void togglePassword1(ImageView passwordToggle, EditText editText) {
        showPassword1 = !showPassword1;
        if (showPassword1) {
            passwordToggle.setImageResource(R.drawable.ic_password_show);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordToggle.setImageResource(R.drawable.ic_password_hide);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Same toggle again, driven by showPassword2 for the confirm field.
     */
    public void togglePassword2(ImageView passwordToggle, EditText editText) {
        showPassword2 = !showPassword2;
        if (showPassword2) {
            passwordToggle.setImageResource(R.drawable.ic_password_show);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordToggle.setImageResource(R.drawable.ic_password_hide);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

}
