/*
 * Shows a two-tab collection screen whose single container swaps between a CollectBookFragment on
 * the left tab and a CollectQuestionFragment on the right, with a title-bar toggle for
 * multi-select mode. position (0 left, 1 right) and isSelect are the shared state. onViewClicked
 * updates them and posts a CollectBookEvent or CollectQuestionEvent on the EventBus, carrying 1 to
 * enter multi-select or 0 to leave it, and dealSelect then syncs the toggle's label.
 * ButterKnife.bind must run before showLeftFragment so the bound views exist, which makes the left
 * tab the starting state.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.CollectBookEvent;
import com.caldelia.location.bean.CollectQuestionEvent;
import com.caldelia.location.mvp.activity.fragment.CollectBookFragment;
import com.caldelia.location.mvp.activity.fragment.CollectQuestionFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏
 */

public class CollectActivity extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.my_collection_left)
    TextView myCollectionLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.my_collection_right)
    TextView myCollectionRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.collect_fragment)
    FrameLayout collectFragment;
    /**
     * Starts false, is flipped by the title-bar toggle and is forced back to false whenever the
     * tab changes, so a newly shown tab never opens in multi-select.
     */
    private boolean isSelect;//是否选择多选
    private int position;//左侧为0；右侧为1

    /**
     * Both fragments are created on first display and kept, so later tab switches reuse the same
     * instance.
     */
    CollectBookFragment collectBookFragment;
    CollectQuestionFragment collectQuestionFragment;

    @Override
    protected int getResouseId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
        showLeftFragment();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv, R.id.my_collection_left, R.id.my_collection_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                onBackPressed();
                break;
            case R.id.layout_title_bar_right_tv:
                // Each tap alternates the payload (first tap 1, second 0, and so on) and sends it
                // only to the event type of the tab currently shown.
                isSelect = !isSelect;
                if (position == 0) {//题库
                    if (isSelect) {
                        EventBus.getDefault().post(new CollectBookEvent(1));
                    } else {
                        EventBus.getDefault().post(new CollectBookEvent(0));

                    }
                } else {
                    if (isSelect) {
                        EventBus.getDefault().post(new CollectQuestionEvent(1));
                    } else {
                        EventBus.getDefault().post(new CollectQuestionEvent(0));

                    }
                }
                // The label must be refreshed after the flip, or it would describe the mode just
                // left.
                dealSelect();


                break;
            case R.id.my_collection_left:
                // Tapping the tab already shown returns early, skipping a redundant replace and
                // keeping the current multi-select state.
                if (position == 0) {
                    return;
                }
                // Leaving the right tab clears multi-select and tells the question list to exit it
                // with 0, so returning later starts in normal mode.
                isSelect = false;
                EventBus.getDefault().post(new CollectQuestionEvent(0));
                showLeftFragment();
                // The active tab gets black text and a visible underline; the other gets gray text
                // and a hidden underline.
                myCollectionLeft.setTextColor(Color.parseColor("#000000"));
                myCollectionRight.setTextColor(Color.parseColor("#777777"));
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.GONE);
                dealSelect();
                break;
            case R.id.my_collection_right:
                if (position == 1) {
                    return;
                }
                isSelect = false;
                // Mirrors the left-tab case: the book list is told to exit multi-select before it
                // is replaced.
                EventBus.getDefault().post(new CollectBookEvent(0));
                showRightFragment();
                myCollectionLeft.setTextColor(Color.parseColor("#777777"));
                myCollectionRight.setTextColor(Color.parseColor("#000000"));
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.VISIBLE);
                dealSelect();
                break;
        }
    }

    /**
     * The label depends only on isSelect, so callers must update isSelect first.
     */
    private void dealSelect() {
        if (isSelect) {
            layoutTitleBarRightTv.setText(R.string.completed);
        } else {
            layoutTitleBarRightTv.setText(R.string.more_select);
        }
    }


    private void showLeftFragment() {
        position = 0;
        if (collectBookFragment == null) {
            collectBookFragment = new CollectBookFragment();
        }
        changeFragment(this, R.id.collect_fragment, collectBookFragment);
    }

    private void showRightFragment() {
        position = 1;
        if (collectQuestionFragment == null) {
            collectQuestionFragment = new CollectQuestionFragment();
        }
        changeFragment(this, R.id.collect_fragment, collectQuestionFragment);
    }


    /**
     * Replaces whatever fragment is in the container and tags it with its simple class name.
     * commitAllowingStateLoss lets the swap happen even after the activity has saved its state,
     * but the change is then lost if that state is restored.
     */
    public void changeFragment(FragmentActivity fragmentActivity, int replaceLayoutId, Fragment fragment) {
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(replaceLayoutId, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }
}
