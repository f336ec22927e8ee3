/*
 * WeChat binding screen: the user proves ownership of a phone number with an SMS code, then that
 * account is linked to a WeChat openId and access token passed in by the caller. The flow is:
 * launchActivity stores both values as extras; the confirm tap checks input and calls loginCode;
 * on success, bindWx sends the extras; only after the bind succeeds does loginSuccess run. The
 * code button reuses the base class's countdown and code request.
 */
package com.caldelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.TagAliasCallback;

import com.caldelia.base.BaseActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.bean.UserBean;

import java.util.Set;

import org.json.JSONObject;

public class BindWxActivity extends BaseLoginActivity {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.password_toggle)
    ImageView passwordToggle;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Separate from the base class's private callback of the same name; it also logs only on
     * result code 0.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (code == 0) {
                Log.e("TAG", "Set tag and alias success极光推送别名设置成功");
            }
        }
    };

    /**
     * The extras are stored under OPEN_ID and ACCESS_TOKEN, whose values match the literal keys
     * read back in login.
     */
    public static void launchActivity(Activity activity,String openId,String accessToken) {
        Intent intent = new Intent(activity, BindWxActivity.class);
        intent.putExtra(OPEN_ID,openId);
        intent.putExtra(ACCESS_TOKEN,accessToken);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public static final String OPEN_ID = "openId";
    public static final String ACCESS_TOKEN = "accessToken";
    @OnClick({R.id.btn_sure, R.id.iv_back, R.id.password_toggle, R.id.tv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Login starts only after both checks pass; each failed check has already shown its
            // own toast.
            case R.id.btn_sure:
                String phone = editPhone.getText().toString();
                String code = editCode.getText().toString();
                if (checkPhone(phone) && checkCode(code)) {
                    login(phone, code);
                }
                break;
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.password_toggle:
                togglePassword(passwordToggle, editPassword);
                break;
            case R.id.tv_code:
                requestCode(tvCode, editPhone.getText().toString());
                break;
            default:
                break;
        }
    }
    private void login(String phone, String code) {
        // The login result is not used to finish the flow directly; the WeChat binding must also
        // succeed first.
        NetWorkManager.getInstance().getService().loginCode(phone, code,1)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<UserBean>() {
                    @Override
                    public void onSuccess(UserBean userBean) {
                        JSONObject jsonObject = new JSONObject();

                        Intent intent = getIntent();
                        // Values come back from the launch intent; if the activity was started
                        // without launchActivity, both are null.
                        bindWx(intent.getStringExtra("openId"), intent.getStringExtra("accessToken"),userBean);
                    }
                });
    }
    private void bindWx(String openId, String accessToken,UserBean userBean) {
        NetWorkManager.getInstance().getService().bindWx(openId,accessToken)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Reached only after both the code login and the bind have succeeded,
                        // using the user from the first call.
                        loginSuccess(userBean);
                    }
                });
    }

}
