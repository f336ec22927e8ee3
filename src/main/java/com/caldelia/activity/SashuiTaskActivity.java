/*
 * Lists sprinkler tasks and lets the user take one by choosing an idle vehicle. getData loads the
 * tasks into mData and a fresh adapter. Tapping a task fetches the user's idle vehicles and shows
 * them in a dialog. Tapping a vehicle sends the user id, task id and vehicle id to confirm the
 * job, then reloads the task list and, 2000 ms later, opens DutyGuijiActivity with the returned
 * record id. The task index from the first tap and the vehicle index from the second are captured
 * by nested listeners, so the confirmation reads mData as it stands at that moment.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.adapter.CarKongXainAdapter;
import com.caldelia.adapter.SashuiTaskAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.KongxianCarBean;
import com.caldelia.entity.SashuiTaskBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SashuiTaskActivity extends BaseSimpleActivity {

    Intent intent;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.allredy)
    TextView  allredy;
    @BindView(R.id.tost)
    TextView  tost;
    SashuiTaskAdapter recycleAdapter;
    /**
     * Never changed in this class, so every successful response goes through the page-1 branch.
     */
    private int pageNo = 1;
    String search_key = "";
    /**
     * Shared between the list adapter and the item click handlers, which look up task ids here by
     * position.
     */
    List<SashuiTaskBean.SprinklerTasksBean> mData = new ArrayList<>();
    protected int prePage = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected int getResouseId() {
        return R.layout.task_list;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("洒水任务工单");
        getData("");

    }

    @Override
    public void initData() {

    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    public void getData(String search_key) {
        // Requests the task list with an empty string argument; the callbacks below run after
        // handleResultAsync and bindLifecycle.
        NetWorkManager.getInstance().getService().sashui_task_list("").compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<SashuiTaskBean>() {
            @Override
            public void onSuccess(SashuiTaskBean data) {
                if (pageNo == 1) {
                    // An empty result shows the no-data view, hides the list and returns without
                    // touching mData.
                    if (data.getSprinklerTasks().size() == 0) {
                        noDataLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        return;
                    }
                    noDataLL.setVisibility(View.GONE);
                    // Cleared and refilled in place, so handlers that captured mData see the
                    // latest tasks.
                    mData.clear();
                    mData.addAll(data.getSprinklerTasks());

                    recyclerView.setLayoutManager(new LinearLayoutManager(SashuiTaskActivity.this));
                    recycleAdapter = new SashuiTaskAdapter(SashuiTaskActivity.this,mData);
                    recyclerView.setAdapter(recycleAdapter);
                    recycleAdapter.setOnItemClickListener(new SashuiTaskAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view,int postions) {
                            LoadingDialog.show(SashuiTaskActivity.this,"正在查询空闲车辆...");
                            // Idle vehicles are queried for the stored user id, with the loading
                            // dialog shown until either callback dismisses it.
                            NetWorkManager.getInstance().getService().kongxian_car_list(UserInfoStore.getInstance().getUser_id()).compose(RxUtil.handleResultAsync())
                                    .as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<KongxianCarBean>() {
                                @Override
                                public void onSuccess(KongxianCarBean data) {
                                    LoadingDialog.dismiss(SashuiTaskActivity.this);
                                    View dialogView = getLayoutInflater().inflate(R.layout.duty_layout, null, false);
                                    // A new dialog is built for each task tap. Because outside
                                    // touches do not cancel it, the cancel icon or the back key
                                    // closes it without a choice.
                                    final Dialog dialog = new Dialog(SashuiTaskActivity.this, R.style.popupWindowStyle);
                                    dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    TextView dialog_tilte = (TextView) dialogView.findViewById(R.id.dialog_title);
                                    dialog_tilte.setText("选择您要执勤的车辆");
                                    RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
                                    ImageView cancel = (ImageView) dialogView.findViewById(R.id.dialog_cancel);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    recyclerView.setLayoutManager(new LinearLayoutManager(SashuiTaskActivity.this));
                                    // The adapter shows the returned sprinklers, and the click
                                    // handler below indexes the same list, so both positions refer
                                    // to the same entries.
                                    CarKongXainAdapter adapter = new CarKongXainAdapter(SashuiTaskActivity.this, data.getSprinklers());
                                    recyclerView.setAdapter(adapter);
                                    adapter.setRecordClickListener(new CarKongXainAdapter.RecordClickListener() {
                                        @Override
                                        public void onItemClick(View view, int postion) {

                                            // Confirms the job with the user id, the id of mData
                                            // at postions and the id of the sprinkler at postion,
                                            // each turned into a string with "" +. For example,
                                            // tapping the third task and then the first vehicle
                                            // sends mData.get(2).getId() and
                                            // getSprinklers().get(0).getId().
                                            NetWorkManager.getInstance().getService().get_sure_job(UserInfoStore.getInstance().getUser_id(),""+mData.get(postions).getId(),""+data.getSprinklers().get(postion).getId()).compose(RxUtil.handleResultAsync()).as(bindLifecycle()).subscribe(new ErrorHandleSubscriber<DataBean>() {
                                                @Override
                                                public void onSuccess(DataBean data) {
                                                    ToastUtils.showLong("任务已确认,准备跳转任务详情, 请在20分钟内启动车辆");
                                                    dialog.dismiss();
                                                    // Reloads the task list after confirmation; it
                                                    // resets mData, but the dialog is already dismissed
                                                    // so no vehicle tap can read the old positions.
                                                    getData("");
                                                    LoadingDialog.dismiss(SashuiTaskActivity.this);
                                                    // Opens the duty screen 2000 ms later. The Handler
                                                    // is tied to the looper of the thread running this
                                                    // callback, and this activity is not finished, so it
                                                    // stays in the back stack.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Intent intent = new Intent(SashuiTaskActivity.this, DutyGuijiActivity.class);
                                                            intent.putExtra("duty_id", ""+data.getSprinklerRecordId());
                                                            startActivity(intent);
                                                        }
                                                    }, 2000);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                    ToastUtils.showLong(e.getMessage());
                                                    LoadingDialog.dismiss(SashuiTaskActivity.this);
                                                }
                                            });
                                        }});
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.showLong(e.getMessage());
                                    LoadingDialog.dismiss(SashuiTaskActivity.this);
                                }
                            });
                        }
                    });
                    recycleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }



    /**
     * Only the back icon has a case; clicks on allredy reach this method but match nothing.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.allredy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }
    }
}
