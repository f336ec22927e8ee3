/*
 * Shows a paged, pull-to-refresh list of sprinkler records for the car whose id arrives in the
 * "car_id" extra, and opens SaShuiHuifangActivity for a tapped record. initView starts the first
 * fetch. onRefresh resets pageNo to 1 and onLoadMore increments it, and both then call getData.
 * The shared pageNo is read both for the request and, in the callback, to choose between
 * rebuilding the list and appending to it. A page-1 response replaces mData and creates the
 * adapter, while later pages append to mData and notify the existing adapter, so they rely on page
 * 1 having created recycleAdapter.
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

import com.caldelia.adapter.SashuiRecordAdaper;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.Helper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SashuiRecordActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener {

    Intent intent;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout RefreshLy;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.allredy)
    TextView  allredy;
    @BindView(R.id.tost)
    TextView  tost;

    SashuiRecordAdaper recycleAdapter;
    /**
     * 1-based page index sent to the server; refresh, load-more and the response handler all share
     * it.
     */
    private int pageNo = 1;
    /**
     * This activity owns the backing list and hands it to the adapter, so appends here appear
     * after notifyDataSetChanged.
     */
    List<SashuiRecordBean.SprinklerRecordsBean> mData = new ArrayList<>();
    /**
     * Requested page size; a later page shorter than this is treated as the last one.
     */
    protected int prePage = 5;

    String car_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.sashuirecord_list;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("洒水记录");
        // Read once, before the first fetch; refresh and load-more reuse the same id.
        car_id=getIntent().getStringExtra("car_id");
        RefreshLy.setOnRefreshListener(this);
        // Turns on the list's default load-more footer; reaching it calls onLoadMore through the
        // listener set next.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        getData(car_id);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData(car_id);
        // The spinner is stopped as soon as the request is issued, not when the response arrives.
        RefreshLy.setRefreshing(false);
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the callback sees a pageNo above 1 and takes the
        // append branch.
        pageNo++;
        getData(car_id);
    }

    public void getData(String car_id) {
        // Sends car id, page and page size; the response passes through handleResultAsync and
        // bindLifecycle before the callbacks below update the views.
        final int requestPage = pageNo;
        NetWorkManager.getInstance().getService().sashui_record_list(car_id,pageNo,prePage).compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<SashuiRecordBean>() {
            @Override
            public void onSuccess(SashuiRecordBean data) {
                if (requestPage != pageNo) {
                    return;
                }
                // Page 1 with no records shows the no-data view, hides the list and returns early,
                // leaving mData and any earlier adapter untouched.
                if (pageNo == 1) {
                    if (data.getSprinklerRecords().size() == 0) {
                        noDataLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    noDataLL.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    mData.clear();
                    mData.addAll(data.getSprinklerRecords());
                    // The layout manager, adapter and click listener are rebuilt on every
                    // non-empty page-1 response, for example on each pull-to-refresh.
                    recyclerView.setLayoutManager(new LinearLayoutManager(SashuiRecordActivity.this));
                    recycleAdapter = new SashuiRecordAdaper(SashuiRecordActivity.this,mData);
                    recyclerView.setAdapter(recycleAdapter);
                    recycleAdapter.setOnItemClickListener(new SashuiRecordAdaper.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            Intent intent=new Intent(SashuiRecordActivity.this,SaShuiHuifangActivity.class);
                                intent.putExtra("record_id",""+mData.get(postion).getId());
                                intent.putExtra("carnumber",mData.get(postion).getLicensePlate());
                            intent.putExtra("title",mData.get(postion).getTaskTitle());
                            intent.putExtra("task_staus",""+mData.get(postion).getHowToEnd());
                            intent.putExtra("water_number",mData.get(postion).getSprinklingAmount());
                            intent.putExtra("end_time", Helper.timestampToString(mData.get(postion).getEndTime()));
                            startActivity(intent);
                        }
                    });
                    recycleAdapter.notifyDataSetChanged();
                    RefreshLy.setRefreshing(false);
                    // Marks loading finished with data present and more expected, which keeps
                    // load-more open for page 2.
                    recyclerView.loadMoreFinish(false, true);
                }else {
                    // An empty later page closes load-more, so the footer stops requesting further
                    // pages.
                    if (data.getSprinklerRecords().size() == 0) {
                        RefreshLy.setRefreshing(false);
                        recyclerView.loadMoreFinish(false, false);
                    }else{
                        Log.i("数据大小", "==" + data.getSprinklerRecords().size());
                        // With prePage 5, a page of 3 records is appended and load-more is closed.
                        // A page of 5 is appended and load-more stays open for the next page.
                        if (data.getSprinklerRecords().size() < prePage) {
                            mData.addAll(data.getSprinklerRecords());
                            recycleAdapter.notifyDataSetChanged();
                            recyclerView.loadMoreFinish(false, false);
                        } else {
                            mData.addAll(data.getSprinklerRecords());
                            recycleAdapter.notifyDataSetChanged();
                            RefreshLy.setEnabled(true);
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the base handler; a failed later page is rolled back so it can be
                // requested again.
                super.onError(e);
                if (requestPage == pageNo && requestPage > 1) {
                    pageNo--;
                    recyclerView.loadMoreFinish(false, true);
                }
            }
        });
    }
    @OnClick({R.id.layout_title_bar_back_iv,R.id.allredy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon closes the screen; the allredy case does nothing.
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.allredy:

                break;
            default:
                break;
        }
    }
}
