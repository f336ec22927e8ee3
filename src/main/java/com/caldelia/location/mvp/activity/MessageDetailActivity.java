/*
 * Shows one notice from the server. initView sets up the immersive status bar and reads the notice
 * id from the launching intent's "data_id" extra. initData then requests the detail for that id
 * and, when the reply arrives, fills the title bar, cover image, body, date line, heading and read
 * count. The shared notice_id field links the two steps, so the request carries a real id only
 * after initView has stored it. The back arrow closes the screen.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.MessageDetailEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.SystemBarHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDetailActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Intent intent;
    Dialog dialog;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.riv_image)
    RoundedImageView rivImage;
    /**
     * Starts empty and is replaced in initView; getStringExtra returns null when the launching
     * intent has no "data_id" extra.
     */
    String notice_id = "";
    /**
     * Shared by every cover load; RoundedCorners(10) rounds each corner with a radius of 10
     * pixels.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .transform(new RoundedCorners(10));
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // Dark status bar icons need API 23 (M) or later, so older devices keep only the immersive
        // bar set up above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        // Placeholder title, kept if the detail request fails or returns no content.
        layoutTitleBarTitleTv.setText("消息中心详情");
        layoutTitleBarTitleTv.setTextSize(17);
        notice_id=getIntent().getStringExtra("data_id");
    }

    @Override
    protected void initData() {
        NetWorkManager.getInstance().getService()
                .getMessageDetail(notice_id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MessageDetailEntity>() {
                    @Override
                    public void onSuccess(MessageDetailEntity dataEntity) {
                        Log.e("消息===123",""+dataEntity.getContent());
                        // A reply without content leaves the whole screen in its initial state,
                        // including the placeholder title.
                        if (dataEntity.getContent() == null) {
                            return;
                        }
                        layoutTitleBarTitleTv.setText(dataEntity.getTitle());
                        // The server title can be long, so the bar limits it to about six ems on
                        // one line and cuts the end with an ellipsis.
                        layoutTitleBarTitleTv.setMaxEms(6);//设置最多显示多少个字符
                        layoutTitleBarTitleTv.setSingleLine();
                        layoutTitleBarTitleTv.setEllipsize(TextUtils.TruncateAt.END);
                        // An empty full cover URL hides the image view entirely instead of leaving
                        // a blank rounded area.
                        if (dataEntity.getCovers().getFull().equals("")) {
                            rivImage.setVisibility(View.GONE);
                        } else {
                            Glide.with(MessageDetailActivity.this)
                                    .load(dataEntity.getCovers().getFull())
                                    .apply(requestOptions)
                                    .into(rivImage);
                        }
                        tvDetail.setText(dataEntity.getContent());

                        // create_time is in seconds while Date expects milliseconds, so it is
                        // scaled by 1000; for example 5 becomes 5000 before the yyyy-MM-dd
                        // formatting.
                        long l= Long.valueOf(dataEntity.getCreate_time());
                        String res;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date(l*1000);
                        res = simpleDateFormat.format(date);
                        // The formatted day and the notice label share one text view.
                        tvTime.setText(res + "公告消息");
                        tvTitle.setText(dataEntity.getTitle());
                        tvNumber.setText(dataEntity.getBrowse()+"人阅读");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getResouseId() {
        return R.layout.activity_message_detail;
    }

    /**
     * Only the back arrow is routed here, and it just finishes the activity.
     */
    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }
}
