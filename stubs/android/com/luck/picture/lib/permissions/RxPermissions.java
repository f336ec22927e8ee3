// Stand-in for RxPermissions (not in the served PictureSelector version): reports what is already granted, by ContextCompat.checkSelfPermission; it asks the user nothing.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one value: true only if every permission is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                granted = false;
            }
        }
        return Observable.just(granted);
    }

    /**
     * Emits one value per permission, in order: whether it is granted.
     */
    public Observable<Boolean> requestEach(final String... permissions) {
        List<Boolean> results = new ArrayList<>();
        for (String permission : permissions) {
            results.add(isGranted(permission));
        }
        return Observable.fromIterable(results);
    }
}
