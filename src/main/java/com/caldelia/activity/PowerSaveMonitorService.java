/*
 * An accessibility service that logs when it starts and when volume-up or volume-down key events
 * reach it. onAccessibilityEvent reads each event's package, class and type into local variables,
 * and onInterrupt does nothing.
 */
package com.caldelia.activity;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

public class PowerSaveMonitorService extends AccessibilityService {
    private static final String TAG = PowerSaveMonitorService.class.getSimpleName();

    public PowerSaveMonitorService() {
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        Log.i(TAG, "onKeyEvent");
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                Log.i(TAG, "KEYCODE_VOLUME_UP");
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Volume-down is logged under its own tag rather than TAG.
                Log.i("音量-", "KEYCODE_VOLUME_DOWN");
                break;
        }
        return super.onKeyEvent(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("音量-", "进入服务");
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Package and class names are converted to Strings, but the method takes no action on
        // them.
        String pkg = event.getPackageName() != null ? event.getPackageName().toString() : null;// 获取包名，也就是获取当前运行的应用的包名
        String cls = event.getClassName() != null ? event.getClassName().toString() : null;// 获取当前activity名字
        int eventType = event.getEventType();
    }

    @Override
    public void onInterrupt() {
    }
}
