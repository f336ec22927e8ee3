/*
 * Shows the current user's alarm messages in a paged list with pull-to-refresh and load-more.
 * initView sets up the list and listeners and makes the first request. onRefresh resets pageNo to
 * 1 and onLoadMore advances it before each getData call. getData replaces the list on page 1 or
 * appends on later pages. Tapping an alarm opens history data for type 2 or spray control for type
 * 3.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.WaringDeviceAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.WaringDeviceBean;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WaringDeviceListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    String search_key = "";
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    private int pageNo = 1;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.allredy)
    TextView allredy;
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout RefreshLy;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    WaringDeviceAdapter recycleAdapter;
    List<WaringDeviceBean.RowsBean> mData = new ArrayList<>();
    /**
     * Page size sent with every request, alongside pageNo.
     */
    protected int prePage = 10;
    /**
     * Shared by every item click, and holds the last intent started.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The light status bar flag asks the system for dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);  //不用到处调用findviewById了
    }

    @Override
    protected int getResouseId() {
        return R.layout.search_result_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * The adapter set here starts on the empty mData, and the first successful page installs a new
     * adapter in its place. Refresh and load-more listeners are wired before getData, so later
     * gestures reach onRefresh and onLoadMore.
     */
    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("告警消息列表");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recycleAdapter = new WaringDeviceAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        RefreshLy.setOnRefreshListener(this);
        recyclerView.useDefaultLoadMore();//上拉加载
        recyclerView.setLoadMoreListener(this);//加载监听

        getData();
    }
    @Override
    public void initData() {

    }

    /**
     * allredy is bound to this method too but has no case, so clicking it changes nothing. Only
     * the back arrow finishes.
     */
    @OnClick({R.id.layout_title_bar_back_iv,R.id.allredy})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }

    }
    /**
     * Requests page pageNo, prePage rows long, for the stored defend ID. onSuccess replaces the
     * list for page 1 and appends a later page only while it is still the current one.
     */
    public void getData() {
        final int requestPage = pageNo;
        NetWorkManager.getInstance().getService().WaringDevice_list(UserInfoStore.getInstance().getDefend_ID(),
                requestPage, prePage)
                .compose(RxUtil.<WaringDeviceBean>handleResultAsync()).as(this.bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<WaringDeviceBean>() {
                    @Override
                    public void onSuccess(WaringDeviceBean data) {
                        if (requestPage != 1 && requestPage != pageNo) return;
                        if (requestPage==1)
                        {if (data.getRows().size()==0)
                        {
                            noDataLL.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            noDataLL.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(data.getRows());
                        recyclerView.setLayoutManager(new LinearLayoutManager(WaringDeviceListActivity.this));
                        recycleAdapter = new WaringDeviceAdapter(WaringDeviceListActivity.this, mData);
                        recyclerView.setAdapter(recycleAdapter);
                        // Reads mData by adapter position. Type 2 opens HistoryDataActivity with
                        // the sensor id as a string and the name from getOtherParameterMap. Type 3
                        // opens PenLinControlActivity only when getPenLin is non-empty, and
                        // otherwise shows a no-permission toast. Other types do nothing.
                        recycleAdapter.setHistoryClickListener(new WaringDeviceAdapter.HistoryClickListener() {
                              @Override
                              public void onItemClick(final View view, final int postion)
                              {
                                  if (mData.get(postion).getType()==2)
                                  {
                                      intent =new Intent(WaringDeviceListActivity.this,HistoryDataActivity.class);
                                      intent.putExtra("sensor_id",""+mData.get(postion).getOtherParameterMap().getId());
                                      intent.putExtra("sensor_name",mData.get(postion).getOtherParameterMap().getName());
                                      startActivity(intent);

                                  }
                                  if (mData.get(postion).getType()==3)
                                  {
                                      if (UserInfoStore.getInstance().getPenLin().equals(""))
                                      {
                                          ToastUtils.showLongToast(WaringDeviceListActivity.this, "您暂无权限查看喷淋设备");
                                      }else {
                                      intent =new Intent(WaringDeviceListActivity.this,PenLinControlActivity.class);
                                          intent.putExtra("name","喷淋管理");
                                      startActivity(intent);
                                      }
                                  }
                              }
                          });
                        recycleAdapter.notifyDataSetChanged();
                        RefreshLy.setRefreshing(false);
                        recyclerView.loadMoreFinish(false, true);
                    }
                    } else {
                        // An empty later page ends load-more, with hasMore false so the list stops
                        // asking.
                        if (data.getRows().size() == 0)
                        {
                            RefreshLy.setRefreshing(false);
                            recyclerView.loadMoreFinish(false, false);
                        } else {
                            Log.i("数据大小","=="+ data.getRows().size() );
                            // Rows are appended and refresh is re-enabled, with hasMore true so
                            // the next scroll to the end calls onLoadMore again.
                            mData.addAll(data.getRows());
                            recycleAdapter.notifyDataSetChanged();
                            RefreshLy.setEnabled(true);
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (requestPage != 1) {
                            if (pageNo == requestPage) {
                                pageNo = requestPage - 1;
                            }
                            recyclerView.loadMoreFinish(false, true);
                        }
                    }
                });
    }
    @Override
    public void onRefresh() {
        // The spinner is hidden at once rather than when the reply lands, so an empty or failed
        // refresh leaves nothing spinning.
        pageNo = 1;
        RefreshLy.setRefreshing(false);
        getData();
    }

    @Override
    public void onLoadMore() {
        // For example, starting from page 1, two load-mores request page 3 with size 10.
        pageNo += 1;
        getData();
    }
}
