/*
 * Base activity for the plain screens: onCreate inflates and binds the layout, registers with
 * ActivityCollector and runs initView, and every onStart then calls initData. The inner
 * ErrorHandleSubscriber gives Single requests a shared error path that shows the message and, on
 * an ApiException with code "2", wipes the stored login and restarts at LoginActivity.
 * getResources is overridden so that text ignores the system font scale.
 */
package com.caldelia.location.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.LoginActivity;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.RxUtil;
import com.caldelia.location.mvp.LoginSP;
import com.caldelia.location.util.ActivityCollector;
import com.caldelia.location.util.MySharedPreferences;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class BaseSimpleActivity extends AppCompatActivity {
    protected IntentFilter filter = null;
    protected Gson gson = new Gson();
    /**
     * Forwards every intent received for actions registered through addAction to getBroadcast.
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
        setContentView(getResouseId());
        ButterKnife.bind(this);
        Log.d("activity", getClass().getSimpleName());
        ActivityCollector.addActivity(this);
        ActivityCollector.setCurrentActivity(this);
        // An exception from initView is printed and swallowed, so the activity still opens with
        // whatever setup finished before it.
        try {
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so initData repeats each time the screen becomes visible again,
        // not only after creation.
        initData();
    }

    /**
     * Subclasses supply onSuccess; onSubscribe ignores the Disposable, so cancellation is left to
     * the caller, for example through bindLifecycle.
     */
    public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {


        @Override
        public void onSubscribe(Disposable d) {
        }


        @Override
        public void onError(Throwable e) {
            // Every error message is toasted except the exact connection-not-established text,
            // which is skipped.
            if(!"主机与服务器未建立连接".equals(e.getMessage())){
                ToastUtils.showShort(e.getMessage());
            }

            if(e instanceof ApiException){
               // Code "2" clears the device ids, user info, token, user type and login line before
               // leaving, so the login screen starts with nothing stored.
               if(TextUtils.equals(((ApiException) e).getCode(),"2")){
                   LoginSP.getInstance().setDevice_id("");
                   LoginSP.getInstance().setDevice_name("");
                   LoginSP.getInstance().setProduct_id("");
                   UserInfoStore.getInstance().clearUserInfo();
                   UserInfoStore.getInstance().setToken("");
                   UserInfoStore.getInstance().setUserType("");
                   MySharedPreferences.getInstance(BaseSimpleActivity.this).setLoginLine("");
                   Intent intent = new Intent(BaseSimpleActivity.this, LoginActivity.class);
                   // NEW_TASK together with CLEAR_TASK ends every activity in the task, so back
                   // cannot return to a screen of the logged-out session.
                   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                   startActivity(intent);
               }
            }

        }
    }


    protected abstract void initData();

    protected abstract void initView() throws Exception;

    protected abstract int getResouseId();

    protected abstract void getBroadcast(Context context, Intent intent);

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtil.bindLifecycle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (filter != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
        ActivityCollector.reomveActivity(this);

    }


    public void addAction(String action) {
        filter = new IntentFilter(action);
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {//非默认值
            // Called only for its side effect: the override below resets the font scale before the
            // superclass handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 忽略系统字体缩放，始终使用默认配置
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: with a system font scale of 1.3 the configuration is reset to defaults, so text
        // is drawn at scale 1.0; at scale 1 nothing is updated.
        if(resources.getConfiguration().fontScale != 1){// 适配超大字体
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
