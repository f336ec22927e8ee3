/*
 * Shows a paged result list whose request is chosen by the type string in the fragment arguments.
 * Search text arrives through two tagged event-bus subscribers; each stores the text, resets to
 * page 1 and calls getData. Pull-to-refresh and load-more drive the same method. getData builds
 * the request from the shared page, prePage and searchText fields, then replaces the adapter data
 * on page 1 or appends it on later pages. Tapping a row hands its PartListBean to typeJump.
 */
package com.caldelia.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.caldelia.adapter.AdapterPartList;
import com.caldelia.base.BaseFragment;
import com.caldelia.entity.PartListBean;
import com.caldelia.entity.PartListEntity;
import com.caldelia.http.Exception.ApiException;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import io.reactivex.Single;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Description: 搜索页面
 */
public class HomeSearchFragment extends BaseFragment {

    private static final String TYPE = "type";
    private static final String SEARCH_TYPE = "search_type";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Current page, 1-based: refresh and new searches reset it to 1, and load-more increments it
     * before the request is built.
     */
    private int page = 1;
    private int prePage = 10;
    private String type;
    /**
     * When this is 1, getData sends no request while searchText is empty.
     */
    private int searchType;
    private String searchText = "";
    private AdapterPartList adapterPartList;

    /**
     * Packs type and searchType into the arguments bundle, where initData reads them back.
     */
    public static HomeSearchFragment newInstance(String type,int searchType) {

        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putInt(SEARCH_TYPE, searchType);
        HomeSearchFragment fragment = new HomeSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapterPartList = new AdapterPartList();
        adapterPartList.bindToRecyclerView(recyclerView);
        // The empty view is inflated against the list's parent so its layout params fit, without
        // attaching it, since the adapter places it.
        View noDataView = getLayoutInflater().inflate(R.layout.recycler_view_no_data, (ViewGroup) recyclerView.getParent(), false);
        adapterPartList.setEmptyView(noDataView);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after page 1, the first load-more sets page to 2, getData requests the
                // second page of 10, and onSuccess appends it.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 so onSuccess replaces the list instead of
                // appending.
                page = 1;
                getData();
            }
        });
        adapterPartList.setOnItemClickListener((adapter, view1, position) -> {
            PartListBean partListBean = adapterPartList.getData().get(position);
            typeJump(partListBean);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getString(TYPE);
            searchType = bundle.getInt(SEARCH_TYPE);
            LogUtils.i(type);
            // Only types other than matter and dict get the bottom-line divider between rows.
            if (!TextUtils.equals(type, "matter") && !TextUtils.equals(type, "dict")) {
                recyclerView.addItemDecoration(new DividerItemDecoration(mContext));
            }
        }
        // Announces the resolved type to subscribers tagged search_fragment. type is null here if
        // the fragment had no arguments.
        EventBus.getDefault().post(type, "search_fragment");
    }

    private void getData() {
        if (searchType == 1 && TextUtils.isEmpty(searchText)) {
            if (page > 1) {
                page--;
                smartRefreshLayout.finishLoadmore();
            } else {
                smartRefreshLayout.finishRefresh();
            }
            return;
        }
        final int requestPage = page;
        getTypesData(type).compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<PartListEntity>() {
                    @Override
                    public void onSuccess(PartListEntity partListEntity) {
                        // The page requested decides: 1 means a refresh or new search and
                        // replaces the list, while any higher page closes the load-more indicator
                        // and appends only if no new search or refresh has started since.
                        if (requestPage == 1) {
                            adapterPartList.setNewData(partListEntity.getData());
                            smartRefreshLayout.finishRefresh();
                        } else {
                            if (requestPage == page) {
                                adapterPartList.addData(partListEntity.getData());
                            }
                            smartRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    private Single<BaseBean<PartListEntity>> getTypesData(String type) {
        LogUtils.i(type);
        // Each supported type maps to one service call with the same paging and query arguments.
        // An unknown type yields a failed Single carrying an ApiException, which reaches the
        // subscriber's error path without making a request.
        switch (type) {
            case "study":
                return NetWorkManager.getInstance().getService().studyList(page, prePage, searchText);
            case "matter":
                return NetWorkManager.getInstance().getService().askList(page, prePage, searchText);
            case "classic":
                return NetWorkManager.getInstance().getService().classicList(page, prePage, searchText);
            case "text":
                return NetWorkManager.getInstance().getService().textList(page, prePage, searchText);
            case "dict":
                return NetWorkManager.getInstance().getService().dictList(page, prePage, searchText);
            default:
                return Single.error(new ApiException("无数据类型"));
        }
    }

    /**
     * @param search 搜索
     */
    @Subscriber(tag = "home_search")
    public void subscribeSearch(String search) {
        LogUtils.i(search);
        // An empty query clears the list locally without a request. searchText keeps its previous
        // value, so a later refresh or load-more still uses the old query.
        if (TextUtils.isEmpty(search)){
            adapterPartList.setNewData(null);
        }else {
            searchText = search;
            page = 1;
            getData();
        }
    }

    /**
     * @param search 搜索
     */
    @Subscriber(tag = "part_search")
    public void subscribePartSearch(String search) {
        LogUtils.i(search);
        // Unlike home_search, an empty query is stored and a fetch is attempted; getData skips it
        // only when searchType is 1.
        searchText = search;
        page = 1;
        getData();
    }

    @Override
    public boolean useEventBus() {
        // Tells the base class this fragment takes part in the event bus, which the tagged
        // @Subscriber methods rely on to receive posts.
        return true;
    }

    private class DividerItemDecoration extends Y_DividerItemDecoration {

        /**
         * One divider instance is built per decoration and returned for every position: a bottom
         * line in #ffdddddd, thickness 1f, inset 15f at both ends.
         */
        Y_Divider divider = new Y_DividerBuilder()
                .setBottomSideLine(true, Color.parseColor("#ffdddddd"), 1f, 15f, 15f)
                .create();

        private DividerItemDecoration(Context context) {
            super(context);
        }

        @Override
        public Y_Divider getDivider(int itemPosition) {
            return divider;
        }
    }

}
