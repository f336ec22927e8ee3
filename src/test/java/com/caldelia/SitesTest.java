/*
 * Drives the monitoring-site screens under Robolectric. Each test starts an activity through the
 * TestSupport helpers and uses waitFor to poll until its asynchronous load has landed. It then
 * asserts on views, on the intents the activity fires and on the parameters StubServer recorded
 * per endpoint. Picker and scanner results are replayed by building the target activity from the
 * captured intent and passing its result code and intent back through receiveResult. The last test
 * also works on the greenDAO tables directly through DBManager.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.image;
import static com.caldelia.TestSupport.latestToast;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.start;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.type;
import static com.caldelia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.caldelia.activity.AddLocationActivity;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.EditLocationActivity;
import com.caldelia.activity.MiningDefendActivity;
import com.caldelia.activity.OpenBluetoothActivity;
import com.caldelia.activity.PhotoDetailActivity;
import com.caldelia.activity.HistoryDataActivity;
import com.caldelia.activity.LocationMapActivity;
import com.caldelia.activity.SearchSiteActivity;
import com.caldelia.activity.SitListActivity;
import com.caldelia.activity.SitMangerActivity;
import com.caldelia.activity.UpdateRatioActivity;
import com.caldelia.activity.DataDefendActivity;
import com.caldelia.activity.ScanCodeActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.location.R;
import com.caldelia.entity.JiuGongGeModel;
import com.caldelia.entity.ScanModel;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.makeng.storage.db.greendao.JiuGongGeModelDao;
import com.caldelia.makeng.storage.db.greendao.ScanModelDao;
import com.syxrobot.jxdqrcodelib.CaptureActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The monitoring-site screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {
    /**
     * Read through lastRequest(path), which gives the parameter map of the latest call to that
     * endpoint, so an assertion sees only the most recent request and the order of actions in a
     * test matters.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Login runs in setUp, so it precedes the first activity start of every test.
        TestSupport.login();
    }

    @Test
    public void siteMapShowsTheSitesAndOpensTheTappedOne() {
        // The two trailing arguments of start are an extra's key and value; null, null is passed
        // where the screen needs no extra.
        SitMangerActivity activity = start(SitMangerActivity.class, null, null);
        // The first dialog on this screen must be showing; confirming it has to set both the
        // DontShow and IsTost preferences to "1".
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.common_dialog_confirm_tv).performClick();
        assertEquals("1", MySharedPreferences.getInstance(activity).getDontShow());
        assertEquals("1", MySharedPreferences.getInstance(activity).getIsTost());

        BaiduMap map = ((TextureMapView) activity.findViewById(R.id.bmapView)).getMap();
        // Markers are added after an asynchronous load, so the test polls until at least three are
        // on the map before reading any of them.
        waitFor("site markers", () -> map.getMarkers().size() >= 3);
        // The map opens in satellite mode, and the earth button switches it to normal.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(activity, R.id.earth);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());

        // A marker's extra info carries the site's type. Tapping the first marker must open
        // DeviceListActivity for site 101, with its name passed along.
        Marker first = map.getMarkers().get(0);
        assertEquals("2", first.getExtraInfo().getString("type"));
        map.performMarkerClick(first);
        Intent open = nextStarted(DeviceListActivity.class);
        assertEquals("101", open.getStringExtra("oreid"));
        assertEquals("一号监测点", open.getStringExtra("name"));

        // sit_list opens the list screen. refuse reloads the sites, so the same map is polled
        // again for three markers.
        click(activity, R.id.sit_list);
        nextStarted(SitListActivity.class);
        click(activity, R.id.refuse);
        waitFor("reloaded markers", () -> map.getMarkers().size() >= 3);
    }

    @Test
    public void siteListAndSearchOpenTheTappedSite() {
        // a list that starts empty shows the sites once a pull reloads them
        String owner = UserInfoStore.getInstance().getDefend_ID();
        // The owner's Defend_ID is swapped for "999" so the first load returns no sites and the
        // empty view shows. It is restored before onRefresh, so the reload brings back the owner's
        // sites.
        UserInfoStore.getInstance().setDefend_ID("999");
        SitListActivity list = start(SitListActivity.class, null, null);
        waitFor("no sites", () -> list.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        UserInfoStore.getInstance().setDefend_ID(owner);
        list.onRefresh();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("site rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // A RecyclerView gets no layout pass here until it is measured and laid out. Without these
        // two calls findViewHolderForAdapterPosition returns null. Position 1 is the second site,
        // 102.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("102", nextStarted(DeviceListActivity.class).getStringExtra("oreid"));

        // The search key is passed as the extra; exactly one row must match, and the request must
        // carry the same key.
        SearchSiteActivity search = start(SearchSiteActivity.class, "search_key", "三号");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor("search rows", () -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("三号", server.lastRequest("app/oreSite/search").get("key"));
    }

    @Test
    public void deviceListSelectsTheFirstSensorAndRedrawsForAnother() {
        DeviceListActivity activity = start(DeviceListActivity.class, "oreid", "101");
        TextView sensorName = activity.findViewById(R.id.sensor_name);
        // PM2.5, the first sensor, is selected once the sensors load. Its chart must hold two data
        // sets, the first with five entries.
        waitFor("sensors", () -> "PM2.5".equals(sensorName.getText().toString()));
        assertEquals("采集时间  2026-12-14 00:00", text(activity, R.id.show_time));
        LineChart chart = activity.findViewById(R.id.lineChart);
        assertEquals(2, chart.getData().getDataSetCount());
        assertEquals(5, chart.getData().getDataSetByIndex(0).getEntryCount());

        GridView grid = activity.findViewById(R.id.mygride);
        // The grid has had no layout, so the cell for position 2 is built directly with getView
        // and its showline child is clicked. This selects the third sensor, whose line request
        // carries sensorType 1.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.showline).performClick();
        waitFor("redrawn chart", () -> "温度".equals(sensorName.getText().toString()));
        assertEquals("1", server.lastRequest("app/sensor/line").get("sensorType"));

        click(activity, R.id.history_data);
        // The history screen opens for n3, the sensor chosen in the grid, so the selection follows
        // the grid click and not the initial default.
        Intent history = nextStarted(HistoryDataActivity.class);
        assertEquals("n3", history.getStringExtra("sensor_id"));
        // yujing_set passes the same site id on, while edit only has to open DataDefendActivity.
        click(activity, R.id.yujing_set);
        assertEquals("101", nextStarted(UpdateRatioActivity.class).getStringExtra("oreid"));
        click(activity, R.id.edit);
        nextStarted(DataDefendActivity.class);
    }

    @Test
    public void historyListsTheReadingsPageByPage() {
        HistoryDataActivity activity = start(HistoryDataActivity.class, "sensor_id", "n1");
        RecyclerView rows = activity.findViewById(R.id.recycler);
        // The first page holds 20 rows. Waiting for it first makes sure the direct getData call
        // that follows is the latest history request recorded, and its pageNo must be "1".
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 20);
        activity.getData();
        assertEquals("1", server.lastRequest("app/sensor/history").get("pageNo"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyState() {
        // A key with no match must show the empty view and hide the list entirely (GONE), not just
        // leave it empty.
        SearchSiteActivity search = start(SearchSiteActivity.class, "search_key", "无此站点");
        View empty = search.findViewById(R.id.no_data);
        waitFor("empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void locationMapDialogLeadsToTheSite() {
        LocationMapActivity activity = start(LocationMapActivity.class, null, null);
        BaiduMap map = ((MapView) activity.findViewById(R.id.bmapView)).getMap();
        // Markers are picked by their loca_id extra, so the test does not depend on the order the
        // markers were added in.
        waitFor("site markers", () -> map.getMarkers().stream().anyMatch(m -> "102".equals(m.getExtraInfo().getString("loca_id"))));
        Marker second = map.getMarkers().stream().filter(m -> "102".equals(m.getExtraInfo().getString("loca_id"))).findFirst().get();
        map.performMarkerClick(second);
        // Tapping the marker opens a dialog with the site's name. Its record button opens the
        // device list for that site.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("二号监测点", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        dialog.findViewById(R.id.record).performClick();
        assertEquals("102", nextStarted(DeviceListActivity.class).getStringExtra("oreid"));
    }

    @Test
    public void editingASiteSavesAndAddingOneListsIt() {
        EditLocationActivity edit = start(EditLocationActivity.class, "oreid", "103");
        EditText name = edit.findViewById(R.id.name);
        waitFor("site form", () -> "三号监测点".equals(name.getText().toString()));
        // An empty height and a lone "." both give the same toast, so the check rejects a value
        // that does not parse as well as a blank one.
        type(edit, R.id.hight, "");
        click(edit, R.id.link);
        assertEquals("请输入海拔高度", latestToast());
        type(edit, R.id.hight, ".");
        click(edit, R.id.link);
        assertEquals("请输入海拔高度", latestToast());
        // With a valid height of 1300 and a new name, saving must finish the activity.
        type(edit, R.id.hight, "1300");
        type(edit, R.id.name, "三号监测点北");
        click(edit, R.id.link);
        waitFor("saved", edit::isFinishing);
        // Reopening loads the site again. The height comes back as "1300.0", so the stored value
        // is shown with one decimal place.
        EditLocationActivity again = start(EditLocationActivity.class, "oreid", "103");
        waitFor("changed name", () -> "三号监测点北".equals(((EditText) again.findViewById(R.id.name)).getText().toString()));
        assertEquals("1300.0", ((EditText) again.findViewById(R.id.hight)).getText().toString());

        // Adding a site takes name, address, number and height. Afterwards a search for the new
        // name's prefix must return exactly one row.
        AddLocationActivity add = start(AddLocationActivity.class, null, null);
        type(add, R.id.name, "四号监测点");
        type(add, R.id.address, "南矿区");
        type(add, R.id.number, "JC-004");
        type(add, R.id.hight, "1200");
        click(add, R.id.link);
        waitFor("added", add::isFinishing);
        SearchSiteActivity search = start(SearchSiteActivity.class, "search_key", "四号");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor("new site", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
    }

    @Test
    public void miningRecordUploadsWithItsImage() throws Exception {
        MiningDefendActivity activity = start(MiningDefendActivity.class, null, null);
        EditText name = activity.findViewById(R.id.name);
        // The form is filled from the loaded record. Clearing weidu and saving has to stop on its
        // toast before any upload.
        waitFor("record", () -> "青山矿业有限公司".equals(name.getText().toString()));
        type(activity, R.id.weidu, "");
        click(activity, R.id.link);
        assertEquals("请输入维度", latestToast());
        type(activity, R.id.weidu, "22.9");

        // iv_head starts a picker for result. The test answers it with RESULT_OK and a file Uri,
        // so the next save uploads that image.
        click(activity, R.id.iv_head);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("mine"))));
        click(activity, R.id.link);
        waitFor("saved", activity::isFinishing);
        // The update request must carry the uploaded file's path, which contains "/files/", and
        // the record with the new weidu value.
        assertTrue(server.lastRequest("app/oreInfo/update").get("file").contains("/files/"));
        assertTrue(server.lastRequest("app/oreInfo/update").get("oreInfo").contains("22.9"));
    }

    /**
     * Sets the matisse.pick.path system property to the file and clicks the image view, which
     * starts the picker for result. It then builds MatisseActivity from the captured intent and
     * hands the picker's result code and intent back through receiveResult, so the activity
     * handles them as it would a real pick.
     */
    private static void pickWithMatisse(DataDefendActivity activity, int imageView, File file) {
        System.setProperty("matisse.pick.path", file.getPath());
        click(activity, imageView);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void installationRecordNeedsBothImagesAndShowsThemAfterwards() throws Exception {
        // The read permission is granted on the application before the activity starts, so the
        // image clicks below run with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DataDefendActivity activity = start(DataDefendActivity.class, "oreid", "102");
        // Loading is judged by the install request having been recorded, since the form's fields
        // start empty.
        waitFor("record", () -> server.lastRequest("app/oreSite/install") != null);
        // The checks run in order. With everything empty, the region code toast comes first. Once
        // the text fields are filled, the missing station image is reported. Only with both images
        // chosen does the numeric check on gaodu reject ".".
        click(activity, R.id.link);
        assertEquals("请输入区域编码", latestToast());
        type(activity, R.id.number, "530000");
        type(activity, R.id.mianji, "12");
        type(activity, R.id.weizhi, "破碎站入口");
        type(activity, R.id.gaodu, "1251");
        type(activity, R.id.qbjl, "2");
        click(activity, R.id.link);
        assertEquals("请选择监测站图片", latestToast());
        pickWithMatisse(activity, R.id.iv_head, image("equipment"));
        pickWithMatisse(activity, R.id.deviceimg, image("install"));
        type(activity, R.id.gaodu, ".");
        click(activity, R.id.link);
        assertEquals("请输入有效数字", latestToast());
        type(activity, R.id.gaodu, "1251");
        click(activity, R.id.link);
        waitFor("saved", activity::isFinishing);

        // A fresh screen for the same site shows the stored position text. Its deviceimg click
        // opens the photo detail with a URL containing the name of the second picked image.
        DataDefendActivity again = start(DataDefendActivity.class, "oreid", "102");
        waitFor("stored record", () -> "破碎站入口".equals(((EditText) again.findViewById(R.id.weizhi)).getText().toString()));
        click(again, R.id.deviceimg);
        Intent photo = nextStarted(PhotoDetailActivity.class);
        assertTrue(photo.getStringExtra("imgurl").contains("install"));
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class, photo).setup().get();
        assertEquals("图片详情", ((TextView) detail.findViewById(R.id.layout_title_bar_title_tv)).getText().toString());
    }

    @Test
    public void coefficientsAreSubmittedAndKeptInTheLocalTable() {
        UpdateRatioActivity activity = start(UpdateRatioActivity.class, "oreid", "101");
        // Clicking save with the fields still empty must stop at the first field, value1.
        waitFor("coefficients", () -> server.lastRequest("app/coefficient") != null);
        click(activity, R.id.layout_title_bar_right_tv);
        assertEquals("值1不能为空", latestToast());
        // The nine fields get 1 to 9 in order. The submit request must join them with commas in
        // that same order, after the confirmation dialog is accepted.
        int[] fields = {R.id.value1, R.id.value2, R.id.value3, R.id.value4, R.id.value5, R.id.value6, R.id.value7, R.id.value8, R.id.value9};
        for (int i = 0; i < fields.length; i++) type(activity, fields[i], String.valueOf(i + 1));
        type(activity, R.id.xsdata, "1.5");
        click(activity, R.id.layout_title_bar_right_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm_tv).performClick();
        waitFor("submitted", () -> server.lastRequest("app/coefficient/submit") != null);
        assertEquals("1,2,3,4,5,6,7,8,9", server.lastRequest("app/coefficient/submit").get("values"));

        // insert keeps the current values in the local table. After value1 is cleared, getdata
        // must restore it from that row.
        click(activity, R.id.insert);
        type(activity, R.id.value1, "");
        click(activity, R.id.getdata);
        assertEquals("1", ((EditText) activity.findViewById(R.id.value1)).getText().toString());

        // A new screen for the same site must come up prefilled with the kept values, including
        // the coefficient 1.5.
        UpdateRatioActivity again = start(UpdateRatioActivity.class, "oreid", "101");
        waitFor("prefilled", () -> "9".equals(((EditText) again.findViewById(R.id.value9)).getText().toString()));
        assertEquals("1.5", ((EditText) again.findViewById(R.id.xsdata)).getText().toString());
    }

    /**
     * Calls scan with the number view and captures the scanner intent. It builds CaptureActivity
     * from a copy of that intent with the scanned text added as "code", then relays the scanner's
     * result code and intent back to the activity.
     */
    private static void scan(ScanCodeActivity activity, String code) {
        activity.scan(activity.findViewById(R.id.number));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scan.intent).putExtra("code", code)).setup().get();
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void bindingSensorsNeedsAChoiceAndReachesTheSite() {
        ScanCodeActivity activity = start(ScanCodeActivity.class, "oreid", "102");
        click(activity, R.id.save);
        assertEquals("请输入设备唯一码", latestToast());
        // A numeric sensorId is shown as plain digits. The second scan, with string ids, replaces
        // both fields, and cardId goes to wulian_number.
        scan(activity, "{\"sensorId\":12345,\"cardId\":678}");
        assertEquals("12345", ((TextView) activity.findViewById(R.id.number)).getText().toString());
        scan(activity, "{\"sensorId\":\"H7\",\"cardId\":\"C9\"}");
        assertEquals("C9", ((TextView) activity.findViewById(R.id.wulian_number)).getText().toString());
        click(activity, R.id.save);
        assertEquals("请选择该主机下安装的传感器", latestToast());

        // Grid positions 0 and 6 are chosen and the dialog is confirmed. The names are written
        // comma-joined into sensor_list, but the bind request sends sensorTypes "1,10", so
        // position 6 maps to type 10, not 7.
        click(activity, R.id.sensor_list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.grid_view);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 6, 6);
        dialog.findViewById(R.id.btn_button).performClick();
        assertEquals("空气温度,风向传感器", ((TextView) activity.findViewById(R.id.sensor_list)).getText().toString());
        click(activity, R.id.save);
        waitFor("bound", activity::isFinishing);
        assertEquals("1,10", server.lastRequest("app/device/bind").get("sensorTypes"));
        // The device id sent is H7, taken from the second scan and not the first.
        assertEquals("H7", server.lastRequest("app/device/bind").get("deviceId"));
    }

    @Test
    public void bluetoothLabelFollowsTheAdapter() {
        // The label is read when the activity starts, so the adapter state is set first and the
        // activity is started again after enable. Disabled, the click opens the Bluetooth
        // settings; enabled, it opens the scan screen.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        OpenBluetoothActivity activity = start(OpenBluetoothActivity.class, null, null);
        assertEquals("去打开蓝牙", ((TextView) activity.findViewById(R.id.allredy_open)).getText().toString());
        click(activity, R.id.allredy_open);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        adapter.enable();
        activity = start(OpenBluetoothActivity.class, null, null);
        assertEquals("已打开蓝牙", ((TextView) activity.findViewById(R.id.allredy_open)).getText().toString());
        click(activity, R.id.allredy_open);
        nextStarted(ScanCodeActivity.class);
    }

    /** The local tables: rows are found by their site, and a site's row is replaced, not added to. */
    @Test
    public void localTablesKeepOneRowPerSite() {
        // A row for site 201 is inserted and must be found as the single match for that Ore_id.
        JiuGongGeModelDao ratios = DBManager.get().getJiuGongGeModelDao();
        JiuGongGeModel model = new JiuGongGeModel();
        model.setOre_id("201");
        model.setValue1("3");
        ratios.insert(model);
        assertEquals("3", ratios.queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq("201")).build().unique().getValue1());
        model.setXishu("0.8");
        ratios.update(model);
        // detachAll clears greenDAO's identity scope, so load reads the updated coefficient from
        // the database instead of returning the cached object.
        ratios.detachAll();
        assertEquals("0.8", ratios.load(model.getId()).getXishu());
        // No row exists for site 202 before the activity below inserts one.
        assertNull(ratios.queryBuilder().where(JiuGongGeModelDao.Properties.Ore_id.eq("202")).build().unique());

        // Two inserts for site 202 with different device ids must leave a single row holding the
        // later id, H2.
        ScanCodeActivity activity = start(ScanCodeActivity.class, "oreid", "202");
        type(activity, R.id.number, "H1");
        type(activity, R.id.wulian_number, "C1");
        click(activity, R.id.sensor_list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.grid_view)).performItemClick(null, 1, 1);
        dialog.findViewById(R.id.btn_button).performClick();
        click(activity, R.id.insert);
        type(activity, R.id.number, "H2");
        click(activity, R.id.insert);
        ScanModelDao scans = DBManager.get().getScanModelDao();
        java.util.List<ScanModel> rows = scans.queryBuilder().where(ScanModelDao.Properties.Ore_id.eq("202")).build().list();
        assertEquals(1, rows.size());
        assertEquals("H2", rows.get(0).getDevice_id());
        // With number cleared, getdata must fill it from that single row.
        type(activity, R.id.number, "");
        click(activity, R.id.getdata);
        assertEquals("H2", ((TextView) activity.findViewById(R.id.number)).getText().toString());
    }
}
