/*
 * Tests the sprinkling duty screens: taking a task with a vehicle, the live track map and its
 * polling, a vehicle's run records with paging, the route playback and the calendar date picker.
 * The tests also check the moving marker's math, reached by reflection. setUp logs in and stores
 * user id 1, which the task calls send. Some tests call the app's NetWorkManager service directly
 * and block on it, to create a run before opening its track or to return a taken task. Timed
 * behaviour is driven by advance, which idles the Robolectric main looper, and asynchronous loads
 * are awaited with waitFor.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.latestToast;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.row;
import static com.caldelia.TestSupport.start;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.waitFor;
import static com.caldelia.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.caldelia.activity.DutyGuijiActivity;
import com.caldelia.activity.SaShuiHuifangActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.activity.SashuiTaskActivity;
import com.caldelia.activity.SelectDateActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.joybar.librarycalendar.data.CalendarDate;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The sprinkling duty screens (tasks, live track, records, playback, date picker) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DutyTest {
    /**
     * Taken from TestSupport in setUp; lastRequest shows the fields each screen sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.login();
        // the login screen keeps the user id, which the task calls send
        UserInfoStore.getInstance().setUser_id("1");
    }

    private static void advance(long millis) {
        // idleFor runs the main-looper tasks due within the period, so delayed polls, playback
        // ticks and delayed screen starts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<Polyline> lines(BaiduMap map) {
        // Keeps the overlays' order, so index 0 is the first line drawn; markers and info windows
        // are left out.
        return map.getOverlays().stream().filter(o -> o instanceof Polyline).map(o -> (Polyline) o).collect(Collectors.toList());
    }

    /** The leading number of a label such as "11.9立方". */
    private static double number(View parent, int id) {
        // Removes everything from the first character that is neither digit nor dot, so "0.6立方"
        // gives 0.6; only labels that begin with the number parse.
        return Double.parseDouble(text(parent, id).replaceAll("[^0-9.].*$", ""));
    }

    private static void assertAt(LatLng expected, LatLng actual) {
        // A tolerance of 1e-9 degrees compares positions reached through arithmetic, where equal
        // objects cannot be expected.
        assertEquals(expected.latitude, actual.latitude, 1e-9);
        assertEquals(expected.longitude, actual.longitude, 1e-9);
    }

    /** The rows a list shows, without the load-more footer. */
    private static int count(RecyclerView rows) {
        // A null origin adapter means no page has arrived yet, so count stays 0 and waitFor keeps
        // polling.
        RecyclerView.Adapter<?> adapter = ((SwipeMenuRecyclerView) rows).getOriginAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Takes a task with a vehicle as the task screen does and gives the run's id. */
    private static int confirm(String taskId, String carId) {
        // Calls the confirm endpoint for user 1 and blocks; the returned sprinkler record id is
        // what the track screen receives as duty_id.
        return NetWorkManager.getInstance().getService().get_sure_job("1", taskId, carId).blockingGet().getData().getSprinklerRecordId();
    }

    @Test
    public void dutyTrackDrawsTheRunAndAppendsEachPoll() {
        // Task 3 with vehicle 1 creates a run, so the track screen has points to draw.
        int run = confirm("3", "1");
        DutyGuijiActivity duty = start(DutyGuijiActivity.class, "duty_id", "" + run, "carnumber", "云H·A1234");
        View screen = duty.getWindow().getDecorView();
        BaiduMap map = ((MapView) duty.findViewById(R.id.bmapView)).getMap();
        // The first draw gives two lines: the planned route, then the travelled track.
        waitFor("first draw", () -> lines(map).size() == 2);
        assertEquals(4, lines(map).get(0).getPoints().size());          // the planned route
        List<LatLng> track = lines(map).get(1).getPoints();
        assertEquals(3, track.size());                                  // start and the first poll's two points
        Marker car = map.getMarkers().get(map.getMarkers().size() - 1);
        // The car marker holds the very LatLng object of the track's last point, not a copy.
        assertSame(track.get(2), car.getPosition());
        assertEquals(1, map.getInfoWindows().size());
        // The water label is read now so the poll's lower value can be compared.
        double water = number(screen, R.id.number);

        // Five seconds on the looper lets the next track poll fire; it sends coordinateId 3.
        advance(5000);
        waitFor("polled segment", () -> lines(map).size() == 3);
        assertEquals("3", server.lastRequest("app/duty/track").get("coordinateId"));
        // A poll adds its points as a new two-point polyline rather than extending the earlier
        // track, and the car moves to that segment's end.
        assertEquals(2, lines(map).get(2).getPoints().size());
        assertAt(lines(map).get(2).getPoints().get(1), car.getPosition());
        assertTrue(number(screen, R.id.number) < water);

        // Ending the duty asks for confirmation; after the server's success toast the screen
        // finishes.
        click(duty, R.id.end_duty);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        waitForToast("操作成功");
        assertTrue(duty.isFinishing());
    }

    @Test
    public void takingATaskWithAnIdleVehicleOpensItsTrack() {
        SashuiTaskActivity tasks = start(SashuiTaskActivity.class);
        RecyclerView rows = tasks.findViewById(R.id.recyclerView);
        // The task list is counted through its plain adapter; the first task is already confirmed
        // and the second awaits confirmation.
        waitFor("tasks", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertEquals("已确认", text(row(rows, 0), R.id.staus_tv));
        assertEquals("待确认", text(row(rows, 1), R.id.staus_tv));

        // a task already taken is refused
        row(rows, 0).findViewById(R.id.sure_job).performClick();
        // The vehicle dialog fills after a load, so the wait is for its title view to exist.
        waitFor("vehicles", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
        RecyclerView cars = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals("云H·A1234", text(row(cars, 0), R.id.name));
        row(cars, 0).findViewById(R.id.record).performClick();
        waitForToast("该任务已被确认");

        row(rows, 1).findViewById(R.id.sure_job).performClick();
        // The earlier refusal's dialog is kept so the wait finds the new vehicle dialog and not
        // the old one.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("vehicles", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        row(choose.findViewById(R.id.recyclerView), 0).findViewById(R.id.record).performClick();
        waitForToast("任务已确认,准备跳转任务详情, 请在20分钟内启动车辆");
        // The confirm request names task 2 and vehicle 1, and the task list reloads to show it
        // confirmed.
        assertEquals("2", server.lastRequest("app/task/confirm").get("taskId"));
        assertEquals("1", server.lastRequest("app/task/confirm").get("sprinklerId"));
        waitFor("reloaded tasks", () -> "已确认".equals(text(row(rows, 1), R.id.staus_tv)));
        // The track screen is opened after a delay, so two seconds are idled before the started
        // intent is read.
        advance(2000);
        String run = nextStarted(DutyGuijiActivity.class).getStringExtra("duty_id");

        // hand the task and the vehicle back for the other tests
        NetWorkManager.getInstance().getService().return_duty(run).blockingGet();
    }

    @Test
    public void recordsListTheVehicleRunsAndOpenThePlayback() {
        // Vehicle 2 has five runs on its first records page, newest first.
        SashuiRecordActivity records = start(SashuiRecordActivity.class, "car_id", "2");
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        waitFor("first page", () -> count(rows) == 5);
        View newest = row(rows, 0);
        assertEquals("任务名称：东矿区主路洒水", text(newest, R.id.task_name));
        assertEquals("自动结束", text(newest, R.id.task_staus));
        // The playback intent carries the record id, plate and water amount as strings, "10",
        // "云H·A5678" and "0.6".
        newest.findViewById(R.id.huifang).performClick();
        Intent open = nextStarted(SaShuiHuifangActivity.class);
        assertEquals("10", open.getStringExtra("record_id"));
        assertEquals("云H·A5678", open.getStringExtra("carnumber"));
        assertEquals("0.6", open.getStringExtra("water_number"));
    }

    /** A later page is appended to the list; a refresh loads page 1 again in place of it. */
    @Test
    public void recordPagesAppendAndRefreshReplaces() {
        SashuiRecordActivity records = start(SashuiRecordActivity.class, "car_id", "2");
        RecyclerView rows = records.findViewById(R.id.recyclerView);
        waitFor("first page", () -> count(rows) == 5);
        // Page 2 adds two rows for 7; a refresh asks for pageNo 1 and replaces the list with its 5
        // rows.
        records.onLoadMore();
        waitFor("second page", () -> count(rows) == 7);
        assertEquals("2", server.lastRequest("app/sprinkler/records").get("pageNo"));
        records.onRefresh();
        waitFor("refreshed", () -> count(rows) == 5);
        assertEquals("1", server.lastRequest("app/sprinkler/records").get("pageNo"));
    }

    @Test
    public void playbackWalksTheRouteAtTheChosenPace() {
        SaShuiHuifangActivity playback = start(SaShuiHuifangActivity.class, "record_id", "10", "carnumber", "云H·A5678",
                "title", "东矿区主路洒水", "task_staus", "1", "water_number", "0.6", "end_time", "2024-03-07 09:15");
        SeekBar seek = playback.findViewById(R.id.progress);
        BaiduMap map = ((MapView) playback.findViewById(R.id.bmapView)).getMap();
        // The seek bar's maximum is set once the route has loaded, and the car marker starts on
        // the route's first point.
        waitFor("route", () -> seek.getMax() == 15);
        assertEquals("洒水量：0.6立方", text(playback.getWindow().getDecorView(), R.id.water_number));
        List<LatLng> route = lines(map).get(0).getPoints();
        Marker car = map.getMarkers().get(0);
        assertAt(route.get(0), car.getPosition());

        // At the default pace 400 ms moves one step; after the faster-pace button 100 ms is enough
        // for the next step, leaving the car on route point 2.
        advance(400);
        assertEquals(1, seek.getProgress());
        click(playback, R.id.kuai);
        advance(100);
        assertEquals(2, seek.getProgress());
        assertAt(route.get(2), car.getPosition());
    }

    @Test
    public void datePickerRefusesADayWithoutRunsAndOpensTheChosenSlot() {
        SelectDateActivity picker = start(SelectDateActivity.class, "car_id", "2", "carnumber", "云H·A5678");
        Calendar now = Calendar.getInstance();
        // Counts the months from March 2024 to now; Calendar.MONTH starts at 0 and MARCH is 2, so
        // May 2025 gives 12 + 4 − 2 = 14 presses back.
        int back = (now.get(Calendar.YEAR) - 2024) * 12 + now.get(Calendar.MONTH) - Calendar.MARCH;
        for (int i = 0; i < back; i++) click(picker, R.id.bt_pre);
        View screen = picker.getWindow().getDecorView();
        assertEquals("2024-3", text(screen, R.id.tv_date));

        // March 4 has no runs: the hint says so, and the next button refuses with a toast.
        tapDay(picker, 4);
        waitFor("no runs", () -> "2024-3-4没有行驶轨迹".equals(text(screen, R.id.tost)));
        click(picker, R.id.next);
        assertEquals("请先选择可查看日期,当前日期没有行驶轨迹", latestToast());

        // March 5 has runs, so next opens a dialog that loads that day's two time slots by date.
        tapDay(picker, 5);
        waitFor("runs", () -> "2024-3-5可查看行驶轨迹".equals(text(screen, R.id.tost)));
        click(picker, R.id.next);
        Dialog slots = ShadowDialog.getLatestDialog();
        GridView grid = slots.findViewById(R.id.gride);
        waitFor("slots", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("2024-3-5", server.lastRequest("app/sprinkler/records/byDate").get("date"));
        // Confirming with no slot chosen is refused; slot 1 then opens record 8 with the plate the
        // slot carries, not the plate passed in.
        slots.findViewById(R.id.sure).performClick();
        assertEquals("请选择查看时间段", latestToast());
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        slots.findViewById(R.id.sure).performClick();
        Intent open = nextStarted(SaShuiHuifangActivity.class);
        assertEquals("8", open.getStringExtra("record_id"));
        assertEquals("2号洒水车", open.getStringExtra("carnumber"));
    }

    private static void tapDay(SelectDateActivity picker, int day) {
        // The calendar grid also holds days from the neighbouring months, so only this month's
        // cells are matched on day number.
        GridView grid = picker.findViewById(R.id.calendar_grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CalendarDate date = (CalendarDate) grid.getAdapter().getItem(i);
            if (date.isInThisMonth() && date.getSolar().solarDay == day) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
        // Fails the test when the shown month has no such day.
        throw new AssertionError("no day " + day);
    }

    /** The moving marker's heading (0 north, -90 east, 90 west, 180 south), slope and steps of DISTANCE along a line. */
    @Test
    public void movingMarkerHeadingSlopeAndStepMaths() throws Exception {
        // Built without setup, so no lifecycle runs and only the helper math is used.
        DutyGuijiActivity duty = Robolectric.buildActivity(DutyGuijiActivity.class).get();
        LatLng o = new LatLng(22.0, 104.0);
        // Each triple is latitude step, longitude step and the expected angle, e.g. {1, 1, −45}
        // for north-east.
        double[][] headings = {{1, 0, 0}, {-1, 0, 180}, {0, 1, -90}, {0, -1, 90}, {1, 1, -45}, {-1, -1, 135}, {1, -1, 45}, {-1, 1, -135}};
        for (double[] h : headings) {
            LatLng to = new LatLng(o.latitude + h[0] * 0.001, o.longitude + h[1] * 0.001);
            assertEquals("heading to " + h[0] + "," + h[1], h[2], (double) call(duty, "getAngle", o, to), 1e-6);
        }
        // Equal longitudes give Double.MAX_VALUE; otherwise the slope is latitude change over
        // longitude change, (3 − 1) / (2 − 1) = 2.
        assertEquals(Double.MAX_VALUE, (double) call(duty, "getSlope", o, new LatLng(23.0, 104.0)), 0);
        assertEquals(2.0, (double) call(duty, "getSlope", new LatLng(1, 1), new LatLng(3, 2)), 1e-9);
        // The intercept is latitude minus slope times longitude: 3 − 2 × 1 = 1.
        assertEquals(1.0, (double) call(duty, "getInterception", 2.0, new LatLng(3, 1)), 1e-9);

        double step = 0.00002;
        // The full step of 0.00002 is asserted on x for slope MAX_VALUE and on y for slope 0.
        assertEquals(step, (double) call(duty, "getXMoveDistance", Double.MAX_VALUE), 0);
        assertEquals(step, (double) call(duty, "getYMoveDistance", 0.0), 0);
        // For slope −2 the steps keep the ratio y = 2x, so the step runs along the line.
        double x = (double) call(duty, "getXMoveDistance", -2.0);
        double y = (double) call(duty, "getYMoveDistance", -2.0);
        assertEquals(2 * x, y, 1e-12);                                  // the step follows the slope, always positive
        assertEquals(step, Math.hypot(x, y), 1e-12);                    // and is DISTANCE long
    }

    /**
     * Picks a declared method by name, argument count and whether the first parameter is a LatLng,
     * which tells apart same-named methods taking points from those taking doubles; args[0] is
     * always read, so at least one argument is needed.
     */
    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length
                    && (args[0] instanceof LatLng) == (m.getParameterTypes()[0] == LatLng.class)) {
                // The helpers may be private, so access is opened before invoking; the boxed
                // doubles passed in are unboxed by invoke.
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
