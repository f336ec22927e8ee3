/*
 * Rings the alarm for the AlarmClockBean passed as JSON in the intent, and shows a dialog to close
 * or snooze it. The ringtone loops until the dialog is dismissed, either by a button or by a
 * one-minute timeout posted on handler. On dismiss, the alarm is rescheduled five minutes later,
 * or its next occurrence is computed with AlarmUtils.getNextTime, saved to the database and
 * scheduled again. Then the ringtone stops, an AlarmClockEvent is posted and the activity
 * finishes.
 */
package com.caldelia.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.caldelia.location.R;
import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.location.bean.AlarmClockEvent;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class AlarmAlert extends Activity {
    private AlertDialog alertDialog;
    private Ringtone ringtone;
    private AlarmClockBean alarmClockBean;
    private Handler handler=new Handler();
    /**
     * Set only by the positive button. It stays false for the snooze button and for the timeout,
     * so both of those lead to a snooze.
     */
    private boolean close;//关掉了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String json = getIntent().getStringExtra("alarmClockBean");

        // A missing extra makes Gson return null, and the next line then throws.
        alarmClockBean = new Gson().fromJson(json, AlarmClockBean.class);


        if (TextUtils.isEmpty(alarmClockBean.getPlayPath())||alarmClockBean.getPlayPath().contains("默认铃声")){
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            ringtone.play();
        }else{
            // Looks for a system ringtone whose title equals the stored play path. If none
            // matches, ringtone stays null and only the dialog appears. The manager must not stop
            // the ringtone it handed out before at each getRingtone, or a match that is not the
            // last row would already be stopped and play the fallback sound instead.
            RingtoneManager manager = new RingtoneManager(this);
            manager.setStopPreviousRingtone(false);
            int count = manager.getCursor().getCount();
            for (int i = 0; i < count; i++) {
                if(alarmClockBean.getPlayPath().equals(manager.getRingtone(i).getTitle(this))){
                    ringtone = manager.getRingtone(i);
                }
            }
        }

        if (ringtone != null) {
            ringtone.play();
            // Ringtone.setLooping exists from API 28. Older versions loop through the MediaPlayer
            // reached by reflection.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                ringtone.setLooping(true);
            }else{
                setRingtoneRepeat(ringtone);
            }
        }

        //1分钟后关掉
        handler.postDelayed(runnable,60*1000);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("闹钟响了!!");
        builder.setMessage(alarmClockBean.getType());

        builder.setPositiveButton("关掉它", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                close=true;
                dialog.dismiss();
            }
        });
        if (!alarmClockBean.isRemindLater()) {
            builder.setNegativeButton("稍后提醒", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
        }

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                handler.removeCallbacks(runnable);

                // Snoozes when the alarm was not closed and no more than 18 minutes have passed
                // since startTime. Example: started at 7:00 and dismissed at 7:10 gives 10
                // minutes, so the bean is rescheduled for 7:15 without a database write; dismissed
                // at 7:20, it is handled as if closed.
                if (!close&&System.currentTimeMillis()-alarmClockBean.getStartTime()<=18*60*1000){
                    alarmClockBean.setTime(System.currentTimeMillis()+5*60*1000);
                    AlarmUtils.setAlarm(AlarmAlert.this, alarmClockBean);
                }else {
                    // A one-off alarm is switched off. A repeating one moves to its next weekday,
                    // and startTime is reset so the 18-minute snooze window counts from that new
                    // ring.
                    if (TextUtils.isEmpty(alarmClockBean.getRepetition())) {
                        alarmClockBean.setOpen(false);
                    }else {
                        alarmClockBean.setTime(AlarmUtils.getNextTime(alarmClockBean.getRepetition(), alarmClockBean.getHours(), alarmClockBean.getMinuter()));
                        alarmClockBean.setStartTime(alarmClockBean.getTime());
                    }
                    DBManager.get().getAlarmClockBeanDao().update(alarmClockBean);
                    if(alarmClockBean.isOpen()){
                        AlarmUtils.setAlarm(AlarmAlert.this, alarmClockBean);
                    }
                }



                if (ringtone!=null){
                    ringtone.stop();
                }
                EventBus.getDefault().post(new AlarmClockEvent());
                finish();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Fires one minute after onCreate and dismisses the dialog, so onDismiss runs the snooze path.
     * onDismiss removes it so a manual dismiss does not trigger it again.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            alertDialog.dismiss();
        }
    };

    /**
     * Reaches the Ringtone's private MediaPlayer by reflection, trying mLocalPlayer first and then
     * mAudio. If either lookup fails, the error is printed and the ringtone does not loop.
     */
    private void setRingtoneRepeat(Ringtone ringtone) {
        MediaPlayer mediaPlayer;
        try {
            Field field = Ringtone.class.getDeclaredField("mLocalPlayer");
            field.setAccessible(true);
            mediaPlayer = (MediaPlayer) field.get(ringtone);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
            if (mediaPlayer == null) {
                field = Ringtone.class.getDeclaredField("mAudio");
                field.setAccessible(true);
                mediaPlayer = (MediaPlayer) field.get(ringtone);
                if (mediaPlayer != null)
                    mediaPlayer.setLooping(true);
            }
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            e3.printStackTrace();
        }
    }
}
