/*
 * Shows the paged PenLin record list for the siteId passed in the intent, 20 rows per request.
 * initView reads siteId and starts the first fetch. Pull-to-refresh resets pageNo to 1, and
 * load-more increments it, both before calling getData with the same siteId. A first-page response
 * replaces the list with a new adapter. Later pages are appended to mData, and their size decides
 * whether the footer keeps offering more pages.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.PenLinRecordAdapter;
import com.caldelia.entity.PenLinRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/*
 * 喷淋历史记录
 * */
public class PenLinRecordActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.allredy)
    TextView allredy;
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout RefreshLy;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    Intent intent;

    PenLinRecordAdapter recycleAdapter;
    String siteId = "";
    private int pageNo = 1;
    List<PenLinRecordBean.ListBean> mData = new ArrayList<>();
    /**
     * Sent as the page size and reused as the last-page threshold: any later page shorter than
     * this ends paging.
     */
    protected int prePage = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons for a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("喷淋记录");
        // Stored so that refresh and load-more request the same site as the first fetch.
        siteId = getIntent().getStringExtra("siteId");
        RefreshLy.setOnRefreshListener(this);
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        // The first fetch starts here; initData is left empty.
        getData(siteId);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    @Override
    protected int getResouseId() {
        return R.layout.penlin_record;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData(siteId);
        RefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the call, so the request asks for the next page number.
        pageNo++;
        getData(siteId);
    }

    public void getData(String siteId) {
        final int requestPage = pageNo;
        NetWorkManager.getInstance().getService().penlin_record_list(siteId, pageNo, prePage).compose(RxUtil.handleResultAsync())
                .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<PenLinRecordBean>() {
            @Override
            public void onSuccess(PenLinRecordBean data) {
                if (requestPage != pageNo) {
                    return;
                }
                // A reply for a page no longer current is dropped; pageNo tells a fresh load,
                // which replaces the list, apart from a later page, which appends to it.
                if (pageNo == 1) {
                    if (data.getList().size() == 0) {
                        noDataLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noDataLL.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(data.getList());
                        recyclerView.setLayoutManager(new LinearLayoutManager(PenLinRecordActivity.this));
                        recycleAdapter = new PenLinRecordAdapter(PenLinRecordActivity.this, mData);
                        recyclerView.setAdapter(recycleAdapter);
                        recycleAdapter.notifyDataSetChanged();
                        RefreshLy.setRefreshing(false);
                        // dataEmpty=false, hasMore=true: the footer can trigger onLoadMore for
                        // page 2.
                        recyclerView.loadMoreFinish(false, true);
                    }
                } else {
                    // An empty later page means no more data, so hasMore is set to false and the
                    // footer stops requesting.
                    if (data.getList().size() == 0) {
                        RefreshLy.setRefreshing(false);
                        recyclerView.loadMoreFinish(false, false);
                    } else {
                        Log.i("数据大小", "==" + data.getList().size());
                        // With prePage 20, a page of 7 rows is appended and closes paging. A page
                        // of 20 is appended and keeps it open for the next page.
                        if (data.getList().size() < prePage) {
                            mData.addAll(data.getList());
                            recycleAdapter.notifyDataSetChanged();
                            recyclerView.loadMoreFinish(false, false);
                        } else {
                            mData.addAll(data.getList());
                            recycleAdapter.notifyDataSetChanged();
                            // Refresh is re-enabled after a full page, so the user can pull to
                            // reload from page 1.
                            RefreshLy.setEnabled(true);
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed later page rolls pageNo back and reopens the footer so it can be retried.
                super.onError(e);
                if (requestPage == pageNo && requestPage > 1) {
                    pageNo--;
                    recyclerView.loadMoreFinish(false, true);
                }
            }
        });
    }

    /**
     * Both the back icon and allredy are routed here, but the switch acts only on the back icon.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.allredy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }
}
