/*
 * Message list screen with pull-to-refresh and paging. onRefresh resets pageNo to 1 and onLoadMore
 * advances it; both call getData, which requests prePage rows of that page. Page 1 replaces mData
 * and toggles the empty view, and later pages are appended. The recycler is told whether more
 * pages remain by comparing the current and last page, and tapping a row opens
 * MessageDetailActivity with that message's id.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.adapter.MessageDataAdapter;
import com.caldelia.entity.MessageBean;
import com.caldelia.entity.MessageListEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.SystemBarHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {


    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    Dialog dialog;
    private MessageDataAdapter recycleAdapter;
    /**
     * Rows of every page loaded since the last refresh; item clicks index into it by position.
     */
    List<MessageBean.RowsBean> mData = new ArrayList<>();
    private boolean isRefresh = false;
    Intent intent;

    /**
     * The 1-based page to fetch next, shared by refresh, load-more and the response handlers.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page.
     */
    protected int prePage = 20;

    @Override
    protected int getResouseId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, (float) 0.0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("消息中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRefreshLy.setOnRefreshListener(this);
        // Turns on the library's default load-more footer; onLoadMore is then called through the
        // listener set on the next line.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        recycleAdapter = new MessageDataAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNo += 1;
        getData();
    }

    @Override
    protected void initData() {
        // The first load runs with pageNo still at 1, so it behaves like a refresh.
        getData();

    }


    public void getData() {
        // While a later page loads, pull-to-refresh is disabled so it cannot reset pageNo under
        // the pending request; page 1 shows the spinner instead.
        if (pageNo == 1) {
            historyRefreshLy.setRefreshing(true);
        } else {
            historyRefreshLy.setEnabled(false);
        }
        final int requestPage = pageNo;
        NetWorkManager.getInstance().getService().get_Message_List(pageNo, prePage)
                .compose(RxUtil.<MessageListEntity>handleResultAsync())
                .as(this.<MessageListEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MessageListEntity>() {
                    @Override
                    public void onSuccess(MessageListEntity dataEntity) {
                        // A null list only resets this page's indicator and the load-more footer
                        // before handling ends here.
                        if (dataEntity.getData() == null) {
                            if (requestPage == 1) {
                                historyRefreshLy.setRefreshing(false);
                            } else {
                                historyRefreshLy.setEnabled(true);
                            }
                            recyclerView.loadMoreFinish(false, dataEntity.getCurrent_page() != dataEntity.getLast_page());
                            return;
                        }
                        Log.e("消息===123", Integer.toString(dataEntity.getData().size()));
                        // The page is the one captured when the request was sent.
                        if (requestPage == 1) {
                            mData.clear();
                            mData.addAll(dataEntity.getData());
                            recycleAdapter.notifyDataSetChanged();
                            historyRefreshLy.setRefreshing(false);
                            if (mData.size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                            }
                        } else {
                            // Re-enables pull-to-refresh, undoing the setEnabled(false) from
                            // getData.
                            historyRefreshLy.setEnabled(true);
                            mData.addAll(dataEntity.getData());
                            recycleAdapter.notifyDataSetChanged();
                        }

                        // The listener is set again on every response; it reads mData at click
                        // time, so positions refer to the whole accumulated list.
                        recycleAdapter.setOnItemClickListener(new MessageDataAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Log.e("1213==", mData.get(postion).getId()+"");
                                Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                                intent.putExtra("data_id", String.valueOf(mData.get(postion).getId()));
                                startActivity(intent);
                            }

                        });

                        // The first argument says the data is not empty and the second, hasMore,
                        // is true unless the current page is the last. Example: current_page 3
                        // with last_page 3 gives false, so no further onLoadMore fires.
                        recyclerView.loadMoreFinish(false, ((dataEntity.getCurrent_page() == dataEntity.getLast_page()) ? false : true));

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error undoes the same indicator change that getData made for this
                        // page.
                        if (requestPage == 1) {
                            historyRefreshLy.setRefreshing(false);
                        } else {
                            historyRefreshLy.setEnabled(true);
                            if (pageNo == requestPage) {
                                pageNo = requestPage - 1;
                            }
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });

    }


    /**
     * Only the back icon is routed here, and it just closes the screen.
     */
    @OnClick(R.id.layout_title_bar_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
