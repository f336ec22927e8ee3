/*
 * Lists the user's question history in two sections, today and earlier, filled page by page from
 * play_matter with 20 rows per page. It reuses the played-history layout and works with
 * HistoryQuestionAdapter. initView wires the recyclers, the adapters and the refresh and load-more
 * gestures. The page field steers getData: page 1 rebuilds both lists, and higher pages add to
 * them. Row taps go through typeJump to AskDetailActivity, and clear removes the history with
 * play_dels(1) before reloading page 1.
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
import com.caldelia.location.adapter.HistoryQuestionAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Refresh sets page back to 1, and load-more advances it. Both then call getData.
 */
public class RecentlyQuestionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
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
     * Holds the binding from onCreateView so onDestroyView can release the view fields.
     */
    Unbinder unbinder;
    private HistoryQuestionAdapter   collectBookAdapter1;
    private HistoryQuestionAdapter   collectBookAdapter2;
    /**
     * Backing rows for the today section, mutated in place by getData and read by the click
     * handler below.
     */
    private List<HistoryBook> collectBeanList1      = new ArrayList<>();
    private List<HistoryBook> collectBeanList2      = new ArrayList<>();
    /**
     * Starts at 1 so the first getData call, from initData, takes the replace branch.
     */
    private int page = 1;

    @Override
    protected void initView() {
        myTodayListView.setLayoutManager(new LinearLayoutManager(getContext()));
        myMoreListView.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefreshLayout.setOnRefreshListener(this);
        // Load-more is attached only to the earlier list. Appended pages may still add rows to the
        // today list.
        myMoreListView.useDefaultLoadMore();
        myMoreListView.setLoadMoreListener(this);

        /**
         * 今天
         */
        collectBookAdapter1 = new HistoryQuestionAdapter(getContext(), collectBeanList1);
        myTodayListView.setAdapter(collectBookAdapter1);
        collectBookAdapter1.setOnItemClickListener(new HistoryQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the tapped row in collectBeanList1 by adapter position and forwards its
                // type key and id.
                typeJump(collectBeanList1.get(position).getTypes().getKey(),collectBeanList1.get(position).getId());
            }

        });

        /**
         * 以前
         */
        collectBookAdapter2 = new HistoryQuestionAdapter(getContext(), collectBeanList2);
        myMoreListView.setAdapter(collectBookAdapter2);
        collectBookAdapter2.setOnItemClickListener(new HistoryQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typeJump(collectBeanList2.get(position).getTypes().getKey(),collectBeanList2.get(position).getId());
            }

        });
    }

    /**
     * All three recognised keys open AskDetailActivity with the same arguments. Any other key is
     * ignored.
     */
    public void typeJump(String type, int id){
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
        // Shares the played-history layout, so both fragments rely on the same view ids that the
        // binding looks up.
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

    private boolean select;


    /**
     * Uses the same refresh handling as the played-history fragment. The spinner marks a page 1
     * load, and a disabled swipe layout marks an append in progress.
     */
    public void getData(){
        final int requestPage = page;
        if(page == 1){
            swipeRefreshLayout.setRefreshing(true);
        }else{
            swipeRefreshLayout.setEnabled(false);
        }
        NetWorkManager.getInstance().getService()
                .play_matter(page,20)
                .compose(RxUtil.<HistoryBookEntity>handleResultAsync())
                .as(this.<HistoryBookEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<HistoryBookEntity>() {

                    @Override
                    public void onSuccess(HistoryBookEntity data) {
                        // Nothing changes if the response body is null.
                        if(data == null)return;
                        int count = 0;
                        if(requestPage == 1){
                            // Clearing and notifying first means a missing today section still
                            // leaves the upper list empty.
                            collectBeanList1.clear();
                            collectBookAdapter1.notifyDataSetChanged();
                            if(data.getToday() != null){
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
                                // The earlier section's rows come from getBefore().getData(), and
                                // null entries are skipped as they are for today.
                                for (HistoryBookDetailEntity.DataBean dataBean:data.getBefore().getData()) {
                                    count++;
                                    if(dataBean != null){
                                        collectBeanList2.add(dataBean.getRinfo());
                                    }
                                }
                                collectBookAdapter2.notifyDataSetChanged();
                            }
                            swipeRefreshLayout.setRefreshing(false);
                            // Both views depend on the combined count. One non-empty list is
                            // enough to show the data container.
                            tvEmpty.setVisibility(collectBeanList1.size()==0&&collectBeanList2.size()==0 ? View.VISIBLE : View.GONE);
                            dataLL.setVisibility(collectBeanList1.size()==0&&collectBeanList2.size()==0 ? View.GONE : View.VISIBLE);
                        }else{
                            // Gives the pull gesture back after a successful append.
                            swipeRefreshLayout.setEnabled(true);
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
                        // Header visibility is recomputed after every success, whether the page
                        // was replaced or appended. A full page of 20 rows means more may follow.
                        myMoreListView.loadMoreFinish(collectBeanList1.isEmpty()&&collectBeanList2.isEmpty(), count >= 20);
                        todayTv.setVisibility(collectBeanList1.size()==0 ? View.GONE : View.VISIBLE);
                        beforeTv.setVisibility(collectBeanList2.size()==0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed page 1 load stops the spinner, and a failed append re-enables
                        // the swipe layout and steps the page back so the next load-more asks again.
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
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Back to the first page so getData rebuilds the lists.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request, so getData appends what comes back.
        page++;
        getData();
    }

    public void clear(){
        new AlertDialog.Builder(getContext())
                .setIcon(R.mipmap.logo)
                .setTitle("操作提示")
                .setMessage("是否清空")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NetWorkManager.getInstance().getService()
                                .play_dels(1)
                                .compose(RxUtil.<String>handleResultAsync())
                                .as(RecentlyQuestionFragment.this.bindLifecycle())
                                .subscribe(new ErrorHandleSubscriber<String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        page = 1;
                                        getData();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Shows the exception text in a toast, and the current
                                        // lists stay unchanged.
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
