/*
 * The user's settings, opened from the avatar of the account tab: rows to the profile, the
 * account (name, phone, avatar, logout), the message centre and asking a question.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

public class MySetingActivity extends BaseSimpleActivity {

    @Override
    protected int getResouseId() {
        return R.layout.activity_my_seting;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText("设置");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(v -> finish());
        open(R.id.my_center, MyCenterActivity.class);
        open(R.id.person_data, PersonDataActivity.class);
        open(R.id.message_center, MessageCenterActivity.class);
        open(R.id.question, QuestionActivity.class);
    }

    private void open(int row, Class<?> screen) {
        findViewById(row).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
