/*
 * Base of the screens written as getLayoutResId / initView(Bundle) / initData(Bundle). It follows
 * BaseSimpleActivity (layout, binding, ActivityCollector, font scale, and the ErrorHandleSubscriber
 * whose code "2" path returns to login); initView and then initData run once, when the activity
 * is created. It adds the toasts and navigation helpers that its screens call, and registers the
 * screen with the simple event bus from creation to destruction when useEventBus says so.
 */
package com.caldelia.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.location.base.BaseSimpleActivity;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity extends BaseSimpleActivity {
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    /** True for a screen whose @Subscriber methods take posts of the simple event bus. */
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public abstract int getLayoutResId();

    public void initView(Bundle savedInstanceState) {
    }

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected int getResouseId() {
        return getLayoutResId();
    }

    @Override
    protected void initView() {
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    public void showLongMessage(String message) {
        ToastUtils.showLong(message);
    }

    public void launchActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void killMyself() {
        finish();
    }
}
