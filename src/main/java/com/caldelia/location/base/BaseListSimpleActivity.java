/*
 * Holds paging state for swipe-refresh and load-more lists, and sends both gestures to the
 * subclass's getData after updating page and isLoadMore.
 */
package com.caldelia.location.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseListSimpleActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /*
     * Activity基類，用來處理上來下拉加載更多
     */

    protected int page = 1;
    protected int prePage = 20;
    protected boolean isLoadMore;

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = false;
        // Incremented before getData runs, so the first load-more after a refresh reads page 2.
        page++;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isLoadMore = true;
        getData();
    }

    public abstract void getData();
}
