/*
 * Shows the station list fetched for the stored defend id and opens DeviceListActivity for a
 * tapped row. onCreate gives the recycler a vertical layout manager and starts getData. On the
 * first page, getData's success callback either shows the empty-state view or fills mData, builds
 * a fresh MessageAdapter over it and attaches the row-click handler. That handler reads from the
 * same mData list, so a row's position maps directly to a loaded station. The back arrow finishes
 * the screen, and pull-to-refresh resets the paging state.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.MessageAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteListBean;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SitListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
 
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout RefreshLy;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;

    /**
     * Page size sent with every request; one request returns at most 100 stations.
     */
    protected int prePage = 100;
    private int pageNo = 1;

    MessageAdapter recycleAdapter;
    /**
     * Backing list shared by the adapter and the row-click handler; it is replaced in place and
     * never reassigned.
     */
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();

    /**
     * Resets paging to the first page, reloads it, and stops the spinner at once, so the refresh
     * indicator never stays visible.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
        RefreshLy.setRefreshing(false);
    }

    @Override
    protected int getResouseId() {
        return R.layout.activity_sit_list;
    }

    @Override
    protected void initView() throws Exception {
        layoutTitleBarTitleTv.setText("监测站");
        RefreshLy.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after super.onCreate so that recyclerView is already bound when the layout manager
        // is attached.
        super.onCreate(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        getData();
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    public void getData() {
        // Asks for page pageNo with prePage rows for the stored defend id; the first call asks for
        // page 1 with 100 rows. The subscription is tied to the activity through bindLifecycle.
        NetWorkManager
                .getInstance()
                .getService()
                .OreSite_list(pageNo, prePage, UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<OreSiteListBean>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
                    @Override
                    public void onSuccess(OreSiteListBean data) {
                        // Only a first-page result replaces the list; a success for any other
                        // pageNo changes nothing.
                        if (pageNo == 1) {
                            // A null row list counts as no data: the empty-state view is shown and
                            // the list is hidden.
                            if (data.getRows() == null){
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);

                            }else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Clearing before addAll keeps reloads from stacking duplicate
                                // stations in mData.
                                mData.clear();
                                mData.addAll(data.getRows());
                                // A new adapter is created on every first-page load, so the click
                                // listener must be attached to it again below.
                                recycleAdapter = new MessageAdapter(SitListActivity.this, mData);
                                recyclerView.setAdapter(recycleAdapter);
                                recycleAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int postion) {
                                        Intent intent = new Intent(SitListActivity.this, DeviceListActivity.class);
                                        // The extras keys oreid, name and location are the same
                                        // ones SitMangerActivity sends when a map marker is
                                        // tapped.
                                        intent.putExtra("oreid", mData.get(postion).getId());
                                        intent.putExtra("name", mData.get(postion).getName());
                                        intent.putExtra("location", mData.get(postion).getPosition());
                                        startActivity(intent);
                                    }
                                });
                                recycleAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }





    /**
     * Only the back arrow is routed here by the binder, and it closes the screen.
     */
    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }
}
