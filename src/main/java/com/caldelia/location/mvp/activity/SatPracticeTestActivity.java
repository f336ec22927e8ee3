/*
 * Shows a paged list of TrueQuestionBean items in a pull-to-refresh list that also loads more at
 * its end. initView reads the "type" extra, which picks the title and, for "1", the catid. It then
 * wires the adapter over the shared mData list and starts the first load as a refresh. onRefresh
 * and onLoadMore only set pageNo and isRefresh and then call getData. The network callback reads
 * the isRefresh value taken when its request was sent, to decide whether to clear mData before
 * appending the new page. After each page it
 * tells the list, through loadMoreFinish, whether the result was empty.
 */
package com.caldelia.location.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.adapter.SatPractieAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.TrueQuestionBean;
import com.caldelia.location.mvp.model.CallBack;
import com.caldelia.location.mvp.model.CommentModel;
import com.caldelia.location.util.Constant;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SatPracticeTestActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * The adapter is built over this same list instance, so later clear/addAll calls followed by
     * notifyDataSetChanged are what update the screen; reassigning the field would detach it from
     * the adapter.
     */
    List<TrueQuestionBean> mData=new ArrayList<>();
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    private SatPractieAdapter recycleAdapter;
    Intent intent;
    String  testType="";
    /**
     * Stays Constant.adutst unless the type extra is "1", in which case initView replaces it with
     * the intent's "catid".
     */
    String  catid= Constant.adutst;
    Dialog dialog;
    @Override
    protected int getResouseId() {
        return R.layout.activity_sat_practice_test;
    }

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        // The "type" extra is also passed to every request, so the same value picks both the title
        // and the server query.
        testType=getIntent().getStringExtra("type");
        if(testType.equals("1")){
            layoutTitleBarTitleTv.setText("真题模考");
            catid=getIntent().getStringExtra("catid");
        }
        if(testType.equals("30")){
            layoutTitleBarTitleTv.setText("巩固模考");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(30));
        recycleAdapter = new SatPractieAdapter(this, mData);
        recyclerView.setAdapter(recycleAdapter);
        historyRefreshLy.setOnRefreshListener(this);
        // The default load-more footer is enabled first, and then this activity is registered to
        // be called from onLoadMore when the list reaches its end.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(this);
        // Marks the first load as a refresh, so the spinner shows and the callback clears mData
        // before filling it.
        isRefresh = true;
        getData(pageNo,testType,catid);

    }

    @Override
    protected void initData() {

    }
    /**
     * Shared between the refresh/load-more triggers and the asynchronous callback in getData,
     * which reads pageNo when the response arrives and a copy of isRefresh taken at request time.
     */
    private boolean isRefresh = false;
    private int pageNo = 1;

    @Override
    public void onRefresh() {
        // A pull-down always restarts at page 1, so the callback replaces the whole list rather
        // than appending.
        pageNo = 1;
        isRefresh = true;
        getData(pageNo,testType,catid);
    }

    @Override
    public void onLoadMore() {
        // For example, after the first page pageNo goes from 1 to 2, and the next scroll to the
        // end asks for page 3.
        pageNo++;
        isRefresh = false;
        getData(pageNo,testType,catid);
    }
    public void getData(final int page, String testType, final String catid) {
        final boolean refresh = isRefresh;
        // The spinner is shown only for refreshes; load-more uses the list's own footer.
        if (isRefresh) {
            historyRefreshLy.setRefreshing(true);
        }
        // Both the page number and catid are sent with each request, and the callback casts the
        // result to a list of TrueQuestionBean.
        CommentModel.getInstant().get_true_quewtion(page, testType,catid, new CallBack() {
            @Override
            public void onSuccess(Object object, boolean isTrue, String Msg) {
                // The success flag goes to Helper.gotoLogin before the result is handled.
                Helper.gotoLogin(isTrue);
                List<TrueQuestionBean> mMoreList = (List<TrueQuestionBean>) object;
                System.out.println("真题模考数组大小===" + (mMoreList == null ? 0 : mMoreList.size()));
                // historyRefreshLy becomes null once the view binding's unbind has run, so a
                // response arriving after that touches no views.
                if (historyRefreshLy == null) {
                    return;
                }
                // A refresh result replaces the list: the page is reset to 1, the spinner stops
                // and old items are cleared before the new ones are added.
                if (refresh) {
                    pageNo = 1;
                    historyRefreshLy.setRefreshing(false);
                    mData.clear();
                }
                // An empty page ends loading with the first loadMoreFinish flag set to true,
                // unlike the non-empty branch, which passes false.
                if (mMoreList == null || mMoreList.size() == 0) {
                    if (pageNo == 1) {
                        recyclerView.loadMoreFinish(true, true);
                        recycleAdapter.notifyDataSetChanged();
                    } else {
                        recyclerView.loadMoreFinish(true, true);
                        recycleAdapter.notifyDataSetChanged();
                        // The "all loaded" toast appears only past page 1, so an empty first page
                        // shows an empty list with no message.
                        ToastUtils.showToast(SatPracticeTestActivity.this, "已加载全部数据");
                    }
                } else {

                    mData.addAll(mMoreList);
                    recycleAdapter.notifyDataSetChanged();
                    recyclerView.loadMoreFinish(false, true);
                    // The listener is set again on every non-empty page, and its body does
                    // nothing.
                    recycleAdapter.setOnItemClickListener(new SatPractieAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {

                        }
                    });

                }
            }

            @Override
            public void onFailure(String error) {
                // On failure the dialog, if one is set, is cancelled and loading stops; mData is
                // left as it was and a failed load-more page is asked for again next time.
                if (dialog != null) {
                    dialog.cancel();
                }
                if (historyRefreshLy == null) {
                    return;
                }
                if (refresh) {
                    historyRefreshLy.setRefreshing(false);
                } else if (pageNo == page) {
                    pageNo--;
                }
                recyclerView.loadMoreFinish(mData.isEmpty(), true);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);// 必须加上
    }
    @OnClick({R.id.layout_title_bar_back_iv, R.id.layout_title_bar_title_tv})
    public void onViewClicked(View view) {
        // The back icon closes the screen; a tap on the title matches a case but does nothing.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_title_tv:
                break;
        }
    }
    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
