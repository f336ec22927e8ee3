/*
 * Shows one site's sensors in a paged list with swipe-to-refresh, and links rows and toolbar
 * actions to warning, history, maintenance and settings screens. initView reads the site id, name
 * and location from the launching Intent, wires the adapter and listeners, and loads page 1
 * through getData. onRefresh and onLoadMore change pageNo and call getData again with the current
 * sensor_id filter. getData fills the shared mData list that every row callback indexes by
 * position: it replaces the list on page 1 and appends on later pages. The title-bar device picker
 * reads devicelistmData, which getDeviceList fills, and choosing a device resets paging and
 * reloads.
 */
package com.caldelia.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.AskListAdapter;
import com.caldelia.adapter.EasyJianCeAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.FengJiStatusEntity;
import com.caldelia.entity.PenLinStaus;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.EquipmentBean;
import com.caldelia.location.bean.SensorDataBean;
import com.caldelia.location.publicview.JianCeBottomDialog;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;
import com.caldelia.location.util.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表控制器
 */

public class AskListActivity extends BaseSimpleActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeMenuRecyclerView.LoadMoreListener {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.practice_test_listView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    @BindView(R.id.device_name)
    TextView mDevicename;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.addres)
    TextView mAddres;
    @BindView(R.id.wind)
    TextView mWind;
    Dialog dialog;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    Intent intent;
    @BindView(R.id.data_defend)
    TextView mDataDefend;
    @BindView(R.id.yujing_set)
    TextView mYujingSet;
    @BindView(R.id.add_device)
    RelativeLayout mAddDevice;
    @BindView(R.id.fjstaus)
    TextView staus;
    @BindView(R.id.scan_code)
    ImageView scancode;
    @BindView(R.id.fengjiview)
    RelativeLayout fengjiview;
    @BindView(R.id.change_dushu)
    TextView change_dushu;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;

    /**
     * Devices offered by the title-bar picker; only getDeviceList fills it, and the picker reads
     * it by the tapped position.
     */
    List<EquipmentBean> devicelistmData = new ArrayList<>();
    /**
     * Rows behind the list; every AskListAdapter built here wraps this same instance, so clear,
     * addAll and remove on it change what is shown once notifyDataSetChanged runs.
     */
    List<SensorDataBean.RowsBean> mData = new ArrayList<>();
    private AskListAdapter recycleAdapter;
    String ore_id = "";
    String ore_name = "";
    String ore_site = "";
    /**
     * Page size sent with each getData request; choosing a device sets it back to 20.
     */
    protected int prePage = 20;
    /**
     * 1-based page index for getData; page 1 replaces mData, any higher page appends to it.
     */
    private int pageNo = 1;
    /**
     * Sensor filter passed to getData, starting as "suoyou" until a device is picked;
     * getDeviceList also compares it with "suoyou" before hiding fengjiview.
     */
    String sensor_id = "suoyou";
    String zhuji_id = "";


    @Override
    protected void initView() {
        // Status bar is made immersive and the title bar is given matching height and padding; on
        // API 23 and later the call is repeated with 0 and dark status-bar mode is set.
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        //接收从上个页面过来的值
        ore_id = getIntent().getStringExtra("oreid");
        // When an extra is absent getStringExtra returns null, which the TextViews below show as
        // empty text.
        ore_name = getIntent().getStringExtra("name");
        ore_site = getIntent().getStringExtra("location");
        layoutTitleBarTitleTv.setText(ore_name);
        mName.setText(ore_name);
        mAddres.setText(ore_site);
        findViewById(R.id.detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // 设置为垂直布局，这也是默认的
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // 添加分割线
        SpaceItemDecoration dividerItem = new SpaceItemDecoration(30);
        //设置item分割线大小=30

        recyclerView.addItemDecoration(dividerItem);
        // The adapter built here shows every page getData loads, so both row listeners set on it
        // keep working.
        recycleAdapter = new AskListAdapter(this, mData);
        // User type "1" hides address editing, device adding and data maintenance; type "2"
        // reveals warning settings, wind-direction editing and the scanner; any other type keeps
        // the layout's default visibility.
        if (UserInfoStore.getInstance().getUserType().equals("1")) {
            edit.setVisibility(View.GONE);
            mAddDevice.setVisibility(View.GONE);
            mDataDefend.setVisibility(View.GONE);
        }
        if (UserInfoStore.getInstance().getUserType().equals("2")) {
            mYujingSet.setVisibility(View.VISIBLE);
            change_dushu.setVisibility(View.VISIBLE);
            scancode.setVisibility(View.VISIBLE);
        }
        // Must come before setAdapter, because RecyclerView rejects a stable-id change once the
        // adapter has observers.
        recycleAdapter.setHasStableIds(true);
        recyclerView.setAdapter(recycleAdapter);
        historyRefreshLy.setOnRefreshListener(this);
        // The default footer shows load-more progress, and the listener calls onLoadMore when the
        // list reaches its end.
        recyclerView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        recyclerView.setLoadMoreListener(this); // 加载更多的监听。

        // Opens WarningSetActivity for the tapped row, passing its ore sensor id and name.
        recycleAdapter.setOnItemClickListener(new AskListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Log.e("llx", "预警：" + postion);
                intent = new Intent(AskListActivity.this, WarningSetActivity.class);
                intent.putExtra("sensor_id", mData.get(postion).getOreSensorId());
                intent.putExtra("sensor_name", mData.get(postion).getSensorName());
                startActivity(intent);

            }
        });
        // Opens HistoryDataActivity with the row's sensor id, name and type, whatever the type is.
        recycleAdapter.setHistoryClickListener(new AskListAdapter.HistoryClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Log.e("llx", "历史数据" + mData.get(postion).getSensorId() + "===" + mData.get(postion).getSensorType());
                if (mData.get(postion).getSensorType().equals("10")) {
                    intent = new Intent(AskListActivity.this, HistoryDataActivity.class);
                    intent.putExtra("sensor_id", mData.get(postion).getSensorId());
                    intent.putExtra("sensor_name", mData.get(postion).getSensorName());
                    intent.putExtra("sensor_type", mData.get(postion).getSensorType());
                    startActivity(intent);
                } else {
                    intent = new Intent(AskListActivity.this, HistoryDataActivity.class);
                    intent.putExtra("sensor_id", mData.get(postion).getSensorId());
                    intent.putExtra("sensor_name", mData.get(postion).getSensorName());
                    intent.putExtra("sensor_type", mData.get(postion).getSensorType());
                    startActivity(intent);
                }
            }
        });
        recycleAdapter.notifyDataSetChanged();

        scancode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks this app's CAMERA grant and never requests it; without the grant
                // the user gets a toast and the scanner does not open.
                int cameraPerm = AskListActivity.this.getPackageManager()
                        .checkPermission(Manifest.permission.CAMERA, getPackageName());
                boolean hasCameraPermission = (cameraPerm == PackageManager.PERMISSION_GRANTED);

                if (!hasCameraPermission) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请授权允许打开摄像头权限");

                } else {
                    // The scanner receives the site id under "oreid".
                    Intent intent = new Intent(AskListActivity.this, ScanCodeActivity.class);
                    intent.putExtra("oreid", ore_id);
                    startActivity(intent);
                }

            }
        });
        // The first load uses page 1 and the starting "suoyou" filter.
        pageNo = 1;
        getData(sensor_id);
        getDeviceList(ore_id);
    }

    /**
     * 获取喷淋状态
     */
    public void getPenLinStaus() {
        // Requests the site's spray state: state 1 shows "开" in red and any other value shows "关"
        // in black. It writes to the same staus view as getFengJiStaus, so whichever response
        // arrives last decides the text.
        NetWorkManager.getInstance()
                .getService()
                .get_penlin_staus(ore_id)
                .compose(RxUtil.<PenLinStaus>handleResultAsync())
                .as(this.<PenLinStaus>bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<PenLinStaus>() {

                    // 成功返回的结果
                    @Override
                    public void onSuccess(PenLinStaus data) {
                        if (data.getSprayState() == 1) {
                            staus.setText("开");
                            staus.setTextColor(Color.RED);
                        } else {
                            staus.setText("关");
                            staus.setTextColor(Color.BLACK);
                        }

                    }

                    // 错误返回的结果
                    @Override
                    public void onError(Throwable e) {
                        // Only the base handler runs, so staus keeps its previous text.
                        super.onError(e);

                    }
                });

    }

    /**
     * 获取设备列表
     */
    public void getDeviceList(String ore_id) {
        // Loads the site's devices. An empty result sets the title to "未绑定设备" and returns, keeping
        // any devices loaded earlier; it hides fengjiview only while no device filter has been
        // set. A non-empty result shows fengjiview and replaces devicelistmData; the filter stays
        // as it is, so later load-mores append pages of the list already shown.
        NetWorkManager.getInstance()
                .getService()
                .All_Device_list(ore_id)
                .compose(RxUtil.<List<EquipmentBean>>handleResultAsync())
                .as(this.<List<EquipmentBean>>bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<List<EquipmentBean>>() {

                    @Override
                    public void onSuccess(List<EquipmentBean> data) {
                        // 成功返回的结果
                        Log.e("数组==123..---", data.size() + "");
                        if (data.size() == 0) {
                            layoutTitleBarRightTv.setText("未绑定设备");
                            if (sensor_id.equals("suoyou")) {
                                fengjiview.setVisibility(View.GONE);
                            }

                            return;
                        }
                        fengjiview.setVisibility(View.VISIBLE);

                        devicelistmData.clear();
                        devicelistmData.addAll(data);


                    }

                    // 错误返回的结果
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });

    }


    @Override
    public void onRefresh() {
        // Resets to page 1 and reloads with the current filter. The spinner is cleared at once,
        // before the response arrives.
        pageNo = 1;
        getData(sensor_id);
        historyRefreshLy.setRefreshing(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getResouseId() {
        // Layout inflated for this screen.
        return R.layout.activity_punch_card_list;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    public void onLoadMore() {
        // Advances before requesting, so after page 1 getData asks for page 2 of size 20 and
        // appends those rows to mData.
        pageNo++;
        getData(sensor_id);

    }

    /**
     * 获取风机状态
     *
     * @param sensor_id
     */
    public void getFengJiStaus(String sensor_id) {
        // Requests a device's run state and maps it onto staus: 1 and 2 show "运行中" in green, 3
        // shows "工频" in blue, and 4 shows the fault text in red. Any other value leaves the
        // previous text.
        NetWorkManager.getInstance()
                .getService()
                .getFengJi_status(sensor_id)
                .compose(RxUtil.<FengJiStatusEntity>handleResultAsync())
                .as(this.<FengJiStatusEntity>bindLifecycle())
                .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<FengJiStatusEntity>() {
                    // 成功返回的结果
                    @Override
                    public void onSuccess(FengJiStatusEntity data) {
                        if (data.getOperatingStatus() == 1) {
                            staus.setText("运行中");
                            staus.setTextColor(Color.parseColor("#83d383"));
                        }
                        if (data.getOperatingStatus() == 2) {
                            staus.setText("运行中");
                            staus.setTextColor(Color.parseColor("#83d383"));
                        }
                        if (data.getOperatingStatus() == 3) {

                            staus.setText("工频");
                            staus.setTextColor(Color.parseColor("#129aee"));
                        }
                        if (data.getOperatingStatus() == 4) {
                            // State 4 shows the returned fault value as text instead of a fixed
                            // label.
                            staus.setText(data.getFault().toString());
                            staus.setTextColor(Color.RED);
                        }
                    }

                    // 错误返回的结果
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handler runs, the exception message is shown in red in
                        // place of the status.
                        staus.setText(e.getMessage());
                        staus.setTextColor(Color.RED);

                    }


                });
    }

    /**
     * Builds one red "删除设备" item on the right side of a row, as wide as the a_marign_70 dimension
     * and as tall as the row.
     */
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.a_marign_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(AskListActivity.this)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                    .setBackgroundColor(Color.parseColor("#E72E23"))
                    .setText("删除设备")
                    .setTextSize(18)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
        }
    };

    // 菜单点击监听。
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {

            // Closes the menu before acting, so the row slides back while the delete request is
            // still pending.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 如果是左侧菜单，值是：SwipeMenuRecyclerView#LEFT_DIRECTION，如果是右侧菜单，请注意这里的值是：SwipeMenuRecyclerView#RIGHT_DIRECTION.
            // Kept final so the async success callback can remove that same index.
            final int adapterPosition = menuBridge.getAdapterPosition(); // 要操作的RecyclerView的item position。
            int menuPosition = menuBridge.getPosition(); // 要操作的菜单的position。
            // Only right-side menu taps act; a left-side tap does nothing.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                Log.e("llx", "历史数据" + adapterPosition);
                //调用删除接口
                NetWorkManager.getInstance().getService().dele_device(mData.get(adapterPosition).getOreSensorId())
                        .compose(RxUtil.<DataBean>handleResultAsync())
                        .as(bindLifecycle())
                        .subscribe(new BaseSimpleActivity.ErrorHandleSubscriber<DataBean>() {

                            @Override
                            public void onSuccess(DataBean data) {
                                // 成功返回的结果
                                ToastUtils.showToast(AskListActivity.this, "删除成功");
                                // Removes the index captured when the menu was tapped, then
                                // redraws the whole list.
                                mData.remove(adapterPosition);
                                recycleAdapter.notifyDataSetChanged();
                            }

                            // 错误返回的结果
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });


            }
        }
    };

    //根据id请求所有数据
    public void getData(String sensor_id) {
        // Requests page pageNo of size prePage for site ore_id and the given sensor filter;
        // callers pass either the sensor_id field or the newly chosen id.
        NetWorkManager.getInstance().getService().oldfindOreSensorsBySiteId(pageNo, prePage, ore_id, sensor_id)
                .compose(RxUtil.<SensorDataBean>handleResultAsync())
                .as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SensorDataBean>() {
                    @Override
                    public void onSuccess(SensorDataBean data) {
                        // A first page replaces everything. If it is empty, the no-data view is
                        // shown and the method returns without touching mData, the spinner or the
                        // load-more footer.
                        if (pageNo == 1) {
                            //判断网页有无数据
                            if (data.getRows().size() == 0) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            }
                            // Shows the response's dust pass rate after the "空气质量:" label.
                            mWind.setText("空气质量:" + data.getDustPassRate());
                            noDataLL.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            Log.i("当前数据大小", "==" + data.getRows().size());
                            mData.clear();
                            mData.addAll(data.getRows());
                            // The adapter from initView keeps its threshold listener; the history
                            // listener below replaces its own.
                            recycleAdapter.setHistoryClickListener(new AskListAdapter.HistoryClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    Log.e("llx", "历史数据" + mData.get(postion).getSensorId() + "===" + mData.get(postion).getSensorType());

                                    intent = new Intent(AskListActivity.this, HistoryDataActivity.class);
                                    intent.putExtra("sensor_id", mData.get(postion).getSensorId());
                                    intent.putExtra("sensor_name", mData.get(postion).getSensorName());
                                    intent.putExtra("sensor_type", mData.get(postion).getSensorType());
                                    startActivity(intent);
                                }
                            });

                            recycleAdapter.notifyDataSetChanged();
                            historyRefreshLy.setRefreshing(false);
                            // First argument false means data is not empty, second true means more
                            // may follow, so the footer keeps offering load-more after page 1.
                            recyclerView.loadMoreFinish(false, true); // 有没有更多数据，请交给我，你告诉我是否请求成功就行了。
                            return;
                        }
                        // An empty later page tells the footer there is no more data, which ends
                        // paging until a refresh; mData stays as it was.
                        if (data.getRows().size() == 0) {
                            historyRefreshLy.setRefreshing(false);
                            recyclerView.loadMoreFinish(false, false); // 有没有更多数据，请交给我，你告诉我是否请求成功就行了。
                            return;
                        }
                        Log.i("数据大小", "==" + data.getRows().size());
                        // Appends to what is shown: page 2 with 20 rows grows a 20-row list to 40.
                        mData.addAll(data.getRows());
                        recycleAdapter.notifyDataSetChanged();
                        // Swipe refresh is re-enabled after a successful append.
                        historyRefreshLy.setEnabled(true);
                        recyclerView.loadMoreFinish(false, true); // 有没有更多数据，请交给我，你告诉我是否请求成功就行了。

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handler runs, a failed later page steps pageNo back and
                        // releases the load-more footer; the spinner stays as it was.
                        super.onError(e);
                        if (pageNo > 1) {
                            pageNo--;
                            recyclerView.loadMoreFinish(false, true);
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields and @OnClick bindings only once bind runs, after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for all bound title-bar and panel clicks, dispatched by view id.
     */
    @OnClick({R.id.layout_title_bar_back_iv, R.id.change_dushu, R.id.data_defend, R.id.yujing_set, R.id.fengjiview, R.id.add_device, R.id.layout_title_bar_right_tv, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.layout_title_bar_right_tv:
                // The picker depends on devicelistmData, which stays empty until getDeviceList has
                // succeeded with at least one device.
                if (devicelistmData.size() == 0) {
                    ToastUtils.showToast(this, "暂无设备可选择");
                    return;
                }
                final JianCeBottomDialog playListBottomAnimDialog = new JianCeBottomDialog(this);
                playListBottomAnimDialog.setData(devicelistmData, -1);
                playListBottomAnimDialog.show();
                // The listener is set on the dialog's adapter after show, and each tap indexes
                // devicelistmData by position.
                playListBottomAnimDialog.musicAdapter.setOnItemClickListener(new EasyJianCeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("歌名==", devicelistmData.get(position).getEquipmentName() + "第几个==" + position);
                        layoutTitleBarRightTv.setText(devicelistmData.get(position).getEquipmentName());
                        // Resets paging and stores the chosen sensor id as the filter, so later
                        // refreshes and load-mores keep using it, then reloads page 1 and closes
                        // the dialog.
                        pageNo = 1;
                        prePage = 20;
                        sensor_id = devicelistmData.get(position).getSensorId();
                        getData(devicelistmData.get(position).getSensorId());
                        playListBottomAnimDialog.dismiss();

                    }
                });

                break;

            case R.id.fengjiview:
                // Data maintenance opens with the site id under "oreid".
                intent = new Intent(AskListActivity.this, DataDefendActivity.class);
                intent.putExtra("oreid", ore_id);
                startActivity(intent);
                break;
            case R.id.yujing_set:
                intent = new Intent(AskListActivity.this, UpdateRatioActivity.class);
                intent.putExtra("oreid", ore_id);
                startActivity(intent);
                break;
            case R.id.change_dushu:
                //修改风向信息
                intent = new Intent(AskListActivity.this, FengxiangActivity.class);
                // This screen takes the site id under "oreSiteId", not "oreid".
                intent.putExtra("oreSiteId", ore_id);
                startActivity(intent);
                break;
            case R.id.edit:
                //修改地址信息
                intent = new Intent(AskListActivity.this, EditLocationActivity.class);
                intent.putExtra("oreid", ore_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public Resources getResources() {
        // When the system font scale is not 1 (for example 1.3 for large text), the resources are
        // updated with a default Configuration, so text sizes ignore the user's font setting. This
        // runs on every getResources call.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//1 根据手机的不同字体相应设置
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


}
