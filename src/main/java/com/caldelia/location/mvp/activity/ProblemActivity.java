/*
 * Shows a paged, pull-to-refresh list of common questions fetched from the server. Tapping an item
 * opens a detail screen, and two shortcut rows open the dialer or the feedback screen. initView
 * sets up the status bar, list, empty view and listeners, and initData then calls getData. getData
 * loads the page held in the inherited page counter and also refreshes the support phone number.
 * Each response either replaces the list on page 1 or appends to it, and the spinner and load-more
 * footer are toggled so a refresh and a load-more never show as running together.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.ProblemAdapter;
import com.caldelia.location.base.BaseListSimpleActivity;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.ProblemBean;
import com.caldelia.location.bean.QuestionEntity;
import com.caldelia.location.util.SystemBarHelper;

public class ProblemActivity extends BaseListSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    RecyclerView recyclerView;

    private ProblemAdapter recycleAdapter;

    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest;
    Intent intent;


    @Override
    protected int getResouseId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        // On API 23 and above the bar is also made fully transparent (alpha 0.0) and given dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0.0F);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("常见问题");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycleAdapter = new ProblemAdapter(R.layout.item_problem);
        recyclerView.setAdapter(recycleAdapter);
        // The parent is passed only so the empty view gets proper layout params. attachToRoot
        // false leaves the adapter to add the view, and the adapter shows it when the list has no
        // items.
        View view = getLayoutInflater().inflate(
                R.layout.recycler_view_no_data, (ViewGroup) recyclerView.getParent(), false);
        recycleAdapter.setEmptyView(view);
        // The activity itself handles both pull-to-refresh and the adapter's load-more callback.
        historyRefreshLy.setOnRefreshListener(this);
        recycleAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getItem yields null for a position outside the data, so such a click is ignored.
                // The extras keys content and title must match the keys ProblemDetailActivity
                // reads.
                ProblemBean question = (ProblemBean) baseQuickAdapter.getItem(position);
                if (question == null) return;
                Intent intent = new Intent(ProblemActivity.this, ProblemDetailActivity.class);
                intent.putExtra("content", question.getContent());
                intent.putExtra("title", question.getTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void getData() {
        // Page 1 is a full refresh and shows the spinner. Any other page is a load-more, so
        // pull-to-refresh stays disabled until the response arrives, which keeps the two from
        // overlapping.
        if (page == 1) {
            historyRefreshLy.setRefreshing(true);
        } else {
            historyRefreshLy.setEnabled(false);
        }
        NetWorkManager.getInstance().getService()
                .question(page, prePage)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<QuestionEntity>() {
                    @Override
                    public void onSuccess(QuestionEntity questionEntity) {
                        // A null data list ends the request without touching the items: the
                        // spinner stops, or swipe is re-enabled and the footer is marked as ended.
                        if (questionEntity.getData() == null) {
                            if (page == 1) {
                                historyRefreshLy.setRefreshing(false);
                            } else {
                                historyRefreshLy.setEnabled(true);
                                recycleAdapter.loadMoreEnd(false);
                            }
                            return;
                        }
                        if (page == 1) {
                            recycleAdapter.setNewData(questionEntity.getData());
                            historyRefreshLy.setRefreshing(false);
                        } else {
                            historyRefreshLy.setEnabled(true);
                            recycleAdapter.addData(questionEntity.getData());
                            recycleAdapter.loadMoreComplete();
                        }
                        // The flag is true when the page came back short. With prePage 10, seven
                        // items gives true and ten items gives false.
                        recycleAdapter.loadMoreEnd(questionEntity.getData().size() < prePage);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failure on page 1 only stops the spinner. A load-more failure
                        // re-enables swipe, steps page back by one so that page is requested
                        // again, and puts the footer in its failed state.
                        if (page == 1) {
                            historyRefreshLy.setRefreshing(false);
                        } else {
                            historyRefreshLy.setEnabled(true);
                            page--;
                            recycleAdapter.loadMoreFail();
                        }
                    }
                });
        // This request runs on every getData call, refresh and load-more alike. service_phone
        // changes only when a non-null number arrives, so a failure keeps the previous value.
        NetWorkManager.getInstance().getService()
                .service_phone("")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String phone) {
                        Log.e("电话===", phone);
                        if (phone == null) {
                            return;
                        }
                        service_phone = phone;
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * Holds the number used by the dial shortcut, filled in by the service_phone request.
     */
    String service_phone = "";


    @OnClick({R.id.layout_title_bar_back_iv, R.id.ll_service, R.id.ll_suggest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.ll_service://服务电话
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call, so no call permission is involved.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + service_phone)));
                break;
            case R.id.ll_suggest:
                startActivity(new Intent(ProblemActivity.this, FeedbackActivity.class));
                break;
        }
    }
}
