/*
 * Shows a paged history as two lists, one for today and one for earlier items. Both lists are
 * filled from a single play_book request that asks for 20 rows per page. initView sets up the
 * recyclers, adapters and gesture listeners, and initData loads page 1 through getData. The page
 * field is shared state: onRefresh resets it to 1, onLoadMore increments it, and getData replaces
 * both lists on page 1 but appends to them on later pages. Tapping a row passes its type key and
 * id to typeJump, and clear deletes the history with play_dels(0) after the user confirms, then
 * reloads page 1.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.entity.HistoryBook;
import com.caldelia.entity.HistoryBookDetailEntity;
import com.caldelia.entity.HistoryBookEntity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.HistoryBookAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own pull-to-refresh and load-more listener, so both gestures reach getData
 * only by changing page first.
 */
public class RecentlyPlayedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_today_listView)
    SwipeMenuRecyclerView myTodayListView;
    @BindView(R.id.my_more_listView)
    SwipeMenuRecyclerView myMoreListView;
    @BindView(R.id.tv_empty)
    View    tvEmpty;
    @BindView(R.id.ll_data)
    LinearLayout dataLL;
    @BindView(R.id.tv_today)
    TextView     todayTv;
    @BindView(R.id.tv_before)
    TextView     beforeTv;
    /**
     * Assigned in onCreateView and released in onDestroyView, so the bound view fields are only
     * usable between those two calls.
     */
    Unbinder unbinder;
    private HistoryBookAdapter   collectBookAdapter1;
    private HistoryBookAdapter   collectBookAdapter2;
    /**
     * Rows for the today list. The first adapter is given this list when it is built and is
     * notified after every change to it.
     */
    private List<HistoryBook>    collectBeanList1      = new ArrayList<>();
    private List<HistoryBook>    collectBeanList2      = new ArrayList<>();
    /**
     * One-based page number. A value of 1 makes getData replace both lists; any higher value makes
     * it append.
     */
    private int page = 1;

    @Override
    protected void initView() {
        myTodayListView.setLayoutManager(new LinearLayoutManager(getContext()));
        myMoreListView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefreshLayout.setOnRefreshListener(this);
        // Only the earlier list has load-more, so further pages are requested only by scrolling
        // that list. Rows from those pages can still land in the today list.
        myMoreListView.useDefaultLoadMore();
        myMoreListView.setLoadMoreListener(this);

        /**
         * 今天
         */
        collectBookAdapter1 = new HistoryBookAdapter(getContext(), collectBeanList1);
        myTodayListView.setAdapter(collectBookAdapter1);
        collectBookAdapter1.setOnItemClickListener(new HistoryBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes collectBeanList1 directly, so the list and the adapter's
                // item count must stay in step.
                typeJump(collectBeanList1.get(position).getTypes().getKey(),collectBeanList1.get(position).getId());
            }

        });

        /**
         * 以前
         */
        collectBookAdapter2 = new HistoryBookAdapter(getContext(), collectBeanList2);
        myMoreListView.setAdapter(collectBookAdapter2);
        collectBookAdapter2.setOnItemClickListener(new HistoryBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typeJump(collectBeanList2.get(position).getTypes().getKey(),collectBeanList2.get(position).getId());
            }

        });
    }

    /**
     * The id argument is the row id and is passed as the second argument. A key other than
     * text, dict or matter matches no case, and the tap does nothing.
     */
    public void typeJump(String type,int id){
        switch (type){
            case "text":
                AskDetailActivity.launcherActivity(getActivity(),id,type);
                break;
            case "dict":
                AskDetailActivity.launcherActivity(getActivity(),id,type);
                break;
            case "matter":
                AskDetailActivity.launcherActivity(getActivity(),id,type);
                break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_recently_played;
    }

    @Override
    protected void addOnClick() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        getData();
    }




    /**
     * On page 1 the spinner is shown. On later pages the swipe layout is disabled instead, so a
     * pull cannot reset page while an append is still loading.
     */
    public void getData(){
        final int requestPage = page;
        if(page == 1){
            swipeRefreshLayout.setRefreshing(true);
        }else{
            swipeRefreshLayout.setEnabled(false);
        }
        NetWorkManager.getInstance().getService()
                .play_book(page,20)
                .compose(RxUtil.<HistoryBookEntity>handleResultAsync())
                .as(this.<HistoryBookEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<HistoryBookEntity>() {
                    @Override
                    public void onSuccess(HistoryBookEntity data) {
                        // A null result returns before any list, header or refresh-control change.
                        if(data == null)return;
                        int count = 0;
                        if(requestPage == 1){
                            // The list is cleared and the adapter notified before refilling, so
                            // the removal is reported even when today is null and nothing is added
                            // back.
                            collectBeanList1.clear();
                            collectBookAdapter1.notifyDataSetChanged();
                            if(data.getToday() != null){
                                // Null entries are skipped. Each remaining entry adds its
                                // getRinfo() value as one row.
                                for (HistoryBookDetailEntity.DataBean dataBean:data.getToday()) {
                                    count++;
                                    if(dataBean != null){
                                        collectBeanList1.add(dataBean.getRinfo());
                                    }
                                }
                                collectBookAdapter1.notifyDataSetChanged();
                            }
                            collectBeanList2.clear();
                            collectBookAdapter2.notifyDataSetChanged();
                            if(data.getBefore() != null){
                                // Earlier rows sit one level deeper, under getBefore().getData(),
                                // while today's rows come as a list directly.
                                for (HistoryBookDetailEntity.DataBean dataBean:data.getBefore().getData()) {
                                    count++;
                                    if(dataBean != null){
                                        collectBeanList2.add(dataBean.getRinfo());
                                    }
                                }
                                collectBookAdapter2.notifyDataSetChanged();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            // The empty view and the data container are toggled only on page 1 and
                            // only when both lists are empty. Appends never change them.
                            tvEmpty.setVisibility(collectBeanList1.size()==0&&collectBeanList2.size()==0 ? View.VISIBLE : View.GONE);
                            dataLL.setVisibility(collectBeanList1.size()==0&&collectBeanList2.size()==0 ? View.GONE : View.VISIBLE);
                        }else{
                            // Re-enables the pull gesture that getData disabled for this append.
                            swipeRefreshLayout.setEnabled(true);
                            // Later pages append to the today list as well, so a page that carries
                            // more today rows grows the upper list too.
                            if(data.getToday() != null){
                                for (HistoryBookDetailEntity.DataBean dataBean:data.getToday()) {
                                    count++;
                                    if(dataBean != null){
                                        collectBeanList1.add(dataBean.getRinfo());
                                    }
                                }
                                collectBookAdapter1.notifyDataSetChanged();
                            }
                            if(data.getBefore() != null){
                                for (HistoryBookDetailEntity.DataBean dataBean:data.getBefore().getData()) {
                                    count++;
                                    if(dataBean != null){
                                        collectBeanList2.add(dataBean.getRinfo());
                                    }
                                }
                                collectBookAdapter2.notifyDataSetChanged();
                            }
                        }
                        // Each header follows its own list. For example, if page 1 brings 0 today
                        // rows and 5 earlier rows, todayTv becomes GONE, beforeTv VISIBLE and
                        // dataLL VISIBLE.
                        myMoreListView.loadMoreFinish(collectBeanList1.isEmpty()&&collectBeanList2.isEmpty(), count >= 20);
                        todayTv.setVisibility(collectBeanList1.size()==0 ? View.GONE : View.VISIBLE);
                        beforeTv.setVisibility(collectBeanList2.size()==0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes whichever control getData changed for this page. A failed later
                        // page is stepped back so the next load-more asks for it again.
                        if(requestPage == 1){
                            swipeRefreshLayout.setRefreshing(false);
                        }else{
                            swipeRefreshLayout.setEnabled(true);
                            if(page == requestPage) page--;
                            myMoreListView.loadMoreFinish(collectBeanList1.isEmpty()&&collectBeanList2.isEmpty(), true);
                        }
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by super.onCreateView and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getData replace both lists instead of appending.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, so getData asks for the next page and takes
        // its append branch.
        page++;
        getData();
    }

    /**
     * Shows a confirm dialog. Only the positive button sends the delete request; the negative
     * button just dismisses the dialog.
     */
    public void clear(){
        new AlertDialog.Builder(getContext())
                .setIcon(R.mipmap.logo)
                .setTitle("操作提示")
                .setMessage("是否清空")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends play_dels with 0, where the question history screen sends 1. On
                        // success it reloads from page 1, so lists the server now returns empty
                        // show the empty view.
                        NetWorkManager.getInstance().getService()
                                .play_dels(0)
                                .compose(RxUtil.<String>handleResultAsync())
                                .as(RecentlyPlayedFragment.this.bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        page = 1;
                                        getData();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // The failure is shown to the user as the exception's
                                        // toString text, and the lists stay as they were.
                                        ToastUtils.showToast(getContext(),e.toString());
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
