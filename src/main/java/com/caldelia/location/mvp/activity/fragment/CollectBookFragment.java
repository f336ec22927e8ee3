/*
 * Shows the user's collected "text" items as a paged list, with pull-to-refresh, load-more, a
 * swipe menu that removes one item, and a select mode for removing several at once. mData is
 * shared by the adapter, the select-all checkbox, the row click handler and the network callbacks.
 * The pageNo a request asked for decides whether its response replaces the list or is appended to it. Select mode is turned
 * on and off by CollectBookEvent posts on EventBus. Every successful delete reloads the list from
 * page 1, so the list always comes back from the server and is never patched locally.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.CollectBookAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.bean.CollectBean;
import com.caldelia.location.bean.CollectBookEvent;
import com.caldelia.location.bean.CollectEntity;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectBookFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.my_collection_listView)
    SwipeMenuRecyclerView myCollectionListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ch_choose)
    CheckBox chChoose;
    @BindView(R.id.tv_cancel_collect)
    TextView tvCancelCollect;
    Unbinder unbinder;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    private CollectBookAdapter recycleAdapter;
    private boolean select;//是否是选择状态
    private List<CollectBean> mData = new ArrayList<>();
    /**
     * This 1-based page number is used for the next request. A value of 1 means the response
     * replaces mData, and any higher value means it is appended.
     */
    private int pageNo = 1;

    public CollectBookFragment() {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        myCollectionListView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        myCollectionListView.useDefaultLoadMore();
        myCollectionListView.setLoadMoreListener(this);
        recycleAdapter = new CollectBookAdapter(getContext(), mData);
        myCollectionListView.setSwipeMenuCreator(swipeMenuCreator);
        myCollectionListView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        myCollectionListView.setAdapter(recycleAdapter);
        chChoose.setOnCheckedChangeListener(this);
        recycleAdapter.setOnItemClickListener(new CollectBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside select mode a tap opens the item's detail screen. In select mode it only
                // toggles that row's selection.
                if (!select) {
                    typeJump(mData.get(position).getType().getTag(), mData.get(position).getRid(), mData.get(position).getRinfo().getTitle());
                } else {
                    mData.get(position).setSelect(!mData.get(position).isSelect());
                    if (!mData.get(position).isSelect()) {
                        // The listener is taken off before the select-all box is unchecked, so
                        // onCheckedChanged does not run and deselect every row. If three rows were
                        // selected and one is tapped off, the other two stay selected and only the
                        // box clears.
                        chChoose.setOnCheckedChangeListener(null);
                        chChoose.setChecked(false);
                        chChoose.setOnCheckedChangeListener(CollectBookFragment.this);
                    }
                    recycleAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Only the tags "matter", "dict" and "text" open a screen, and any other tag does nothing. The
     * type must not be null, because a switch on a null String throws a NullPointerException.
     */
    public void typeJump(String type, int id, String title_name) {
        switch (type) {
            case "matter":
                AskDetailActivity.launcherActivity(getActivity(), id, "matter");
                break;
            case "dict":
                AskDetailActivity.launcherActivity(getActivity(), id, "dict");
                break;
            case "text":
                AskDetailActivity.launcherActivity(getActivity(), id, "text");
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again. EventBus refuses a second
        // registration of the same subscriber, so the registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void addOnClick() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSelect(CollectBookEvent collectBookEvent) {
        // Events can arrive after onDestroyView has unbound the views, which leaves llData null.
        // Returning here avoids touching a released layout.
        if (llData == null)
            return;
        // A type of 1 enters select mode and shows the bottom action bar. Any other value leaves
        // select mode and hides the bar.
        if (collectBookEvent.getType() == 1) {
            llData.setVisibility(View.VISIBLE);
            select = true;
        } else {
            llData.setVisibility(View.GONE);
            select = false;
        }
        recycleAdapter.setSelect(select);

    }

    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            // Only a right-side menu is created, holding one full-height item that is as wide as
            // the dimension resource.
            swipeRightMenu.addMenuItem(new SwipeMenuItem(getContext())
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23"))
                    .setText(R.string.cancel_collect2)
                    .setTextSize(18)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row slides back before the reload from delete
            // replaces the data.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            // In this swipe library -1 is the right-side direction, which is the only menu the
            // creator adds.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                delete(mData.get(adapterPosition).getId() + "");
            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After this call the @BindView fields are null, which is why onCollectSelect checks
        // llData.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel_collect)
    public void onViewClicked() {
        // The button does nothing unless select mode is on.
        if (select) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelect()) {
                    // Each selected id is followed by a comma. With ids 3 and 7 selected the
                    // buffer holds "3,7," and the substring below trims it to "3,7".
                    stringBuffer.append(mData.get(i).getId() + ",");
                }
            }
            // When nothing is selected a toast is shown and no request is sent.
            if (stringBuffer.length() == 0) {
                ToastUtils.showToast(getContext(), "请选择取消收藏内容");
                return;
            }
            delete(stringBuffer.substring(0, stringBuffer.length() - 1));
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Load-more requests the next page, and its response is appended to mData.
        pageNo++;
        getData();
    }

    public void getData() {
        // The first page shows the refresh spinner. Later pages disable the swipe gesture, so a
        // pull-to-refresh cannot start while more data is loading.
        if (pageNo == 1)
            swipeRefreshLayout.setRefreshing(true);//显示下拉刷新
        else {
            swipeRefreshLayout.setEnabled(false);
        }
        final int requestPage = pageNo;
        // Each page asks for 20 collected items of type "text".
        NetWorkManager.getInstance().getService().fond(pageNo, 20, "text")
                .compose(RxUtil.handleResultAsync())
                .as(this.bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CollectEntity>() {
                    @Override
                    public void onSuccess(CollectEntity data) {
                        if (data == null)
                            return;
                        if (requestPage == 1) {
                            mData.clear();
                            mData.addAll(data.getData());
                            recycleAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);
                            // The empty placeholder is only updated on a first-page load, because
                            // appended pages cannot empty the list.
                            if (mData.size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                            } else {
                                noDataLL.setVisibility(View.GONE);
                            }
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            mData.addAll(data.getData());
                            recycleAdapter.notifyDataSetChanged();
                        }
                        // The second argument says whether more pages exist. With current_page 2
                        // and last_page 2 it is false, and load-more stops.
                        myCollectionListView.loadMoreFinish(false, data.getCurrent_page() == data.getLast_page() ? false : true);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The UI state set in getData is undone for the kind of request that
                        // failed.
                        if (requestPage == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            // The failed page is requested again by the next load-more.
                            if (pageNo == requestPage) pageNo--;
                            myCollectionListView.loadMoreFinish(false, true);
                        }
                    }
                });
    }

    public void delete(String ids) {
        // ids holds a single id from the swipe menu or a comma-joined list from the cancel button.
        NetWorkManager.getInstance().getService().fond_del(ids)
                .compose(RxUtil.handleResultAsync())
                .as(this.bindLifecycle()).subscribe(new ErrorHandleSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                if (data == null)
                    return;
                // After a delete the first page is fetched again, so the list and the empty
                // placeholder match the server.
                pageNo = 1;
                getData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast(getContext(), e.toString());
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The select-all box sets every loaded row to its own state and then redraws the whole
        // list.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(isChecked);
        }
        recycleAdapter.notifyDataSetChanged();
    }
}
