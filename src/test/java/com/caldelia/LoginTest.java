/*
 * Drives the login, registration, password-reset, WeChat-bind and token-expiry flows under
 * Robolectric against the StubServer from TestSupport. Each test checks both the feedback on
 * screen (toasts, enabled states, visibility) and what reached the server or the local stores.
 * Every test starts from an empty UserInfoStore, types and clicks through TestSupport helpers, and
 * waits on asynchronous replies with waitFor or waitForToast before asserting. A follow-on screen
 * is never created bare: the intent the previous screen started is taken with nextStarted and
 * handed to Robolectric.buildActivity, so the launching screen's extras arrive as they do in the
 * app.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.latestToast;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.type;
import static com.caldelia.TestSupport.waitFor;
import static com.caldelia.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.caldelia.activity.BindWxActivity;
import com.caldelia.activity.ForgetPasswordActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.LoginCodeActivity;
import com.caldelia.activity.RegisterActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.util.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The login screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Server handle from TestSupport.server(). Tests use it to read back the last SMS code sent to
     * a phone and the last recorded request body for a path.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Without this, a token or user id left by an earlier test could change what a screen does
        // and what the store asserts read.
        UserInfoStore.getInstance().clearUserInfo();
    }

    private LoginActivity login() {
        // setupActivity runs create, start and resume, so views are bound and clickable when this
        // returns.
        return Robolectric.setupActivity(LoginActivity.class);
    }

    @Test
    public void phoneCodeLoginOpensMainAndStoresUser() {
        LoginActivity activity = login();
        click(activity, R.id.getcodes);
        // Validation runs in order: first an empty phone, then a 7-digit number that is too short.
        // The assertNull below shows that neither case sends an SMS request.
        assertEquals("请输入手机号码", latestToast());
        type(activity, R.id.edit_phone, "1380013");
        click(activity, R.id.getcodes);
        assertEquals("请输入正确的手机号码", latestToast());
        assertNull(server.lastRequest("app/sms/send"));

        type(activity, R.id.edit_phone, "13800138000");
        click(activity, R.id.getcodes);
        TextView getCode = activity.findViewById(R.id.getcodes);
        // With an 11-digit number the button is disabled and its label switches to the countdown
        // text at once, before the send reply's success toast is awaited.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("已发送("));
        TestSupport.waitForToast("发送成功");

        // The code is read back from the server for this phone, so the test does not depend on how
        // codes are generated.
        type(activity, R.id.edit_password, server.lastCode("13800138000"));
        click(activity, R.id.btn_login);
        // A valid code is still refused while the agreement box is unchecked, and no phone-login
        // request is sent.
        assertEquals("请您阅读并同意服务协议与隐私政策", latestToast());
        assertNull(server.lastRequest("app/login/phone"));

        ((CheckBox) activity.findViewById(R.id.aggre)).setChecked(true);
        click(activity, R.id.btn_login);
        // The activity finishing marks a successful login. nextStarted then checks that
        // MainActivity was the screen it opened.
        waitFor("login", activity::isFinishing);
        nextStarted(MainActivity.class);
        // The stored id, nickname and mobile come from the server's reply for this phone. The
        // login line is recorded as "1".
        assertEquals("1", UserInfoStore.getInstance().getUser_id());
        assertEquals("管理员", UserInfoStore.getInstance().getNickname());
        assertEquals("13800138000", UserInfoStore.getInstance().getMobile());
        assertFalse(UserInfoStore.getInstance().getToken().isEmpty());
        assertEquals("1", MySharedPreferences.getInstance(activity).getLoginLine());
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        LoginActivity activity = login();
        type(activity, R.id.edit_phone, "13800138000");
        // "000000x" was never issued, so the server's error message becomes the toast and the
        // screen stays open.
        type(activity, R.id.edit_password, "000000x");
        ((CheckBox) activity.findViewById(R.id.aggre)).setChecked(true);
        click(activity, R.id.btn_login);
        TestSupport.waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordPanelWithToggleLogsIn() {
        LoginActivity activity = login();
        // One click on swich_check swaps the visible panel and relabels the switch itself.
        click(activity, R.id.swich_check);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_type2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_type1).getVisibility());
        assertEquals("切换验证码登录", ((TextView) activity.findViewById(R.id.swich_check)).getText().toString());

        EditText password = activity.findViewById(R.id.pass_word);
        // The toggle alternates: the first click shows the password as plain text, the second
        // masks it again.
        click(activity, R.id.password_toggle);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(activity, R.id.password_toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The password panel reads edit_name and pass_word, not the phone fields. The request's
        // account field carries the typed name.
        type(activity, R.id.edit_name, "admin");
        type(activity, R.id.pass_word, "123456");
        ((CheckBox) activity.findViewById(R.id.aggre)).setChecked(true);
        click(activity, R.id.btn_login);
        waitFor("login", activity::isFinishing);
        nextStarted(MainActivity.class);
        assertEquals("admin", server.lastRequest("app/login/password").get("account"));
    }

    @Test
    public void codeLoginScreenLogsInThroughLoginCode() {
        click(login(), R.id.tv_code_login);
        // The intent LoginActivity started is replayed to build LoginCodeActivity with whatever
        // extras it set.
        Intent intent = nextStarted(LoginCodeActivity.class);
        LoginCodeActivity activity = Robolectric.buildActivity(LoginCodeActivity.class, intent).setup().get();
        type(activity, R.id.edit_phone, "13900139000");
        click(activity, R.id.tv_code);
        assertFalse(activity.findViewById(R.id.tv_code).isEnabled());
        // Sending is asynchronous, so the wait lasts until the server has recorded a code for this
        // phone.
        waitFor("code", () -> server.lastCode("13900139000") != null);

        type(activity, R.id.edit_code, server.lastCode("13900139000"));
        click(activity, R.id.btn_login);
        waitForToast("登录成功");
        assertEquals("1", server.lastRequest("app/login/code").get("type"));
    }

    @Test
    public void unboundWechatBindsThenLogsIn() {
        LoginActivity login = login();
        // Calling wxLogin directly feeds an open id and token without any WeChat client. This open
        // id is not yet bound, so the reply opens BindWxActivity, which is why the next start is
        // awaited.
        login.wxLogin("wx-open-1", "wx-token");
        waitFor("bind screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted(BindWxActivity.class);
        BindWxActivity activity = Robolectric.buildActivity(BindWxActivity.class, intent).setup().get();

        type(activity, R.id.edit_phone, "13800138000");
        click(activity, R.id.tv_code);
        waitFor("code", () -> server.lastCode("13800138000") != null);
        type(activity, R.id.edit_code, server.lastCode("13800138000"));
        // Clears Robolectric's recorded toasts so that no earlier toast is still on record when
        // the bind's success toast is awaited.
        ShadowToast.reset();
        click(activity, R.id.btn_sure);
        waitForToast("登录成功");
        assertEquals("wx-open-1", server.lastRequest("app/wx/bind").get("openId"));
        assertEquals("wx-token", server.lastRequest("app/wx/bind").get("accessToken"));

        ShadowToast.reset();
        // The same open id is now bound on the server, so a second wxLogin logs in directly.
        login.wxLogin("wx-open-1", "wx-token");
        waitForToast("登录成功");
    }

    /**
     * ForgetPasswordActivity is passed here too, so it is a RegisterActivity subclass using the
     * same view ids. Finishing is taken as the sign that the server accepted the form.
     */
    private void fillPhoneCodePassword(RegisterActivity activity, String phone, String password) {
        type(activity, R.id.edit_phone, phone);
        click(activity, R.id.tv_code);
        waitFor("code", () -> server.lastCode(phone) != null);
        type(activity, R.id.edit_code, server.lastCode(phone));
        type(activity, R.id.edit_password, password);
        click(activity, R.id.btn_sure);
        waitFor("reply", activity::isFinishing);
    }

    private static String passwordLogin(String account, String password) {
        // Calls the Retrofit service synchronously with blockingGet, bypassing the UI, and returns
        // the raw reply code: "200" on success and "201" when refused, as the asserts below use.
        return NetWorkManager.getInstance().getService().loginPass1(account, password).blockingGet().getCode();
    }

    @Test
    public void registerAndResetPasswordFromLogin() {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, nextStarted(RegisterActivity.class)).setup().get();
        fillPhoneCodePassword(register, "13700137000", "secret1");
        assertEquals("注册成功", latestToast());
        // The freshly registered phone and password log in.
        assertEquals("200", passwordLogin("13700137000", "secret1"));

        click(login, R.id.forget_pswd);
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class, nextStarted(ForgetPasswordActivity.class)).setup().get();
        fillPhoneCodePassword(reset, "13700137000", "secret2");
        assertEquals("修改成功", latestToast());
        assertEquals("200", passwordLogin("13700137000", "secret2"));
        // After the reset the new password works and the old one is refused.
        assertEquals("201", passwordLogin("13700137000", "secret1"));
    }

    @Test
    public void tokenRefusedReturnsToLoginAndClearsTheStoredLogin() {
        // A token, user type and login line are seeded so that MainActivity starts as if logged
        // in, but the server rejects this token.
        UserInfoStore.getInstance().setToken("stale");
        UserInfoStore.getInstance().setUserType("2");
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).setLoginLine("1");
        // the data tab's first request is refused for the stale token
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor("login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted(LoginActivity.class);
        // CLEAR_TASK means the login screen replaces the whole back stack.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Expiry empties the token, user type and login line to "" rather than leaving the stale
        // values.
        assertEquals("", UserInfoStore.getInstance().getToken());
        assertEquals("", UserInfoStore.getInstance().getUserType());
        assertEquals("", MySharedPreferences.getInstance(main).getLoginLine());
    }
}
