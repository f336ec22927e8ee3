/*
 * Keeps the open activities and the one in front, as the base activities register them.
 */
package com.caldelia.location.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();
    private static WeakReference<Activity> currentActivity;

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void reomveActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
