/*
 * A sensor's history: the readings of the sensor named by the "sensor_id" extra, listed with
 * HistoryAdapter, newest page first. Pulling down reloads page 1; scrolling to the end asks for
 * the next page and appends it. An empty first page shows the empty-state text.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldelia.adapter.HistoryAdapter;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.HistroyDataBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryDataActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page size sent with every request; a page with fewer rows than this marks the end of the
     * history.
     */
    protected int prePage = 20;
    private int pageNo = 1;
    /**
     * Incremented by each request; a reply whose number is older than the current one is ignored.
     */
    private int requestSeq;
    /**
     * True while a request is pending, so scrolling at the bottom does not send a second one.
     */
    private boolean loading;
    /**
     * Once set, reaching the bottom asks for no more pages until a refresh's reply recomputes it.
     */
    private boolean lastPage;
    private String sensor_id;
    private TextView emptyView;
    private SwipeRefreshLayout refreshLy;
    private HistoryAdapter recycleAdapter;
    private final List<HistroyDataBean.RowsBean> mData = new ArrayList<>();

    @Override
    protected int getResouseId() {
        return R.layout.history_data_layout;
    }

    @Override
    protected void initView() {
        sensor_id = getIntent().getStringExtra("sensor_id");
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText(getIntent().getStringExtra("sensor_name"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.empty_view);
        refreshLy = findViewById(R.id.swipe);
        refreshLy.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recycleAdapter = new HistoryAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list; only then, with no
                // request pending and more pages possible, is the next page asked for.
                if (!view.canScrollVertically(1) && !loading && !lastPage) {
                    pageNo++;
                    getData();
                }
            }
        });
        getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void onRefresh() {
        // A refresh does not check loading, so it can overlap a pending next-page request; the
        // sequence check keeps only the newer reply.
        pageNo = 1;
        getData();
    }

    public void getData() {
        loading = true;
        // E.g. a page-3 request holds seq 3; a refresh makes seq 4, so when the page-3 reply
        // arrives it is dropped and loading stays true until seq 4 answers.
        final int seq = ++requestSeq;
        NetWorkManager.getInstance().getService().history_data(sensor_id, pageNo, prePage)
                .compose(RxUtil.<HistroyDataBean>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<HistroyDataBean>() {
                    @Override
                    public void onSuccess(HistroyDataBean data) {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        refreshLy.setRefreshing(false);
                        // Page 1 replaces the list; any later page is appended to it.
                        if (pageNo == 1) {
                            mData.clear();
                        }
                        mData.addAll(data.getRows());
                        // E.g. 20 rows with a page size of 20 leave more to load, while 7 rows
                        // mark the last page.
                        lastPage = data.getRows().size() < prePage;
                        // The empty text shows only when nothing at all has been gathered, e.g.
                        // page 1 came back with no rows.
                        emptyView.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
                        recycleAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        refreshLy.setRefreshing(false);
                        // A failed next page rolls pageNo back, so the next scroll to the bottom
                        // asks for the same page again; page 1 stays 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }
}
