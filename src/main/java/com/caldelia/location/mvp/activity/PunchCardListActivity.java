/*
 * Shows the user's punch card records as a paged list fetched from the server, with pull to
 * refresh, load more at the end, swipe-to-delete and a clear-all button. The shared pageNo field
 * drives the paging. onRefresh and every successful delete or clear reset it to 1, onLoadMore
 * increments it, and getData both requests that page and uses the page it requested when the
 * response arrives to choose between replacing mData and appending to it. The list adapter displays mData, and
 * every change to that list is followed by notifyDataSetChanged.
 */
package com.caldelia.location.mvp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.PunchCardAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.PunchCard;
import com.caldelia.location.bean.PunchCardEntity;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡历史记录列表
 *
 */
public class PunchCardListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    /**
     * Created over mData in initView; getData changes mData in place and then notifies this
     * adapter.
     */
    private PunchCardAdapter recycleAdapter;

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;

    Intent intent;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    /**
     * Holds every page loaded so far; the swipe delete handler indexes it by adapter position to
     * find the record id.
     */
    List<PunchCard> mData = new ArrayList<>();

    Dialog dialog;
    /**
     * 当前页面内容条数
     */
    protected int prePage = 20;
    /**
     * 当前页
     */
    private int pageNo = 1;

    /**
     * Layout resource that supplies the ids bound in this class.
     */
    @Override
    protected int getResouseId() {
        return R.layout.activity_punch_card_list;
    }

    @Override
    protected void initData() {
    }

    /**
     * Sets up the title bar, the list, the swipe menu and the paging listeners, then loads the
     * first page.
     */
    @Override
    protected void initView() {

        // Makes the status bar immersive and pads the title bar by its height so the title is not
        // drawn under it.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);

        // Dark status bar mode is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("历史记录");
        layoutTitleBarRightTv.setText("清空");

        // A vertical linear layout gives a simple scrolling list of records.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycleAdapter = new PunchCardAdapter(this, mData);
        // 设置侧滑状态菜单。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 设置菜单项点击监听
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        recyclerView.setAdapter(recycleAdapter);

        historyRefreshLy.setOnRefreshListener(this);
        // Installs the library's default load-more footer; reaching the end of the list then calls
        // onLoadMore.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        recycleAdapter.notifyDataSetChanged();

        // Starting at page 1 makes getData replace the list and decide whether the empty-state
        // view is shown.
        pageNo = 1;
        getData();


    }

    /**
     * Pull-to-refresh goes back to page 1; getData stops the spinner on both success and error.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
    }

    /**
     * Moves to the next page before requesting it. Pull-to-refresh is disabled while the page
     * loads, so a pull cannot reset pageNo to 1 mid-request; getData enables it again on success
     * or error whenever pageNo is not 1.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        historyRefreshLy.setEnabled(false);
        getData();
    }

    /**
     * 侧滑菜单
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Adds a single full-height delete item to the right-side menu only, for every view type,
        // so the click listener needs to handle only the right direction. Its width comes from a
        // dimension resource.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // 删除按钮的文字和背景属性设置。
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(PunchCardListActivity.this)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23"))
                    .setText(R.string.delete)
                    .setTextSize(18)
                    .setWidth(width)
                    .setHeight(FrameLayout.LayoutParams.MATCH_PARENT); // 高度与Item一致。
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };


    /**
     * 菜单点击监听。
     */
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        // Closes the menu before acting. adapterPosition is used directly as an index into mData,
        // so the list must not have changed since the menu was opened.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 先关闭菜单。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // RecyclerView的Item的position。
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();
            // Only the right menu exists, so any click on it is a delete of that row's record by
            // its id.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                //点击删除
                NetWorkManager.getInstance().getService().clock_del(mData.get(adapterPosition).getId())
                        .compose(RxUtil.handleResultAsync())
                        .as(PunchCardListActivity.this.bindLifecycle())
                        .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // Instead of removing the row locally, the list is reloaded from
                                // page 1, which also resets paging.
                                pageNo = 1;
                                getData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // After the base error handling, the exception text is shown as a
                                // toast.
                                ToastUtils.showToast(PunchCardListActivity.this, e.toString());

                            }
                        });
            }

        }
    };

    /**
     * Requests page pageNo with prePage records per page. How the result is applied depends on
     * the page that was requested: page 1 replaces the list, any later page is appended.
     */
    public void getData() {
        final int page = pageNo;
        NetWorkManager.getInstance().getService().clock(page, prePage)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<PunchCardEntity>() {
                    // A null data list restores the spinner, refresh and footer, then returns
                    // before any list update.
                    // Otherwise the footer's has-more flag is false only when current_page equals
                    // last_page: current 2 of last 5 allows further loads, while 5 of 5 ends
                    // paging.
                    @Override
                    public void onSuccess(PunchCardEntity data) {
                        if (data.getData() == null) {
                            if (page == 1) {
                                historyRefreshLy.setRefreshing(false);
                            } else {
                                historyRefreshLy.setEnabled(true);
                            }
                            recyclerView.loadMoreFinish(false, data.getCurrent_page() == data.getLast_page() ? false : true);
                            return;
                        }
                        // Page 1 comes from initial load, refresh, delete or clear, and each of
                        // these replaces the whole list.
                        if (page == 1) {

                            mData.clear();
                            mData.addAll(data.getData());
                            recycleAdapter.notifyDataSetChanged();
                            historyRefreshLy.setRefreshing(false);
                            // The empty-state view is decided only on page 1; appending later
                            // pages never changes its visibility.
                            if (mData.isEmpty()) {
                                //没有数据时显示的布局
                                noDataLL.setVisibility(View.VISIBLE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                            }
                        } else {
                            // Re-enables pull-to-refresh, which onLoadMore disabled before this
                            // request.
                            historyRefreshLy.setEnabled(true);
                            mData.addAll(data.getData());
                            recycleAdapter.notifyDataSetChanged();
                            //加载更多
                            historyRefreshLy.setEnabled(true);

                        }
                        //第二个参数表示是否还有更多
                        recyclerView.loadMoreFinish(false, data.getCurrent_page() == data.getLast_page() ? false : true);
                    }

                    // The failed request's spinner or disabled refresh is undone according to
                    // which kind of load it was.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Page 1 means a refresh was showing its spinner; for any later page,
                        // refresh was disabled by onLoadMore.
                        if (page == 1) {
                            historyRefreshLy.setRefreshing(false);

                        } else {
                            if (pageNo == page) {
                                pageNo--;
                            }
                            historyRefreshLy.setEnabled(true);
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }

                });
    }

    /**
     * Binds the annotated view fields and the click handler to this activity after the base class
     * has created it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The back icon closes the screen; the right title text asks for confirmation before clearing
     * all records.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:

                new AlertDialog.Builder(PunchCardListActivity.this)
                        .setIcon(R.mipmap.logo)
                        .setTitle("操作提示")
                        .setMessage("是否清空")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // On confirmation, sends the clear request and, if it succeeds,
                                // reloads from page 1 so the list shows the server's state.
                                NetWorkManager.getInstance().getService().clock_dels(0)
                                        .compose(RxUtil.handleResultAsync())
                                        .as(PunchCardListActivity.this.bindLifecycle())
                                        .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<String>() {
                                            @Override
                                            public void onSuccess(String data) {
                                                pageNo = 1;
                                                getData();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.showToast(PunchCardListActivity.this, e.toString());

                                            }
                                        });

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel only dismisses the dialog; no request is sent.
                        dialogInterface.dismiss();
                    }
                })
                        .create()
                        .show();

                break;
        }
    }

    /**
     * Broadcasts delivered through the base class are ignored on this screen.
     */
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

}
