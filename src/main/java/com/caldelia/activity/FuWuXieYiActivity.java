/*
 * The service agreement page, opened from the consent dialog and the login agreement line.
 */
package com.caldelia.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.caldelia.base.BaseActivity;
import com.caldelia.location.R;

/**
 * The title and body come from two overridable methods, so a subclass can reuse this layout and
 * back button with other texts.
 */
public class FuWuXieYiActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText(getTitleRes());
        ((TextView) findViewById(R.id.content)).setText(getContentRes());
        findViewById(R.id.iv_back).setOnClickListener(v -> killMyself());
    }

    /**
     * Default title; a subclass overrides this and getContentRes to show another page.
     */
    protected int getTitleRes() {
        return R.string.agreement_title;
    }

    protected int getContentRes() {
        return R.string.agreement_content;
    }
}
