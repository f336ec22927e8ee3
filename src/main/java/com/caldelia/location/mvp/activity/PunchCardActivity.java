/*
 * The punch-card share card. It loads the user's latest punch-card record (page 1 of one record)
 * and shows its day and duration; the start, study and meditation entries pick what the card
 * says; "生成分享卡" fills the card (year and day, start and end, duration, the chosen entry) and
 * shows it. "打卡" loads the latest record again, and the title's "记录" opens the history list.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.PunchCard;
import com.caldelia.location.bean.PunchCardEntity;
import com.caldelia.location.mvp.view.ChangeTextViewSpace;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.location.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PunchCardActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_meditation)
    ImageView ivMeditation;
    @BindView(R.id.ll_meditation)
    LinearLayout llMeditation;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.iv_study)
    ImageView ivStudy;
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.tv_punch_card)
    TextView tvPunchCard;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_share_time_year)
    TextView tvShareTimeYear;
    @BindView(R.id.tv_share_time_day)
    TextView tvShareTimeDay;
    @BindView(R.id.tv_share_remind1)
    ChangeTextViewSpace tvShareRemind1;
    @BindView(R.id.tv_share_remind2)
    TextView tvShareRemind2;
    @BindView(R.id.tv_share_time_start_time)
    TextView tvShareTimeStartTime;
    @BindView(R.id.tv_share_time_end_time)
    TextView tvShareTimeEndTime;
    @BindView(R.id.tv_share_time_duration)
    TextView tvShareTimeDuration;
    @BindView(R.id.tv_share_time_duration_unit)
    TextView tvShareTimeDurationUnit;
    @BindView(R.id.riv_image)
    RoundImageView rivImage;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_share_detail)
    TextView tvShareDetail;
    @BindView(R.id.iv_share_image)
    ImageView ivShareImage;
    @BindView(R.id.rlv_share)
    RelativeLayout rlvShare;

    /** The latest record, or null while there is none. */
    private PunchCard record;
    /** The chosen entry's text on the card. */
    private String entry;

    @Override
    protected int getResouseId() {
        return R.layout.activity_punch_card;
    }

    @Override
    protected void initView() {
        // The title bar gets its texts first, then the start entry is ticked so entry holds 开始
        // before any tap, and only then is the first load started; showCard builds its remark line
        // from entry.
        layoutTitleBarTitleTv.setText("打卡");
        layoutTitleBarRightTv.setText("记录");
        choose(ivStart, "开始");
        getData();
    }

    @Override
    protected void initData() {
    }

    /** Page 1 with one row: the newest record. */
    private void getData() {
        // Asks for page 1 with a page size of 1, through RxUtil.handleResultAsync and
        // bindLifecycle; only the success path is handled here, so a failed load leaves record,
        // tvDay and tvTime as they were.
        NetWorkManager.getInstance().getService().clock(1, 1)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<PunchCardEntity>() {
                    @Override
                    public void onSuccess(PunchCardEntity data) {
                        // A null or empty list sets record to null, which showCard treats as no
                        // record; otherwise the first row is kept, replacing whatever an earlier
                        // load stored.
                        record = data.getData() == null || data.getData().isEmpty() ? null : data.getData().get(0);
                        // The start time is in epoch seconds; with no record the day shows "--".
                        tvDay.setText(record == null ? "--" : format("MM月dd日", record.getStartTime()));
                        // The duration is shown as the record's own text with no unit added here,
                        // and as "0" when there is no record.
                        tvTime.setText(record == null ? "0" : record.getDuration());
                    }
                });
    }

    /** Ticks the chosen entry's image and unticks the others. */
    private void choose(ImageView chosen, String text) {
        // entry is only read when the card is generated, so a choice made after the card is shown
        // appears only once 生成分享卡 is tapped again.
        entry = text;
        // All three images are set on every call and compared by reference, so exactly one is
        // checked; e.g. choose(ivStudy, ...) checks ivStudy and unchecks ivStart and ivMeditation.
        for (ImageView iv : new ImageView[]{ivStart, ivStudy, ivMeditation}) {
            iv.setImageResource(iv == chosen ? R.mipmap.image_check : R.mipmap.image_uncheck);
        }
    }

    private void showCard() {
        // Without a record only the toast is shown, and the card keeps its earlier texts and
        // visibility.
        if (record == null) {
            ToastUtils.showToast(this, "暂无打卡记录");
            return;
        }
        // The start day is split over two views: yyyy.MM gives the four-digit year, a dot and the
        // two-digit month, and dd gives the zero-padded day.
        tvShareTimeYear.setText(format("yyyy.MM", record.getStartTime()));
        tvShareTimeDay.setText(format("dd", record.getStartTime()));
        // With entry "学习" this reads 今日学习打卡.
        tvShareRemind1.setText("今日" + entry + "打卡");
        // HH is the 24-hour clock, so an afternoon start prints as e.g. 14:05 rather than 02:05.
        tvShareTimeStartTime.setText(format("HH:mm", record.getStartTime()));
        tvShareTimeEndTime.setText(format("HH:mm", record.getEndTime()));
        tvShareTimeDuration.setText(record.getDuration());
        // The card is shown only after every text is set; nothing in this class hides it again, so
        // a later generate refills the visible card in place.
        rlvShare.setVisibility(View.VISIBLE);
    }

    /** Epoch seconds in the pattern, in the default time zone. */
    private static String format(String pattern, long seconds) {
        // Multiplying by 1000L turns seconds into the milliseconds Date expects, e.g. 90 becomes
        // 90000; each call builds its own formatter with the default locale.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.ll_start, R.id.ll_study, R.id.ll_meditation, R.id.tv_punch_card, R.id.tv_create})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; only the ids listed in @OnClick reach this method.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                startActivity(new Intent(this, PunchCardListActivity.class));
                break;
            case R.id.ll_start:
                choose(ivStart, "开始");
                break;
            case R.id.ll_study:
                choose(ivStudy, "学习");
                break;
            case R.id.ll_meditation:
                choose(ivMeditation, "冥想");
                break;
            // Reloads the newest record into the day and duration views only; the share card keeps
            // its old values until 生成分享卡 is tapped.
            case R.id.tv_punch_card:
                getData();
                break;
            case R.id.tv_create:
                showCard();
                break;
        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }
}
