/*
 * Robolectric tests drive the account screens against a StubServer backend. Each test starts from
 * setUp's server and login, taps views through the TestSupport helpers, follows the started
 * intents with nextStarted and open, then checks toasts, view text, cached profile values and the
 * form fields the server recorded through lastRequest. Lists are measured and laid out by hand
 * before rows are tapped. Image picking is faked by handing a temp file back as the picture
 * selector's result, and signed forms are checked by recomputing their MD5 sign. Replies arrive
 * asynchronously, so results are awaited with waitFor or waitForToast before anything is asserted.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.idle;
import static com.caldelia.TestSupport.loginAs;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.start;
import static com.caldelia.TestSupport.tab;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.type;
import static com.caldelia.TestSupport.waitFor;
import static com.caldelia.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.activity.AllLocationActivity;
import com.caldelia.activity.CaiShuiLocationActivity;
import com.caldelia.activity.CarListActivity;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.FuWuXieYiActivity;
import com.caldelia.activity.LocationMapActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.MiningDefendActivity;
import com.caldelia.activity.MiningMangerActivity;
import com.caldelia.activity.SaShuiHuifangActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.activity.WebViewDetailActivity;
import com.caldelia.activity.YinSiActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.User;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.activity.AboutUsActivity;
import com.caldelia.location.mvp.activity.ChangePasswordActivity;
import com.caldelia.location.mvp.activity.HelpActivity;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.mvp.activity.MessageCenterActivity;
import com.caldelia.location.mvp.activity.MessageDetailActivity;
import com.caldelia.location.mvp.activity.MyCenterActivity;
import com.caldelia.location.mvp.activity.MySetingActivity;
import com.caldelia.location.mvp.activity.PersonDataActivity;
import com.caldelia.location.mvp.activity.ProblemActivity;
import com.caldelia.location.mvp.activity.QuestionActivity;
import com.caldelia.location.mvp.activity.XieYiActivity;
import com.caldelia.location.mvp.activity.fragment.MainThreeFragment;
import com.caldelia.location.mvp.model.CallBack;
import com.caldelia.location.mvp.model.CommentModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The account tab, profile and settings, feedback and questions, help and messages against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Assigned fresh in setUp; tests read the forms and codes it recorded through lastRequest and
     * lastCode.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Runs before every test, so each test starts with a session unless it logs in as another
        // account.
        TestSupport.login();
    }

    /** Starts the screen the last tap opened, by the intent it was given. */
    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // first requests already exist when it is returned.
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    /** Lays the list out and taps the row. */
    private static void tapRow(RecyclerView rows, int position) {
        // Measures with spec 0 (UNSPECIFIED) and lays out on a fixed 1080x1920 box; without a
        // layout pass the RecyclerView binds no holders and findViewHolderForAdapterPosition
        // returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static int count(RecyclerView rows) {
        // Uses getOriginAdapter for a SwipeMenuRecyclerView, so the count is that of the screen's
        // own adapter rather than whatever adapter the list reports through getAdapter.
        RecyclerView.Adapter<?> adapter = rows instanceof SwipeMenuRecyclerView
                ? ((SwipeMenuRecyclerView) rows).getOriginAdapter() : rows.getAdapter();
        // A list whose adapter is not set yet counts as 0, so waitFor can poll before the first
        // reply arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Logs a seeded account in and keeps its token as the login screen does. */

    private static String md5(String plain) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"));
        // BigInteger(1, ...) reads the digest as positive, and %032x pads with leading zeros, so a
        // digest that begins with zero bytes still gives 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** The sign of a form: its other fields as key=value& in key order, the app key, MD5 in upper case. */
    private static void assertSigned(Map<String, String> form, String... keys) throws Exception {
        // A TreeMap sorts the keys; with keys type and time and values avatar and 100, the text
        // becomes time=100&type=avatar&, because "time" sorts before "type".
        TreeMap<String, String> fields = new TreeMap<>();
        for (String key : keys) fields.put(key, form.get(key));
        StringBuilder plain = new StringBuilder();
        fields.forEach((k, v) -> plain.append(k).append('=').append(v).append('&'));
        assertEquals(md5(plain + "app_key=YOUR_APP_KEY").toUpperCase(), form.get("sign"));
        // The time field is Unix seconds and may differ from the test's clock by up to 60 seconds.
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(form.get("time")), 60);
    }

    /** Picks the image through the dialog's button and the picture selector, as a compressed file. */
    private static File pick(Activity screen, int button) throws Exception {
        // the selector ignores a start within 800 ms of the last one
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Tapping the dialog's button starts the selector; its intent is taken next, so that the
        // result below answers that exact request.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A real file with a few fixed bytes; callers compare its bytes with what the server
        // received, as the PersonData test does.
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        // The media is marked compressed with the file as its compress path, so a screen that
        // reads the compressed path reaches this file.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Delivers the list under extra_result_media as an OK result for the selector intent,
        // which reaches the screen's onActivityResult.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
        return file;
    }

    private static MainThreeFragment accountTab() {
        // The fragment is whatever tab returns for index 6 on a freshly set-up MainActivity.
        return (MainThreeFragment) tab(Robolectric.buildActivity(MainActivity.class).setup().get(), 6);
    }

    @Test
    public void accountTabShowsTheNameOpensEachFixedRowAndLogsOut() {
        MainThreeFragment tab = accountTab();
        Activity main = tab.getActivity();
        assertEquals("管理员", text(tab.getView(), R.id.ygname));

        Object[][] rows = {{R.id.record, SashuiRecordActivity.class}, {R.id.huifang, SaShuiHuifangActivity.class},
                {R.id.caishui_cation, CaiShuiLocationActivity.class}, {R.id.set_nz, CarListActivity.class},
                {R.id.sashui, LocationMapActivity.class}, {R.id.alllocation, AllLocationActivity.class},
                {R.id.zhandian, MiningMangerActivity.class}, {R.id.setting, MiningDefendActivity.class},
                {R.id.jingxiang, WebViewDetailActivity.class}, {R.id.update, HelpActivity.class},
                {R.id.about_us, AboutUsActivity.class}, {R.id.yonghu, FuWuXieYiActivity.class},
                {R.id.yinsi, YinSiActivity.class}, {R.id.headimg, MySetingActivity.class}};
        // Each fixed row is tapped and nextStarted is expected to yield a start of its screen; the
        // intents are not opened here.
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            nextStarted((Class<? extends Activity>) row[1]);
        }
        click(main, R.id.record);
        RecyclerView records = open(SashuiRecordActivity.class).findViewById(R.id.recyclerView);
        // Opening the record screen for real checks that it loads the backend's 5 runs.
        waitFor("every vehicle's runs", () -> count(records) == 5);

        click(main, R.id.loginout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The logout confirmation text must match exactly before OK is tapped.
        assertEquals("确定要退出当前账号吗?", ((TextView) confirm.findViewById(R.id.dialog_title)).getText().toString());
        confirm.findViewById(R.id.dialog_ok).performClick();
        Intent login = nextStarted(LoginActivity.class);
        // assertEquals on getFlags requires exactly these two flags and no others, so the login
        // screen starts a new task with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // After logout the stored token and user id are empty strings, not null.
        assertEquals("", UserInfoStore.getInstance().getToken());
        assertEquals("", UserInfoStore.getInstance().getUser_id());
    }

    @Test
    public void menuRowsFromTheBackendOpenTheScreenOfTheirPathOrTheDialDialog() {
        MainThreeFragment tab = accountTab();
        RecyclerView menu = tab.getView().findViewById(R.id.recyclerView);
        // The backend gives the menu 8 rows, the first seven open screens and the last one dials.
        waitFor("menu rows", () -> count(menu) == 8);
        Class<?>[] screens = {MiningDefendActivity.class, MiningMangerActivity.class, AllLocationActivity.class,
                CaiShuiLocationActivity.class, HelpActivity.class, AboutUsActivity.class, com.caldelia.activity.FeedbackActivity.class};
        // Rows 0 to 6 are tapped in order, each expected to start the screen at the same index of
        // screens.
        for (int i = 0; i < screens.length; i++) {
            tapRow(menu, i);
            nextStarted(screens[i].asSubclass(Activity.class));
        }
        assertEquals("关于我们", ((TextView) menu.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.id_index_gallery_item_text)).getText());

        // Row 7 opens a dialog instead of a screen; confirming it starts ACTION_DIAL with a tel:
        // URI built from the same number the dialog shows.
        tapRow(menu, 7);
        Dialog dial = ShadowDialog.getLatestDialog();
        assertEquals("拨打客服热线: 000-0000000", ((TextView) dial.findViewById(R.id.phone)).getText().toString());
        dial.findViewById(R.id.common_dialog_confirm_tv).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:000-0000000", call.getDataString());
    }

    /** A new account of its own, so that its password can change whatever else runs. */
    private String newAccount() {
        // nextInt(100_000_000) gives 0 to 99,999,999, padded to 8 digits, so 42 becomes
        // 13700000042, an 11-digit number.
        String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));
        // blockingGet waits for each reply, so the code exists on the server before register reads
        // it with lastCode.
        NetWorkManager.getInstance().getService().getVerificationCode(phone).blockingGet();
        NetWorkManager.getInstance().getService().register(phone, server.lastCode(phone), "123456").blockingGet();
        // Changing the password of this own account leaves the seeded accounts that other tests
        // log in with untouched.
        loginAs(phone, "123456");
        return phone;
    }

    private static ChangePasswordActivity changePassword() {
        // The change-password screen is reached by the profile's paswd row, not started directly,
        // so open finds the intent of that tap.
        click(start(MyCenterActivity.class), R.id.paswd);
        return open(ChangePasswordActivity.class);
    }

    private static void save(ChangePasswordActivity screen, String old, String fresh, String confirm) {
        type(screen, R.id.tv_old_pwd, old);
        type(screen, R.id.tv_new_pwd, fresh);
        type(screen, R.id.tv_confirm_pwd, confirm);
        // Every call types all three fields anew before saving, so a case never inherits the
        // previous case's text.
        click(screen, R.id.btn_save);
    }

    @Test
    public void aGoodPasswordChangeIsAcceptedAndTheOldPasswordNoLongerLogsIn() {
        String phone = newAccount();
        ChangePasswordActivity screen = changePassword();
        save(screen, "123456", "654321", "654321");
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // The login endpoint answers code 201 for the old password and 200 for the new one, which
        // shows that the server stored the change.
        assertEquals("201", NetWorkManager.getInstance().getService().loginPass1(phone, "123456").blockingGet().getCode());
        assertEquals("200", NetWorkManager.getInstance().getService().loginPass1(phone, "654321").blockingGet().getCode());
    }

    @Test
    public void passwordChecksStopAtTheFirstFailureInOrderAndAWrongCurrentOneIsRefused() {
        newAccount();
        ChangePasswordActivity screen = changePassword();
        // Each case fails at one check only when the checks run in order: case four has both the
        // current and the new password too short, yet only the message for the current one is
        // expected. A single space counts as empty.
        String[][] cases = {{" ", "654321", "654321", "请输入当前密码"}, {"123456", "", "654321", "请输入新密码"},
                {"123456", "654321", " ", "请输入确认密码"}, {"12345", "654", "654", "请输入6位当前密码"},
                {"123456", "65432", "6", "请输入6位新密码"}, {"123456", "654321", "65432", "请输入6位确认密码"},
                {"123456", "654321", "654322", screen.getString(R.string.password_two_error)},
                {"999999", "654321", "654321", "当前密码错误"}};
        for (String[] c : cases) {
            save(screen, c[0], c[1], c[2]);
            // The last case passes every local check, so its message comes from the server
            // refusing the wrong current password.
            waitForToast(c[3]);
        }
        // No case may close the screen.
        assertFalse(screen.isFinishing());
        click(screen, R.id.password_toggle1);
        // The first toggle switches the new-password field to show its text.
        assertEquals(HideReturnsTransformationMethod.getInstance(),
                ((TextView) screen.findViewById(R.id.tv_new_pwd)).getTransformationMethod());
    }

    @Test
    public void profileShowsTheCacheThenTheServersValuesAndSavesSexAndAddress() {
        loginAs("worker", "123456");
        // The cached name is set first so that the screen's first draw can be told apart from the
        // server's reply.
        LoginSP.getInstance().setUserName("旧名");
        click(start(MySetingActivity.class), R.id.my_center);
        // Only create runs here, so the name read below comes from the cache before any request is
        // made.
        ActivityController<MyCenterActivity> controller = Robolectric.buildActivity(MyCenterActivity.class, nextStarted(MyCenterActivity.class)).create();
        MyCenterActivity profile = controller.get();
        assertEquals("旧名", text(profile, R.id.tv_nickname));
        // Starting and resuming the screen sends the profile request, whose reply replaces the
        // shown name and the cached one.
        controller.start().resume().visible();
        waitFor("fresh profile", () -> "运维员".equals(text(profile, R.id.tv_nickname)));
        assertEquals("运维员", LoginSP.getInstance().getUserName());

        click(profile, R.id.softcommt);
        // Row 1 of the sex picker is expected to give sex 1, shown as the text checked below.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.picker_list), 1);
        waitFor("sex saved", () -> "男".equals(text(profile, R.id.tv_sex)));
        assertEquals(1, LoginSP.getInstance().getSex());

        click(profile, R.id.address);
        RecyclerView places = ShadowDialog.getLatestDialog().findViewById(R.id.picker_list);
        // The address picker takes three taps, one per level (province, city, district), picking
        // rows 1, 0 and 1, whose result is region code 140106.
        tapRow(places, 1);
        tapRow(places, 0);
        tapRow(places, 1);
        waitFor("address saved", () -> "山西省 太原市 迎泽区".equals(text(profile, R.id.tv_adres)));
        assertEquals(140106, LoginSP.getInstance().getRegions());

        // The server's own record is read back to show that both choices were saved there and not
        // only in the cache.
        User saved = NetWorkManager.getInstance().getService().info("").blockingGet().getData();
        assertEquals(1, saved.getSex());
        assertEquals("迎泽区", saved.getCitys().get(2).getName());
    }

    @Test
    public void profileAvatarGoesThroughThePickerASignedUploadAndTheUpdate() throws Exception {
        MyCenterActivity profile = start(MyCenterActivity.class);
        click(profile, R.id.headimg);
        pick(profile, R.id.btn_gallery);
        // The gallery pick is uploaded first; the avatar is saved once the cached picture URL
        // contains /files/.
        waitFor("avatar saved", () -> LoginSP.getInstance().getUserLitpic().contains("/files/"));
        Map<String, String> upload = server.lastRequest("app/oreInfo/update");
        assertEquals("avatar", upload.get("type"));
        // The upload form is signed over its type and time fields.
        assertSigned(upload, "type", "time");
        String full = upload.get("image");
        assertEquals(full, LoginSP.getInstance().getUserLitpic());
        // The avatar update carries only the name after the last slash, so an image URL ending in
        // /files/a.png sends a.png.
        assertEquals(full.substring(full.lastIndexOf('/') + 1), server.lastRequest("app/user/avatar").get("avatar"));
    }

    @Test
    public void personDataShowsTheAccountSendsANewAvatarAsBase64AndLogsOutAfterConfirming() throws Exception {
        click(start(MySetingActivity.class), R.id.person_data);
        PersonDataActivity account = open(PersonDataActivity.class);
        assertEquals("管理员", text(account, R.id.userInfo_name));
        assertEquals("13800138000", text(account, R.id.userInfo_phone));

        click(account, R.id.imghead);
        byte[] picture = Files.readAllBytes(pick(account, R.id.btn_camera).toPath());
        // The MIME decoder accepts line breaks inside the Base64, and the decoded pic must equal
        // the picked file byte for byte.
        waitFor("avatar sent", () -> server.lastRequest("app/user/set") != null
                && Arrays.equals(picture, Base64.getMimeDecoder().decode(server.lastRequest("app/user/set").get("pic"))));
        // Waits until the server reports the avatar as kept before the logout below.
        waitFor("avatar kept", () -> NetWorkManager.getInstance().getService().info("").blockingGet().getData().getAvatars() != null);

        click(account, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, nextStarted(LoginActivity.class).getFlags());
        assertTrue(account.isFinishing());
        assertEquals("", UserInfoStore.getInstance().getToken());
        // Logout also clears the cached user name, and the account screen finishes.
        assertEquals("", LoginSP.getInstance().getUserName());
    }

    @Test
    public void feedbackAndQuestionsNeedTheirTextsSendTheUploadedImageAndDeleteClearsIt() throws Exception {
        com.caldelia.activity.FeedbackActivity suggest = start(com.caldelia.activity.FeedbackActivity.class);
        click(suggest, R.id.tv_submit);
        // Submitting with no text is refused with a toast, and nothing is sent.
        waitForToast("请填写您的反馈建议");
        click(suggest, R.id.ll_add);
        pick(suggest, R.id.btn_gallery);
        waitFor("preview", () -> suggest.findViewById(R.id.ll_image).getVisibility() == View.VISIBLE);
        // While a preview is shown the add button is hidden; deleting swaps them back.
        assertEquals(View.GONE, suggest.findViewById(R.id.ll_add).getVisibility());
        click(suggest, R.id.iv_delete);
        assertEquals(View.VISIBLE, suggest.findViewById(R.id.ll_add).getVisibility());
        assertEquals(View.GONE, suggest.findViewById(R.id.ll_image).getVisibility());
        type(suggest, R.id.et_question, " 喷淋太吵 ");
        click(suggest, R.id.tv_submit);
        waitForToast("提交成功");
        // The text typed with spaces around it must be sent trimmed.
        assertEquals("喷淋太吵", server.lastRequest("app/feedback/text").get("question"));
        assertTrue(suggest.isFinishing());

        click(start(ProblemActivity.class), R.id.ll_suggest);
        com.caldelia.location.mvp.activity.FeedbackActivity feedback = open(com.caldelia.location.mvp.activity.FeedbackActivity.class);
        type(feedback, R.id.et_question, "站点离线");
        click(feedback, R.id.tv_submit);
        // This screen also needs a contact, so a question alone is refused.
        waitForToast("请填写您的联系方式");
        click(feedback, R.id.ll_add);
        pick(feedback, R.id.btn_gallery);
        waitFor("preview", () -> feedback.findViewById(R.id.ll_image).getVisibility() == View.VISIBLE);
        // The picked image is uploaded before submitting; its returned URL is what the feedback
        // form must carry.
        String image = server.lastRequest("app/oreInfo/update").get("image");
        assertEquals("outer", server.lastRequest("app/oreInfo/update").get("type"));
        type(feedback, R.id.et_input, "13800138000");
        click(feedback, R.id.tv_submit);
        waitForToast("提交成功");
        Map<String, String> sent = server.lastRequest("app/feedback");
        assertEquals(image, sent.get("image"));
        assertEquals("13800138000", sent.get("content"));
        // Unlike the first feedback screen, this one stays open after success and clears its form
        // and image.
        assertEquals("", text(feedback, R.id.et_question));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_add).getVisibility());

        click(start(MySetingActivity.class), R.id.question);
        QuestionActivity question = open(QuestionActivity.class);
        type(question, R.id.et_input, "13800138000");
        click(question, R.id.tv_submit);
        // Here a contact alone is refused until the question is filled in.
        waitForToast("请填写您的反馈建议");
        type(question, R.id.et_question, "怎样设置阈值");
        click(question, R.id.tv_submit);
        waitForToast("提交成功");
        assertEquals("怎样设置阈值", server.lastRequest("app/matter/add").get("question"));
        click(question, R.id.layout_title_bar_right_tv);
        nextStarted(DeviceListActivity.class);
    }

    private static String page(Activity screen) {
        // Returns the data of the last loadDataWithBaseURL on the wvss view, or null while nothing
        // has been loaded.
        return shadowOf((WebView) screen.findViewById(R.id.wvss)).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf((WebView) screen.findViewById(R.id.wvss)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void helpShowsTheEnterprisesHelpPage() {
        HelpActivity help = start(HelpActivity.class);
        waitFor("help page", () -> page(help) != null);
        assertTrue(page(help).contains("喷淋阀门打开后到时自动关闭"));
        // The help request names enterprise 1 as oreInfoId.
        assertEquals("1", server.lastRequest("app/help").get("oreInfoId"));
        assertEquals("帮助中心", text(help, R.id.layout_title_bar_title_tv));
    }

    @Test
    public void messagesListPagesAndRefreshesAndOpenTheNoticeAndTheMessageDetail() {
        click(start(MySetingActivity.class), R.id.message_center);
        MessageCenterActivity messages = open(MessageCenterActivity.class);
        SwipeMenuRecyclerView rows = messages.findViewById(R.id.practice_test_listView);
        waitFor("messages", () -> count(rows) == 3);
        // Asks for page 2 directly instead of scrolling the list.
        messages.onLoadMore();
        // the reply to page 2 re-enables pull-to-refresh; a refresh before it would take that reply as page 1
        waitFor("second page", () -> "2".equals(server.lastRequest("app/message/list").get("pageNo"))
                && messages.findViewById(R.id.swipe_refresh_layout).isEnabled());
        // Lets the page-2 reply settle before the refresh.
        idle();
        messages.onRefresh();
        waitFor("first page again", () -> "1".equals(server.lastRequest("app/message/list").get("pageNo")));
        idle();
        // Refreshing replaces the rows with page 1, so the count is 3 again and not the sum of
        // both pages.
        assertEquals(3, count(rows));

        // Laid out by hand so that holders exist for rows 0 and 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View rain = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("雨季防汛提醒", text(rain, R.id.tv_title));
        // The tap goes to the item view inside the row, which starts the notice screen with
        // data_id 2.
        rain.findViewById(R.id.item).performClick();
        Intent notice = nextStarted(MessageDetailActivity.class);
        assertEquals("2", notice.getStringExtra("data_id"));
        MessageDetailActivity first = Robolectric.buildActivity(MessageDetailActivity.class, notice).setup().get();
        waitFor("notice", () -> "雨季防汛提醒".equals(text(first, R.id.tv_title)));
        // The epoch seconds are turned into milliseconds and formatted in the default time zone,
        // so the expected date matches the screen wherever the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1778032800L * 1000)) + "公告消息", text(first, R.id.tv_time));
        // The reader count is read from text of the form N人阅读.
        int readers = Integer.parseInt(text(first, R.id.tv_number).replace("人阅读", ""));
        MessageDetailActivity again = Robolectric.buildActivity(MessageDetailActivity.class, notice).setup().get();
        // Opening the same notice again must raise the count by one, so a first reading of 7
        // expects 8.
        waitFor("one more reader", () -> (readers + 1 + "人阅读").equals(text(again, R.id.tv_number)));

        // Row 0 holds its own list of 2 images; tapping the second opens the other message detail
        // screen.
        RecyclerView images = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menulist);
        assertEquals(2, images.getAdapter().getItemCount());
        images.measure(0, 0);
        images.layout(0, 0, 1080, 300);
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        com.caldelia.activity.MessageDetailActivity detail = open(com.caldelia.activity.MessageDetailActivity.class);
        assertEquals("洒水车作业检查", text(detail, R.id.title));
        assertEquals("调度中心", text(detail, R.id.source));
        assertEquals("五月洒水车作业检查已完成，现场照片如下。", text(detail, R.id.tv_content));
    }

    @Test
    public void aboutSettingsAgreementAndWebPageShowTheirContent() {
        AboutUsActivity about = start(AboutUsActivity.class);
        // The version text shown on the about screen is checked exactly.
        assertEquals("版本 V1.0.3", text(about, R.id.tv_version));
        about.findViewById(R.id.xieyi).performClick();
        XieYiActivity agreement = open(XieYiActivity.class);
        // The agreement screen shows the agreement_content string resource, and its cancel button
        // finishes it.
        assertEquals(agreement.getString(R.string.agreement_content), text(agreement, R.id.tv_detail));
        click(agreement, R.id.tv_cancel);
        assertTrue(agreement.isFinishing());

        MySetingActivity settings = start(MySetingActivity.class);
        int[] rows = {R.id.my_center, R.id.person_data, R.id.message_center, R.id.question};
        Class<?>[] screens = {MyCenterActivity.class, PersonDataActivity.class, MessageCenterActivity.class, QuestionActivity.class};
        // Each settings row is tapped in turn and expected to start the screen at the same index.
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            nextStarted(screens[i].asSubclass(Activity.class));
        }

        WebViewDetailActivity web = start(WebViewDetailActivity.class);
        waitFor("web page", () -> page(web) != null);
        assertTrue(page(web).contains("扬尘达标率"));
        // The title bar's back button finishes the web screen.
        click(web, R.id.layout_title_bar_back_iv);
        assertTrue(web.isFinishing());
    }

    @Test
    public void theVerificationCodeGoesAsASignedFormThatTheBackendAccepts() throws Exception {
        // A one-element array lets the anonymous callback store its result; the test waits until
        // it is no longer null.
        String[] result = new String[1];
        CommentModel.getInstant().getVerificationCode("13511112222", new CallBack() {
            @Override
            public void onSuccess(Object object, boolean isSuccess, String msg) {
                // Success is recorded as "sent " plus the isSuccess flag, and a failure stores its
                // message, so the assert tells the two apart.
                result[0] = "sent " + isSuccess;
            }

            @Override
            public void onFailure(String fail) {
                result[0] = fail;
            }
        });
        waitFor("code reply", () -> result[0] != null);
        assertEquals("sent true", result[0]);
        assertNotNull(server.lastCode("13511112222"));
        // The SMS form is signed over its mobile and time fields, the same way as the avatar
        // upload.
        assertSigned(server.lastRequest("app/sms/sign"), "mobile", "time");
    }
}
