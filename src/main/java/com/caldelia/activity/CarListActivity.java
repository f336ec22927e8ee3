/*
 * The vehicle list of the account tab: the fleet tab's list (CarManagerFragment: counters, vehicles
 * with their track and records, the vehicle map and the tasks) as a screen of its own, whose title
 * bar's back arrow closes it.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;

import com.caldelia.fragment.CarManagerFragment;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

public class CarListActivity extends BaseSimpleActivity {

    @Override
    protected int getResouseId() {
        return R.layout.car_list_activity;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.car_list_content, new CarManagerFragment())
                .commitNow();
    }

    /**
     * Runs after the activity's onStart, by which time the fragment's view (and its title bar)
     * exists.
     */
    @Override
    protected void initData() {
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(v -> finish());
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
