/*
 * Robolectric tests for the alarm screens, the home map tab and the workbench tab, each logged in
 * by setUp against the StubServer from TestSupport. Expectations are often read from the same
 * ApiStores service the app uses, through api() and blockingGet, so they follow the server's data
 * instead of fixed values. Lists are read through row(), which forces a measure and layout so view
 * holders exist, and count(), which reads the adapter wrapped by a SwipeMenuRecyclerView so a
 * load-more footer is left out. One test sets and clears the version system property to decide
 * whether the update check offers a dialog.
 */
package com.caldelia;

import static com.caldelia.TestSupport.idle;
import static com.caldelia.TestSupport.latestToast;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.start;
import static com.caldelia.TestSupport.tab;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.caldelia.activity.CarMangerActivity;
import com.caldelia.activity.DataChartActivity;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.DutyGuijiActivity;
import com.caldelia.activity.EditCaiShuiLocationActivity;
import com.caldelia.activity.HistoryDataActivity;
import com.caldelia.activity.MiningMangerActivity;
import com.caldelia.activity.PenLinControlActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.activity.SitMangerActivity;
import com.caldelia.activity.VideoListActivity;
import com.caldelia.activity.WaringDeviceListActivity;
import com.caldelia.activity.WaringListActivity;
import com.caldelia.activity.WeatherStationActivity;
import com.caldelia.adapter.WaringListAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.HeadDataBean;
import com.caldelia.entity.ZhiqinCarBean;
import com.caldelia.fragment.FindFragment;
import com.caldelia.fragment.HomeFragment;
import com.caldelia.fragment.WaringFragment;
import com.caldelia.http.ApiStores;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.caldelia.location.mvp.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Alarms, the home tab and the workbench tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /** The stand-in's setting of the newest app version (the app's own is 4). */
    private static final String VERSION_SETTING = "stub.app.version";
    /**
     * Kept so tests can read back the parameters of the last request sent to a path, such as
     * pageNo and type.
     */
    private StubServer server;

    /**
     * Runs before every test, so each screen is built already logged in against the server that
     * TestSupport returns.
     */
    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login();
    }

    /** MainActivity with the tab of the given index shown (0 home, 1 workbench), and its fragment. */
    private static ApiStores api() {
        // The service the app itself calls, so tests can fetch the same data synchronously to
        // build their expectations.
        return NetWorkManager.getInstance().getService();
    }

    /** The rows a list shows, without the load-more footer. */
    private static int count(RecyclerView rows) {
        // The cast needs every list passed here to be a SwipeMenuRecyclerView; a null adapter
        // counts as 0, so waitFor can poll before the first response arrives.
        RecyclerView.Adapter<?> adapter = ((SwipeMenuRecyclerView) rows).getOriginAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(RecyclerView rows, int position) {
        // The 5000 by 5000 layout is large enough that every row looked up, up to the sixth menu
        // entry, is laid out and has a holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 5000, 5000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Marker marker(BaiduMap map, Predicate<Marker> match) {
        return map.getMarkers().stream().filter(match).findFirst().orElse(null);
    }

    /**
     * Matches the exact type string, so markers without a type, or with a different one, are not
     * counted.
     */
    private static long count(BaiduMap map, String type) {
        return map.getMarkers().stream().filter(m -> type.equals(m.getExtraInfo().getString("type"))).count();
    }

    /** The alarm screen's category pages, in tab order. */
    private static List<Fragment> pages(WaringListActivity alarms) {
        // Index 0 is the sensor page, which the tests cast to WaringFragment.
        return alarms.getSupportFragmentManager().getFragments();
    }

    /** An adapter's row bound into the given holder (made on first use), as a recycled row is. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The FrameLayout only serves as the parent for inflation; passing the same holder back
        // in, as later calls do, shows whether a bind resets views that an earlier position set.
        if (holder == null) holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void alarmTabsKeepTabsAndPagesInStepAndOpenASensorsHistory() {
        WaringListActivity alarms = start(WaringListActivity.class);
        TabLayout tabs = alarms.findViewById(R.id.tab_layout);
        ViewPager pager = alarms.findViewById(R.id.viewPager);
        // Tabs and pages must agree in number, here two.
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("传感器", tabs.getTabAt(0).getText().toString());
        // Selecting a tab moves the pager, and moving the pager selects the tab, so the two stay
        // in step both ways.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());

        RecyclerView rows = pages(alarms).get(0).getView().findViewById(R.id.recyclerViews);
        // The first page holds ten alarms; the newest, a PM2.5 reading, comes first.
        waitFor("sensor alarms", () -> count(rows) == 10);
        View newest = row(rows, 0);
        assertEquals("PM2.5", text(newest, R.id.title));
        assertEquals("76ug/m3", text(newest, R.id.volue));
        assertEquals("2026-12-13 08:00", text(newest, R.id.tv_time));
        // The history button passes the sensor's id, name and type on to HistoryDataActivity.
        newest.findViewById(R.id.history).performClick();
        Intent history = nextStarted(HistoryDataActivity.class);
        assertEquals("n1", history.getStringExtra("sensor_id"));
        assertEquals("PM2.5", history.getStringExtra("sensor_name"));
        assertEquals("12", history.getStringExtra("sensor_type"));
    }

    @Test
    public void alarmMessagesPageAndOpenHistoryOrSprayControl() {
        WaringDeviceListActivity messages = start(WaringDeviceListActivity.class);
        RecyclerView rows = messages.findViewById(R.id.recyclerView);
        waitFor("first page", () -> count(rows) == 10);
        // onLoadMore is called directly; it asks for page 2 for the site with id 1 and appends six
        // rows, taking the count from 10 to 16.
        messages.onLoadMore();
        waitFor("second page", () -> count(rows) == 16);
        assertEquals("2", server.lastRequest("app/alarm/messages").get("pageNo"));
        assertEquals("1", server.lastRequest("app/alarm/messages").get("oreInfoId"));

        row(rows, 0).findViewById(R.id.history).performClick();
        Intent history = nextStarted(HistoryDataActivity.class);
        assertEquals("n1", history.getStringExtra("sensor_id"));
        assertEquals("PM2.5", history.getStringExtra("sensor_name"));

        // Row 1 is a spray-host message, whose button leads to spray control instead of to sensor
        // history.
        View spray = row(rows, 1);
        assertEquals("喷淋主机离线", text(spray, R.id.tv_detail));
        // Access to spray control depends on the PenLin value in UserInfoStore: an empty value
        // gives the no-permission toast, while 1 opens PenLinControlActivity.
        UserInfoStore.getInstance().setPenLin("");
        spray.findViewById(R.id.history).performClick();
        assertEquals("您暂无权限查看喷淋设备", latestToast());
        UserInfoStore.getInstance().setPenLin("1");
        spray.findViewById(R.id.history).performClick();
        assertEquals("喷淋管理", nextStarted(PenLinControlActivity.class).getStringExtra("name"));
    }

    @Test
    public void homeTabMapsPointsSitesAndVehiclesAndOffersOnlyANewerVersion() throws Exception {
        // Cleared first so the server reports the same version as the app, and cleared again in
        // finally so a failed assertion cannot leave 5 set for later tests.
        System.clearProperty(VERSION_SETTING);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) tab(main, 0);
            BaiduMap map = ((TextureMapView) main.findViewById(R.id.bmapView)).getMap();
            // At least three water points and sites but exactly three vehicles, so that the total
            // recorded next is stable across reloads.
            waitFor("markers", () -> count(map, "1") >= 3 && count(map, "2") >= 3 && count(map, "3") == 3);
            long all = map.getMarkers().size();
            waitFor("weather", () -> text(home.getView(), R.id.weather).startsWith("青山矿业有限公司天气:多云"));
            assertTrue(text(home.getView(), R.id.weather2).startsWith("一号监测点空气:良"));
            // The map starts in satellite view, and the pingmian button switches it to the normal
            // map.
            assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
            main.findViewById(R.id.pingmian).performClick();
            assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());

            // A water-point marker opens the edit screen with the id and name taken from its own
            // Bundle.
            Marker water = marker(map, m -> "1".equals(m.getExtraInfo().getString("type")));
            map.performMarkerClick(water);
            Intent edit = nextStarted(EditCaiShuiLocationActivity.class);
            assertEquals(water.getExtraInfo().getString("id"), edit.getStringExtra("id"));
            assertEquals(water.getExtraInfo().getString("name"), edit.getStringExtra("name"));

            map.performMarkerClick(marker(map, m -> "101".equals(m.getExtraInfo().getString("loca_id"))));
            Dialog site = ShadowDialog.getLatestDialog();
            assertEquals("编号JC-001", text(site.getWindow().getDecorView(), R.id.number));
            site.findViewById(R.id.record).performClick();
            assertEquals("101", nextStarted(DeviceListActivity.class).getStringExtra("oreid"));

            map.performMarkerClick(marker(map, m -> "3".equals(m.getExtraInfo().getString("carid"))));
            Dialog car = ShadowDialog.getLatestDialog();
            assertEquals("执勤中", text(car.getWindow().getDecorView(), R.id.onlines));
            car.findViewById(R.id.record).performClick();
            assertEquals("3", nextStarted(SashuiRecordActivity.class).getStringExtra("car_id"));

            main.findViewById(R.id.message).performClick();
            nextStarted(WaringListActivity.class);
            main.findViewById(R.id.devilist).performClick();
            nextStarted(MiningMangerActivity.class);
            // The refresh clears the map before the click returns, then the reload refills it to
            // the recorded total.
            main.findViewById(R.id.refush).performClick();
            assertTrue(map.getMarkers().isEmpty());
            waitFor("reloaded markers", () -> map.getMarkers().size() == all);

            // the same version as the app's offers nothing; a newer one shows the update dialog
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // With a newer version set, calling getUpdate directly asks again, and this time the
            // dialog must show and carry the download address in its message.
            System.setProperty(VERSION_SETTING, "5");
            home.getUpdate();
            waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(update.isShowing());
            assertEquals("智能洒水", shadowOf(update).getTitle().toString());
            assertTrue(shadowOf(update).getMessage().toString().contains("https://download.caldelia.example/caldelia.apk"));
        } finally {
            System.clearProperty(VERSION_SETTING);
        }
    }

    @Test
    public void workbenchTabShowsHeaderMenuSitesAndDutyVehicles() {
        // The controller is kept so the activity can be recreated at the end of the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        FindFragment find = (FindFragment) tab(main, 1);
        RecyclerView rows = find.getView().findViewById(R.id.recyclerView);
        // Row 0 is the header, so at least four rows means the header plus at least three sites.
        waitFor("sites", () -> count(rows) >= 4);
        View header = row(rows, 0);
        HeadDataBean head = api().head_data("1").blockingGet().getData();
        // The header's figures are built from the head data, such as the dust rate followed by a
        // percent sign.
        waitFor("header", () -> text(header, R.id.fenchgl).equals("粉尘合格率:" + head.getDustRate() + "%"));
        assertEquals("粉尘浓度:" + head.getAverageDust(), text(header, R.id.fencrd));
        assertEquals(head.getRows().size(), ((GridView) header.findViewById(R.id.gride)).getAdapter().getCount());
        waitFor("menu", () -> ((RecyclerView) header.findViewById(R.id.menulist)).getAdapter() != null);
        assertEquals(api().menu_list("1").blockingGet().getData().getOrgName(), text(header, R.id.grdName));

        RecyclerView menu = header.findViewById(R.id.menulist);
        // The menu entries are expected in this order, and each click must start the matching
        // activity.
        Class<?>[] opens = {WeatherStationActivity.class, CarMangerActivity.class, SitMangerActivity.class,
                DataChartActivity.class, PenLinControlActivity.class, VideoListActivity.class};
        for (int i = 0; i < opens.length; i++) {
            row(menu, i).findViewById(R.id.menu_item).performClick();
            nextStarted(opens[i].asSubclass(Activity.class));
        }
        // Both the mail icon and the message view open the same alarm message list.
        header.findViewById(R.id.iv_email).performClick();
        nextStarted(WaringDeviceListActivity.class);
        header.findViewById(R.id.mesag).performClick();
        nextStarted(WaringDeviceListActivity.class);
        // Row 1 is the first site, whose id 101 is passed on as oreid.
        row(rows, 1).performClick();
        assertEquals("101", nextStarted(DeviceListActivity.class).getStringExtra("oreid"));

        // the site filter keeps the offline site alone
        find.getView().findViewById(R.id.qiehuan).performClick();
        // The filter popup is reached as Robolectric's latest popup window; type3 leaves only the
        // offline site, so the list holds the header plus one row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.type3).performClick();
        waitFor("offline sites", () -> count(rows) == 2);
        assertEquals("监测站离线状态", text(row(rows, 1), R.id.kqzl));

        // nothing in the app calls showDialog yet: the duty list is opened as the fragment offers it
        List<ZhiqinCarBean.OnlineCarBean> onDuty = api().zhiqin_car_list("").blockingGet().getData().getOnlineCar();
        find.showDialog();
        // Waiting for dialog_cancel makes sure the latest dialog is the duty dialog, not one shown
        // earlier in the test.
        waitFor("duty dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel) != null);
        RecyclerView duty = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(onDuty.size(), duty.getAdapter().getItemCount());
        assertEquals(onDuty.get(0).getLicensePlate(), text(row(duty, 0), R.id.number));
        row(duty, 0).findViewById(R.id.record).performClick();
        assertEquals(onDuty.get(0).getSprinklerRecord().getId() + "", nextStarted(DutyGuijiActivity.class).getStringExtra("duty_id"));

        // recreated, it shows one tab, not a new one over the restored
        controller.recreate();
        idle();
        // Counts the fragments shown in main_content; two would mean the restored tab was kept and
        // another one added over it.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.main_content && !f.isHidden()).count());
    }

    /**
     * A sensor alarm shows its reading and history; a vehicle or spray alarm, bound into the same
     * row, clears them and hides history. A message of a sensor or spray host offers history, one
     * of a site does not, and tapping it opens nothing.
     */
    @Test
    public void alarmTypeDecidesHistoryAndVisibility() {
        // The adapter is built straight from the first alarm page, so binding needs no screen.
        WaringListAdapter list = new WaringListAdapter(RuntimeEnvironment.getApplication(), api().Waring_list("", 1, 10).blockingGet().getData().getAlarms());
        RecyclerView.ViewHolder holder = bind(list, null, 1);      // PM2.5, a sensor alarm
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.history).getVisibility());
        assertEquals("76ug/m3", text(holder.itemView, R.id.volue));
        bind(list, holder, 0);                                     // a vehicle alarm
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.history).getVisibility());
        assertEquals("", text(holder.itemView, R.id.volue));
        assertEquals("1号洒水车", text(holder.itemView, R.id.title));
        // Position 1 is bound again so the spray alarm that follows starts from a shown history
        // button and a filled reading.
        bind(list, holder, 1);
        bind(list, holder, 3);                                     // a spray alarm
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.history).getVisibility());
        assertEquals("", text(holder.itemView, R.id.volue));
        assertEquals("喷淋主机离线", text(holder.itemView, R.id.jiance_name));

        WaringDeviceListActivity messages = start(WaringDeviceListActivity.class);
        RecyclerView rows = messages.findViewById(R.id.recyclerView);
        waitFor("messages", () -> count(rows) == 10);
        // Message rows state their source type, and only sensor and spray-host rows show the
        // history button.
        assertEquals("传感器", text(row(rows, 0), R.id.type));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.history).getVisibility());
        assertEquals("查看喷淋", text(row(rows, 1), R.id.history));
        View site = row(rows, 2);
        assertEquals("监测站", text(site, R.id.type));
        assertEquals(View.GONE, site.findViewById(R.id.history).getVisibility());
        // Clicking the hidden button must not start anything.
        site.findViewById(R.id.history).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Load-more asks for the category's next page and appends it; refresh starts the count over. */
    @Test
    public void sensorAlarmPagesCountOnAndRefreshStartsOver() {
        WaringListActivity alarms = start(WaringListActivity.class);
        WaringFragment sensors = (WaringFragment) pages(alarms).get(0);
        RecyclerView rows = sensors.getView().findViewById(R.id.recyclerViews);
        waitFor("first page", () -> count(rows) == 10);
        sensors.onLoadMore();
        waitFor("second page", () -> count(rows) == 13);
        // The sensor page asks for category type 1 and page 2 on load-more, growing the list from
        // 10 to 13.
        assertEquals("1", server.lastRequest("app/alarm/list").get("type"));
        assertEquals("2", server.lastRequest("app/alarm/list").get("pageNo"));
        // Refresh resets the page count, so the next load-more asks for page 2 again, not page 3.
        sensors.onRefresh();
        waitFor("first page again", () -> count(rows) == 10);
        sensors.onLoadMore();
        waitFor("second page again", () -> count(rows) == 13);
        assertEquals("2", server.lastRequest("app/alarm/list").get("pageNo"));
    }
}
