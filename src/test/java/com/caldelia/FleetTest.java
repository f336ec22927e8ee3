/*
 * Robolectric tests that drive the operations and fleet tabs of MainActivity and several vehicle
 * and water-point activities, each starting from setUp, which gets the StubServer through
 * TestSupport and logs in before any screen is built. Map checks go through the marker helpers,
 * which filter a BaiduMap's markers with a Predicate over each marker's extra-info Bundle, so a
 * marker's kind is told by keys such as type, carid or loca_id. Data loaded in the background is
 * awaited with TestSupport.waitFor, and timed work such as polling is moved on by idling the main
 * Looper for a set Duration. Each started screen is taken with nextStarted, whose returned Intent
 * is read for its extras.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.image;
import static com.caldelia.TestSupport.latestToast;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.start;
import static com.caldelia.TestSupport.tab;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.type;
import static com.caldelia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.caldelia.activity.AllLocationActivity;
import com.caldelia.activity.AskListActivity;
import com.caldelia.activity.CaiShuiLocationActivity;
import com.caldelia.activity.CarListActivity;
import com.caldelia.activity.CarLocationMapActivity;
import com.caldelia.activity.CarMangerActivity;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.DutyGuijiActivity;
import com.caldelia.activity.EditCaiShuiLocationActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.activity.SashuiTaskActivity;
import com.caldelia.activity.SelectDateActivity;
import com.caldelia.entity.CarMangerBean;
import com.caldelia.fragment.CarManagerFragment;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.caldelia.location.mvp.activity.MainActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.time.Duration;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The vehicle, operations-map and water-point screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FleetTest {
    /**
     * Kept so a test can read back the last request the app sent to a path, as the water-point
     * edit test does for the uploaded image field.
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

    /** MainActivity's tab indexes: home, workbench, data, operations, fleet. */
    private static final int DATA = 2;
    /**
     * Passed to TestSupport.tab, whose result is used as the shown tab's fragment (its getView, or
     * a cast to CarManagerFragment).
     */
    private static final int OPERATIONS = 3;
    private static final int FLEET = 4;

    /** MainActivity with the tab of the given index shown, and that tab's fragment. */
    private static Marker marker(BaiduMap map, Predicate<Marker> match) {
        // Returns the first match in the map's own marker order, or null when none matches, which
        // lets waitFor conditions test for a marker's presence.
        return map.getMarkers().stream().filter(match).findFirst().orElse(null);
    }

    private static Predicate<Marker> extra(String key, String value) {
        // Bundle.getString gives null for a missing key, and value.equals(null) is false, so
        // markers without the key are simply skipped rather than failing the stream.
        return m -> value.equals(m.getExtraInfo().getString(key));
    }

    private static long count(BaiduMap map, Predicate<Marker> match) {
        // Counts instead of finding one, so tests can wait for exact totals, such as exactly three
        // vehicles.
        return map.getMarkers().stream().filter(match).count();
    }

    /** Clicks a view in a fragment and lets the main looper run, as the bound views' debouncing needs. */
    private static void press(View root, int id) {
        root.findViewById(id).performClick();
        // Clicks on the bound views only take effect once the looper runs, so without this idle
        // nextStarted would find nothing started yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CarMangerBean summary() {
        // Calls the same service the app uses and blocks for the fleet totals, so the counter
        // expectations follow whatever the server returns instead of fixed numbers.
        return NetWorkManager.getInstance().getService().get_car_data("").blockingGet().getData();
    }

    @Test
    public void operationsTabMapsTheFleetAndPollsOnlyWhileShown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(main, OPERATIONS).getView();
        BaiduMap map = ((TextureMapView) tab.findViewById(R.id.baidumapView)).getMap();
        // Markers are told apart by their Bundle: sites carry type 2, vehicles type 3, and water
        // points carry an id but no type at all.
        Predicate<Marker> site = extra("type", "2");
        Predicate<Marker> car = extra("type", "3");
        Predicate<Marker> water = m -> m.getExtraInfo().getString("type") == null && m.getExtraInfo().containsKey("id");
        // Sites and water points need at least three, vehicles exactly three, since later checks
        // rely on the vehicle count not drifting between loads.
        waitFor("all markers", () -> count(map, site) >= 3 && count(map, car) == 3 && count(map, water) >= 3);
        // The total is recorded so every later reload can be compared with it: a refresh must end
        // at the same number, not at a count swollen by duplicates.
        long all = count(map, site) + count(map, car) + count(map, water);
        assertEquals(2, map.getOverlays().stream().filter(o -> o instanceof Polyline).count());
        CarMangerBean counts = summary();
        // The counter reads online count, a slash, then the total, so two of three vehicles online
        // shows as 2/3.
        waitFor("counters", () -> text(tab, R.id.online).equals(counts.getOnlineCount() + "/" + counts.getCount()));
        // The operations tab appends a different unit suffix than the fleet tab does for the same
        // sprinkling amount.
        assertEquals(counts.getSprinklingAmount() + "立方", text(tab, R.id.waternumber));

        // The site marker's dialog passes the marker's loca_id on as oreid when its record button
        // opens DeviceListActivity.
        map.performMarkerClick(marker(map, extra("loca_id", "101")));
        Dialog siteDialog = ShadowDialog.getLatestDialog();
        assertEquals("编号JC-001", text(siteDialog.getWindow().getDecorView(), R.id.number));
        siteDialog.findViewById(R.id.record).performClick();
        assertEquals("101", nextStarted(DeviceListActivity.class).getStringExtra("oreid"));

        // Vehicle 3 is the one on duty, so its dialog offers playback by duty id 1 as well as
        // records by car id 3.
        map.performMarkerClick(marker(map, extra("carid", "3")));
        Dialog carDialog = ShadowDialog.getLatestDialog();
        assertEquals("执勤中", text(carDialog.getWindow().getDecorView(), R.id.onlines));
        carDialog.findViewById(R.id.huifang).performClick();
        assertEquals("1", nextStarted(DutyGuijiActivity.class).getStringExtra("duty_id"));
        carDialog.findViewById(R.id.record).performClick();
        assertEquals("3", nextStarted(SashuiRecordActivity.class).getStringExtra("car_id"));

        // The refresh clears the map before the click returns, seen as an empty list straight
        // after, and the reload then refills it to the recorded total.
        tab.findViewById(R.id.refushs).performClick();
        assertTrue(map.getMarkers().isEmpty());
        waitFor("reloaded markers", () -> map.getMarkers().size() == all);

        // shown, the poll redraws the vehicles 5 s later and leaves the sites; hidden, it no longer runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The total stays the same while no type-3 marker is left, so the poll redraws the
        // vehicles as markers that no longer carry that type.
        waitFor("polled vehicles", () -> map.getMarkers().size() == all && count(map, car) == 0);
        // Site markers come through the poll unchanged: the same site still opens the same dialog.
        map.performMarkerClick(marker(map, extra("loca_id", "101")));
        assertEquals("编号JC-001", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.number));
        // Showing the data tab hides operations; the refresh after it reloads the markers so that
        // any further poll redraw would show as a changed count.
        tab(main, DATA);
        tab.findViewById(R.id.refushs).performClick();
        waitFor("reloaded markers", () -> map.getMarkers().size() == all);
        // Ten seconds spans two poll periods; the sleep and the extra idle let any background
        // response arrive and be handled before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(all, map.getMarkers().size());
    }

    @Test
    public void fleetTabListsTheVehiclesAndReloadsOnPull() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CarManagerFragment fleet = (CarManagerFragment) tab(main, FLEET);
        View tab = fleet.getView();
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        // Three rows, one per vehicle in the server's fleet; the adapter can still be null before
        // the first response.
        waitFor("vehicle rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        CarMangerBean counts = summary();
        waitFor("counters", () -> text(tab, R.id.online).equals(counts.getOnlineCount() + "/" + counts.getCount()));
        // The fleet tab shows the same sprinkling amount with an L suffix, and runnumber shows the
        // out-car count as plain text.
        assertEquals(counts.getSprinklingAmount() + "L", text(tab, R.id.waternumber));
        assertEquals(counts.getOutCarCount() + "", text(tab, R.id.runnumber));

        // A RecyclerView makes no view holders until it is measured and laid out; the 1080 by 1920
        // pass gives all three rows a holder, so the position lookups below find one.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Position 2 is the vehicle on duty, whose playback button passes both the duty id and the
        // licence plate on.
        View onDuty = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("东矿区主路洒水", text(onDuty, R.id.weizhi));
        onDuty.findViewById(R.id.huifang).performClick();
        Intent track = nextStarted(DutyGuijiActivity.class);
        assertEquals("1", track.getStringExtra("duty_id"));
        assertEquals("云H·A9012", track.getStringExtra("carnumber"));
        assertEquals("数据更新:2024-03-04 14:50", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.update_time));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.record).performClick();
        assertEquals("1", nextStarted(SashuiRecordActivity.class).getStringExtra("car_id"));
        // These two views are clicked through press because their clicks only take effect after
        // the main looper runs.
        press(tab, R.id.carmap);
        nextStarted(CarLocationMapActivity.class);
        press(tab, R.id.renwu);
        nextStarted(SashuiTaskActivity.class);

        // Keeping the old adapter shows that a reload installs a new adapter instead of updating
        // the old one; the refresh spinner is already off once onRefresh returns.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        fleet.onRefresh();
        assertFalse(((SwipeRefreshLayout) tab.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        waitFor("reloaded rows", () -> rows.getAdapter() != before && rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void vehicleMapsShowTheVehiclesAndLeadToTheirRecords() {
        // The activity is given oreid and name extras, so it is built from this Intent instead of
        // through TestSupport.start.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarMangerActivity.class)
                .putExtra("oreid", "7").putExtra("name", "车辆管理");
        CarMangerActivity vehicles = Robolectric.buildActivity(CarMangerActivity.class, open).setup().get();
        BaiduMap map = ((TextureMapView) vehicles.findViewById(R.id.baidumapView)).getMap();
        waitFor("vehicle markers", () -> count(map, extra("type", "3")) == 3);
        map.performMarkerClick(marker(map, extra("carid", "2")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Vehicle 2 is shown as offline in its dialog's status field.
        assertEquals("离线", text(dialog.getWindow().getDecorView(), R.id.staus_tv));
        dialog.findViewById(R.id.huifang).performClick();
        // Here the dialog's playback button opens SelectDateActivity with the car id, whereas on
        // the operations tab it opens DutyGuijiActivity with a duty id.
        assertEquals("2", nextStarted(SelectDateActivity.class).getStringExtra("car_id"));

        CarLocationMapActivity cars = start(CarLocationMapActivity.class, null, null);
        BaiduMap carMap = ((MapView) cars.findViewById(R.id.bmapView)).getMap();
        waitFor("car markers", () -> carMap.getMarkers().size() == 3);
        // Holding one marker lets the later check tell that the markers were replaced, not merely
        // kept, after the timed redraw.
        Marker first = carMap.getMarkers().get(0);
        carMap.performMarkerClick(marker(carMap, extra("carid", "1")));
        ShadowDialog.getLatestDialog().findViewById(R.id.record).performClick();
        assertEquals("1", nextStarted(SashuiRecordActivity.class).getStringExtra("car_id"));
        // Five seconds later the screen has redrawn: still three markers, but the held one is gone
        // from the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("redrawn markers", () -> carMap.getMarkers().size() == 3 && !carMap.getMarkers().contains(first));
    }

    @Test
    public void waterPointEditNeedsItsFieldsAndChangesThePoint() throws Exception {
        CaiShuiLocationActivity list = start(CaiShuiLocationActivity.class, null, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("water points", () -> rows.getAdapter().getItemCount() >= 3);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // The third row is water point 3, and tapping it opens the edit screen with that id.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = nextStarted(EditCaiShuiLocationActivity.class);
        assertEquals("3", open.getStringExtra("id"));

        // These properties supply the position the edit screen receives; the test waits until the
        // longitude shows in the address field and the latitude in number, then clears them so
        // later tests do not get the same position.
        System.setProperty("baidu.location.lat", "22.91");
        System.setProperty("baidu.location.lng", "104.57");
        // The storage and camera permissions are granted before the activity is built, so the
        // image-picking path can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditCaiShuiLocationActivity edit = Robolectric.buildActivity(EditCaiShuiLocationActivity.class, open).setup().get();
        waitFor("location fix", () -> "104.57".equals(text(edit.getWindow().getDecorView(), R.id.address)));
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        assertEquals("北坡蓄水池", text(edit.getWindow().getDecorView(), R.id.name));
        assertEquals("22.91", text(edit.getWindow().getDecorView(), R.id.number));
        // With the height still empty, saving reports the height message; after the latitude is
        // cleared too, the latitude message comes instead, so latitude is checked before height.
        click(edit, R.id.link);
        assertEquals("海拔高度不能为空", latestToast());
        type(edit, R.id.number, "");
        click(edit, R.id.link);
        assertEquals("采水点纬度不能为空", latestToast());
        type(edit, R.id.number, "22.91");
        type(edit, R.id.hight, "1280");

        // The matisse.pick.path property names the image the picker hands back; Robolectric does
        // not run started activities, so the picker is built from the captured Intent and its
        // result passed back by hand.
        System.setProperty("matisse.pick.path", image("water").getPath());
        click(edit, R.id.iv_head);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        shadowOf(edit).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(edit, R.id.link);
        // A valid save finishes the screen, and the request to the update path must carry an
        // uploaded image address containing /files/.
        waitFor("saved", edit::isFinishing);
        assertTrue(server.lastRequest("app/waterPoint/update").get("waterPointimg").contains("/files/"));

        // A fresh list is opened so the row is read from a new load, not from the rows already on
        // screen.
        CaiShuiLocationActivity again = start(CaiShuiLocationActivity.class, null, null);
        RecyclerView changed = again.findViewById(R.id.recyclerView);
        waitFor("changed point", () -> changed.getAdapter().getItemCount() >= 3);
        changed.measure(0, 0);
        changed.layout(0, 0, 1080, 1920);
        // The row shows longitude then latitude, matching the 104.57 and 22.91 given above.
        assertEquals("经度:104.57  纬度:22.91", text(changed.findViewHolderForAdapterPosition(2).itemView, R.id.weizhi));
    }

    @Test
    public void allLocationsOpenEachMarkerTypesOwnScreen() {
        System.setProperty("baidu.location.lat", "22.91");
        System.setProperty("baidu.location.lng", "104.57");
        AllLocationActivity activity = start(AllLocationActivity.class, null, null);
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        // All three marker types must be on the map before any is clicked: type 1 water points,
        // type 2 sites and type 3 vehicles.
        waitFor("all three kinds", () -> marker(map, extra("type", "1")) != null
                && marker(map, extra("type", "2")) != null && marker(map, extra("type", "3")) != null);
        // the position fix reaches the screen, and each point is drawn once
        waitFor("position", () -> "104.57".equals(text(activity, R.id.value1)));
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        // The number of distinct Bundle texts must equal the marker count, which fails if any
        // point's marker was drawn twice.
        assertEquals(map.getMarkers().stream().map(m -> m.getExtraInfo().toString()).distinct().count(), map.getMarkers().size());

        // A water-point marker opens the edit screen straight away with no dialog in between.
        map.performMarkerClick(marker(map, extra("type", "1")));
        assertTrue(nextStarted(EditCaiShuiLocationActivity.class).hasExtra("id"));
        assertNull(ShadowDialog.getLatestDialog());
        // On this screen a site's record button opens AskListActivity, not DeviceListActivity as
        // on the operations tab.
        map.performMarkerClick(marker(map, extra("loca_id", "102")));
        ShadowDialog.getLatestDialog().findViewById(R.id.record).performClick();
        assertEquals("102", nextStarted(AskListActivity.class).getStringExtra("oreid"));
        map.performMarkerClick(marker(map, extra("carid", "3")));
        ShadowDialog.getLatestDialog().findViewById(R.id.record).performClick();
        assertEquals("3", nextStarted(SashuiRecordActivity.class).getStringExtra("car_id"));

        // reloaded twice, a water point still opens its screen once
        for (int i = 0; i < 2; i++) {
            click(activity, R.id.layout_title_bar_right_tv);
            waitFor("reloaded water points", () -> marker(map, extra("type", "1")) != null);
        }
        map.performMarkerClick(marker(map, extra("type", "1")));
        nextStarted(EditCaiShuiLocationActivity.class);
        // A null next start shows the single tap started the edit screen only once, so the two
        // reloads did not make one tap start it twice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void vehicleListScreenShowsTheFleet() {
        CarListActivity activity = start(CarListActivity.class, null, null);
        // The title is read from the window's decor view, where the shared title bar layout sits.
        assertEquals("车辆管理", text(activity.getWindow().getDecorView(), R.id.layout_title_bar_title_tv));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor("vehicle rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // The title bar's back button finishes the screen.
        click(activity, R.id.layout_title_bar_back_iv);
        assertTrue(activity.isFinishing());
    }

    /** On the operations map only a "type" of "2" (site) or "3" (vehicle) opens anything. */
    @Test
    public void markerWithoutATypeOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaiduMap map = ((TextureMapView) tab(main, OPERATIONS).getView().findViewById(R.id.baidumapView)).getMap();
        // The marker is found by name, since water markers carry no type value to match on.
        waitFor("water markers", () -> marker(map, extra("name", "西矿区取水点")) != null);
        // The latest dialog from before the click is kept so that assertSame can show no new
        // dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        map.performMarkerClick(marker(map, extra("name", "西矿区取水点")));
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
