/*
 * Drives the fan cabinet status and control screens, the spray site list with its valve duration
 * picker and records, and the camera list under Robolectric. Each test starts logged in and reads
 * the shared StubServer from TestSupport. Screens are opened with TestSupport helpers, and
 * asynchronous loads are awaited with waitFor. Tests then check the views and the last request the
 * server recorded for an endpoint. loginAs switches role through UserInfoStore, and tearDown
 * clears that user type again.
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
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.activity.ControlFengJiActivity;
import com.caldelia.activity.FengJiStatusActivity;
import com.caldelia.activity.PenLinControlActivity;
import com.caldelia.activity.PenLinRecordActivity;
import com.caldelia.activity.RealPlayActivity;
import com.caldelia.activity.VideoListActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The fan, spray-valve and camera screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * Taken from TestSupport in setUp; its lastRequest lookups show the form fields each screen
     * sent to an endpoint.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Fetched before the login so every test holds the server the app talks to; tests needing
        // a particular role call loginAs afterwards.
        server = TestSupport.server();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        // Resets the user type that loginAs set, so a role chosen in one test is not still in
        // UserInfoStore when the next test starts.
        UserInfoStore.getInstance().setUserType("");
    }

    /** Logs a seeded account in and keeps its token and user type as the login screen does. */
    private static void loginAs(String account) {
        // The work role of the returned user becomes the user type, which decides whether the fan
        // status screen offers its control button: the operator account sees it, the admin account
        // does not.
        UserInfoStore.getInstance().setUserType(TestSupport.loginAs(account).getUser().getWorkRole());
    }

    /** The rows a list shows, without the load-more footer. */
    private static int count(RecyclerView rows) {
        // A null origin adapter means the first page has not arrived yet, so waitFor conditions
        // such as count(rows) == 3 simply keep polling.
        RecyclerView.Adapter<?> adapter = ((SwipeMenuRecyclerView) rows).getOriginAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Expands a spray site's row and waits for its valves. */
    private static GridView valves(RecyclerView rows, int position) {
        // Works on the view bound at that position, so clicks on its expand button and grid act on
        // what the screen shows.
        View row = row(rows, position);
        GridView grid = row.findViewById(R.id.gride);
        // The adapter before the click is kept so waitFor waits for a newly set one; a second
        // expansion, as in the spray test, would otherwise return at once with the stale valves.
        ListAdapter before = grid.getAdapter();
        row.findViewById(R.id.downshow).performClick();
        waitFor("valves", () -> grid.getAdapter() != null && grid.getAdapter() != before);
        return grid;
    }

    private static View valve(GridView grid, int position) {
        // Builds a fresh view from the adapter each time, with no view to recycle, so each lookup
        // shows the adapter's current data.
        return grid.getAdapter().getView(position, null, grid);
    }

    private JsonObject sentValve() {
        // The control call carries the command as a JSON string in the form field json; only the
        // first entry of its params array is read, giving the valve id, open time in seconds and
        // type.
        String json = server.lastRequest("app/spray/control").get("json");
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("params").get(0).getAsJsonObject();
    }

    @Test
    public void fanStatusLetsATypeThreeUserSetTheFrequency() {
        loginAs("operator");
        // fj1 is a running cabinet at 45 Hz, which the status screen shows with an HZ suffix.
        FengJiStatusActivity status = start(FengJiStatusActivity.class, "sensor_id", "fj1");
        waitFor("status", () -> "45HZ".equals(text(status, R.id.address)));
        assertEquals("一号变频柜", text(status, R.id.name));
        assertEquals("运行中", text(status, R.id.staus));
        // The right title bar text opens the control screen; its intent carries the cabinet type
        // and current frequency as strings, "1" and "45" here.
        click(status, R.id.layout_title_bar_right_tv);
        Intent open = nextStarted(ControlFengJiActivity.class);
        assertEquals("1", open.getStringExtra("fj_type"));
        assertEquals("45", open.getStringExtra("fj_pinlv"));

        // Built from the captured intent so the control screen gets exactly the extras the status
        // screen sent.
        ControlFengJiActivity control = Robolectric.buildActivity(ControlFengJiActivity.class, open).setup().get();
        ((SeekBar) control.findViewById(R.id.progress)).setProgress(30);
        click(control, R.id.submit);
        waitForToast("提交成功");
        // The seek bar position is sent unchanged as the frequency value, so progress 30 becomes
        // value "30".
        assertEquals("30", server.lastRequest("app/fan/control").get("value"));
        // The refusal is read with latestToast without waiting, so it appears on the click itself
        // rather than after a server reply.
        click(control, R.id.submit);
        assertEquals("操作速度过快,请间隔15秒", latestToast());

        // A fresh status screen reads again from the server, so 30HZ shows the stub kept the
        // submitted frequency.
        FengJiStatusActivity again = start(FengJiStatusActivity.class, "sensor_id", "fj1");
        waitFor("new frequency", () -> "30HZ".equals(text(again, R.id.address)));
    }

    /** Line frequency greys the readings and hides the frequency control; a fault or a failed read hides the details; only type 3 controls. */
    @Test
    public void fanStatesDecideColoursDetailsAndControl() {
        loginAs("operator");
        // fj2 reports line frequency, which greys the name text to #777777 and gives the control
        // screen type "0".
        FengJiStatusActivity mains = start(FengJiStatusActivity.class, "sensor_id", "fj2");
        TextView state = mains.findViewById(R.id.staus);
        waitFor("line frequency", () -> "工频".equals(state.getText().toString()));
        assertEquals(Color.parseColor("#777777"), ((TextView) mains.findViewById(R.id.name)).getCurrentTextColor());
        click(mains, R.id.layout_title_bar_right_tv);
        Intent open = nextStarted(ControlFengJiActivity.class);
        assertEquals("0", open.getStringExtra("fj_type"));
        ControlFengJiActivity control = Robolectric.buildActivity(ControlFengJiActivity.class, open).setup().get();
        // With type "0" the control screen hides its frequency block.
        assertEquals(View.GONE, control.findViewById(R.id.pl_control).getVisibility());

        // fj3 reports a fault: the state turns red, and both the details block and the control
        // button are hidden.
        FengJiStatusActivity fault = start(FengJiStatusActivity.class, "sensor_id", "fj3");
        TextView faultState = fault.findViewById(R.id.staus);
        waitFor("fault", () -> "过流故障".equals(faultState.getText().toString()));
        assertEquals(Color.RED, faultState.getCurrentTextColor());
        assertEquals(View.GONE, fault.findViewById(R.id.addbank).getVisibility());
        assertEquals(View.GONE, fault.findViewById(R.id.layout_title_bar_right_tv).getVisibility());

        // fj9 is not a known cabinet, so the failed read puts the server's message in the state
        // field and hides the details.
        FengJiStatusActivity unknown = start(FengJiStatusActivity.class, "sensor_id", "fj9");
        TextView unknownState = unknown.findViewById(R.id.staus);
        waitFor("error", () -> "未找到该变频柜".equals(unknownState.getText().toString()));
        assertEquals(View.GONE, unknown.findViewById(R.id.addbank).getVisibility());

        // The same running cabinet as the first test, so the hidden button here depends on the
        // admin role alone.
        loginAs("admin");
        FengJiStatusActivity viewer = start(FengJiStatusActivity.class, "sensor_id", "fj1");
        assertEquals(View.GONE, viewer.findViewById(R.id.layout_title_bar_right_tv).getVisibility());
    }

    @Test
    public void sprayValvesOpenForADurationCloseAfterConfirmingAndAreRecorded() {
        PenLinControlActivity activity = start(PenLinControlActivity.class, "name", "喷淋管理");
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Three spray sites are seeded; the first is online and the third offline.
        waitFor("spray sites", () -> count(rows) == 3);
        assertEquals("站点：一号监测点", text(row(rows, 0), R.id.task_name));
        assertEquals("在线", text(row(rows, 0), R.id.staus_tv));
        GridView grid = valves(rows, 0);
        // Valve 0 of the first site starts idle, while valve 1 starts open and so asks for
        // confirmation in place of the picker.
        assertEquals("无喷淋", text(valve(grid, 0), R.id.sy_time));

        valve(grid, 0).findViewById(R.id.open_the_off).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((GridView) picker.findViewById(R.id.gride)).performItemClick(null, 1, 1);
        // Preset position 1 is sent as 120 seconds, the 2 minutes the records later show.
        picker.findViewById(R.id.sure).performClick();
        waitForToast("已开启喷淋");
        assertEquals(120, sentValve().get("time").getAsInt());

        valve(grid, 1).findViewById(R.id.open_the_off).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否关闭当前喷淋", text(confirm, R.id.phone));
        confirm.findViewById(R.id.common_dialog_confirm_tv).performClick();
        waitForToast("已关闭喷淋");

        // Expanding again reloads the valves; the pattern accepts 1 or 2 minutes left, since part
        // of the 120 seconds may already have run.
        grid = valves(rows, 0);
        assertTrue(text(valve(grid, 0), R.id.sy_time).matches("剩余[12]分钟"));
        assertEquals("已关闭", text(valve(grid, 1), R.id.sy_time));

        // The record button opens the records screen, which asks for the site's id, 101.
        row(rows, 0).findViewById(R.id.record).performClick();
        PenLinRecordActivity records = Robolectric.buildActivity(PenLinRecordActivity.class, nextStarted(PenLinRecordActivity.class)).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Twenty rows make the first page, newest first: the close of valve 2, then the 2-minute
        // open of valve 1.
        waitFor("first page", () -> count(list) == 20);
        assertEquals("101", server.lastRequest("app/spray/records").get("id"));
        assertEquals("操作状态:关闭2号阀门", text(row(list, 0), R.id.name));
        assertEquals("操作状态:开启1号阀门 2分钟", text(row(list, 1), R.id.name));
        // Loading more asks for pageNo 2, which adds the remaining 4 rows for 24.
        records.onLoadMore();
        waitFor("second page", () -> count(list) == 24);
        assertEquals("2", server.lastRequest("app/spray/records").get("pageNo"));
    }

    /** The open duration is the last used control's minutes in seconds, and nothing is sent for 0. */
    @Test
    public void valveDurationComesFromTheLastUsedControl() {
        PenLinControlActivity activity = start(PenLinControlActivity.class, "name", "喷淋管理");
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor("spray sites", () -> count(rows) == 3);
        // The second site's valves have ids v21 and v22.
        GridView grid = valves(rows, 1);

        valve(grid, 0).findViewById(R.id.open_the_off).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // With nothing chosen the duration is 0 minutes, so only the toast follows and no command
        // is sent.
        picker.findViewById(R.id.sure).performClick();
        assertEquals("开启时长不能为0分钟", latestToast());
        ((GridView) picker.findViewById(R.id.gride)).performItemClick(null, 3, 3);
        ((SeekBar) picker.findViewById(R.id.progress)).setProgress(4);
        // Setting the seek bar after picking preset 3 overrides it: 4 minutes becomes 4 × 60 = 240
        // seconds.
        assertEquals("4分钟", text(picker, R.id.time_tv));
        picker.findViewById(R.id.sure).performClick();
        waitForToast("已开启喷淋");
        assertEquals("v21", sentValve().get("id").getAsString());
        assertEquals(240, sentValve().get("time").getAsInt());
        assertEquals(4, sentValve().get("type").getAsInt());

        valve(grid, 1).findViewById(R.id.open_the_off).performClick();
        // Here the order is reversed: progress 7 and then preset 2, so the preset wins and 3 × 60
        // = 180 seconds is sent.
        picker = ShadowDialog.getLatestDialog();
        ((SeekBar) picker.findViewById(R.id.progress)).setProgress(7);
        ((GridView) picker.findViewById(R.id.gride)).performItemClick(null, 2, 2);
        picker.findViewById(R.id.sure).performClick();
        // Waits on the id because sentValve still returns the v21 command until the new request
        // arrives.
        waitFor("sent", () -> "v22".equals(sentValve().get("id").getAsString()));
        assertEquals(180, sentValve().get("time").getAsInt());
    }

    /** An offline host is labelled so and refuses the command; the next read shows the valve unchanged. */
    @Test
    public void offlineSprayHostRefusesTheCommand() {
        PenLinControlActivity activity = start(PenLinControlActivity.class, "name", "喷淋管理");
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor("spray sites", () -> count(rows) == 3);
        // The third site is offline; its status label says so before any command is tried.
        assertEquals("离线", text(row(rows, 2), R.id.staus_tv));
        GridView grid = valves(rows, 2);
        valve(grid, 0).findViewById(R.id.open_the_off).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((GridView) picker.findViewById(R.id.gride)).performItemClick(null, 0, 0);
        picker.findViewById(R.id.sure).performClick();
        // The server refuses the command for the offline host and the screen shows its message.
        waitForToast("主机与服务器未建立连接");
        // Checked first on the valves already shown, then after expanding again, so both the
        // screen and a fresh server read keep the valve idle.
        assertEquals("无喷淋", text(valve(grid, 0), R.id.sy_time));
        assertEquals("无喷淋", text(valve(valves(rows, 2), 0), R.id.sy_time));
    }

    @Test
    public void camerasOpenTheLiveViewOfAnOnlineDeviceOnly() {
        // The camera list needs no extras, so it is started with null key and value.
        VideoListActivity activity = start(VideoListActivity.class, null, null);
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        waitFor("cameras", () -> count(rows) == 2);
        assertEquals("监控名称：东矿区北坡球机", text(row(rows, 0), R.id.name));
        // The second camera is offline: tapping it only shows a toast, and no live view is opened.
        row(rows, 1).findViewById(R.id.look).performClick();
        assertEquals("当前设备离线", latestToast());

        row(rows, 0).findViewById(R.id.look).performClick();
        // The online camera's serial and channel number "1" travel as string extras, and the live
        // screen built from them reports that it is playing.
        Intent play = nextStarted(RealPlayActivity.class);
        assertEquals("AB4131027", play.getStringExtra("deviceSerial"));
        assertEquals("1", play.getStringExtra("deviceNO"));
        RealPlayActivity live = Robolectric.buildActivity(RealPlayActivity.class, play).setup().get();
        assertEquals("正在播放", text(live, R.id.play_state));
    }
}
