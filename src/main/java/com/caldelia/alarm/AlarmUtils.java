/*
 * Schedules and cancels the broadcast to AlarmNote that triggers an alarm, and computes the next
 * ring time for weekly repeats. setAlarm serializes the bean to JSON under the extra key that
 * AlarmAlert reads back. getNextTime turns an hour, a minute and a comma-separated weekday list
 * into epoch milliseconds.
 */
package com.caldelia.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.caldelia.location.bean.AlarmClockBean;
import com.google.gson.Gson;

import java.util.Calendar;

public class AlarmUtils {


    public static void setAlarm(Context context, AlarmClockBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, AlarmNote.class);
        intent.putExtra("alarmClockBean",new Gson().toJson(bean));

        // Extras are not compared, so the alarm's id as request code gives each alarm its own
        // PendingIntent. Scheduling a bean again (a snooze or its next ring) replaces its own only.
        PendingIntent pi = PendingIntent.getBroadcast(context, bean.getId().intValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Log.e("alarmTime","time:"+System.currentTimeMillis()+" alarmTime；"+bean.getTime());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
            am.set(AlarmManager.RTC_WAKEUP, bean.getTime(), pi); // 设置响铃
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, bean.getTime(), pi); // 设置响铃
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, bean.getTime(), pi); // 设置响铃
        }
    }

    /**
     * 取消闹钟
     * @param context
     */
    public static void cancel(Context context,AlarmClockBean alarmClockBean){
        //警报管理器
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        //设置闹钟的intent
        Intent intent = new Intent();
        intent.setClass(context,AlarmNote.class);
        intent.putExtra("alarmClockBean",alarmClockBean);
        // FLAG_NO_CREATE returns null when nothing is scheduled, so cancel never creates an
        // intent. The request code is the alarm's id, as setAlarm gives it.
        PendingIntent pi = PendingIntent.getBroadcast(context, alarmClockBean.getId().intValue(), intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pi != null) {
            am.cancel(pi);
        }
    }


    /**
     * 获取下次响铃的时间
     * @param week
     * @param hours
     * @param minuter
     * @return
     */
    public static long getNextTime(String week, int hours, int minuter){

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MINUTE,minuter);

        int flag=0;
        // flag marks that today's hour and minute have already passed, so today cannot be the next
        // ring.
        if (calendar.getTimeInMillis()<System.currentTimeMillis()){
            flag=1;
        }

        if (!TextUtils.isEmpty(week)){
            // Days run from 0 for Sunday to 6 for Saturday. A week entry that is not a number
            // counts as 0.
            int currentDay=calendar.get(Calendar.DAY_OF_WEEK)-1;
            String[] weeks = week.split(",");
            int[] days=new int[weeks.length];
            for (int i = 0; i < weeks.length; i++) {
                int day=0;
                try {
                    day=Integer.valueOf(weeks[i]);
                }catch (Exception e){
                }
                days[i]=day;
            }

            int result=-1;
            int count=0;

            // Takes the first listed day not before today, skipping today when flag is set, so the
            // list must be ascending. Example: on Wednesday (3) after the alarm time, "1,3,5"
            // skips 1 and 3 and picks 5, adding two days.
            for (int i = 0; i < days.length; i++) {
                if (currentDay>days[i]){
                    continue;
                }else if ((currentDay==days[i]&&(flag==1))){
                }else{
                    count++;
                }
                if (count==1){
                    result=days[i];
                    break;
                }
            }

            if (count==1){
                //存在
                calendar.add(Calendar.DAY_OF_YEAR, result - currentDay);
            }else{
                // When no later day remains this week, it wraps to the first listed day of next
                // week. Example: Saturday (6) with first day 1 adds 7-6+1 = 2 days, reaching
                // Monday.
                if (days.length>0){
                    int sub=(7-currentDay)+days[0];
                    calendar.add(Calendar.DAY_OF_YEAR,sub);
                }else if (flag==1){
                    calendar.add(Calendar.DAY_OF_YEAR,1);
                }
            }

        }else{
            if (flag==1){
                calendar.add(Calendar.DAY_OF_YEAR,1);
            }
        }

        return calendar.getTimeInMillis();
    }


}
