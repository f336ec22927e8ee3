/*
 * The user agreement as text, opened from the about screen; the back arrow and the cancel action
 * close it.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;

public class XieYiActivity extends BaseSimpleActivity {
    ImageView layoutTitleBarBackIv;
    TextView layoutTitleBarTitleTv;
    ImageView layoutTitleBarRightIv;
    TextView layoutTitleBarRightTv;
    TextView tvDetail;
    TextView tvCancel;

    @Override
    protected int getResouseId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void initView() {
        // Title and body both come from string resources, so the agreement text is changed in the
        // resources.
        layoutTitleBarTitleTv.setText(R.string.agreement_title);
        tvDetail.setText(R.string.agreement_content);
    }

    /**
     * Any clicked view other than the back arrow or the cancel view is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_title_bar_back_iv || id == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * Nothing is loaded and no broadcast is handled; the screen shows static text only.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
