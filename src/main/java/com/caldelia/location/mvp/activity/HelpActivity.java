/*
 * Shows a help page inside a WebView under a title bar. initView sets up the WebView (JavaScript,
 * DOM storage, an app cache under the app's cache directory, zoom, single-column layout) and shows
 * a loading dialog. It then requests the help content with help_data and the stored getDefend_ID
 * value, loads the returned HTML string into the WebView, and closes the dialog on either success
 * or error. The title-bar back icon steps back through the WebView's history before it finishes
 * the activity.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.view.LoadingDialog;

public class HelpActivity extends BaseSimpleActivity {


    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    WebView wv;
    ProgressBar bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the two @BindView fields through HelpActivity_ViewBinding; wv and bar carry no
        // annotation and are looked up by hand in initView.
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.help_layout;
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        layoutTitleBarTitleTv.setText("帮助中心");
        // The dialog stays up until the help_data request below succeeds or fails, since both
        // callbacks dismiss it.
        LoadingDialog.show(this, "加载中...", true);
        wv = (WebView) findViewById(R.id.wvss);
        bar = (ProgressBar) findViewById(R.id.myProgress);
        // SRC_IN keeps the spinner's shape but replaces its colour with R.color.blue.
        bar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_IN);
        WebSettings webSettings = wv.getSettings();

        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);
        // A plain WebViewClient keeps link navigation inside this WebView, which is what gives the
        // back icon a history to step through.
        wv.setWebViewClient(new WebViewClient());
        // Only onProgressChanged is overridden; the reported progress is copied to bar unchanged.
        wv.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {     //加载进度控件
                bar.setProgress(progress);
            }
        });
        webSettings.setDomStorageEnabled(true);//设置支持储存DOM的storage API
        webSettings.setAppCacheMaxSize(9863168L);//应用缓存最多可以缓存多少字节
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        // App cache files go under the application's cache directory.
        webSettings.setAppCachePath(appCachePath);
        wv.getSettings().setSupportZoom(true); //支持缩放
        webSettings.setAllowFileAccess(true); //允许访问文件
        webSettings.setAppCacheEnabled(true); //启动应用缓存
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);  //设置缓存模式


        //其他细节操作
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        wv.getSettings().setLoadWithOverviewMode(true);



        // The request passes through handleResultAsync and bindLifecycle; in onError,
        // ErrorHandleSubscriber's own handling runs before the dialog is closed.
        NetWorkManager.getInstance().getService().help_data(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<DataBean>handleResultAsync())
                .as(this.<DataBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                    @Override
                    public void onSuccess(DataBean dataEntity) {
                        LoadingDialog.dismiss(HelpActivity.this);
                        // The content string is rendered as HTML with no base URL; the charset
                        // is passed as UTF-8, and the text is read as-is rather than as
                        // URL-encoded or base64 data.
                        wv.loadDataWithBaseURL(null, dataEntity.getContent(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LoadingDialog.dismiss(HelpActivity.this);
                    }
                });

        // Pages opened inside the WebView are unwound one at a time, and the activity finishes
        // only when no history remains.
        layoutTitleBarBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wv.canGoBack()) {//如果可以返回
                    wv.goBack();//返回上一页面
                } else {
                    finish();//结束当前页面
                }
            }
        });
    }

    /**
     * Nothing to load here, because the request is started from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context mContext, Intent intent) {

    }
}
