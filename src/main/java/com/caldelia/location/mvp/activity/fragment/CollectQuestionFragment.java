/*
 * Shows a paged list of collected items fetched from the server, with pull-to-refresh and
 * load-more. Items can be removed from the collection either one at a time through a swipe menu or
 * in a batch through a multi-select mode. initView wires the list, swipe menu and select-all
 * checkbox to the shared mData list and adapter, and initData triggers the first getData. getData
 * reads the pageNo it asked for to decide between replacing the list (page 1) and appending to it, and every
 * successful delete resets pageNo to 1 and reloads. Multi-select mode is switched by
 * CollectQuestionEvent posts on EventBus, which set the select flag that item taps and the cancel
 * button consult.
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
import com.caldelia.location.adapter.CollectQuestionAdapter;
import com.caldelia.location.base.BaseFragment;
import com.caldelia.location.bean.CollectBean;
import com.caldelia.location.bean.CollectEntity;
import com.caldelia.location.bean.CollectQuestionEvent;
import com.caldelia.location.util.SpaceItemDecoration;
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

public class CollectQuestionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeMenuRecyclerView.LoadMoreListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * followed by a notify call, and must never be reassigned.
     */
    private List<CollectBean> mData = new ArrayList<>();
    private CollectQuestionAdapter recycleAdapter;

    @BindView(R.id.my_collection_listView)
    SwipeMenuRecyclerView myCollectionListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ch_choose)
    CheckBox chChoose;

    @BindView(R.id.tv_cancel_collect)
    TextView tvCancelCollect;

    /**
     * A 1-based page index sent to the server. onRefresh and a successful delete reset it to 1,
     * and onLoadMore increments it before fetching.
     */
    private int pageNo = 1;

    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    /**
     * True while multi-select mode is on, and set only by onCollectSelect. When false, a tap opens
     * the detail screen; when true, a tap toggles the item's selection.
     */
    private boolean select;

    @Override
    protected void initView() {
        myCollectionListView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        myCollectionListView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        myCollectionListView.setLoadMoreListener(this); // 加载更多的监听。

        // The adapter receives mData itself, so later changes to the list show up after a notify
        // call.
        recycleAdapter = new CollectQuestionAdapter(getContext(), mData);

        myCollectionListView.setSwipeMenuCreator(swipeMenuCreator);
        myCollectionListView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        myCollectionListView.setAdapter(recycleAdapter);
        myCollectionListView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.a_marign_10)));
        // Checking or unchecking this box sets the selection of every loaded row through
        // onCheckedChanged.
        chChoose.setOnCheckedChangeListener(this);
        recycleAdapter.setOnItemClickListener(new CollectQuestionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside select mode, the tapped item's type tag and id decide which detail
                // screen to open.
                if (!select){
                    typeJump(mData.get(position).getType().getTag(),mData.get(position).getRid());
                }else {
                    mData.get(position).setSelect(!mData.get(position).isSelect());
                    if (!mData.get(position).isSelect()) {
                        // The listener is detached while the box is unchecked, so that
                        // onCheckedChanged does not also clear every other row's selection. The
                        // listener is restored right after.
                        chChoose.setOnCheckedChangeListener(null);
                        chChoose.setChecked(false);
                        chChoose.setOnCheckedChangeListener(CollectQuestionFragment.this);
                    }
                    // Only the tapped row is redrawn. Selecting every row one by one never
                    // re-checks the select-all box.
                    recycleAdapter.notifyItemChanged(position);

                }

            }
        });
    }
    /**
     * Opens the detail screen for the tags "matter", "text" and "dict", passing the tag and id
     * through unchanged. Any other tag falls through the switch and nothing opens.
     */
    public void typeJump(String tag,int id){
        switch (tag){
            case "matter":
                AskDetailActivity.launcherActivity(getActivity(),id,tag);
                break;
            case "text":
                AskDetailActivity.launcherActivity(getActivity(),id,tag);
                break;
            case "dict"://字典
                AskDetailActivity.launcherActivity(getActivity(),id,tag);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart can run again after
        // returning to this screen. The isRegistered check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_collect;
    }


    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void addOnClick() {
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and the bound views and the cancel click are
        // attached to it here. The returned Unbinder is released in onDestroyView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectSelect(CollectQuestionEvent collectQuestionEvent) {
        // The bound views are nulled after unbind, so an event that arrives without a bound view
        // is ignored.
        if (llData==null){
            return;
        }
        // Type 1 turns select mode on and shows the bottom action bar. Any other type turns it off
        // and hides the bar. The adapter is told in both cases so its rows render the right state.
        if (collectQuestionEvent.getType() == 1) {
            llData.setVisibility(View.VISIBLE);
            select=true;
        } else {
            llData.setVisibility(View.GONE);
            select=false;
        }
        recycleAdapter.setSelect(select);
    }


    /**
     * Gives every row one right-side swipe item, the cancel-collect action, with a fixed width
     * from dimens and full row height. The left menu stays empty.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);

            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setBackgroundColor(Color.parseColor("#E72E23"))
                        .setText(R.string.cancel_collect2)
                        .setTextSize(18)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }

        }
    };
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the delete request, so the row does not stay swiped open
            // while the list reloads.
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // Item在Adapter中的Position：
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单的索引
            int menuPosition = menuBridge.getPosition();
            // Only the right menu has an item, so a right-direction tap always means
            // cancel-collect for the row at adapterPosition.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // A single id is passed as a string, in the same form delete uses for comma-joined
                // batch ids.
                delete(mData.get(adapterPosition).getId() + "");

            }
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are cleared and the EventBus subscription is dropped together with the
        // view.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Outside select mode this does nothing. Otherwise it joins the ids of every selected row with
     * commas; for example, selected ids 5 and 9 build "5,9,", and the trailing comma is cut so
     * delete gets "5,9". If nothing is selected, a toast asks the user to pick items.
     */
    @OnClick(R.id.tv_cancel_collect)
    public void onViewClicked() {
        if (!select){
            return;
        }
        if (select) {

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).isSelect()) {
                    buffer.append(mData.get(i).getId() + ",");
                }
            }
            if (buffer.length() == 0) {
                ToastUtils.showToast(getContext(), "请选择取消收藏内容");
            } else {
                delete(buffer.substring(0, buffer.length() - 1));
            }


        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getData();

    }

    @Override
    public void onLoadMore() {
        pageNo++;
        getData();
    }

    public void getData() {
        // On page 1 the refresh spinner is shown. On later pages pull-to-refresh is disabled
        // instead, so a refresh cannot reset pageNo while an append is still pending.
        if (pageNo == 1) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        final int requestPage = pageNo;
        // Requests 20 items of type "matter" for the current pageNo.
        NetWorkManager.getInstance().getService().fond(pageNo, 20, "matter")
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CollectEntity>() {
                    @Override
                    public void onSuccess(CollectEntity data) {
                        if (data == null) {
                            return;
                        }
                        // Page 1 replaces the whole list and shows the empty-state view when the
                        // server returns nothing. Later pages are appended and pull-to-refresh is
                        // enabled again.
                        if (requestPage == 1) {
                            mData.clear();
                            mData.addAll(data.getData());
                            recycleAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);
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

                        // The second argument tells the list whether more pages remain. For
                        // example, current page 3 with last page 3 gives false, which stops
                        // further load-more calls.
                        myCollectionListView.loadMoreFinish(false, data.getCurrent_page() == data.getLast_page() ? false : true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This undoes whichever refresh-state change getData made at its start,
                        // based on the page it asked for.
                        if (requestPage == 1) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            if (pageNo == requestPage) pageNo--;
                            swipeRefreshLayout.setEnabled(true);
                            myCollectionListView.loadMoreFinish(false, true);
                        }
                    }
                });


    }

    /**
     * Accepts one id or several comma-joined ids. A non-null success reloads from page 1 so the
     * list matches the server, and a failure shows the exception text in a toast.
     */
    public void delete(String id) {
        NetWorkManager.getInstance().getService()
                .fond_del(id)
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (data == null) {
                            return;
                        }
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
        // Only rows loaded so far are affected. Rows from pages fetched later keep whatever
        // selection state they arrive with.
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(isChecked);
        }
        recycleAdapter.notifyDataSetChanged();
    }
}
