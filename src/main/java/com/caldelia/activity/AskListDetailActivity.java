/*
 * Shows one question thread as a chat-style list: the id from the launching intent is sent to
 * ask_list_detail, and each successful response rebuilds the list from scratch. The question's
 * title and its non-empty photos become outgoing items, and every reply becomes an incoming text
 * item followed by its photos, each stamped with a time formatted from seconds. The adapter holds
 * the same list object that getData fills, so one notifyDataSetChanged call shows the new
 * contents. Pull-to-refresh reloads the whole thread. Tapping an image item opens
 * EnlargeImageDetailActivity with that item's image URL.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.AskListAdapter;
import com.caldelia.adapter.Ask_Detail_List_Adapter;
import com.caldelia.entity.Ask_ListBean;
import com.caldelia.entity.Ask_detail_ListBean;
import com.caldelia.entity.ChatList;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.SystemBarHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AskListDetailActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    /**
     * Reused for each image-enlarge launch from the item click listener.
     */
    Intent intent;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    Dialog dialog;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    @BindView(R.id.practice_test_listView)
    RecyclerView recyclerView;

    List<Ask_ListBean.DataBean> mData = new ArrayList<>();
    protected int prePage = 20;

    private AskListAdapter recycleAdapter;

    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    @Override
    protected int getResouseId() {
        return R.layout.ask_list_detail_layout;
    }

    /**
     * Set to 1 on refresh and raised on load-more; onError reads it to decide which refresh-layout
     * state to restore.
     */
    private int pageNo = 1;

    @Override
    protected void initView() {
        SystemBarHelper.immersiveStatusBar(this);
        // Pads the title bar so it is not hidden under the immersive status bar.
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SystemBarHelper.immersiveStatusBar(this, 0.0F);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("提问");
        // getData parses this with Integer.valueOf, so a missing or non-numeric extra makes the
        // request call throw NumberFormatException.
        mat_id = getIntent().getStringExtra("mat_id");
        Log.i("当前id", "==" + mat_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter gets the list field itself, so later clear and add calls on list change what
        // it shows; list is initialised at construction, so it is not null here.
        chatListAdapter = new Ask_Detail_List_Adapter(this, list, 1);
        recyclerView.setAdapter(chatListAdapter);
        historyRefreshLy.setOnRefreshListener(this);
        recyclerView.setVisibility(View.VISIBLE);
        pageNo = 1;
        getData();
    }


    private Ask_Detail_List_Adapter chatListAdapter;
    private ChatList chatList;
    private List<ChatList> list = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        // A refresh starts again from the first page and replaces the whole thread.
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        pageNo++;
        // Turns off pull-to-refresh while the load-more request runs; onError turns it back on for
        // pages after the first.
        historyRefreshLy.setEnabled(false);
        getData();
    }


    String mat_id = "";

    public void getData() {
        // The raw response passes through RxUtil.handleResultAsync and bindLifecycle before the
        // subscriber's onSuccess or onError runs.
        NetWorkManager.getInstance().getService()
                .ask_list_detail(Integer.valueOf(mat_id))
                .compose(RxUtil.handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<Ask_detail_ListBean>() {
                    @Override
                    public void onSuccess(Ask_detail_ListBean speekEntity) {
                        Log.i("当前数据大小", "==" + speekEntity.getTitle());
                        // Cleared first so a reload replaces the thread and does not append a
                        // second copy of it.
                        list.clear();
                        // create_time is in seconds
                        long timet = Long.valueOf(speekEntity.getCreate_time());
                        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The seconds value is multiplied by 1000 because Date takes milliseconds,
                        // for example 1500 becomes 1500000; the pattern is formatted in the
                        // device's default time zone.
                        String str = sdfTime.format(new Date(timet * 1000));
                        // One shared builder makes every item, and each chain sets type, display
                        // kind, time and either text or an image URL before build.
                        chatList = builder.Types("SendOut").MultipleOptions("Text").Time(str).Content(speekEntity.getTitle()).build();
                        list.add(chatList);
                        // Only question photos with an empty full URL are skipped; reply photos
                        // below are added without that check.
                        if (speekEntity.getPhotos().size() > 0) {
                            for (int i = 0; i < speekEntity.getPhotos().size(); i++) {
                                if (!speekEntity.getPhotos().get(i).getFull().equals("")) {
                                    chatList = builder.Types("SendOut").MultipleOptions("Image").Time(str).Images(speekEntity.getPhotos().get(i).getFull()).build();
                                    list.add(chatList);
                                }
                            }

                        }

                        // For a title with two photos and one reply with one photo, the list ends
                        // up as outgoing text, two outgoing images, incoming text, then one
                        // incoming image, five items in all.
                        if (speekEntity.getContents().size() > 0) {
                            for (int i = 0; i < speekEntity.getContents().size(); i++) {
                                // Each reply carries its own seconds timestamp, and that reply's
                                // photos share its formatted time.
                                long contentTime = Long.valueOf(speekEntity.getContents().get(i).getCreate_time());
                                SimpleDateFormat contentSdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String contentStr = contentSdfTime.format(new Date(contentTime * 1000));

                                chatList = builder.Types("Receive").MultipleOptions("Text").Time(contentStr).Content(speekEntity.getContents().get(i).getContent()).build();
                                list.add(chatList);
                                if (speekEntity.getContents().get(i).getPhotos().size() > 0) {
                                    for (int j = 0; j < speekEntity.getContents().get(i).getPhotos().size(); j++) {
                                        chatList = builder.Types("Receive").MultipleOptions("Image").Time(contentStr).Images(speekEntity.getContents().get(i).getPhotos().get(j).getFull()).build();
                                        list.add(chatList);
                                    }

                                }
                            }

                        }
                        chatListAdapter.notifyDataSetChanged();
                        // The listener is set again on every success; positions it receives index
                        // into the list just rebuilt.
                        chatListAdapter.setItemClickListener(new Ask_Detail_List_Adapter.MyItemClickListener() {
                            @Override
                            public void onItemChatVoice(View mTextView, int position) {
                            }

                            @Override
                            public void onItemChatImage(View mTextView, int position) {
                                // Only items with a non-empty image URL open the enlarged view.
                                if (!list.get(position).getImages().equals("")) {
                                    intent = new Intent(AskListDetailActivity.this, EnlargeImageDetailActivity.class);
                                    intent.putExtra("imgurl", list.get(position).getImages());
                                    startActivity(intent);
                                }

                            }

                            @Override
                            public void onItemChatPlayer(View mTextView, int position) {
                                Log.i("image", "222222");
                            }

                            @Override
                            public void onItemChatHead(View mTextView, int position) {
                                Log.i("消息==","111111=="+position);
                            }
                        });
                        // Stops the refresh spinner once the new list is shown.
                        historyRefreshLy.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The first page only needs its spinner stopped, while later pages undo
                        // the pull-to-refresh lock set in onLoadMore.
                        if (pageNo == 1) {
                            historyRefreshLy.setRefreshing(false);
                        } else {
                            historyRefreshLy.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's views after the base class has run
        // its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBroadcast(Context mContext, Intent intent) {

    }

    public AskListDetailActivity() {

    }

    // 控件点击事件
    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view) {
        // Only the back button is wired, and it closes this screen.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                AskListDetailActivity.this.finish();
                break;

        }
    }

    /**
     * Created at construction and shared by every item getData builds.
     */
    private ChatList.Builder builder = new ChatList.Builder();

}
