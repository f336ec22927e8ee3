/*
 * Shows one question's answer, received through intent extras. The title goes into the title bar.
 * The HTML content is rendered twice: as styled text in a TextView and as a page in a WebView. The
 * WebView is configured for JavaScript, DOM storage and fit-to-width layout before the content is
 * loaded into it.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

public class ProblemDetailActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.wv)
    WebView webView;
    @BindView(R.id.content)
    TextView contenttv;


    @Override
    protected int getResouseId() {
        // Asks for dark status bar icons, a flag that takes effect from API 23.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return R.layout.activity_problem_detail;
    }

    @Override
    protected void initView() {
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        // Html.fromHtml turns the tags into spans for the TextView, and the same raw string is
        // later handed to the WebView.
        Spanned html = Html.fromHtml(content);
        contenttv.setText(html);
        WebSettings webSettings;
        //硬件加速
        if (webView.isHardwareAccelerated()) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //使webview能够声明执行javascript
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode zooms the page out so it fits the screen
        // width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // With a null base URL the content loads as about:blank, so relative links inside it have
        // no base to resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        layoutTitleBarTitleTv.setText(title);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the back click once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }


    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked() {
        finish();
    }
}
