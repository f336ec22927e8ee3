/*
 * About the app, opened from the account tab: its name and the installed version, and the row to
 * the user agreement.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

/**
 * The base class takes the layout from getResouseId and the view wiring from initView; this screen
 * has nothing to load or receive.
 */
public class AboutUsActivity extends BaseSimpleActivity {

    @Override
    protected int getResouseId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() throws PackageManager.NameNotFoundException {
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText("关于我们");
        // Reads the installed package's own versionName, so that "1.2" shows as "版本 V1.2". The
        // NameNotFoundException is declared, not caught, and passes to the caller of initView.
        String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        ((TextView) findViewById(R.id.tv_version)).setText("版本 V" + version);
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(v -> finish());
        // Starts the agreement screen on top of this one, so pressing back there returns here.
        findViewById(R.id.xieyi).setOnClickListener(v -> startActivity(new Intent(this, XieYiActivity.class)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
