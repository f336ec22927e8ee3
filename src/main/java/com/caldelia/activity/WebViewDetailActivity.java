/*
 * A web page of the account tab (its jingxiang row): the page's HTML comes from the backend
 * (web_detail) and is shown in the WebView, with the progress bar following the load. The back
 * arrow steps back through the pages opened inside it before it closes the screen.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;

public class WebViewDetailActivity extends BaseSimpleActivity {
    ImageView layoutTitleBarBackIv;
    TextView layoutTitleBarTitleTv;
    ProgressBar bar;
    RelativeLayout titleTopLy;
    WebView wv;

    @Override
    protected int getResouseId() {
        return R.layout.help_layout;
    }

    @Override
    protected void initView() {
        layoutTitleBarTitleTv.setText("详情");
        wv = findViewById(R.id.wvss);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                bar.setProgress(progress);
            }
        });
        NetWorkManager.getInstance().getService().web_detail("jingxiang")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                    @Override
                    public void onSuccess(DataBean data) {
                        wv.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
                    }
                });
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.layout_title_bar_back_iv) {
            if (wv.canGoBack()) {
                wv.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
