/*
 * Lists alarms for one category, fetching them ten at a time, with pull-to-refresh and load-more
 * paging. onViewCreated maps the category label from the arguments to a type code of 1, 2 or 3,
 * sets up the list and loads page 1. Each code keeps its own page counter, and refresh or
 * load-more copies the right one into pageNo before calling getData. The response handler reads
 * pageNo to choose between rebuilding the list from a first page and appending a later one. mData
 * is the single list every adapter shows.
 */
package com.caldelia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.caldelia.activity.HistoryDataActivity;
import com.caldelia.adapter.WaringListAdapter;
import com.caldelia.base.BaseFragment;
import com.caldelia.entity.WaringBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.util.SpaceItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple Fragment subclass.
 * Use the {@link WaringFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WaringFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout RefreshLy;
    @BindView(R.id.recyclerViews)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    WaringListAdapter recycleAdapter;
    /**
     * Bundle key under which the category label is stored.
     */
    private static final String category_ids = "category_ids";
    private String category_id;
    private String title;
    private String desc;
    private int page = 1;
    private int prePage = 10;
    private String searchText = "";
    private int searchType;
    /**
     * Category code sent to Waring_list. It stays empty when the label matches none of the three
     * known ones.
     */
    String type="";
    /**
     * pageNo is the page of the request in flight and is what onSuccess checks. pageNo1 to pageNo3
     * remember how far each type code has paged.
     */
    private int  pageNo = 1,pageNo1 = 1,pageNo2 = 1,pageNo3 = 1;//页码数--默认从第一页加载

    /**
     * Stores only the category label, which onViewCreated reads back and maps to type.
     */
    public static WaringFragment newInstance(String category_id) {

        Bundle bundle = new Bundle();
        bundle.putString(category_ids, category_id);
        WaringFragment fragment = new WaringFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public static WaringFragment newInstance(String category_id, String name, String desc, int searchType) {

        Bundle bundle = new Bundle();
        bundle.putString(category_ids, category_id);
        WaringFragment fragment = new WaringFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.waringfragmnet_layout, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            category_id = bundle.getString(category_ids);
            // The three labels map to codes 1, 2 and 3. The checks are independent, so at most one
            // matches, and any other label leaves type empty.
            if (category_id.equals("传感器")){
                type="1";
            }
            if (category_id.equals("洒水车")){
                type="2";
            }
            if (category_id.equals("喷淋消息")){
                type="3";
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        //设置布局管理器的展示方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        // This adapter is replaced in getData, along with its click listeners, once a non-empty
        // first page arrives.
        recycleAdapter=new WaringListAdapter(getActivity(),mData);
        RefreshLy.setOnRefreshListener(this);//刷新监听
        recyclerView.useDefaultLoadMore();//使用默认的加载更多的View。
        recyclerView.setLoadMoreListener(this);//加载更多的监听。
        //设置数据
        getData(1);
    }

    @Override
    public void onRefresh() {
        // Resets both the type's counter and pageNo to 1 so onSuccess takes the first-page branch.
        // With an unmatched type, pageNo keeps whatever value it had.
        if (type.equals("1")){
            pageNo1=1;
            pageNo=1;
        }
        if (type.equals("2")){
            pageNo2=1;
            pageNo=1;
        }
        if (type.equals("3")){
            pageNo3=1;
            pageNo=1;
        }
        getData(pageNo);
        // The spinner is stopped at once, before the request completes; a non-empty first page
        // stops it again on success.
        RefreshLy.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        if (type.equals("1")){
            // Pre-increment advances the counter and uses the new value. For type 2 after page 1,
            // pageNo2 and pageNo both become 2 and page 2 is requested.
            pageNo = ++pageNo1;
        }
        if (type.equals("2")){
            pageNo = ++pageNo2;
        }
        if (type.equals("3")){
            pageNo = ++pageNo3;
        }

        getData(pageNo);
    }

    /**
     * Backing list shared by every adapter built here: first pages replace its contents and later
     * pages append to it.
     */
    List<WaringBean.AlarmsBean> mData = new ArrayList<>();

    private void getData(final int pageno) {
        NetWorkManager.getInstance().getService()
                .Waring_list(type,pageno,prePage)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<WaringBean>() {
                    @Override
                    public void onSuccess(WaringBean data) {
                        // Branches on the pageno argument, the page this request asked for,
                        // so an overlapping request cannot change which branch is taken.
                        if (pageno==1){
                            // An empty first page swaps the list for the no-data view.
                            if (data.getAlarms().size()==0){
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else {
                                noDataLL.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mData.clear();
                                mData.addAll(data.getAlarms());
                                // A fresh layout manager and adapter are installed on every
                                // non-empty first page, so the listeners below are attached again
                                // each time.
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recycleAdapter = new WaringListAdapter(getActivity(), mData);
                                recyclerView.setAdapter(recycleAdapter);
                                recycleAdapter.setOnItemClickListener(new WaringListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int postion) {
                                        Log.e("llx","预警："+postion);

                                    }
                                });
                                recycleAdapter.setHistoryClickListener(new WaringListAdapter.HistoryClickListener() {
                                    @Override
                                    public void onItemClick(View view, int postion) {
                                        // Only alarms of type 1 open the history screen, with
                                        // sensor_type turned into a String by concatenation. Taps
                                        // on other types do nothing.
                                        if (mData.get(postion).getType()==1){//传感器
                                            Intent intent=new Intent(getContext(), HistoryDataActivity.class);
                                            intent.putExtra("sensor_id",mData.get(postion).getSensorId());
                                            intent.putExtra("sensor_name",mData.get(postion).getTitle());
                                            intent.putExtra("sensor_type",mData.get(postion).getSensorType()+"");
                                            startActivity(intent);//跳转页面
                                        }
                                    }
                                });
                                recycleAdapter.notifyDataSetChanged();
                                RefreshLy.setRefreshing(false);
                                // loadMoreFinish takes (dataEmpty, hasMore). A non-empty first
                                // page always reports more data available, whatever its size.
                                recyclerView.loadMoreFinish(false, true);
                            }

                        }else {
                            // A short page marks the end. For example, 7 alarms on page 3 are
                            // appended and hasMore becomes false, while exactly 10 keeps load-more
                            // active and re-enables refresh.
                            if (data.getAlarms().size() < prePage) {
                                mData.addAll(data.getAlarms());
                                recycleAdapter.notifyDataSetChanged();
                                recyclerView.loadMoreFinish(false, false);
                            }else {
                                mData.addAll(data.getAlarms());
                                recycleAdapter.notifyDataSetChanged();
                                RefreshLy.setEnabled(true);
                                recyclerView.loadMoreFinish(false, true);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base subscriber's handling, and no list state changes
                        // here.
                        super.onError(e);
                    }
                });
    }
}
