/*
 * Lists the PenLin devices for the current user's defend ID and lets each row either open that
 * device's record history or load its valve detail inline. getData fetches the whole list in one
 * request. Because its success handler only acts while pageNo is 1, every response replaces the
 * list and rebuilds the layout manager, the adapter and both row listeners. The row-click listener
 * starts PenLinRecordActivity with the row's siteId. The show listener requests the row's detail,
 * caches it on the row bean and fills that row's grid with a ValvesAdapter.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.adapter.PenLinAdapter;
import com.caldelia.adapter.ValvesAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.PenLinBean;
import com.caldelia.entity.PenlinDetailBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.publicview.MyGridView;
import com.caldelia.location.util.ToastUtils;
import com.caldelia.view.LoadingDialog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/*
 * 喷淋远程控制
 * */
public class PenLinControlActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout RefreshLy;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;

    /**
     * Replaced by a new instance on every non-empty response, which is why both click listeners
     * are attached again inside the same block each time.
     */
    PenLinAdapter recycleAdapter;
    String car_id = "";
    /**
     * The adapter is handed this same list, so it is refilled in place with clear and addAll
     * rather than reassigned. Positions passed to the click callbacks index into it.
     */
    List<PenLinBean.ListBean> mData = new ArrayList<>();
    /**
     * Only ever set to 1 in this class, so every response takes the first-page branch in getData.
     */
    private int pageNo = 1;
    String p_name = "";

    @Override
    protected void initView() throws Exception {
        // The title comes from the "name" extra; without that extra the title view shows no text.
        p_name = getIntent().getStringExtra("name");
        layoutTitleBarTitleTv.setText(p_name);
        RefreshLy.setOnRefreshListener(this);
        // Adds the library's load-more footer, but no LoadMoreListener is registered here, so the
        // footer's state is driven only by loadMoreFinish in getData.
        recyclerView.useDefaultLoadMore();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {
    }

    @Override
    public void onRefresh() {
        // Resetting before the fetch makes the response replace the list instead of being treated
        // as a later page.
        pageNo = 1;
        getData();
        // The request is asynchronous, so the spinner is hidden at once rather than when data
        // arrives.
        RefreshLy.setRefreshing(false);
    }

    @Override
    protected int getResouseId() {
        return R.layout.penlin_layout;
    }


    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }

    public void getData() {
        // The list is keyed by the defend ID held in UserInfoStore. The stream passes through
        // RxUtil.handleResultAsync and bindLifecycle before it reaches the subscriber.
        NetWorkManager.getInstance().getService().get_penlin(UserInfoStore.getInstance().getDefend_ID()).compose(RxUtil.handleResultAsync())
                .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<PenLinBean>() {
            @Override
            public void onSuccess(PenLinBean data) {
                if (pageNo == 1) {
                    // An empty list shows the no_data panel and hides the list. mData is left as
                    // it was, so older rows stay in memory but are not visible.
                    if (data.getList().size() == 0) {
                        noDataLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        noDataLL.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(data.getList());
                        // A fresh layout manager and adapter are installed on each load, so the
                        // scroll position returns to the top.
                        recyclerView.setLayoutManager(new LinearLayoutManager(PenLinControlActivity.this));
                        recycleAdapter = new PenLinAdapter(PenLinControlActivity.this, mData);
                        recyclerView.setAdapter(recycleAdapter);
                        recycleAdapter.setOnItemClickListener(new PenLinAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                // Without gather equipment there is no siteId to pass on, so the
                                // user gets a toast instead of navigation.
                                if (mData.get(postion).getGatherEquipment() == null) {
                                    ToastUtils.showToast(PenLinControlActivity.this, "该设备暂无喷淋记录");
                                } else {
                                    Intent intent = new Intent(PenLinControlActivity.this, PenLinRecordActivity.class);
                                    // The siteId is turned into a String by concatenation;
                                    // PenLinRecordActivity reads it back under the same "siteId"
                                    // key.
                                    intent.putExtra("siteId", "" + mData.get(postion).getGatherEquipment().getSiteId());
                                    startActivity(intent);
                                }
                            }
                        });

                        recycleAdapter.setmShowClickListener(new PenLinAdapter.ShowClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                // The dialog is dismissed in both onSuccess and onError below, so
                                // every path closes it.
                                LoadingDialog.show(PenLinControlActivity.this, "请稍后...", true);
                                // Detail is fetched by the row's own id. The callbacks capture
                                // postion and the clicked view, and look up the grid and error
                                // widgets inside that view.
                                NetWorkManager.getInstance().getService().get_one_penlin("" + mData.get(postion).getId()).compose(RxUtil.handleResultAsync())
                                        .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<PenlinDetailBean>() {
                                    @Override
                                    public void onSuccess(PenlinDetailBean data) {
                                        LoadingDialog.dismiss(PenLinControlActivity.this);
                                        // The detail is stored on the row bean, so the adapter can
                                        // read it when it rebinds this row.
                                        mData.get(postion).setPenlinDetailBean(data);
                                        final MyGridView gridView = (MyGridView) view.findViewById(R.id.gride);
                                        TextView sure_control = (TextView) view.findViewById(R.id.sure_control);
                                        // With no valves the callback shows a toast and returns
                                        // before any grid adapter is set or any notify call is
                                        // made.
                                        if (mData.get(postion).getPenlinDetailBean().getValves().size() == 0) {
                                            com.blankj.utilcode.util.ToastUtils.showLong("暂无相关的阀门");
                                            return;
                                        }
                                        // ValvesAdapter receives the valve list, the operation
                                        // list and the gather equipment's identification code as a
                                        // String.
                                        gridView.setAdapter(new ValvesAdapter(PenLinControlActivity.this, mData.get(postion).getPenlinDetailBean().getValves(), mData.get(postion).getPenlinDetailBean().getOperations(), mData.get(postion).getGatherEquipment() == null ? "" : "" + mData.get(postion).getGatherEquipment().getIdentificationCode()));
                                        // notify_change marks this position in the adapter; the
                                        // full notifyDataSetChanged that follows then rebinds
                                        // every row.
                                        recycleAdapter.notify_change(postion);
                                        recycleAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        LoadingDialog.dismiss(PenLinControlActivity.this);
                                        // On failure the row's showline section is hidden and the
                                        // exception text is shown in its errorshow view instead.
                                        TextView errorInfo = (TextView) view.findViewById(R.id.errorshow);
                                        LinearLayout liner_1 = (LinearLayout) view.findViewById(R.id.showline);
                                        liner_1.setVisibility(View.GONE);
                                        errorInfo.setText("" + e.toString());
                                        errorInfo.setVisibility(View.VISIBLE);
                                        recycleAdapter.notify_change(postion);
                                        recycleAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                        recycleAdapter.notifyDataSetChanged();
                        RefreshLy.setRefreshing(false);
                        // Arguments are dataEmpty=false and hasMore=true, which leaves the
                        // load-more footer ready to fire again.
                        recyclerView.loadMoreFinish(false, true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the base handler runs, so the list on screen is left unchanged.
                super.onError(e);
            }
        });
    }
}
