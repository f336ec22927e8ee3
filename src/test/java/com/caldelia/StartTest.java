/*
 * Drives the start screen through its first-start agreement dialog and its later timed hand-off,
 * then the guide pager and the pay result screen, under Robolectric. Each test builds real
 * activities and checks what starts next with TestSupport.nextStarted, which takes intents off the
 * application's queue in order, so each check has to follow the tap that caused it. Flags go
 * through MySharedPreferences: a stored IsAgree of 1 lets the start screen finish on its own after
 * its wait, and a LoginLine of 1 then sends it to the main screen instead of login.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.idle;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.caldelia.activity.FuWuXieYiActivity;
import com.caldelia.activity.GuideActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.activity.YinSiActivity;
import com.caldelia.location.R;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.mvp.activity.StarActivity;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.smartbox.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start screen, the guide pages and the pay result page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAgreeStoresFlagAndOpensLogin() {
        // setupActivity runs the screen up to resumed, and by then the agreement dialog is showing
        // because no agreement is stored yet.
        StarActivity activity = Robolectric.setupActivity(StarActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务协议和隐私政策", text(dialog, R.id.title));

        // Each link starts its own screen; calling nextStarted right after each click checks that
        // exactly that screen came next.
        dialog.findViewById(R.id.fuwu).performClick();
        nextStarted(FuWuXieYiActivity.class);
        dialog.findViewById(R.id.yinsi).performClick();
        nextStarted(YinSiActivity.class);

        dialog.findViewById(R.id.common_dialog_confirm_tv).performClick();
        assertEquals("1", MySharedPreferences.getInstance(activity).getIsAgree());
        nextStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        StarActivity activity = Robolectric.setupActivity(StarActivity.class);
        // The first refusal does not close the app; it puts up a firmer second dialog, found again
        // as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_cancel_tv).performClick();
        Dialog firmer = ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", text(firmer, R.id.title));

        // A second refusal finishes the screen and leaves IsAgree at its empty default.
        firmer.findViewById(R.id.common_dialog_cancel_tv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", MySharedPreferences.getInstance(activity).getIsAgree());
    }

    @Test
    public void laterStartWaitsThenOpensLoginOrMain() throws Exception {
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).setIsAgree("1");
        StarActivity activity = Robolectric.setupActivity(StarActivity.class);
        // waitFor polls for up to ten seconds of wall time and idles the main looper each round,
        // which covers the two-second wait before the screen finishes.
        waitFor("two seconds", activity::isFinishing);
        nextStarted(LoginActivity.class);

        // IsAgree from above is still stored, so adding LoginLine 1 makes the same wait lead to
        // the main screen instead of login.
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).setLoginLine("1");
        StarActivity again = Robolectric.setupActivity(StarActivity.class);
        waitFor("two seconds", again::isFinishing);
        nextStarted(MainActivity.class);

        // closed before the two seconds are up, it opens nothing
        Robolectric.buildActivity(StarActivity.class).setup().pause().stop().destroy();
        // nextStarted has already taken the two earlier starts off the queue. Sleeping 2500 ms
        // outlasts the two-second wait, and idle then runs anything that was posted, so a null
        // next activity shows that the destroyed screen started nothing.
        Thread.sleep(2500);
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void lastGuidePageOkStoresFlagAndOpensLogin() {
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Index 1 is treated as the last guide page. Idling lets the pager settle before its ok
        // button is tapped.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        click(activity, R.id.id_ok);
        // The ok button stores the same LoginLine flag that later starts use to go to the main
        // screen.
        assertEquals("1", MySharedPreferences.getInstance(activity).getLoginLine());
        nextStarted(LoginActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payResultClosesOnKeepShopOrBack() {
        WXPayEntryActivity activity = Robolectric.setupActivity(WXPayEntryActivity.class);
        click(activity, R.id.keppshop);
        assertTrue(activity.isFinishing());

        // A second screen is built because the first is already finishing. The back key goes
        // straight to onKeyDown, which finishes this one too.
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
    }
}
