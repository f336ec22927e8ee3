/*
 * Switches between two fragments of recent items inside collect_fragment, using a two-tab header.
 * position records the visible tab, 0 for RecentlyPlayedFragment on the left and 1 for
 * RecentlyQuestionFragment on the right. Choosing a different tab posts an EventBus event, swaps
 * the fragment and restyles the labels. The right title-bar action calls clear() on whichever
 * fragment is showing.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.CollectBookEvent;
import com.caldelia.location.bean.CollectQuestionEvent;
import com.caldelia.location.mvp.activity.fragment.RecentlyPlayedFragment;
import com.caldelia.location.mvp.activity.fragment.RecentlyQuestionFragment;
import com.caldelia.location.util.SystemBarHelper;

import org.greenrobot.eventbus.EventBus;

public class RecentlyPlayedActivity extends BaseSimpleActivity {
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.collect_fragment)
    FrameLayout collectFragment;
    @BindView(R.id.my_collection_left)
    TextView myCollectionLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.my_collection_right)
    TextView myCollectionRight;
    @BindView(R.id.view_right)
    View viewRight;

    /**
     * Both fragments are created lazily the first time their tab is shown and are reused after
     * that.
     */
    RecentlyPlayedFragment recentlyPlayedFragment;
    RecentlyQuestionFragment recentlyQuestionFragment;

    /**
     * Set only by showLeftFragment (0) and showRightFragment (1); it decides which fragment
     * clear() targets and blocks re-selecting the current tab.
     */
    private int position;

    @Override
    protected int getResouseId() {
        return R.layout.activity_recently_played;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        ButterKnife.bind(this);

        // Starts on the left tab, so position begins at 0 and only the played fragment exists.
        showLeftFragment();
    }


    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.my_collection_left, R.id.my_collection_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                onBackPressed();
                break;
            case R.id.layout_title_bar_right_tv:
                // The null checks matter because the fragment for a tab never yet opened has not
                // been created.
                if(position==0){
                    if(recentlyPlayedFragment!=null){
                        recentlyPlayedFragment.clear();
                    }
                }else {
                    if(recentlyQuestionFragment!=null){
                        recentlyQuestionFragment.clear();
                    }
                }

                break;
            case R.id.my_collection_left:
                // Tapping the tab already shown returns early: no event is posted and no
                // transaction runs.
                if(position==0){
                    return;
                }

                // The selected label turns black (#000000) and the other grey (#777777), and only
                // the selected tab's underline view stays visible.
                EventBus.getDefault().post(new CollectQuestionEvent(0));
                showLeftFragment();
                myCollectionLeft.setTextColor(Color.parseColor("#000000"));
                myCollectionRight.setTextColor(Color.parseColor("#777777"));
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.GONE);
                break;
            case R.id.my_collection_right:
                if(position==1){
                    return;
                }

                EventBus.getDefault().post(new CollectBookEvent(0));
                showRightFragment();
                myCollectionLeft.setTextColor(Color.parseColor("#777777"));
                myCollectionRight.setTextColor(Color.parseColor("#000000"));
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void showLeftFragment() {
        position = 0;
        if (recentlyPlayedFragment == null) {
            recentlyPlayedFragment = new RecentlyPlayedFragment();
        }
        this.changeFragment(this, R.id.collect_fragment, recentlyPlayedFragment);
    }

    private void showRightFragment() {
        position = 1;
        if (recentlyQuestionFragment == null) {
            recentlyQuestionFragment = new RecentlyQuestionFragment();
        }
        this.changeFragment(this, R.id.collect_fragment, recentlyQuestionFragment);
    }

    /**
     * replace removes whatever fragment is in the container and adds f, tagged with its simple
     * class name. A reused fragment instance gets its view rebuilt. commitAllowingStateLoss does
     * not throw after the state is saved, but that transaction can be lost if the activity is
     * restored.
     */
    public void changeFragment(FragmentActivity fragmentActivity, int replaceLayoutId, Fragment f) {
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(replaceLayoutId, f, f.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }
}
