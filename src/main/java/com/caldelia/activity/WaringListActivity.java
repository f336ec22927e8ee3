/*
 * Shows alert information as two swipeable pages, one per entry in titles, with a tab strip kept
 * in step with the pager. initView adds one tab per title, gives the pager an adapter that builds
 * one WaringFragment per title, and installs two listeners: choosing a tab moves the pager, and
 * settling on a page selects the matching tab. Tabs, adapter pages and fragments are all counted
 * from titles, so their positions line up index for index.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.fragment.WaringFragment;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class WaringListActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Drives the tab count, the page count and each fragment's argument, so adding a title adds a
     * tab and a page together.
     */
    String[] titles = {"传感器", "监测站"};
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("告警信息");
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }
        // With the limit equal to the page count (2 here), every page stays alive while the user
        // switches, so neither fragment is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns a tab here only because the adapter and the tab strip both take
                // their size from titles. Selecting an already selected tab does not fire
                // onTabSelected, so the two listeners do not bounce back and forth.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected int getResouseId() {
        return R.layout.waringlist_layout;
    }
    /**
     * Creates all fragments up front in the constructor and returns them by position. getCount
     * uses titles.length, which matches fragmentList's size, so getItem never reads past the list.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        public PagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < titles.length; i++) {
                fragmentList.add(WaringFragment.newInstance(titles[i]));
            }
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }



    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }
}
