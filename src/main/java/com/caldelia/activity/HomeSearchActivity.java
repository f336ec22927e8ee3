/*
 * Drives the home search screen, which switches between a history view (recent and popular search
 * tags loaded from the server) and a results view with five typed tabs. Every entry point feeds
 * one `search` method: tag taps, the keyboard search action, the search icon, and clearing the
 * box. `search` toggles the two layouts and broadcasts the query on the "home_search" event-bus
 * tag. The result pages are `HomeSearchFragment` instances, one per tab type. A "search_fragment"
 * event carrying "matter" makes the activity re-run the current query.
 */
package com.caldelia.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.base.BaseActivity;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.SearchRecordEntity;
import com.caldelia.fragment.HomeSearchFragment;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.view.TagContainerLayout;
import com.caldelia.view.TagView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 首页  搜索界面
 */
public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.editText)
    EditText etSearch;
    @BindView(R.id.tag_record)
    TagContainerLayout tagRecord;
    @BindView(R.id.tag_hot)
    TagContainerLayout tagHot;
    @BindView(R.id.search_record)
    LinearLayout searchRecordLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab definitions in display order; a tab's index is also its pager page and fragment index,
     * so reordering entries moves all three together.
     */
    private List<PartListBean.TypesBean> typesBeanList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Tapping a recent tag copies it into the box and searches at once; empty tag text is
        // ignored.
        tagRecord.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                if (!TextUtils.isEmpty(text)) {
                    etSearch.setText(text);
                    search(text);
                }
            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String tagText) {

            }
        });
        // Popular tags behave exactly like recent tags.
        tagHot.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                if (!TextUtils.isEmpty(text)) {
                    etSearch.setText(text);
                    search(text);
                }
            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onTagLongClick(int position, String tagText) {

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only an emptied box triggers a search, which returns the screen to the history view.
            // Typing does not search live, and a non-empty `setText` from a tag tap passes this
            // check without effect.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    search("");
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // `IME_ACTION_UNSPECIFIED` is accepted as well, so an Enter key that reports no
            // specific action still searches.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                String text = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling still runs.
                    showMessage("请输入搜索关键字");
                    return false;
                }
                search(text);
                return true;
            }
            return false;
        });
        initTabLayout();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // History tags are loaded only after `initView`, because the loader writes into the tag
        // views.
        getSearchRecord();
    }

    private void getSearchRecord() {
        // Both recent and popular lists come from one call; its results replace the current tags.
        // It also runs on every empty search, so history is refreshed each time the user returns
        // to it.
        NetWorkManager.getInstance().getService().searchRecord("")
                .compose(RxUtil.handleResultAsync())
                .as(this.bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SearchRecordEntity>() {
                    @Override
                    public void onSuccess(SearchRecordEntity searchRecordEntity) {
                        tagRecord.setTags(searchRecordEntity.getRecord());
                        tagHot.setTags(searchRecordEntity.getHot());
                    }
                });
    }


    private void initTabLayout() {
        PartListBean.TypesBean bean = new PartListBean.TypesBean();
        bean.setKey("matter");
        bean.setValue("问答");
        typesBeanList.add(bean);

        PartListBean.TypesBean bean1 = new PartListBean.TypesBean();
        bean1.setKey("study");
        bean1.setValue("国学");
        typesBeanList.add(bean1);

        PartListBean.TypesBean bean2 = new PartListBean.TypesBean();
        bean2.setKey("text");
        bean2.setValue("故事");
        typesBeanList.add(bean2);

        PartListBean.TypesBean bean3 = new PartListBean.TypesBean();
        bean3.setKey("classic");
        bean3.setValue("资讯");
        typesBeanList.add(bean3);

        PartListBean.TypesBean bean4 = new PartListBean.TypesBean();
        bean4.setKey("dict");
        bean4.setValue("词典");
        typesBeanList.add(bean4);

        // Each tab shows the type's value text; the key is used only by the fragments.
        for (PartListBean.TypesBean typesBean : typesBeanList) {
            tabLayout.addTab(tabLayout.newTab().setText(typesBean.getValue()));
        }

        // A limit equal to the page count (5) keeps every result page attached, not just the
        // neighbours of the current one.
        viewPager.setOffscreenPageLimit(typesBeanList.size());
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), typesBeanList));

        // Tab and pager are synced both ways. Selecting a page re-selects its already selected
        // tab, which only reaches the empty `onTabReselected`, so the two listeners do not loop.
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
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Unlike the keyboard action, this text is not trimmed, so input made only of
                // spaces is searched as-is.
                String text = etSearch.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showShort("请输入您要搜索的内容");
                } else {
                    search(text);
                }
                break;
        }
    }

    /**
     * Hides the keyboard first so results are not covered. Empty text shows the history view and
     * reloads it; any other text shows the results view. The query is posted in both cases, so
     * listeners also receive the empty string.
     */
    private void search(String text) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        if (TextUtils.isEmpty(text)) {
            getSearchRecord();
            searchLayout.setVisibility(View.GONE);
            searchRecordLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            searchRecordLayout.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(text, "home_search");
    }

    /**
     * Receives events posted under "search_fragment"; only the type "matter" re-runs the current
     * query, and an empty box is ignored.
     */
    @Subscriber(tag = "search_fragment")
    public void subscribeSearch(String type) {
        if (TextUtils.equals(type, "matter")) {
            String text = etSearch.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                search(text);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts the activity into event-bus handling, which `subscribeSearch` depends on to receive
        // events.
        return true;
    }

    /**
     * Builds every page fragment up front in tab order. `getItem` hands back these prebuilt
     * instances, each created with its type key and 1.
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<PartListBean.TypesBean> typesBeanList;

        public PagerAdapter(FragmentManager fm, List<PartListBean.TypesBean> typesBeanList) {
            super(fm);
            this.typesBeanList = typesBeanList;
            for (int i = 0; i < typesBeanList.size(); i++) {
                fragmentList.add(HomeSearchFragment.newInstance(typesBeanList.get(i).getKey(), 1));
            }
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            // Counted from the type list, which has the same size as the fragment list built from
            // it.
            return typesBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typesBeanList.get(position).getValue();
        }
    }
}
