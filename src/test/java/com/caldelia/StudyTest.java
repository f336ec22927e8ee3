package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.idle;
import static com.caldelia.TestSupport.loginAs;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.row;
import static com.caldelia.TestSupport.start;
import static com.caldelia.TestSupport.tab;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.waitFor;
import static com.caldelia.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.activity.LoginActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.mvp.activity.CollectActivity;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.mvp.activity.ProblemActivity;
import com.caldelia.location.mvp.activity.ProblemDetailActivity;
import com.caldelia.location.mvp.activity.PunchCardActivity;
import com.caldelia.location.mvp.activity.PunchCardListActivity;
import com.caldelia.location.mvp.activity.RecentlyPlayedActivity;
import com.caldelia.location.mvp.activity.SatPracticeTestActivity;
import com.caldelia.location.mvp.activity.fragment.MainIndexFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzj.gallery.library.views.BannerViewPager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The study screens (index tab, favourites, history, papers, problems, punch cards) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    /** The newest seeded punch-card record of admin: its start, in epoch seconds. */
    private static final long LATEST_PUNCH = 1796942400L;

    private StubServer server;

    @Before
    public void setUp() {
        // Also sets the base URL property and turns ButterKnife clicks back on, both before this
        // test builds any screen.
        server = TestSupport.server();
        // Stores admin's user, token and organisation id. A later loginAs("worker") replaces the
        // user and token but leaves the organisation id as admin's.
        TestSupport.login();
    }

    /** The rows a list shows, without the load-more footer. */
    private static int count(SwipeMenuRecyclerView rows) {
        // getOriginAdapter skips the load-more wrapper. It is null until the screen sets an
        // adapter, and returning 0 then lets waitFor start polling at once.
        RecyclerView.Adapter<?> adapter = rows.getOriginAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps a row's own view (inside the swipe menu frame when the list has a menu). */
    private static void tapRow(RecyclerView rows, int position) {
        View row = row(rows, position);
        // In a list with a swipe menu each row is a menu layout whose swipe_content frame holds
        // the row's own view as its first child. Without a menu this lookup gives null and the row
        // itself is tapped.
        ViewGroup content = row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content);
        (content == null ? row : content.getChildAt(0)).performClick();
        // Idling runs what the click posted to the main looper before the caller checks anything.
        idle();
    }

    /** Opens a row's right swipe menu, as a swipe would, and taps its first item. */
    private static void swipeMenuTap(RecyclerView rows, int position) {
        SwipeMenuLayout layout = (SwipeMenuLayout) row(rows, position);
        SwipeMenuView menu = layout.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        // row() has laid the list out at 1080 by 1920, so the menu has a width, and scrolling by
        // it reveals the whole right menu as a finished swipe would.
        layout.scrollTo(menu.getWidth(), 0);
        // In both lists used here the first menu item deletes the row, as the delete requests
        // checked afterwards show.
        menu.getChildAt(0).performClick();
        idle();
    }

    /** Taps the confirm button of the dialog the screen showed last. */
    private static void confirm() {
        // The latest AlertDialog from any screen; callers tap a clearing button first, so this is
        // its confirmation.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String format(String pattern, long seconds) {
        // SimpleDateFormat uses the JVM's default zone and locale, so expected texts are built at
        // run time. For example, format("HH:mm", LATEST_PUNCH + 1800) is the end time 30 minutes
        // after the start.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }

    @Test
    public void indexTabShowsTheStoredCityTitleAndBannerAndKeepsTheNoticeDismissed() {
        // The stored city name has a third character, yet the title shows only 北京, so the check
        // proves the screen shortens it instead of copying it.
        LoginSP.getInstance().setCityname("北京考");
        LoginSP.getInstance().setDevice_name("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNull("notice over the home tab", ShadowDialog.getLatestDialog());
        // tab(main, 5) checks the radio button whose id is 5 and returns the fragment then shown
        // in main_content.
        View root = ((MainIndexFragment) tab(main, 5)).getView();
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals("北京", text(root, R.id.title_left_tv));
        assertEquals("题  库", text(root, R.id.layout_title_bar_title_tv));
        assertEquals("成绩", text(root, R.id.title_right_tv));
        assertNotNull(((ImageView) root.findViewById(R.id.layout_title_bar_right_iv)).getAnimation());
        BannerViewPager banner = root.findViewById(R.id.viewPagers);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // the notice shown at the first start is dismissed for good
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.submit).performClick();
        assertFalse(notice.isShowing());
        assertEquals("1", LoginSP.getInstance().getFirstTost());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void favouritesSwipeRemovesOneSelectModeRemovesTheRestAndTheOtherTabShowsQuestions() {
        CollectActivity collect = start(CollectActivity.class);
        SwipeMenuRecyclerView texts = collect.findViewById(R.id.my_collection_listView);
        waitFor("text favourites", () -> count(texts) == 3);
        assertEquals("矿山扬尘治理规范", text(row(texts, 0), R.id.tv_title));

        // Admin has three text favourites; deleting the first through its swipe menu sends only
        // its id, 3.
        swipeMenuTap(texts, 0);
        waitFor("one removed", () -> count(texts) == 2);
        assertEquals("3", server.lastRequest("app/fond/del").get("ids"));
        assertEquals("喷雾降尘的原理", text(row(texts, 0), R.id.tv_title));

        // In multi-select mode the title button reads 完成 and the bottom bar shows. Select-all
        // ticks the two rows left, and both ids go in one request as "2,1".
        click(collect, R.id.layout_title_bar_right_tv);
        assertEquals("完成", text(collect, R.id.layout_title_bar_right_tv));
        assertEquals(View.VISIBLE, collect.findViewById(R.id.ll_data).getVisibility());
        click(collect, R.id.ch_choose);
        click(collect, R.id.tv_cancel_collect);
        waitFor("all removed", () -> collect.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("2,1", server.lastRequest("app/fond/del").get("ids"));
        assertEquals(0, count(texts));

        // The other tab resets the mode to 多选 and loads question favourites with type matter.
        // Tapping a row opens the answer with its id as matter_id, 302 for the first row.
        click(collect, R.id.my_collection_right);
        assertEquals("多选", text(collect, R.id.layout_title_bar_right_tv));
        SwipeMenuRecyclerView questions = collect.findViewById(R.id.my_collection_listView);
        waitFor("question favourites", () -> count(questions) == 2);
        assertEquals("传感器离线怎么办？", text(row(questions, 0), R.id.tv_title));
        assertEquals("matter", server.lastRequest("app/fond").get("type"));
        tapRow(questions, 0);
        assertEquals(302, nextStarted(AskDetailActivity.class).getIntExtra("matter_id", 0));
    }

    @Test
    public void untickingOneRowAfterSelectAllRemovesOnlyTheStillTickedOnes() {
        loginAs("worker");
        CollectActivity collect = start(CollectActivity.class);
        SwipeMenuRecyclerView texts = collect.findViewById(R.id.my_collection_listView);
        waitFor("text favourites", () -> count(texts) == 3);
        click(collect, R.id.layout_title_bar_right_tv);
        // In select mode with nothing ticked, the remove button stops at a toast.
        click(collect, R.id.tv_cancel_collect);
        waitForToast("请选择取消收藏内容");

        CheckBox all = collect.findViewById(R.id.ch_choose);
        click(collect, R.id.ch_choose);
        // Tapping a row in select mode toggles its own box and clears select-all. Rows 0 and 2
        // stay ticked, so the request carries "8,6" and only row 1, 道路抑尘剂的选择, remains.
        tapRow(texts, 1);
        assertFalse(all.isChecked());
        assertFalse(((CheckBox) row(texts, 1).findViewById(R.id.cb_select)).isChecked());
        click(collect, R.id.tv_cancel_collect);
        waitFor("one left", () -> count(texts) == 1);
        assertEquals("8,6", server.lastRequest("app/fond/del").get("ids"));
        assertEquals("道路抑尘剂的选择", text(row(texts, 0), R.id.tv_title));
    }

    @Test
    public void recentHistorySplitsTodayFromEarlierOpensARowByItsTypeAndClearsAfterConfirming() {
        RecentlyPlayedActivity history = start(RecentlyPlayedActivity.class);
        SwipeMenuRecyclerView today = history.findViewById(R.id.my_today_listView);
        SwipeMenuRecyclerView earlier = history.findViewById(R.id.my_more_listView);
        // Admin's history has two rows dated today and two earlier ones, split over two lists.
        waitFor("history", () -> count(today) == 2 && count(earlier) == 2);
        assertEquals("PM2.5", text(row(today, 1), R.id.tv_title));
        assertEquals("喷雾降尘的原理", text(row(earlier, 0), R.id.tv_title));

        // A row's type decides how it opens: this dict row opens the answer screen with type dict
        // and its id, 207.
        tapRow(today, 1);
        Intent open = nextStarted(AskDetailActivity.class);
        assertEquals(207, open.getIntExtra("matter_id", 0));
        assertEquals("dict", open.getStringExtra("type"));

        // Clearing asks first. After confirming, the clear request for the text tab carries type 0
        // and the empty view replaces ll_data.
        click(history, R.id.layout_title_bar_right_tv);
        confirm();
        waitFor("empty history", () -> history.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("0", server.lastRequest("app/play/dels").get("type"));
        assertEquals(View.GONE, history.findViewById(R.id.ll_data).getVisibility());

        // The question tab loads its own history, with one row today and one earlier.
        click(history, R.id.my_collection_right);
        SwipeMenuRecyclerView questionsToday = history.findViewById(R.id.my_today_listView);
        SwipeMenuRecyclerView questionsEarlier = history.findViewById(R.id.my_more_listView);
        waitFor("question history", () -> count(questionsToday) == 1 && count(questionsEarlier) == 1);
        assertEquals("阀门打不开怎么办？", text(row(questionsEarlier, 0), R.id.tv_title));
    }

    @Test
    public void historyWithOnlyEarlierRowsHidesTheTodayHeader() {
        // Worker's history has no row from today, so only the earlier header shows.
        loginAs("worker");
        RecentlyPlayedActivity history = start(RecentlyPlayedActivity.class);
        SwipeMenuRecyclerView earlier = history.findViewById(R.id.my_more_listView);
        waitFor("history", () -> count(earlier) == 2);
        assertEquals(View.GONE, history.findViewById(R.id.tv_today).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_before).getVisibility());
        assertEquals(View.VISIBLE, history.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void practicePapersOfTheCategoryShowTheirCounts() {
        // The extras type 1 and catid 5 give the title 真题模考 and the category that is sent as
        // catid.
        SatPracticeTestActivity papers = start(SatPracticeTestActivity.class, "type", "1", "catid", "5");
        assertEquals("真题模考", text(papers, R.id.layout_title_bar_title_tv));
        SwipeMenuRecyclerView rows = papers.findViewById(R.id.practice_test_listView);
        waitFor("papers", () -> count(rows) == 10);
        View first = row(rows, 0);
        assertEquals("扬尘防治真题 第1套", text(first, R.id.tv_item));
        // Each row shows how often this user did the paper, how many people did it and its
        // difficulty; the fourth row's own count is 0.
        assertEquals("已经做过1次", text(first, R.id.Score));
        assertEquals("107人已做", text(first, R.id.ExamDuration));
        assertEquals("难度:中等", text(first, R.id.DifficultyFactor));
        assertEquals("已经做过0次", text(row(rows, 3), R.id.Score));
        assertEquals("5", server.lastRequest("app/paper/list").get("catid"));
    }

    @Test
    public void papersLoadMoreAppendsUntilAnEmptyPageAndRefreshReplaces() {
        SatPracticeTestActivity papers = start(SatPracticeTestActivity.class, "type", "1", "catid", "5");
        SwipeMenuRecyclerView rows = papers.findViewById(R.id.practice_test_listView);
        waitFor("first page", () -> count(rows) == 10);
        // Pages append: the first page's 10 rows plus a second page of 2 make 12. The third page
        // (pageNo 3) is empty, so the screen shows 已加载全部数据 and keeps 12 rows.
        papers.onLoadMore();
        waitFor("second page appended", () -> count(rows) == 12);
        assertEquals("扬尘防治真题 第11套", text(row(rows, 10), R.id.tv_item));
        papers.onLoadMore();
        waitForToast("已加载全部数据");
        assertEquals(12, count(rows));
        assertEquals("3", server.lastRequest("app/paper/list").get("pageNo"));
        // Refresh asks for pageNo 1 again and replaces the rows, giving 10 rather than 22.
        papers.onRefresh();
        waitFor("first page again", () -> count(rows) == 10);
        assertEquals("1", server.lastRequest("app/paper/list").get("pageNo"));
    }

    @Test
    public void papersWithAnExpiredLoginReturnToLogin() {
        UserInfoStore.getInstance().setToken("expired");
        // With no catid extra, the request carries catid 0.
        start(SatPracticeTestActivity.class, "type", "30");
        // peekNextStartedActivity leaves the intent queued, so repeated polling does not consume
        // it.
        waitFor("login screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("", UserInfoStore.getInstance().getToken());
        assertEquals("0", server.lastRequest("app/paper/list").get("catid"));
    }

    @Test
    public void problemsListOpensTheAnswerAndDialsTheServicePhone() {
        ProblemActivity problems = start(ProblemActivity.class);
        // This list uses a plain BaseQuickAdapter, so its rows are counted from the adapter's data
        // rather than with count.
        RecyclerView rows = problems.findViewById(R.id.practice_test_listView);
        waitFor("problems", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3);
        View first = row(rows, 0);
        assertEquals("如何添加监测点？", text(first, R.id.tv_name));
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The row is tapped with a down and an up touch at its centre, sent through the list. The
        // positions come from the layout that row() has just made.
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent open = nextStarted(ProblemDetailActivity.class);
        assertEquals("如何添加监测点？", open.getStringExtra("title"));

        // Built from the very intent the tap sent; its content text is trimmed before the check.
        ProblemDetailActivity detail = Robolectric.buildActivity(ProblemDetailActivity.class, open).setup().get();
        assertEquals("如何添加监测点？", text(detail, R.id.layout_title_bar_title_tv));
        assertEquals("在站点地图页点击添加，填写名称和位置后保存。", text(detail, R.id.content).trim());

        // The service phone arrives in its own reply and lands in the field service_phone, read
        // here by reflection. Only once it is there is ll_service expected to dial it with
        // ACTION_DIAL and a tel: URI.
        waitFor("service phone", () -> "0876-2123456".equals(ReflectionHelpers.getField(problems, "service_phone")));
        click(problems, R.id.ll_service);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0876-2123456", dial.getData().toString());
    }

    @Test
    public void punchCardSharesTheLatestRecordAndItsListDeletesOneAndClearsAll() {
        PunchCardActivity card = start(PunchCardActivity.class);
        // The latest record lasts 30 minutes, shown as 30, and its day is LATEST_PUNCH formatted
        // in the default zone.
        waitFor("latest record", () -> "30".equals(text(card, R.id.tv_time)));
        assertEquals(format("MM月dd日", LATEST_PUNCH), text(card, R.id.tv_day));
        // Choosing the study kind swaps the checked image from the start kind to the study one.
        // Each image is checked by the resource id its drawable was created from.
        click(card, R.id.ll_study);
        assertEquals(R.mipmap.image_check, shadowOf(((ImageView) card.findViewById(R.id.iv_study)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.image_uncheck, shadowOf(((ImageView) card.findViewById(R.id.iv_start)).getDrawable()).getCreatedFromResId());
        // Creating the share card shows rlv_share with the study text and start and end times 1800
        // seconds apart.
        click(card, R.id.tv_create);
        assertEquals(View.VISIBLE, card.findViewById(R.id.rlv_share).getVisibility());
        assertEquals("今日学习打卡", text(card, R.id.tv_share_remind1));
        assertEquals(format("HH:mm", LATEST_PUNCH), text(card, R.id.tv_share_time_start_time));
        assertEquals(format("HH:mm", LATEST_PUNCH + 30 * 60), text(card, R.id.tv_share_time_end_time));
        assertEquals(format("dd", LATEST_PUNCH), text(card, R.id.tv_share_time_day));

        click(card, R.id.layout_title_bar_right_tv);
        // The list screen is built from the intent that the title button started.
        PunchCardListActivity list = Robolectric.buildActivity(PunchCardListActivity.class, nextStarted(PunchCardListActivity.class)).setup().get();
        SwipeMenuRecyclerView rows = list.findViewById(R.id.practice_test_listView);
        waitFor("records", () -> count(rows) == 3);
        View first = row(rows, 0);
        assertEquals("30", text(first, R.id.tv_time));
        assertEquals(format("开始时间：yyyy-MM-dd HH:mm:ss", LATEST_PUNCH), text(first, R.id.tv_start_time));
        assertEquals(format("结束时间：yyyy-MM-dd HH:mm:ss", LATEST_PUNCH + 30 * 60), text(first, R.id.tv_end_time));

        // Deleting the first record sends its id, 3. Clearing all after confirming then sends type
        // 0 and shows no_data.
        swipeMenuTap(rows, 0);
        waitFor("one deleted", () -> count(rows) == 2);
        assertEquals("3", server.lastRequest("app/clock/del").get("id"));

        click(list, R.id.layout_title_bar_right_tv);
        confirm();
        waitFor("no records", () -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, count(rows));
        assertEquals("0", server.lastRequest("app/clock/dels").get("type"));
    }
}
