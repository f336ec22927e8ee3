/*
 * Exercises the site, sensor, threshold, chart and weather screens under Robolectric against the
 * StubServer, checking what each screen shows and which requests it sends. Every test logs in
 * through TestSupport first and sets the "pickerview.date" property, which fixes the day the date
 * pickers hand back and is cleared after the test. Screens are started with extras, filled through
 * TestSupport helpers, and read back through view ids, popups and dialogs. Asynchronous loads are
 * awaited with waitFor. The last group of tests builds adapters and rows directly to pin down how
 * state codes become labels, and how dates of the wrong length or periods without readings are
 * handled.
 */
package com.caldelia;

import static com.caldelia.TestSupport.click;
import static com.caldelia.TestSupport.idle;
import static com.caldelia.TestSupport.latestToast;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.row;
import static com.caldelia.TestSupport.start;
import static com.caldelia.TestSupport.tab;
import static com.caldelia.TestSupport.text;
import static com.caldelia.TestSupport.type;
import static com.caldelia.TestSupport.waitFor;
import static com.caldelia.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.activity.AskListActivity;
import com.caldelia.activity.DataChartActivity;
import com.caldelia.activity.DataDefendActivity;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.EditLocationActivity;
import com.caldelia.activity.FengxiangActivity;
import com.caldelia.activity.HistoryDataActivity;
import com.caldelia.activity.KqQixiangActivity;
import com.caldelia.activity.MiningMangerActivity;
import com.caldelia.activity.ScanCodeActivity;
import com.caldelia.activity.SearchSiteActivity;
import com.caldelia.activity.SenSorListActivity;
import com.caldelia.activity.UpdateRatioActivity;
import com.caldelia.activity.WarningSetActivity;
import com.caldelia.activity.WeatherStationActivity;
import com.caldelia.adapter.AskListAdapter;
import com.caldelia.adapter.SensorAdapter;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.caldelia.location.bean.LineChartBean;
import com.caldelia.location.bean.SensorDataBean;
import com.caldelia.location.bean.SensorSiteBean;
import com.caldelia.location.mvp.activity.MainActivity;
import com.caldelia.location.mvp.activity.fragment.MainFourFragment;
import com.caldelia.location.util.LocalJsonAnalyzeUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The sensor, chart and weather screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SensorsTest {
    /**
     * Server handle from TestSupport.server(). Tests read recorded request bodies from it to check
     * paging and filter parameters.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Logs in through TestSupport before each test.
        TestSupport.login();
        // the pickers have no wheels: they hand over this day, which has seeded readings
        System.setProperty("pickerview.date", "2026-12-11");
    }

    @After
    public void tearDown() {
        // Clearing the property keeps the fixed picker day from leaking into other tests in the
        // same JVM.
        System.clearProperty("pickerview.date");
    }

    /** The list of the popup the screen showed last. */
    private static RecyclerView popupList() {
        // Takes the content of the latest popup window Robolectric recorded and finds its
        // recyclerView. A caller must open the popup first, or it will read an older one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
    }

    /** Clicks the view and lets the main looper run, as the bound views' debouncing needs. */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static LineData chart(View root) {
        // Returns null until the chart has been given data, which is why the chart waits check for
        // null first.
        return ((LineChart) root.findViewById(R.id.lineChart)).getData();
    }

    @Test
    public void siteSensorsListWithItsRowAndPanelActionsAndDevicePicker() {
        // the weather host bound to the site is offered in the title's device picker
        NetWorkManager.getInstance().getService().bind_device("Q101", "气象主机", "101", "1,2").blockingGet();
        AskListActivity list = start(AskListActivity.class, "oreid", "101", "name", "一号监测点", "location", "东矿区北坡");
        SwipeMenuRecyclerView rows = list.findViewById(R.id.practice_test_listView);
        // Site "101" has 8 sensors in the server's data. The header texts come from the same load.
        waitFor("sensor rows", () -> rows.getOriginAdapter().getItemCount() == 8);
        assertEquals("东矿区北坡", text(list.getWindow().getDecorView(), R.id.addres));
        assertEquals("空气质量:95%", text(list.getWindow().getDecorView(), R.id.wind));
        assertEquals("32ug/m3", text(row(rows, 0), R.id.volue));

        // The same row passes different ids to its two actions: "n1" to history and "1001" to
        // threshold setting.
        row(rows, 0).findViewById(R.id.history).performClick();
        assertEquals("n1", nextStarted(HistoryDataActivity.class).getStringExtra("sensor_id"));
        row(rows, 0).findViewById(R.id.yujing_set).performClick();
        assertEquals("1001", nextStarted(WarningSetActivity.class).getStringExtra("sensor_id"));
        click(list, R.id.fengjiview);
        assertEquals("101", nextStarted(DataDefendActivity.class).getStringExtra("oreid"));
        click(list, R.id.yujing_set);
        assertEquals("101", nextStarted(UpdateRatioActivity.class).getStringExtra("oreid"));
        click(list, R.id.change_dushu);
        assertEquals("101", nextStarted(FengxiangActivity.class).getStringExtra("oreSiteId"));
        click(list, R.id.edit);
        assertEquals("101", nextStarted(EditLocationActivity.class).getStringExtra("oreid"));
        // The camera permission is granted first so that the scan button starts ScanCodeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(list, R.id.scan_code);
        assertEquals("101", nextStarted(ScanCodeActivity.class).getStringExtra("oreid"));

        // picking it narrows the list to its sensors
        waitFor("device picker", () -> {
            click(list, R.id.layout_title_bar_right_tv);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // until then, more rows are more of all the site's sensors
        list.onLoadMore();
        waitFor("second page of all", () -> "2".equals(server.lastRequest("app/sensor/page").get("pageNo")));
        assertEquals("suoyou", server.lastRequest("app/sensor/page").get("sensorId"));
        // Picking the first host renames the title and reloads the list with that host's 5
        // sensors.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.picker_list), 0).performClick();
        assertEquals("气象主机", text(list.getWindow().getDecorView(), R.id.layout_title_bar_right_tv));
        waitFor("the host's sensors", () -> rows.getOriginAdapter().getItemCount() == 5);
        list.onLoadMore();
        waitFor("second page", () -> "2".equals(server.lastRequest("app/sensor/page").get("pageNo")));
        // A refresh goes back to page 1 with the host's id. The count staying at 5 shows the
        // refresh replaced the rows instead of appending them.
        list.onRefresh();
        waitFor("refreshed", () -> "1".equals(server.lastRequest("app/sensor/page").get("pageNo")));
        assertEquals("Q101", server.lastRequest("app/sensor/page").get("sensorId"));
        assertEquals(5, rows.getOriginAdapter().getItemCount());
    }

    @Test
    public void windDirectionIsShownAndSaved() {
        // Site "102" loads with direction 90. After 180 is submitted and the screen closes, a
        // fresh screen reads 180 back from the server.
        FengxiangActivity wind = start(FengxiangActivity.class, "oreSiteId", "102");
        waitFor("site", () -> "二号监测点".equals(text(wind.getWindow().getDecorView(), R.id.site_name)));
        assertEquals("90", text(wind.getWindow().getDecorView(), R.id.wind_direction));
        type(wind, R.id.wind_direction, "180");
        click(wind, R.id.submit);
        waitFor("saved", wind::isFinishing);
        FengxiangActivity again = start(FengxiangActivity.class, "oreSiteId", "102");
        waitFor("stored direction", () -> "180".equals(text(again.getWindow().getDecorView(), R.id.wind_direction)));
    }

    @Test
    public void sensorsOfATypeListTheirSitesOrShowNoData() {
        // Sensor type 12 has two sensors. The adapter's views are built directly to read the first
        // row and use its history button.
        SenSorListActivity list = start(SenSorListActivity.class, "sensorType", "12");
        ListView rows = list.findViewById(R.id.recyclerView);
        waitFor("sensors", () -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("一号监测点", text(first, R.id.cgq_id));
        assertEquals("正常", text(first, R.id.staus_tv));
        first.findViewById(R.id.history).performClick();
        Intent history = nextStarted(HistoryDataActivity.class);
        assertEquals("n1", history.getStringExtra("sensor_id"));
        // The history screen gets both the sensor id and the type that the list was opened with.
        assertEquals("12", history.getStringExtra("sensor_type"));

        // Type 99 has no sensors, so the empty view replaces the list.
        SenSorListActivity none = start(SenSorListActivity.class, "sensorType", "99");
        waitFor("no data", () -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void thresholdsNeedBothValuesAndAreShownOnTheNextLoad() {
        WarningSetActivity set = start(WarningSetActivity.class, "sensor_id", "1004", "sensor_name", "PM2.5");
        waitFor("thresholds", () -> "75".equals(text(set.getWindow().getDecorView(), R.id.upvalue)));
        assertEquals("0", text(set.getWindow().getDecorView(), R.id.downvalue));
        // A single space counts as missing, just like an empty field. Each refusal names the bound
        // that is missing, upper bound first.
        type(set, R.id.upvalue, " ");
        click(set, R.id.layout_title_bar_right_tv);
        assertEquals("请输入上限预警值", latestToast());
        type(set, R.id.upvalue, "80");
        type(set, R.id.downvalue, "");
        click(set, R.id.layout_title_bar_right_tv);
        assertEquals("请输入下限预警值", latestToast());
        type(set, R.id.downvalue, "5");
        ((Switch) set.findViewById(R.id.select_switch)).setChecked(false);
        click(set, R.id.layout_title_bar_right_tv);
        waitFor("saved", set::isFinishing);

        WarningSetActivity again = start(WarningSetActivity.class, "sensor_id", "1004", "sensor_name", "PM2.5");
        waitFor("saved thresholds", () -> "80".equals(text(again.getWindow().getDecorView(), R.id.upvalue)));
        assertEquals("5", text(again.getWindow().getDecorView(), R.id.downvalue));
        assertFalse(((Switch) again.findViewById(R.id.select_switch)).isChecked());
    }

    @Test
    public void dataChartSearchesTheChosenSensorsMonth() {
        DataChartActivity chart = Robolectric.buildActivity(DataChartActivity.class).setup().get();
        View root = chart.getWindow().getDecorView();
        // The chart screen opens on the first site's first sensor.
        waitFor("first sensor", () -> "PM2.5".equals(text(root, R.id.device)));
        click(chart, R.id.choice_sit);
        // The third site in the popup has no sensors, so the device label shows the no-sensor text
        // and search is refused with a toast.
        row(popupList(), 2).performClick();
        waitFor("a site without sensors", () -> "暂无传感器".equals(text(root, R.id.device)));
        click(chart, R.id.search);
        assertEquals("请选择要查询的传感器", latestToast());

        click(chart, R.id.choice_sit);
        row(popupList(), 0).performClick();
        waitFor("the first site's sensors", () -> "PM2.5".equals(text(root, R.id.device)));
        click(chart, R.id.device);
        // Row 2 of the first site's sensor popup is the temperature sensor. The picker then
        // returns the fixed day's year and month.
        row(popupList(), 2).performClick();
        assertEquals("温度", text(root, R.id.device));
        click(chart, R.id.startime);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("2026-12", text(root, R.id.startime));
        click(chart, R.id.search);
        // The month search draws 3 curves, the first with 2 points, and the left axis tops out at
        // 21. The request names sensor "1003".
        waitFor("curves", () -> chart(root) != null && chart(root).getDataSetCount() == 3);
        assertEquals(2, chart(root).getDataSetByIndex(0).getEntryCount());
        assertEquals(21f, ((LineChart) root.findViewById(R.id.lineChart)).getAxisLeft().getAxisMaximum(), 0f);
        assertEquals("1003", server.lastRequest("app/sensor/curve").get("sensorId"));
    }

    private static MainFourFragment dataTab(MainActivity main) {
        // Tab index 2 of MainActivity holds the data fragment, cast to MainFourFragment.
        return (MainFourFragment) tab(main, 2);
    }

    private static void chooseTimeType(View root, int position) {
        Spinner spinner = root.findViewById(R.id.Spinner01);
        // Calling the listener directly makes the selection take effect at once, without waiting
        // for the spinner to dispatch it. Position 1 selects a full-day date, as the picked text
        // below shows.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    @Test
    public void curvesTabSearchesTheChosenSensorsDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = dataTab(main).getView();
        waitFor("first sensor", () -> "PM2.5".equals(text(root, R.id.device)));
        // tap idles the looper after clicking, which the fragment's debounced views need before
        // the picker dialog exists.
        tap(root.findViewById(R.id.location_name));
        row(ShadowDialog.getLatestDialog().findViewById(R.id.picker_list), 0).performClick();
        assertEquals("一号监测点", text(root, R.id.location_name));
        tap(root.findViewById(R.id.device));
        row(ShadowDialog.getLatestDialog().findViewById(R.id.picker_list), 2).performClick();
        assertEquals("温度", text(root, R.id.device));
        chooseTimeType(root, 1);
        tap(root.findViewById(R.id.startime));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("2026-12-11", text(root, R.id.startime));
        tap(root.findViewById(R.id.search));
        waitFor("day curve", () -> chart(root) != null);
        // The day search draws one curve with 2 points. The request goes to the per-type curve
        // path with sensorId "E101" and sensorType "1".
        assertEquals(1, chart(root).getDataSetCount());
        assertEquals(2, chart(root).getDataSetByIndex(0).getEntryCount());
        assertEquals("E101", server.lastRequest("app/sensor/curve/type").get("sensorId"));
        assertEquals("1", server.lastRequest("app/sensor/curve/type").get("sensorType"));
    }

    @Test
    public void airQualityShowsTheLatestReadingsPassRateAndDustCurve() {
        KqQixiangActivity air = start(KqQixiangActivity.class);
        View root = air.getWindow().getDecorView();
        // Waiting on the temperature text covers the whole readings load, since the other fields
        // are asserted without further waits.
        waitFor("readings", () -> "13".equals(text(root, R.id.temper)));
        assertEquals("空气 良    |   风向 135", text(root, R.id.weather_tex));
        assertEquals("170", text(root, R.id.hege));
        assertEquals("66", text(root, R.id.shidu));
        assertEquals("32", text(root, R.id.pm_number));
        assertEquals("0.8", text(root, R.id.yuliang));
        // The progress bar's shown text is read by reflection from its "text" field. 88.0% is the
        // pass rate.
        assertEquals("88.0%", ReflectionHelpers.getField(root.findViewById(R.id.circleProgressBar), "text"));
        // The dust chart has 2 curves with 2 points each.
        assertEquals(2, chart(root).getDataSetCount());
        assertEquals(2, chart(root).getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void weatherStationListsReadingsAndRedrawsForATappedType() {
        WeatherStationActivity station = start(WeatherStationActivity.class, "oreid", "7", "name", "气象站");
        View root = station.getWindow().getDecorView();
        RecyclerView history = station.findViewById(R.id.recycleview);
        waitFor("history", () -> history.getAdapter() != null);
        // The station lists 25 history rows. Its default chart is the PM2.5 weekly chart with 5
        // points.
        assertEquals(25, history.getAdapter().getItemCount());
        assertEquals("32", text(row(history, 0), R.id.staus));
        assertEquals("PM2.5周图表", text(root, R.id.zhouqi));
        assertEquals(5, chart(root).getDataSetByIndex(0).getEntryCount());

        RecyclerView types = station.findViewById(R.id.datalist);
        // Tapping type row 2 redraws the chart for temperature with 2 points, renames the title,
        // and requests sensorType "1".
        row(types, 2).findViewById(R.id.menu_item).performClick();
        waitFor("temperature curve", () -> chart(root).getDataSetByIndex(0).getEntryCount() == 2);
        assertEquals("温度周图表", text(root, R.id.zhouqi));
        assertEquals("1", server.lastRequest("app/weather/line").get("sensorType"));
    }

    @Test
    public void miningSitesGridOpensSiteSearchAndWeather() {
        MiningMangerActivity mining = start(MiningMangerActivity.class);
        GridView grid = mining.findViewById(R.id.gride);
        // The grid is filled asynchronously, so the wait lasts until at least three sites are
        // present.
        waitFor("sites", () -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 3);
        // Clicking item 0 opens DeviceListActivity with that site's id and name.
        grid.performItemClick(null, 0, 0);
        Intent site = nextStarted(DeviceListActivity.class);
        assertEquals("101", site.getStringExtra("oreid"));
        assertEquals("一号监测点", site.getStringExtra("name"));
        // The spaces around the key are trimmed before it is passed to the search screen, as the
        // next assert shows.
        type(mining, R.id.editText, " 二号 ");
        ((EditText) mining.findViewById(R.id.editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("二号", nextStarted(SearchSiteActivity.class).getStringExtra("search_key"));
        click(mining, R.id.qixiang);
        nextStarted(KqQixiangActivity.class);
        // The weather button opens the air screen, and the last device request used oreInfoId "1".
        assertEquals("1", server.lastRequest("app/weather/devices").get("oreInfoId"));
    }

    // ---- rules ----

    private static SensorDataBean.RowsBean askRow(int showState, String state, int sitePower) {
        // A minimal list row with only the fields the label logic reads; updateDate "0" only fills
        // the time field.
        SensorDataBean.RowsBean row = new SensorDataBean.RowsBean();
        row.setShowState(showState);
        row.setState(state);
        row.setSitePower(sitePower);
        row.setUpdateDate("0");
        return row;
    }

    private static SensorSiteBean siteRow(int showState, String state, int sitePower) {
        // A minimal site-sensor row of type 12 with newest value "40" and unit "ug/m3", so its
        // value text is "40ug/m3".
        SensorSiteBean row = new SensorSiteBean();
        row.setShowState(showState);
        row.setState(state);
        row.setSitePower(sitePower);
        row.setSensorType(12);
        row.setNewestData("40");
        row.setSensorUnit("ug/m3");
        return row;
    }

    /** The label and caption the adapter gives the row at position. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String[] askLabels(RecyclerView.Adapter adapter, int position) {
        // Creates a holder of view type 0 inside a throwaway FrameLayout parent and binds
        // position, so the labels are the ones the adapter really sets.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, position);
        return new String[]{text(holder.itemView, R.id.staus_tv), text(holder.itemView, R.id.value_tv)};
    }

    /** Status labels: each code has its own label unless showState is 0, which labels only the offline state. */
    @Test
    public void statusLabelsFollowTheStateCodeAndShowState() {
        Context context = RuntimeEnvironment.getApplication();
        // Worked cases: showState 1 with state "3" gives one alarm label, state "6" gives the
        // power-loss label, and state "13" a third label. With showState 0, state "3" gives an
        // empty label and state "6" the offline label. In each case state "6" changes the caption
        // to the before-offline text.
        AskListAdapter ask = new AskListAdapter(context, Arrays.asList(
                askRow(1, "3", 1), askRow(1, "6", 1), askRow(1, "13", 0), askRow(0, "3", 1), askRow(0, "6", 0)));
        assertEquals(Arrays.asList("重要告警", "实测值"), Arrays.asList(askLabels(ask, 0)));
        assertEquals(Arrays.asList("断电", "离线前"), Arrays.asList(askLabels(ask, 1)));
        assertEquals("偏小告警", askLabels(ask, 2)[0]);
        assertEquals(Arrays.asList("", "实测值"), Arrays.asList(askLabels(ask, 3)));
        assertEquals(Arrays.asList("离线", "离线前"), Arrays.asList(askLabels(ask, 4)));

        // SensorAdapter follows the same pattern through getView with no recycled view and no
        // parent. Its state-"6" texts differ from AskListAdapter's, and showState 0 with state "1"
        // blanks the label.
        SensorAdapter sensors = new SensorAdapter(context, Arrays.asList(siteRow(1, "4", 1), siteRow(1, "6", 1), siteRow(0, "1", 0), siteRow(0, "6", 0)));
        assertEquals("紧急告警", text(sensors.getView(0, null, null), R.id.staus_tv));
        assertEquals("40ug/m3", text(sensors.getView(0, null, null), R.id.volue));
        assertEquals("失联(断电)", text(sensors.getView(1, null, null), R.id.staus_tv));
        assertEquals("", text(sensors.getView(2, null, null), R.id.staus_tv));
        assertEquals("实测值", text(sensors.getView(2, null, null), R.id.value_tv));
        assertEquals("失联", text(sensors.getView(3, null, null), R.id.staus_tv));
        assertEquals("失联前", text(sensors.getView(3, null, null), R.id.value_tv));
    }

    @Test
    public void theShippedChartAssetIsReadAndAMissingOneGivesNull() {
        // line_chart.json is read from the app assets into LineChartBean. Five index entries on
        // each list show the whole file was parsed.
        LineChartBean bean = LocalJsonAnalyzeUtil.JsonToObject(RuntimeEnvironment.getApplication(), "line_chart.json", LineChartBean.class);
        assertEquals(5, bean.getGRID0().getResult().getCompositeIndexShanghai().size());
        assertEquals(5, bean.getGRID0().getResult().getCompositeIndexShenzhen().size());
        assertEquals(1.5, bean.getGRID0().getResult().getCompositeIndexGEM().get(0).getValue(), 0.0);
        // A missing asset yields null instead of an exception.
        assertNull(LocalJsonAnalyzeUtil.JsonToObject(RuntimeEnvironment.getApplication(), "no_such.json", LineChartBean.class));
    }

    /** A picked date must have the length of the chosen type; a period without readings draws nothing. */
    @Test
    public void chartsRefuseADateOfTheWrongLengthAndSayWhenAPeriodHasNoReadings() {
        DataChartActivity chart = Robolectric.buildActivity(DataChartActivity.class).setup().get();
        View root = chart.getWindow().getDecorView();
        waitFor("first sensor", () -> "PM2.5".equals(text(root, R.id.device)));
        // The picked date's length comes from the type chosen before picking. Switching to the
        // month type afterwards leaves a date of the wrong length, and search refuses it with the
        // format toast.
        click(chart, R.id.date_tx);
        click(chart, R.id.startime);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        click(chart, R.id.month_pv);
        click(chart, R.id.search);
        assertEquals("请正确选择查询时间格式", latestToast());
        // Moving the picker day into a month without seeded readings makes the search toast that
        // nothing was found and leaves the chart without data.
        System.setProperty("pickerview.date", "2026-11-11");
        click(chart, R.id.startime);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        click(chart, R.id.search);
        waitForToast("当前传感器查无相关数据");
        assertNull(chart(root));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = dataTab(main).getView();
        waitFor("first sensor", () -> "PM2.5".equals(text(tab, R.id.device)));
        // The data tab applies the same rule: a date picked under type 1 is refused once type 2 is
        // chosen.
        chooseTimeType(tab, 1);
        tap(tab.findViewById(R.id.startime));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        chooseTimeType(tab, 2);
        tap(tab.findViewById(R.id.search));
        assertEquals("请正确选择查询时间格式", latestToast());
    }
}
