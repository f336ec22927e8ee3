/*
 * Shows one image from the URL passed in the "imgurl" extra inside a zoomable view. The image is
 * loaded through Glide when initData runs. The back icon finishes the activity.
 */
package com.caldelia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldelia.base.BaseActivity;
import com.caldelia.location.R;
import com.caldelia.location.publicview.ZoomImageView;

/*
 * 图片详情
 *
 * */
public class PhotoDetailActivity extends BaseActivity {
    private static final String MEDIA = "media";
    private static final String ID = "matter_id";
    private static final String TYPE = "type";
    @BindView(R.id.iv_head)
    ZoomImageView imageView;
    private String type;
    private int id;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView title_tv;
    String img_url = "";

    @Override
    public int getLayoutResId() {
        return R.layout.photodetail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is fixed text, not taken from the intent.
        title_tv.setText("图片详情");
        img_url = getIntent().getStringExtra("imgurl");
        // Glide loads asynchronously and is bound to this activity, so a pending load does not
        // outlive it. Without an "imgurl" extra the URL is null.
        Glide.with(PhotoDetailActivity.this).load(img_url).into(imageView);
        Log.e("消息类型数据===", id + "====" + type);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.layout_title_bar_back_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
