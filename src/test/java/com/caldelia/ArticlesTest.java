/*
 * Exercises the search screen, the content and news detail screens, the favourites list and
 * question threads against the test server, plus two list adapters on their own. setUp takes the
 * shared server and signs in. Screens are opened through start(), which records each controller so
 * closeScreens can destroy them after the test. Search tests type into the editor, wait for each
 * result page's adapter to fill, then tap rows and read the started intents. Favourite tests count
 * toasts and read the server's last recorded request to see what the app actually sent.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.idle;
import static com.caldelia.TestSupport.loginAs;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.row;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.type;
import static com.caldelia.TestSupport.waitFor;
import static com.caldelia.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.activity.AskListDetailActivity;
import com.caldelia.activity.EnlargeImageDetailActivity;
import com.caldelia.activity.HomeSearchActivity;
import com.caldelia.activity.InfomationActivity;
import com.caldelia.adapter.AdapterPartList;
import com.caldelia.adapter.AdapterSectionMultipleItem;
import com.caldelia.entity.FindSectionMultipleItem;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.SecBean;
import com.caldelia.fragment.HomeSearchFragment;
import com.caldelia.location.R;
import com.caldelia.location.mvp.activity.CollectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The search, content detail and question thread screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * Static so both start helpers can add to it; closeScreens empties it after every test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login();
    }

    /** The event bus outlives a test: screens left open would still take the next test's searches. */
    @After
    public void closeScreens() {
        // The full pause, stop and destroy sequence lets each screen run the teardown callbacks it
        // would run on a device.
        for (ActivityController<?> screen : STARTED) screen.pause().stop().destroy();
        STARTED.clear();
    }

    /** Starts the screen with the given extras, given as name, value pairs. */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as name, value pairs: start(X, "mat_id", "301") puts mat_id = "301". An
        // odd count fails on extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(screen, intent);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** The texts of a tag container's tags. */
    private static List<String> tags(Activity activity, int id) {
        android.view.ViewGroup tags = activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) texts.add(((TextView) tags.getChildAt(i)).getText().toString());
        return texts;
    }

    /** The list of the search screen's result page of a type. */
    private static RecyclerView results(HomeSearchActivity search, String type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // Result pages are told apart by their "type" argument, and the list is looked up
            // inside the fragment's view.
            if (f instanceof HomeSearchFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no result page " + type);
    }

    private static int size(RecyclerView rows) {
        // Counts the adapter's data list rather than getItemCount, so header or footer rows are
        // not counted as results.
        return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
    }

    /** Searches with the search icon, taps the type's first result and gives the intent it started. */
    private static Intent openFirst(HomeSearchActivity search, String key, String type, Class<? extends Activity> screen) {
        type(search, R.id.editText, key);
        click(search, R.id.iv_search);
        RecyclerView rows = results(search, type);
        // Results arrive from the server asynchronously, so the first row is tapped only once the
        // page has data.
        waitFor(type + " results", () -> size(rows) > 0);
        row(rows, 0).performClick();
        return nextStarted(screen);
    }

    @Test
    public void searchRunsFromAPopularTagAndTheKeyboardIntoTheFiveTabsAndClearingShowsTheNewHistory() {
        HomeSearchActivity search = start(HomeSearchActivity.class);
        // Popular tags arrive asynchronously and are waited for, while the history tags are read
        // at once.
        waitFor("tags", () -> !tags(search, R.id.tag_hot).isEmpty());
        assertEquals(Arrays.asList("洒水车", "喷雾"), tags(search, R.id.tag_record));
        assertEquals("粉尘", tags(search, R.id.tag_hot).get(0));

        ((android.view.ViewGroup) search.findViewById(R.id.tag_hot)).getChildAt(0).performClick();
        idle();
        assertEquals("粉尘", text(search, R.id.editText));
        assertEquals(View.GONE, search.findViewById(R.id.search_record).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_layout).getVisibility());
        // Every one of the five pages fills for the same key, with one result each.
        for (String type : new String[]{"matter", "study", "text", "classic", "dict"}) {
            waitFor(type + " results", () -> size(results(search, type)) == 1);
        }
        View ask = row(results(search, "matter"), 0);
        assertEquals("粉尘超标了怎么处理？", text(ask, R.id.tv_title));
        assertEquals("88人在问", text(ask, R.id.tv_ask_count));
        assertEquals("粉尘防治基础课", text(row(results(search, "study"), 0), R.id.tv_title));
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        assertEquals("资讯", tabs.getTabAt(3).getText().toString());
        // Selecting the fourth tab moves the pager to page 3, so tabs and pages stay in step.
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager) search.findViewById(R.id.viewPager)).getCurrentItem());

        type(search, R.id.editText, "喷雾");
        ((EditText) search.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("new results", () -> size(results(search, "matter")) == 0 && size(results(search, "text")) == 1
                && "喷雾降尘的原理".equals(text(row(results(search, "text"), 0), R.id.tv_title)));
        // The server's record of its last dict-list request shows that the new key was sent.
        assertEquals("喷雾", server.lastRequest("app/dict/list").get("key"));

        type(search, R.id.editText, "");
        idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_record).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        // The key searched last moves to the front, and an earlier copy of it is dropped. A
        // history of A, B becomes B, C, A after searching C and then B.
        waitFor("new history", () -> tags(search, R.id.tag_record).equals(Arrays.asList("喷雾", "粉尘", "洒水车")));
    }

    @Test
    public void contentDetailSendsOnlyTheSettledFavouriteWhichTheFavouritesListShowsAndSharesFromTheSheet() {
        loginAs("operator");
        HomeSearchActivity search = start(HomeSearchActivity.class);
        Intent open = openFirst(search, "扬尘", "text", AskDetailActivity.class);
        // The first content result opens the detail screen with id 203 and type "text".
        assertEquals(203, open.getIntExtra("matter_id", 0));
        assertEquals("text", open.getStringExtra("type"));
        AskDetailActivity detail = start(AskDetailActivity.class, open);
        waitFor("title", () -> "矿山扬尘治理规范".equals(text(detail, R.id.tv_title)));
        CheckBox favourite = detail.findViewById(R.id.cb_collect);
        assertFalse(favourite.isChecked());
        ShadowToast.reset();
        // Three quick taps leave the box ticked. Only that settled state reaches the server, so
        // exactly one add toast appears.
        favourite.performClick();
        favourite.performClick();
        favourite.performClick();
        waitForToast("收藏成功");
        assertEquals(1, ShadowToast.shownToastCount());

        CollectActivity favourites = start(CollectActivity.class);
        SwipeMenuRecyclerView texts = favourites.findViewById(R.id.my_collection_listView);
        // The favourites list fills asynchronously. getOriginAdapter is the inner adapter the
        // swipe list wraps.
        waitFor("the new favourite", () -> texts.getOriginAdapter() != null && texts.getOriginAdapter().getItemCount() == 1);
        assertEquals("矿山扬尘治理规范", text(row(texts, 0), R.id.tv_title));

        AskDetailActivity again = start(AskDetailActivity.class, open);
        CheckBox shown = again.findViewById(R.id.cb_collect);
        // A fresh detail screen reads the favourite state back and shows the box ticked.
        waitFor("favourite ticked", shown::isChecked);
        shown.performClick();
        waitForToast("取消收藏");
        click(again, R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The cancel button dismisses the share sheet. On the news screen below, picking a share
        // target dismisses it as well.
        sheet.findViewById(R.id.cancle).performClick();
        assertFalse(sheet.isShowing());

        InfomationActivity news = start(InfomationActivity.class, openFirst(search, "扬尘", "classic", InfomationActivity.class));
        waitFor("news title", () -> "市区发布扬尘污染防治新规".equals(text(news, R.id.tv_title)));
        click(news, R.id.iv_share);
        Dialog newsSheet = ShadowDialog.getLatestDialog();
        newsSheet.findViewById(R.id.wecate).performClick();
        assertFalse(newsSheet.isShowing());
    }

    @Test
    public void favouriteTickedAndUntickedWithinTheDebounceReachesTheStandInOnlyAsACancel() {
        loginAs("operator");
        HomeSearchActivity search = start(HomeSearchActivity.class);
        InfomationActivity news = start(InfomationActivity.class, openFirst(search, "喷雾", "classic", InfomationActivity.class));
        waitFor("news title", () -> "青山矿区完成喷雾系统改造".equals(text(news, R.id.tv_title)));
        ShadowToast.reset();
        // Tick and then untick straight away, within the debounce window.
        click(news, R.id.cb_collect);
        click(news, R.id.cb_collect);
        waitForToast("取消收藏");
        assertEquals(1, ShadowToast.shownToastCount());
        // Only the cancel for item 402 was sent. The server may still hold an add from an earlier
        // test, so only an add for 402 would count against this.
        assertEquals("402", server.lastRequest("app/collect/cancel").get("id"));
        Map<String, String> add = server.lastRequest("app/collect/add");
        assertTrue(add == null || !"402".equals(add.get("id")));
    }

    @Test
    public void questionThreadShowsQuestionAndRepliesWithPhotosRefreshesInPlaceAndATappedImageEnlargesAndClosesOnTap() {
        AskListDetailActivity thread = start(AskListDetailActivity.class, "mat_id", "301");
        RecyclerView rows = thread.findViewById(R.id.practice_test_listView);
        // The thread for id 301 shows six rows: the question first, then replies, some of them
        // with photos.
        waitFor("thread", () -> rows.getAdapter().getItemCount() == 6);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        View question = row(rows, 0);
        assertEquals("洒水车多久加一次水？", text(question, R.id.chat_content));
        // Times arrive as seconds since the epoch and are shown in local time in this pattern once
        // multiplied by 1000.
        assertEquals(time.format(new Date(1716166800L * 1000)), text(question, R.id.chat_time));
        View reply = row(rows, 3);
        assertEquals("一般每天早晚各加一次，高温天气中午再加一次。", text(reply, R.id.chat_content));
        assertEquals(time.format(new Date(1716170400L * 1000)), text(reply, R.id.chat_time));
        // Question and reply rows use different view types, so they get different layouts.
        assertTrue(rows.getAdapter().getItemViewType(0) != rows.getAdapter().getItemViewType(3));
        assertEquals(View.VISIBLE, row(rows, 4).findViewById(R.id.chat_image).getVisibility());
        assertEquals("加水前先检查水泵滤网。", text(row(rows, 5), R.id.chat_content));

        SwipeRefreshLayout refresh = thread.findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        // onRefresh reloads the thread and turns the spinner off when done. The count stays 6, so
        // new data replaces the rows instead of being appended.
        thread.onRefresh();
        waitFor("refreshed", () -> !refresh.isRefreshing());
        assertEquals(6, rows.getAdapter().getItemCount());

        row(rows, 1).findViewById(R.id.chat_image).performClick();
        Intent open = nextStarted(EnlargeImageDetailActivity.class);
        // A tapped photo opens with its full URL, built from the server's base address and the
        // file path.
        assertEquals(server.baseUrl() + "files/matter-301-1.jpg", open.getStringExtra("imgurl"));
        EnlargeImageDetailActivity image = start(EnlargeImageDetailActivity.class, open);
        // Tapping the enlarged image finishes its screen.
        image.findViewById(R.id.photoview).performClick();
        assertTrue(image.isFinishing());
    }

    /**
     * The types key chooses the row layout and the value becomes the tag text. Browse 7 is shown
     * as the asking count, and a non-null audio cover makes the play icon visible.
     */
    private static PartListBean bean(String key, String value, boolean audio) {
        PartListBean bean = new PartListBean();
        bean.setTitle(key + " row");
        bean.setBrowse(7);
        bean.setCovers(new PartListBean.CoversBean());
        PartListBean.TypesBean types = new PartListBean.TypesBean();
        types.setKey(key);
        types.setValue(value);
        bean.setTypes(types);
        if (audio) bean.setUseAudio(new PartListBean.CoversBean());
        return bean;
    }

    private static RecyclerView list(Activity host, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView rows = new RecyclerView(host);
        rows.setLayoutManager(new LinearLayoutManager(host));
        // bindToRecyclerView attaches the adapter to the list, so rows can be laid out and clicked
        // without a screen layout.
        adapter.bindToRecyclerView(rows);
        return rows;
    }

    @Test
    public void sectionAndMultiItemListsPickHeaderAndRowLayoutsByTypeKey() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        AdapterSectionMultipleItem sections = new AdapterSectionMultipleItem();
        RecyclerView sectionRows = list(host, sections);
        sections.setNewData(Arrays.asList(
                new FindSectionMultipleItem(true, "study", gson.fromJson("{\"title\":\"国学\",\"desc\":\"经典诵读\"}", SecBean.class)),
                new FindSectionMultipleItem(bean("study", "国学", true)),
                new FindSectionMultipleItem(true, "dict", gson.fromJson("{\"title\":\"词典\",\"desc\":\"名词解释\"}", SecBean.class)),
                new FindSectionMultipleItem(bean("dict", "词典", false))));
        // Header items get the library's section header type. Rows take their type from their key:
        // study gives STUDY and dict gives ASK.
        assertEquals(BaseSectionMultiItemQuickAdapter.SECTION_HEADER_VIEW, sections.getItemViewType(0));
        assertEquals(FindSectionMultipleItem.STUDY, sections.getItemViewType(1));
        assertEquals(FindSectionMultipleItem.ASK, sections.getItemViewType(3));
        View studyHead = row(sectionRows, 0);
        assertEquals("经典诵读", text(studyHead, R.id.tv_desc));
        assertEquals(R.drawable.shape_item_head_find_bg, shadowOf(studyHead.getBackground()).getCreatedFromResId());
        // The study header uses a drawable background, while the dict header gets plain white.
        assertEquals(ContextCompat.getColor(host, R.color.white), ((ColorDrawable) row(sectionRows, 2).getBackground()).getColor());
        View study = row(sectionRows, 1);
        assertEquals("国学", text(study, R.id.tv_tag));
        assertEquals(ContextCompat.getColor(host, R.color.study_color), ((TextView) study.findViewById(R.id.tv_tag)).getCurrentTextColor());
        assertEquals(View.VISIBLE, study.findViewById(R.id.iv_play).getVisibility());
        assertEquals("7人在问", text(row(sectionRows, 3), R.id.tv_ask_count));
        List<String> taps = new ArrayList<>();
        // Records each child click as view id @ position, in click order.
        sections.setOnItemChildClickListener((a, v, position) -> taps.add(v.getId() + "@" + position));
        // Clicking the whole header row reports item_head, so the header's root view carries that
        // id and is registered for child clicks.
        row(sectionRows, 2).performClick();
        row(sectionRows, 3).findViewById(R.id.item_data).performClick();
        assertEquals(Arrays.asList(R.id.item_head + "@2", R.id.item_data + "@3"), taps);

        AdapterPartList parts = new AdapterPartList();
        RecyclerView partRows = list(host, parts);
        parts.setNewData(Arrays.asList(bean("classic", "资讯", false), bean("text", "故事", true), bean("matter", "问答", false)));
        // In the part list, classic and text rows share type 1, and matter rows take type 2 with
        // the asking count.
        assertEquals(1, parts.getItemViewType(0));
        assertEquals(1, parts.getItemViewType(1));
        assertEquals(2, parts.getItemViewType(2));
        View classic = row(partRows, 0);
        assertEquals("资讯", text(classic, R.id.tv_tag));
        // Without audio the play icon is INVISIBLE rather than GONE, so it still takes up its
        // space.
        assertEquals(View.INVISIBLE, classic.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.VISIBLE, row(partRows, 1).findViewById(R.id.iv_play).getVisibility());
        assertEquals("7人在问", text(row(partRows, 2), R.id.tv_ask_count));
    }
}
