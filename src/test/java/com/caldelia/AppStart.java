/*
 * Runs the app's start-up under Robolectric and prints the first screen as text. It starts the
 * test server and prints its base URL, resolves this package's launcher activity and builds it
 * through its full lifecycle. It then idles the main looper and prints the visible view tree, any
 * showing dialogs and the latest toast.
 */
package com.caldelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host (README: mvn -q test -Dtest=AppStart): the backend stand-in, then the
 * manifest's LAUNCHER activity, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + TestSupport.server().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Takes the first launcher match; get(0) throws if the manifest declares none.
        String name = found.get(0).activityInfo.name;
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        // Idles so that dialogs, toasts and other work posted during start-up have happened before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("activity: " + name);
        print("  ", activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog:");
                print("  ", dialog.getWindow().getDecorView());
            }
        }
        String toast = TestSupport.latestToast();
        if (toast != null) {
            System.out.println("toast: " + toast);
        }
    }

    private static void print(String indent, View view) {
        // An invisible view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is a subclass. Its line shows the hint in
        // brackets and then the text, even when the text is empty.
        if (view instanceof EditText) {
            System.out.println(indent + "[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in layout order.
                print(indent, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
