/*
 * Drives the alarm clock and nearby screens through Robolectric. Each alarm test saves an alarm
 * with greenDAO, schedules it with AlarmUtils and inspects the shadow AlarmManager. It then fires
 * the pending broadcast so that AlarmNote opens AlarmAlert, and presses the alert dialog's
 * buttons. setUp installs a media-store provider holding three internal ringtones, makes every
 * media source playable, raises the stream volumes and registers a subscriber that records each
 * AlarmClockEvent posted on the default EventBus. Other tests open the ringtone picker and the
 * photo home, camera and album screens, call the accessibility service directly, and download a
 * file first uploaded to the test server.
 */
package com.caldelia;

import static com.caldelia.TestSupport.idle;
import static com.caldelia.TestSupport.nextStarted;
import static com.caldelia.TestSupport.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.activity.PowerSaveMonitorService;
import com.caldelia.alarm.AlarmAlert;
import com.caldelia.alarm.AlarmNote;
import com.caldelia.alarm.AlarmUtils;
import com.caldelia.alarm.MOVE_STATE;
import com.caldelia.http.NetWorkManager;
import com.caldelia.location.R;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.location.bean.AlarmClockEvent;
import com.caldelia.location.bean.PhotoAibum;
import com.caldelia.location.bean.PhotoItem;
import com.caldelia.location.bean.RingtoneData;
import com.caldelia.location.mvp.activity.AlarmClockRingtoneActivity;
import com.caldelia.location.mvp.activity.HelpActivity;
import com.caldelia.location.mvp.activity.HomeActivity;
import com.caldelia.location.mvp.activity.MyCenterActivity;
import com.caldelia.location.mvp.activity.PhotoActivity;
import com.caldelia.location.mvp.activity.TakePhotoActivity;
import com.caldelia.makeng.storage.db.greendao.AlarmClockBeanDao;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.caldelia.updateVison.DownUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The alarm clock, the ringtone picker, the photo screens, the accessibility service and downloads. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Ringtone titles served by DeviceRingtones. Row i gets the id i + 1, so the picker's
     * positions 0, 1 and 2 map to ids 1, 2 and 3.
     */
    private static final String[] RINGTONES = {"晨光", "海浪", "钟声"};

    /** The device's internal ringtones, as the media store lists them. */
    public static class DeviceRingtones extends ContentProvider {
        @Override
        public boolean onCreate() {
            // No state is prepared here, because every query builds its rows afresh.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow the caller's projection, so the cursor answers whatever columns
            // the ringtone code asks for. Any path outside the internal audio collection gets this
            // cursor back empty.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (!uri.getPath().startsWith("/internal/audio/media")) return cursor;
            // A path with more than three segments ends in an id. For .../internal/audio/media/2
            // the segments are internal, audio, media and 2, so only is 2 and just the second
            // title is returned. The bare collection path gives -1 and all three rows.
            long only = uri.getPathSegments().size() > 3 ? ContentUris.parseId(uri) : -1;
            for (int i = 0; i < RINGTONES.length; i++) {
                if (only != -1 && only != i + 1) continue;
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // The _id column gets the 1-based id as a long, any column whose name starts
                    // with "title" gets the ringtone's name, and every other column is null.
                    row[c] = "_id".equals(projection[c]) ? (Object) (long) (i + 1) : projection[c].startsWith("title") ? RINGTONES[i] : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same audio MIME type. The insert, delete and update below
            // change nothing and report nothing changed.
            return "audio/ogg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Collects each AlarmClockEvent posted on the default bus, so tests can count how many events
     * an alert posted.
     */
    public static class Events {
        final List<AlarmClockEvent> received = new ArrayList<>();

        @Subscribe
        public void onAlarm(AlarmClockEvent event) {
            // EventBus finds this method through @Subscribe and calls it for every AlarmClockEvent
            // while the instance is registered.
            received.add(event);
        }
    }

    /**
     * JUnit builds a new test object for each test, so each test starts with an empty received
     * list.
     */
    private final Events events = new Events();
    private Context context;
    private AlarmManager alarms;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // a device with ringtones that play, its volume up
        Robolectric.buildContentProvider(DeviceRingtones.class).create(MediaStore.AUTHORITY);
        // Gives every media source a duration of 600000 ms (ten minutes) and no preparation delay.
        // This lets the shadow MediaPlayer behind a Ringtone prepare and play instead of failing
        // on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (int stream : new int[]{AudioManager.STREAM_RING, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION}) {
            // Flags 0 sets the level without showing any volume UI.
            audio.setStreamVolume(stream, 5, 0);
        }
        // Registration lasts until tearDown. The default bus is shared by the whole run, so an
        // instance left registered would keep collecting events from later tests.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    /** An alarm kept in the AlarmClock table, as the alarm list saves it. */
    private static AlarmClockBean savedAlarm(String type, String playPath, String repetition, long startTime) {
        // The null id lets greenDAO assign a key on insert, which the tests then read with
        // getId(). Time and start time both begin at startTime. The trailing 7 and 30 equal the
        // hour and minute the tests later pass to getNextTime to predict the next ring.
        AlarmClockBean bean = new AlarmClockBean(null, type, playPath, startTime, startTime, repetition, false, true, 7, 30);
        DBManager.get().getAlarmClockBeanDao().insert(bean);
        return bean;
    }

    private static AlarmClockBean stored(Long id) {
        AlarmClockBeanDao dao = DBManager.get().getAlarmClockBeanDao();
        // Clears the DAO's identity scope so load reads the row from the database. Without this,
        // load could return the very bean the test changed in memory, hiding whether the app saved
        // anything.
        dao.detachAll();
        return dao.load(id);
    }

    private ShadowAlarmManager.ScheduledAlarm scheduled() {
        // Looks at the earliest pending alarm without removing it. Returns null when nothing is
        // pending.
        return shadowOf(alarms).peekNextScheduledAlarm();
    }

    private static AlarmClockBean beanOf(PendingIntent operation) {
        // The alarm's PendingIntent carries the bean as JSON in the "alarmClockBean" extra.
        // Decoding it shows which alarm, and which play path, the broadcast will hand to
        // AlarmNote.
        return new Gson().fromJson(shadowOf(operation).getSavedIntent().getStringExtra("alarmClockBean"), AlarmClockBean.class);
    }

    /** Fires the scheduled alarm: the system sends its broadcast to AlarmNote, which opens AlarmAlert. */
    private AlarmAlert ring() throws PendingIntent.CanceledException {
        // getNextScheduledAlarm also removes the alarm from the shadow's list. After ring(),
        // scheduled() therefore sees only alarms set by the alert itself, such as a snooze or the
        // next repeat.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        // Runs the main looper so AlarmNote receives the broadcast and starts AlarmAlert. The
        // activity is then built from that started intent.
        idle();
        return Robolectric.buildActivity(AlarmAlert.class, nextStarted(AlarmAlert.class)).setup().get();
    }

    private static Ringtone ringtoneOf(AlarmAlert alert) {
        // Reads AlarmAlert's private ringtone field, so tests can check that the sound starts,
        // loops and stops.
        return ReflectionHelpers.getField(alert, "ringtone");
    }

    private static void press(int button) {
        // The latest dialog is the alarm alert after ring(). Idling afterwards lets the work
        // posted by the click run before the test asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    // ---- scheduling and ringing ----

    @Test
    public void scheduledAlarmHoldsTheBroadcastToAlarmNoteUntilCancelled() {
        // Lets the shadow AlarmManager grant exact alarms, which newer API levels only allow with
        // a permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmClockBean first = savedAlarm("起床", "海浪", "1,2,3,4,5", System.currentTimeMillis());
        // Moves the ring an hour past now so it is a future trigger. The stored start time stays
        // at now.
        first.setTime(System.currentTimeMillis() + 3_600_000);
        AlarmUtils.setAlarm(context, first);
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The trigger must be exactly the bean's time: an absolute wall-clock value in
        // milliseconds, as RTC_WAKEUP expects.
        assertEquals(first.getTime(), alarm.triggerAtTime);
        assertTrue("rings on time, also while the device idles", alarm.isAllowWhileIdle());
        assertEquals(AlarmNote.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(first.getId(), beanOf(alarm.operation).getId());
        assertEquals("海浪", beanOf(alarm.operation).getPlayPath());

        // a second alarm is pending beside the first, and cancelling it leaves the first
        AlarmClockBean second = savedAlarm("午休", "", "", System.currentTimeMillis());
        second.setTime(System.currentTimeMillis() + 7_200_000);
        AlarmUtils.setAlarm(context, second);
        // Both alarms are pending at once, so scheduling the second did not replace the first.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());

        // Cancelling the later alarm leaves the first as the earliest, so peeking finds the first
        // alarm's type. Cancelling the first then empties the schedule.
        AlarmUtils.cancel(context, second);
        assertEquals("起床", beanOf(scheduled().operation).getType());
        AlarmUtils.cancel(context, first);
        assertNull(scheduled());
    }

    @Test
    public void ringingAlarmLoopsItsRingtoneAndSnoozeRingsAgainInFiveMinutes() throws Exception {
        // Repeats on weekdays 1 to 5 and names the second served title, which DeviceRingtones
        // holds as id 2.
        AlarmClockBean bean = savedAlarm("起床", "海浪", "1,2,3,4,5", System.currentTimeMillis());
        AlarmUtils.setAlarm(context, bean);
        AlarmAlert alert = ring();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("闹钟响了!!", shadowOf(dialog).getTitle().toString());
        assertEquals("起床", shadowOf(dialog).getMessage().toString());
        Ringtone ringtone = ringtoneOf(alert);
        // The title comes back through the media store query, showing that the alert resolved the
        // bean's play path to the matching device ringtone.
        assertEquals("海浪", ringtone.getTitle(alert));
        assertTrue(ringtone.isPlaying());
        assertTrue(ringtone.isLooping());

        // Taken before the press so the snooze trigger, computed during the press, can be
        // bracketed from both sides. With before = 1000 and the click done at 1200, the trigger
        // must lie within 301000..301200.
        long before = System.currentTimeMillis();
        press(AlertDialog.BUTTON_NEGATIVE);
        long snooze = scheduled().triggerAtTime;
        assertTrue(snooze >= before + 5 * 60_000 && snooze <= System.currentTimeMillis() + 5 * 60_000);
        // The snooze reschedules the same alarm, so its broadcast still carries this bean.
        assertEquals("起床", beanOf(scheduled().operation).getType());
        assertFalse(ringtone.isPlaying());
        // Exactly one event has reached the subscriber by the time the alert finishes.
        assertEquals(1, events.received.size());
        assertTrue(alert.isFinishing());
        // a snooze leaves the stored alarm as it was
        assertEquals(bean.getTime(), stored(bean.getId()).getTime());
    }

    @Test
    public void closingARepeatingAlarmSavesAndSchedulesItsNextRing() throws Exception {
        // Weekdays 0, 2, 4 and 6 are counted with Sunday as 0, as in the weekday test below. The
        // play path matches none of the three served titles, yet the ringtone still plays.
        AlarmClockBean bean = savedAlarm("跑步", "默认铃声", "0,2,4,6", System.currentTimeMillis());
        AlarmUtils.setAlarm(context, bean);
        AlarmAlert alert = ring();
        Ringtone ringtone = ringtoneOf(alert);
        assertTrue(ringtone.isPlaying());

        press(AlertDialog.BUTTON_POSITIVE);
        // Computed after the press from the same hour and minute the bean was saved with. It gives
        // the next matching weekday at 07:30, which the alert should have stored.
        long next = AlarmUtils.getNextTime("0,2,4,6", 7, 30);
        AlarmClockBean saved = stored(bean.getId());
        // Time and start time both move to the next ring and the alarm stays on, so the table and
        // the AlarmManager agree.
        assertEquals(next, saved.getTime());
        assertEquals(next, saved.getStartTime());
        assertTrue(saved.isOpen());
        assertEquals(next, scheduled().triggerAtTime);
        assertFalse(ringtone.isPlaying());
        assertEquals(1, events.received.size());
        assertTrue(alert.isFinishing());
    }

    /** A one-off alarm is switched off when closed; left ringing past 18 minutes, a snooze counts as closed. */
    @Test
    public void closedOneOffAlarmIsSwitchedOffAndALateSnoozeCloses() throws Exception {
        // The empty repetition makes this a one-off. Closing it must switch it off and leave
        // nothing scheduled.
        AlarmClockBean once = savedAlarm("吃药", "", "", System.currentTimeMillis());
        AlarmUtils.setAlarm(context, once);
        ring();
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(stored(once.getId()).isOpen());
        assertNull(scheduled());

        // Started 20 minutes ago, beyond the 18-minute limit. The snooze press below is therefore
        // handled as a close: the alarm moves to its next weekday ring instead of five minutes on.
        AlarmClockBean late = savedAlarm("开会", "钟声", "1,3,5", System.currentTimeMillis() - 20 * 60_000);
        AlarmUtils.setAlarm(context, late);
        ring();
        press(AlertDialog.BUTTON_NEGATIVE);
        long next = AlarmUtils.getNextTime("1,3,5", 7, 30);
        assertEquals(next, stored(late.getId()).getTime());
        assertEquals(next, scheduled().triggerAtTime);
    }

    @Test
    public void unansweredAlarmSnoozesAfterAMinute() throws Exception {
        AlarmClockBean bean = savedAlarm("起床", "", "1,2,3,4,5", System.currentTimeMillis());
        AlarmUtils.setAlarm(context, bean);
        AlarmAlert alert = ring();
        long before = System.currentTimeMillis();
        // Advances the main looper's clock by one minute, long enough for the alert's delayed task
        // to dismiss the dialog and snooze by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Checked only from below, because the snooze is computed after the simulated minute has
        // passed.
        assertTrue(scheduled().triggerAtTime >= before + 5 * 60_000);
        assertTrue(alert.isFinishing());
    }

    // ---- rules of the next ring ----

    private static long at(int days, int hours, int minutes) {
        // Sets the hour and minute with zero seconds and milliseconds, then adds the days. So
        // at(6, 8, 15) is 08:15:00.000 six calendar days after today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTimeInMillis();
    }

    @Test
    public void nextRingWrapsIntoNextWeekAndSkipsATimePastToday() {
        Calendar now = Calendar.getInstance();
        // 00:00 has passed; 23:59 is still to come unless this runs in the day's last minute
        int lateDays = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) < 23 * 60 + 59 ? 0 : 1;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 gives the 0 to 6
        // numbering the repetition strings use.
        int today = now.get(Calendar.DAY_OF_WEEK) - 1;
        // Adding 6 modulo 7 steps back one day without going negative: Sunday 0 gives 6, and
        // Wednesday 3 gives 2.
        int yesterday = (today + 6) % 7;

        // only yesterday's weekday: six days on, across the week's end unless today is Sunday
        assertEquals(at(6, 8, 15), AlarmUtils.getNextTime(String.valueOf(yesterday), 8, 15));
        // only today's weekday: later today, or a week on once the time has passed
        assertEquals(at(7 * lateDays, 23, 59), AlarmUtils.getNextTime(String.valueOf(today), 23, 59));
        // 00:00 today is always behind now, so a ring on today's weekday goes a full week ahead.
        assertEquals(at(7, 0, 0), AlarmUtils.getNextTime(String.valueOf(today), 0, 0));
        // no weekdays: today, or tomorrow once the time has passed
        assertEquals(at(lateDays, 23, 59), AlarmUtils.getNextTime("", 23, 59));
        // null is treated like the empty string: no weekdays, so the next occurrence of the time.
        assertEquals(at(1, 0, 0), AlarmUtils.getNextTime(null, 0, 0));
    }

    @Test
    public void moveStatesAreFoundByTheirIds() {
        // Each state's id must equal its position in values(), so that states[id] finds it again.
        // Its name field must match the label at that same position.
        MOVE_STATE[] states = MOVE_STATE.values();
        String[] labels = {"初始状态", "移动状态", "暂停状态", "完成状态"};
        for (MOVE_STATE state : states) {
            int id = ReflectionHelpers.getField(state, "id");
            assertSame(state, states[id]);
            assertEquals(labels[id], ReflectionHelpers.getField(state, "name"));
        }
        // PAUSE_STATUS carries id 2, the third position.
        assertEquals(2, (int) ReflectionHelpers.getField(MOVE_STATE.valueOf("PAUSE_STATUS"), "id"));
    }

    // ---- ringtone picker ----

    /** A finger tap on a row, as the list's touch listener sees it. */
    private static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        // Twenty pixels in from the row's left edge at its vertical centre, in the list's
        // coordinates, so the hit lands on that row.
        float x = row.getLeft() + 20, y = (row.getTop() + row.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart go through the list's touch dispatch,
        // which an item touch listener reacts to. Calling performClick on the row would produce no
        // touch events.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int markOf(RecyclerView list, int position) {
        ImageView mark = row(list, position).findViewById(R.id.iv_select);
        // Returns the resource id the mark's drawable was created from, so selected and unselected
        // rows are told apart by their icon.
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    private static Ringtone ringtoneAt(AlarmClockRingtoneActivity picker, int position) {
        // The picker keeps one RingtoneData per row in its private ringtoneList. Each one holds
        // the Ringtone that its row plays.
        List<RingtoneData> rows = ReflectionHelpers.getField(picker, "ringtoneList");
        return rows.get(position).getRingtone();
    }

    @Test
    public void ringtonePickerMarksTheGivenOneAndReturnsTheTappedOne() {
        // The extra names the alarm's current ringtone. The picker matches it against the device
        // titles, which marks position 1 here.
        Intent intent = new Intent(context, AlarmClockRingtoneActivity.class).putExtra("ringtone", "海浪");
        ActivityController<AlarmClockRingtoneActivity> screen = Robolectric.buildActivity(AlarmClockRingtoneActivity.class, intent).setup();
        AlarmClockRingtoneActivity picker = screen.get();
        assertEquals("铃声", ((TextView) picker.findViewById(R.id.layout_title_bar_title_tv)).getText().toString());
        RecyclerView list = picker.findViewById(R.id.rlv_data);
        // Three rows, one for each ringtone served by DeviceRingtones.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("钟声", ((TextView) row(list, 2).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(R.drawable.icon_c_selected, markOf(list, 1));
        assertEquals(R.drawable.icon_c_select, markOf(list, 0));
        // Opening the picker plays the current choice straight away.
        assertTrue(ringtoneAt(picker, 1).isPlaying());

        tap(list, 0);
        assertEquals(R.drawable.icon_c_selected, markOf(list, 0));
        assertEquals(R.drawable.icon_c_select, markOf(list, 1));
        assertFalse(ringtoneAt(picker, 1).isPlaying());
        assertTrue(ringtoneAt(picker, 0).isPlaying());
        // The tap alone sets RESULT_OK and the tapped row's title as the result, with no separate
        // confirm step.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("晨光", shadowOf(picker).getResultIntent().getStringExtra("ringtone"));

        // leaving the screen stops the sound
        screen.pause();
        assertFalse(ringtoneAt(picker, 0).isPlaying());
    }

    // ---- the photo home and its photo entry ----

    @Test
    public void photoHomeAsksForItsPermissionsOpensItsScreensAndArmsTheExitOnBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        // Both permissions are requested together on start, camera first.
        assertArrayEquals(new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Each button starts its own screen, while the video button only answers with a toast.
        home.findViewById(R.id.take_photo).performClick();
        idle();
        nextStarted(TakePhotoActivity.class);
        home.findViewById(R.id.mycenter).performClick();
        idle();
        nextStarted(MyCenterActivity.class);
        home.findViewById(R.id.helppp).performClick();
        nextStarted(HelpActivity.class);
        home.findViewById(R.id.video).performClick();
        idle();
        assertEquals("该功能正在开发中,请等待", TestSupport.latestToast());

        // the first Back only warns; the window closes after two seconds, so a later Back warns again
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次，退出应用", TestSupport.latestToast());
        assertFalse(home.isFinishing());
        // Two seconds of main-looper time close the window in which a second Back would exit.
        // Resetting the toasts lets the next check see only the new warning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次，退出应用", TestSupport.latestToast());
    }

    @Test
    public void takePhotoShowsThePictureTheCameraReturns() {
        TakePhotoActivity screen = Robolectric.buildActivity(TakePhotoActivity.class, new Intent(context, TakePhotoActivity.class)).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        // Opening the screen immediately launches the image-capture camera for a result.
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera returns its picture as a Bitmap in the "data" extra. The screen shows that
        // very object, which is why assertSame holds.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        ImageView photo = screen.findViewById(R.id.iv_photo);
        assertSame(picture, ((BitmapDrawable) photo.getDrawable()).getBitmap());

        // another try that is given up keeps the picture; giving up the first closes the screen
        photo.performClick();
        // Tapping the photo starts another capture. Cancelling it keeps both the screen and the
        // picture.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        TakePhotoActivity again = Robolectric.buildActivity(TakePhotoActivity.class, new Intent(context, TakePhotoActivity.class)).setup().get();
        // Cancelling the first capture, while no picture is shown yet, finishes the screen.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(again.isFinishing());
    }

    // ---- album ----

    private static File photoFile(String name) throws Exception {
        // A real 8x8 PNG on disk, so the album loads and deletes an existing file.
        File file = File.createTempFile(name, ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void albumTogglesSelectionAndDeletesAPhoto() throws Exception {
        PhotoAibum aibum = new PhotoAibum();
        File[] files = {photoFile("photo-a"), photoFile("photo-b"), photoFile("photo-c")};
        for (int i = 0; i < files.length; i++) {
            // Only the second item (i == 1) starts selected, so the count begins at "1".
            aibum.getBitList().add(new PhotoItem(files[i].getPath(), i == 1));
        }
        Intent intent = new Intent(context, PhotoActivity.class).putExtra("aibum", aibum);
        PhotoActivity album = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        TextView count = album.findViewById(R.id.photo_album_chooseNum);
        GridView grid = album.findViewById(R.id.photo_gridview);
        assertEquals("1", count.getText().toString());
        assertEquals(3, grid.getAdapter().getCount());
        ImageView mark = grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_select);
        assertEquals(R.mipmap.image_check, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // Item clicks toggle selection: position 0 becomes selected (count 2), then position 1 is
        // cleared (count 1) and shows the unchecked icon.
        grid.performItemClick(null, 0, 0);
        assertEquals("2", count.getText().toString());
        grid.performItemClick(null, 1, 1);
        assertEquals("1", count.getText().toString());
        mark = grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_select);
        assertEquals(R.mipmap.image_uncheck, shadowOf(mark.getDrawable()).getCreatedFromResId());
        assertTrue(((PhotoItem) grid.getAdapter().getItem(0)).isSelect());

        ClassParameter<String> path = ClassParameter.from(String.class, files[2].getPath());
        // deleteImage is private, so it is reached by reflection. It returns true and removes the
        // file while the file exists, then false when asked again for the missing file.
        assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(album, "deleteImage", path));
        assertFalse(files[2].exists());
        assertFalse(ReflectionHelpers.<Boolean>callInstanceMethod(album, "deleteImage", path));
    }

    // ---- accessibility service ----

    @Test
    public void accessibilityServiceLogsItsStartAndVolumeKeys() {
        // Resolves the accessibility bind action within this app's package. The manifest must
        // declare exactly one such service, guarded by the bind permission.
        Intent bind = new Intent("android.accessibilityservice.AccessibilityService").setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(bind, 0);
        assertEquals(1, found.size());
        assertEquals(PowerSaveMonitorService.class.getName(), found.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", found.get(0).serviceInfo.permission);

        // setupService runs onCreate, which writes the first log entry under this tag.
        PowerSaveMonitorService service = Robolectric.setupService(PowerSaveMonitorService.class);
        assertEquals("进入服务", ShadowLog.getLogsForTag("音量-").get(0).msg);
        for (int key : new int[]{KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN}) {
            // onKeyEvent is called by reflection with a press of each volume key, up first and
            // then down.
            ReflectionHelpers.callInstanceMethod(service, "onKeyEvent",
                    ClassParameter.from(KeyEvent.class, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        // The up key's name is the second entry under the service's class-name tag. The down key's
        // name is the second entry under the tag used at start.
        assertEquals("KEYCODE_VOLUME_UP", ShadowLog.getLogsForTag("PowerSaveMonitorService").get(1).msg);
        assertEquals("KEYCODE_VOLUME_DOWN", ShadowLog.getLogsForTag("音量-").get(1).msg);
    }

    // ---- download ----

    /** Puts the bytes on the backend stand-in through its upload path; returns the URL it serves them from. */
    private static String served(byte[] bytes) {
        TestSupport.login();
        Map<String, RequestBody> params = new HashMap<>();
        // The map's entries become multipart form fields sent beside the file part.
        params.put("oreInfo", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"oreInfoId\":\"1\"}"));
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "update.apk",
                RequestBody.create(MediaType.parse("application/octet-stream"), bytes));
        // blockingGet waits for the upload's Single, so the URL is known before any download
        // starts. getFull gives the address the server serves the bytes from.
        return NetWorkManager.getInstance().getService().uploadImage(params, file).blockingGet().getData().getFull();
    }

    @Test
    public void downloadReplacesTheOlderFile() throws Exception {
        byte[] update = new byte[2500];
        // Each byte is i * 7 cut to a byte, so values vary along the file; for example, i = 40
        // gives 280, stored as 24. A shifted or truncated copy then fails the comparison.
        for (int i = 0; i < update.length; i++) update[i] = (byte) (i * 7);
        String url = served(update);
        File target = File.createTempFile("update", ".apk");
        // The old file is 4000 zero bytes, longer than the 2500-byte update. Equality after the
        // download therefore also proves no old tail was left behind.
        Files.write(target.toPath(), new byte[4000]);

        new DownUtil().downloadUpdateFile(url, target.getPath());
        assertArrayEquals(update, Files.readAllBytes(target.toPath()));

        // a file the server does not have fails and leaves the old one
        try {
            new DownUtil().downloadUpdateFile(url + "-missing", target.getPath());
            // AssertionError is an Error rather than an Exception, so the catch below does not
            // swallow it when no failure occurs.
            throw new AssertionError("no failure");
        } catch (Exception e) {
            // The download reports a file the server lacks by throwing with the message "fail!".
            assertEquals("fail!", e.getMessage());
        }
        // After the failure the target still holds the first download, unchanged.
        assertArrayEquals(update, Files.readAllBytes(target.toPath()));
    }
}
