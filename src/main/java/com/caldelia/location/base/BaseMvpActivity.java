/*
 * Base activity for the MVP screens: it inflates the layout, binds views, registers itself with
 * ActivityCollector, attaches the presenter given through setPresenter and detaches it on destroy.
 * View setup runs once, on the first onStart, after onCreate has bound the views. Broadcasts for
 * actions added through addAction are forwarded to the subclass's getBroadcast.
 */
package com.caldelia.location.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.caldelia.location.util.ActivityCollector;
import com.caldelia.location.util.Helper;

public abstract class BaseMvpActivity<P extends Presenter<V>, V extends BaseMvpView>
        extends AppCompatActivity implements BaseMvpView {
    protected P presenter;
    private final int BASE_LODER_ID = 1000;

    private boolean isFirst = true;


    protected IntentFilter filter = null;
    /**
     * Shared by every addAction call; each intent it receives goes straight to getBroadcast.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getBroadcast(context, intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(getResourcesId());
        // Must follow setContentView, since ButterKnife binds against the views the layout has
        // just created.
        ButterKnife.bind(this);
        Log.d("info", getClass().getSimpleName());
        ActivityCollector.addActivity(this);
        ActivityCollector.setCurrentActivity(this);

    }

    /**
     * Stores the presenter and attaches this activity as its view; subclasses must call this
     * before the activity is destroyed, because onDestroy calls detachView on the presenter
     * without a null check.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isFirst limits initView and addOnClickListener to the first onStart, so returning from
        // another screen does not add listeners again.
        if (isFirst) {
            //初始化view的action及回调等
            initView();
            addOnClickListener();
            isFirst = false;
        }
    }

    @Override
    public void showErr(String err) {
        Helper.showToast(err);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initTitle() {

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //解除P中V的绑定
        presenter.detachView();
        if (filter != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
        ActivityCollector.reomveActivity(this);
    }


    protected abstract void initView();

    protected abstract void addOnClickListener();

    protected abstract int getResourcesId();

    protected abstract void getBroadcast(Context context, Intent intent);

    protected void startActivity(Class<?> tClass, boolean isFinish) {
        startActivity(new Intent(this, tClass));
        if (isFinish) finish();
    }

    protected void startActivity(Class<?> tClass, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(this, tClass);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinish) finish();
    }

    protected void startActivity(Class<?> tClass) {
        this.startActivity(tClass, false);
    }


    /**
     * Each call replaces filter and registers the same receiver again for the new action; onDestroy
     * unregisters it for all of them.
     */
    public void addAction(String action) {
        filter = new IntentFilter(action);
        registerReceiver(mBroadcastReceiver, filter);
    }

}
