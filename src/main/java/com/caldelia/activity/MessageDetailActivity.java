/*
 * A message of the message list opened from one of its images: the title, source, time and text
 * it was started with ("title", "source", "time", "content"). The layout keeps the cover and the
 * image row hidden: the list opens it with these texts alone.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

public class MessageDetailActivity extends BaseSimpleActivity {
    ImageView layout_title_bar_back_iv;
    TextView layoutTitleBarTitleTv;
    TextView mTitle;
    TextView mSource;
    TextView mTv_time;
    ImageView mImg_corver;
    TextView mTv_content;
    RecyclerView imglist;

    @Override
    protected int getResouseId() {
        return R.layout.activity_message_detail_images;
    }

    @Override
    protected void initView() {
        layoutTitleBarTitleTv.setText("消息详情");
        layout_title_bar_back_iv.setOnClickListener(v -> finish());
        mTitle.setText(getIntent().getStringExtra("title"));
        mSource.setText(getIntent().getStringExtra("source"));
        mTv_time.setText(getIntent().getStringExtra("time"));
        mTv_content.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
