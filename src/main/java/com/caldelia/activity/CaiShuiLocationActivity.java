/*
 * The water-collection points (the account tab's "watermap" menu and row): the points from the
 * backend as a list with their coordinates; a row opens EditCaiShuiLocationActivity for that point
 * with its id, name and photo. Pulling down, and coming back from the edit screen, reloads the list.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldelia.entity.CaiShuiBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Pulling the layout's swipe gesture calls onRefresh here, which runs the same load as initData,
 * so a pull and a return from the edit screen both fetch the list afresh.
 */
public class CaiShuiLocationActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout refreshLy;
    private View noDataLL;
    /**
     * Holds the rows on screen; each successful load hands its whole list to setNewData, so rows
     * are replaced, never appended.
     */
    private BaseQuickAdapter<CaiShuiBean.ListBean, BaseViewHolder> recycleAdapter;

    @Override
    protected int getResouseId() {
        return R.layout.caishui_location_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText("采水点");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(v -> finish());
        noDataLL = findViewById(R.id.no_data);
        refreshLy = findViewById(R.id.swipe_refresh_layout);
        refreshLy.setOnRefreshListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the point's name and one line of coordinates, e.g. lng 120.1 and lat 30.2
        // give "经度:120.1  纬度:30.2".
        recycleAdapter = new BaseQuickAdapter<CaiShuiBean.ListBean, BaseViewHolder>(R.layout.caishui_location_item) {
            @Override
            protected void convert(BaseViewHolder helper, CaiShuiBean.ListBean item) {
                helper.setText(R.id.name, item.getName());
                helper.setText(R.id.weizhi, "经度:" + item.getLng() + "  纬度:" + item.getLat());
            }
        };
        // The point is read from the adapter at the tapped position, so it is the row as last
        // loaded; its id, name and image go to the edit screen as extras.
        recycleAdapter.setOnItemClickListener((adapter, view, position) -> {
            CaiShuiBean.ListBean point = recycleAdapter.getItem(position);
            Intent intent = new Intent(this, EditCaiShuiLocationActivity.class);
            intent.putExtra("id", point.getId());
            intent.putExtra("name", point.getName());
            intent.putExtra("image", point.getImage());
            startActivity(intent);
        });
        recyclerView.setAdapter(recycleAdapter);
    }

    /**
     * Runs on every start, so the list shows an edit as soon as the edit screen closes.
     */
    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // The start and every pull send the same two fixed arguments, "1" and "100".
        NetWorkManager.getInstance().getService().get_cs__data("1", "100")
                .compose(RxUtil.<CaiShuiBean>handleResultAsync())
                .as(this.<CaiShuiBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CaiShuiBean>() {
                    @Override
                    public void onSuccess(CaiShuiBean data) {
                        // The spinner is stopped on both success and error; without this it would
                        // keep turning after a pull.
                        refreshLy.setRefreshing(false);
                        // A null list counts as empty, as does an empty one, and either shows the
                        // no-data view.
                        boolean empty = data.getList() == null || data.getList().isEmpty();
                        noDataLL.setVisibility(empty ? View.VISIBLE : View.GONE);
                        recycleAdapter.setNewData(data.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the rows from the last good load stay on screen; only the
                        // spinner is stopped.
                        super.onError(e);
                        refreshLy.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
