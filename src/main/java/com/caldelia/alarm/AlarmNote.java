/*
 * Receives the alarm broadcast AlarmUtils schedules and opens AlarmAlert with the alarm's JSON
 * ("alarmClockBean" extra) as it was scheduled.
 */
package com.caldelia.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmNote extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent alert = new Intent(context, AlarmAlert.class);
        alert.putExtra("alarmClockBean", intent.getStringExtra("alarmClockBean"));
        // A receiver has no task of its own to start the screen in.
        alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alert);
    }
}
