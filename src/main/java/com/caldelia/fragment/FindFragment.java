/*
 * Builds a home screen whose main list shows sites, with a header view above the list that holds a
 * sensor grid, a warning badge, the organisation name and logo, a horizontal menu and a dust-rate
 * bar. initData wires the views, creates a MessageAdapter over the shared mData list and attaches
 * the header. It then starts three independent requests for header data, menu data and the site
 * list, plus an update check. Every request goes through NetWorkManager's service and
 * RxUtil.handleResultAsync, is bound to the fragment lifecycle, and writes its result into header
 * views or mData in onSuccess. A pull-to-refresh repeats the three loads, and the popup behind
 * qiehuan sets select_type and reloads the site list filtered by online state.
 */
package com.caldelia.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.caldelia.activity.CarMangerActivity;
import com.caldelia.activity.DataChartActivity;
import com.caldelia.activity.DeviceListActivity;
import com.caldelia.activity.DutyGuijiActivity;
import com.caldelia.activity.KqQixiangActivity;
import com.caldelia.activity.PenLinControlActivity;
import com.caldelia.activity.SitListActivity;
import com.caldelia.activity.SitMangerActivity;
import com.caldelia.activity.VideoListActivity;
import com.caldelia.activity.WaringDeviceListActivity;
import com.caldelia.activity.WeatherStationActivity;
import com.caldelia.adapter.BenDiAdapter;
import com.caldelia.adapter.DutyAdapter;
import com.caldelia.adapter.GalleryAdapter;
import com.caldelia.adapter.SensorGrideAdapter;
import com.caldelia.base.BaseFragment;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.CaiShuiBean;
import com.caldelia.entity.HeadDataBean;
import com.caldelia.entity.MenuDataBean;
import com.caldelia.entity.OreSitBean;
import com.caldelia.entity.VerSionEntity;
import com.caldelia.entity.ZhiqinCarBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.MessageAdapter;
import com.caldelia.location.base.BaseApplication;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.bean.ToastBean;
import com.caldelia.location.publicview.MyGridView;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.location.util.BadgeUtil;
import com.caldelia.location.util.Constant;
import com.caldelia.location.util.Helper;
import com.caldelia.location.util.MySpaceItemDecoration;
import com.caldelia.view.BadgeRadioButton;
import com.caldelia.view.LoadingDialog;
import com.caldelia.view.MulticolourView;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.UpdateConfig;

import update.UpdateAppUtils;

/**
 * 发现页面
 */
public class FindFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh container; initData registers this fragment as its listener, so a swipe
     * calls onRefresh.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout historyRefreshLy;
    /**
     * Main vertical list; the header view is attached through recycleAdapter.addHeadView rather
     * than being a separate layout row.
     */
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Not bound by ButterKnife because it lives inside the header layout; initData looks it up, so
     * it is null until initData has run.
     */
    MyGridView sensor_gride;
    /**
     * Tapping it opens the filter popup from showPopupWindow.
     */
    @BindView(R.id.qiehuan)
    TextView qiehuan;
    @BindView(R.id.add)
    TextView mAdd;

    /**
     * Replaced with a new adapter on every successful header-data response whose rows are
     * non-empty.
     */
    SensorGrideAdapter mGrideAdapter;
    /**
     * Replaced on every menu response that has at least one sub-permission.
     */
    GalleryAdapter mAdapter;
    /**
     * Holds a reference to mData, so getData refills that same list and then only needs
     * notifyDataSetChanged.
     */
    MessageAdapter recycleAdapter;
    BenDiAdapter mBenDiAdapter;
    /**
     * Badge count comes from head data; both this view and the mesag view open
     * WaringDeviceListActivity.
     */
    BadgeRadioButton ivEmail;
    RecyclerView menu_list;
    TextView grdName, fenchgl;
    RoundImageView org_logo;
    TextView fencrd;
    MulticolourView multicolourView;
    /**
     * Inflated once in initData with recyclerView as the parent for layout params but not attached
     * (false), then handed to the adapter.
     */
    View header;
    View rootview;
    @BindView(R.id.show)
    LinearLayout show;

    @BindView(R.id.show_tv)
    LinearLayout show_tv;

    @BindView(R.id.showjt)
    ImageView showjt;

    /**
     * Shown in place of the list when the first page comes back with null rows.
     */
    @BindView(R.id.no_data)
    LinearLayout noDataLL;

    @BindView(R.id.bendirecycle)
    RecyclerView bendirecycle;

    @BindView(R.id.tost)
    RelativeLayout mTost;

    @BindView(R.id.tost_title)
    TextView mTostTitle;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Page size sent to OreSite_list next to pageNo; with pageNo 1 and 100 here, one request asks
     * for up to the first 100 sites.
     */
    protected int prePage = 100;
    private List<OreSitBean> mOreSitBeans = new ArrayList<>();
    /**
     * getData only processes a response while this is 1, and onRefresh sets it back to 1 before
     * reloading.
     */
    private int pageNo = 1;

    /**
     * Creates the fragment with an empty arguments Bundle; none of the shown code reads arguments.
     */
    public static FindFragment newInstance() {

        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates fragment_find without attaching it to container, keeps it in rootview and returns
     * it.
     */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_find, container, false);
        return rootview;
    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);


    }


    /**
     * Order matters here: the header views must be looked up and the adapter built before the
     * requests start, because their onSuccess callbacks write straight into those views and into
     * mData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Log.e("屏幕分辨率==", dm.widthPixels + "------" + dm.heightPixels);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        // The orientation is set after the manager is installed; VERTICAL is also
        // LinearLayoutManager's default.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRefreshLy.setOnRefreshListener(this);
        //视图
        header = LayoutInflater.from(getActivity()).inflate(R.layout.head_view_layout, recyclerView, false);
        // Each lookup is done on header, not on the fragment root, because these ids live in
        // head_view_layout.
        sensor_gride = header.findViewById(R.id.gride);
        ivEmail = header.findViewById(R.id.iv_email);
        grdName = header.findViewById(R.id.grdName);
        fenchgl = header.findViewById(R.id.fenchgl);
        fencrd = header.findViewById(R.id.fencrd);
        org_logo = header.findViewById(R.id.org_logo);
        menu_list = header.findViewById(R.id.menulist);
        multicolourView = header.findViewById(R.id.seek_bar);
        // A second manager makes the menu list scroll sideways, separate from the vertical main
        // list.
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        menu_list.setLayoutManager(manager1);

        //添加间距
        menu_list.addItemDecoration(new MySpaceItemDecoration(60, 0));
        // The adapter receives mData itself, so later changes to mData in getData show up after a
        // notify.
        recycleAdapter = new MessageAdapter(getActivity(), mData);
        recyclerView.setAdapter(recycleAdapter);
        //添加头部
        recycleAdapter.addHeadView(header);
        // The three requests are independent and their responses can arrive in any order; each one
        // touches only its own views, except that getData also writes mData.
        getHead_Data();
        getMenu_Data();
        //获取本地站点
        getData(select_type);

        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), KqQixiangActivity.class);
                startActivity(intent);
            }
        });

        // The top_data area of the header opens the full site list screen.
        header.findViewById(R.id.top_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SitListActivity.class);
                startActivity(intent);
            }
        });
        // The notifier is created and the badge view registered before the click handlers are set;
        // the field is declared further down.
        badgeNotifier = new BadgeUtil.Notifier();
        badgeNotifier.register(ivEmail);
        ivEmail.setBadgeId("");

        ivEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent deviceListIntent = new Intent(getContext(), WaringDeviceListActivity.class);
                startActivity(deviceListIntent);
            }
        });
        // The mesag area goes to the same warning list as the badge icon.
        header.findViewById(R.id.mesag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent deviceListIntent = new Intent(getContext(), WaringDeviceListActivity.class);
                startActivity(deviceListIntent);
            }
        });
        qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });

        // The update check runs last, after all views are wired.
        getUpdate();
    }

    /**
     * Prompts an update only when the server's version code is greater than
     * Helper.getVersionCode(); for example, server 12 against installed 11 prompts, while 11
     * against 11 does nothing. A null OreAppVersion also leads to nothing. When forceUpdate is
     * true the forced UpdateConfig is passed to UpdateAppUtils; otherwise the prompt is built
     * without a config, so whatever UpdateAppUtils uses by default applies.
     */
    public void getUpdate() {
        NetWorkManager.getInstance().getService()
                .get_version("")
                .compose(RxUtil.<VerSionEntity>handleResultAsync())
                .as(this.<VerSionEntity>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<VerSionEntity>() {
                    @Override
                    public void onSuccess(VerSionEntity data) {
                        if (data.getOreAppVersion() != null) {
                            // The config is built whenever version data exists, but only the
                            // forced branch passes it on.
                            UpdateConfig config = new UpdateConfig();
                            config.setForce(true);
                            if (data.getOreAppVersion().getVersionCode() > Helper.getVersionCode()) {
                                if (data.getOreAppVersion().isForceUpdate()) {
                                    UpdateAppUtils
                                            .getInstance()
                                            .apkUrl(data.getOreAppVersion().getDownloadLink())
                                            .updateTitle("智能洒水")
                                            .updateConfig(config)
                                            .updateContent(data.getOreAppVersion().getDescribe())
                                            .update();
                                } else {
                                    UpdateAppUtils
                                            .getInstance()
                                            .apkUrl(data.getOreAppVersion().getDownloadLink())
                                            .updateTitle("智能洒水")
                                            .updateContent(data.getOreAppVersion().getDescribe())
                                            .update();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to the base subscriber's onError; no dialog is dismissed
                        // here.
                        super.onError(e);

                    }
                });
    }

    /**
     * Fills the shared Constant.water_latlngs and Constant.water_names lists in parallel, so entry
     * i of one matches entry i of the other: position and name of the same point.
     */
    public void getWaterLaData() {
        NetWorkManager.getInstance().getService()
                .get_cs__data("1", "100")
                .compose(RxUtil.<CaiShuiBean>handleResultAsync())
                .as(this.<CaiShuiBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<CaiShuiBean>() {
                    @Override
                    public void onSuccess(final CaiShuiBean data) {


                        // Both lists are cleared together, so a reload replaces the old points
                        // instead of adding to them.
                        if (Constant.water_latlngs != null) {
                            Constant.water_latlngs.clear();
                            Constant.water_names.clear();
                        }

                        // With an empty response only a toast is shown, and the lists stay empty
                        // after the clear.
                        if (data.getList().size() == 0) {
                            ToastUtils.showLong("暂无相关采水点数据");
                        } else {

                            for (int i = 0; i < data.getList().size(); i++) {
                                LatLng latLng;
                                // Baidu LatLng takes latitude first, then longitude.
                                latLng = new LatLng(data.getList().get(i).getLat(), data.getList().get(i).getLng());
                                Constant.water_latlngs.add(latLng);
                                Constant.water_names.add(data.getList().get(i).getName());
                            }


                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the cars that are on duty and builds a dialog only when at least one is returned;
     * with zero cars nothing is shown. The dialog lists the cars, and tapping a row opens
     * DutyGuijiActivity for that car's sprinkler record.
     */
    public void showDialog() {
        NetWorkManager.getInstance().getService()
                .zhiqin_car_list("")
                .compose(RxUtil.<ZhiqinCarBean>handleResultAsync())
                .as(this.<ZhiqinCarBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ZhiqinCarBean>() {
                    @Override
                    public void onSuccess(final ZhiqinCarBean data) {
                        if (data.getOnlineCar().size() > 0) {
                            View mView = getLayoutInflater().inflate(R.layout.duty_layout, null, false);
                            final Dialog dialog = new Dialog(getContext(), R.style.popupWindowStyle);
                            // Full width and wrap-content height, centred vertically by the window
                            // gravity set next.
                            dialog.setContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            Window window = dialog.getWindow();
                            window.setGravity(Gravity.CENTER_VERTICAL);
                            // Outside taps do not close it; the dialog_cancel icon calls dismiss.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            RecyclerView recyclerview = mView.findViewById(R.id.recyclerView);
                            ImageView dismiss = mView.findViewById(R.id.dialog_cancel);

                            dismiss.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                            DutyAdapter adapter = new DutyAdapter(getActivity(), data.getOnlineCar());
                            recyclerview.setAdapter(adapter);
                            adapter.setRecordClickListener(new DutyAdapter.RecordClickListener() {
                                @Override
                                public void onItemClick(View v, int postion) {
                                    //进入巡更界面
                                    Intent intent = new Intent(getActivity(), DutyGuijiActivity.class);
                                    // The record id is turned into a String with + "", so the
                                    // receiving screen must read "duty_id" as a string extra.
                                    intent.putExtra("duty_id", data.getOnlineCar().get(postion).getSprinklerRecord().getId() + "");
                                    startActivity(intent);
                                }
                            });

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    public void getToast() {
        NetWorkManager.getInstance().getService()
                .get_waringNumber(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<ToastBean>handleResultAsync())
                .as(this.<ToastBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<ToastBean>() {
                    @Override
                    public void onSuccess(final ToastBean data) {

                        data.getAlarmCount();

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Loads the header summary for the current defend ID; the badge always gets the message count,
     * with 0 passed when there are none. When rows is empty, the dust bar, texts and grid keep
     * their previous contents.
     */
    public void getHead_Data() {
        NetWorkManager.getInstance().getService()
                .head_data(UserInfoStore.getInstance().getDefend_ID())//获取头部设备信息
                .compose(RxUtil.<HeadDataBean>handleResultAsync())
                .as(this.<HeadDataBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<HeadDataBean>() {
                    @Override
                    public void onSuccess(HeadDataBean data) {
                        if (data.getMessage() != 0) {
                            ivEmail.update(data.getMessage());
                        } else {
                            ivEmail.update(0);
                        }

                        if(data.getRows().size() == 0){


                        }else{

                            // The bar shows the share that is not within limits: a dust rate of 85
                            // gives progress 15.
                            multicolourView.setProgress(100 - data.getDustRate());

                            fenchgl.setText("粉尘合格率:" + data.getDustRate() + "%");
                            fencrd.setText("粉尘浓度:" + data.getAverageDust());
                            // A new grid adapter is built from the response rows each time instead
                            // of updating the old one.
                            mGrideAdapter = new SensorGrideAdapter(getContext(), data.getRows());
                            sensor_gride.setAdapter(mGrideAdapter);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike getUpdate, this error path also dismisses any loading dialog on
                        // the host activity.
                        LoadingDialog.dismiss(getActivity());
                    }
                });
    }

    /**
     * Fills the organisation name and logo and builds the horizontal menu from sub-permissions.
     * Clicks are routed by each item's appPath string: meteorology, vehicle, site, chart, spary
     * and control each open their own screen. The checks are separate ifs, so an appPath that
     * matches none of them does nothing.
     */
    public void getMenu_Data() {
        NetWorkManager.getInstance().getService()
                .menu_list(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<MenuDataBean>handleResultAsync())
                .as(this.<MenuDataBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<MenuDataBean>() {
                    @Override
                    public void onSuccess(final MenuDataBean data) {

                        // The name is only replaced when non-null, so a null keeps whatever text
                        // the layout or an earlier response set.
                        if (data.getOrgName() != null)
                            grdName.setText(data.getOrgName());
                        // Both null and empty logo values skip the Picasso load and leave org_logo
                        // unchanged.
                        if (data.getLogo() != null && !data.getLogo().equals("")) {
                            Picasso.with(mContext).load(data.getLogo())
                                    .into(org_logo);
                        }


                        // With zero menu entries only a toast is shown, and any adapter already
                        // set stays in place.
                        if (data.getSubPermissions().size() == 0) {
                            com.caldelia.location.util.ToastUtils.showLongToast(getActivity(), "暂无获取到菜单栏数据");
                        } else {

                            mAdapter = new GalleryAdapter(getActivity(), data.getSubPermissions());
                            menu_list.setAdapter(mAdapter);
                            // The listener uses the final data captured from this response, so the
                            // position indexes the same list the adapter was given.
                            mAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {


                                    if (data.getSubPermissions().get(postion).getAppPath().equals("meteorology")) {

                                        Intent intent = new Intent(getContext(), WeatherStationActivity.class);
                                        // The id goes out as a String under "oreid" together with
                                        // the display name; vehicle and site below send the same
                                        // pair of extras.
                                        intent.putExtra("oreid", data.getSubPermissions().get(postion).getId() + "");
                                        intent.putExtra("name", data.getSubPermissions().get(postion).getName());
                                        startActivity(intent);
                                    }

                                    if (data.getSubPermissions().get(postion).getAppPath().equals("vehicle")) {
                                        Intent intent = new Intent(getContext(), CarMangerActivity.class);
                                        //站点id
                                        intent.putExtra("oreid", data.getSubPermissions().get(postion).getId() + "");
                                        intent.putExtra("name", data.getSubPermissions().get(postion).getName());
                                        startActivity(intent);
                                    }

                                    if (data.getSubPermissions().get(postion).getAppPath().equals("site")) {
                                        Intent intent = new Intent(getContext(), SitMangerActivity.class);
                                        //站点id
                                        intent.putExtra("oreid", data.getSubPermissions().get(postion).getId() + "");
                                        intent.putExtra("name", data.getSubPermissions().get(postion).getName());
                                        startActivity(intent);
                                    }

                                    // The chart screen gets no extras.
                                    if (data.getSubPermissions().get(postion).getAppPath().equals("chart")) {
                                        Intent intent = new Intent(getContext(), DataChartActivity.class);
                                        startActivity(intent);
                                    }


                                    // The spary screen receives only the name, with no "oreid".
                                    if (data.getSubPermissions().get(postion).getAppPath().equals("spary")) {

                                        Intent intent = new Intent(getContext(), PenLinControlActivity.class);

                                        intent.putExtra("name", data.getSubPermissions().get(postion).getName());
                                        startActivity(intent);
                                    }

                                    // The control entry opens the video list with no extras.
                                    if (data.getSubPermissions().get(postion).getAppPath().equals("control")) {

                                        Intent intent = new Intent(getActivity(), VideoListActivity.class);

                                        startActivity(intent);
                                    }

                                }
                            });


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.dismiss(getActivity());
                    }
                });

    }


    private void initCloudOpenSDKConfig(String oauthToken) {
        CloudOpenSDK.getInstance()
                .setLogDebugMode(true)
                .setDataCacheEncrypt(false, "")

                .init(BaseApplication.getInstance(), oauthToken, new OnCommonCallBack() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(getContext(), "SDK初始化成功", Toast.LENGTH_SHORT).show();
                        Log.d("AppApplication", "SDK初始化成功");

                        Intent intent = new Intent(getActivity(), VideoListActivity.class);
                        startActivity(intent);


                    }

                    @Override
                    public void onFailed(Exception e) {
                        Toast.makeText(getActivity(), "SDK初始化失败", Toast.LENGTH_SHORT).show();
                        Log.d("AppApplication", "SDK初始化失败:" + e.getMessage());
                    }
                });
    }

    /**
     * The select_type parameter hides the field of the same name, so the filter uses the value
     * passed in. Only a response for pageNo 1 is applied; null rows show the empty view and leave
     * mData untouched. Otherwise mData is rebuilt with a blank-named placeholder first, so real
     * sites begin at index 1, followed by the rows that pass the filter, and the list is then
     * refreshed.
     */
    public void getData(int select_type) {

        NetWorkManager.getInstance().getService()
                .OreSite_list(pageNo, prePage, UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<OreSiteListBean>handleResultAsync())
                .as(this.<OreSiteListBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {

                    @Override
                    public void onSuccess(OreSiteListBean sitBeans) {
                        if (pageNo == 1) {
                            if (sitBeans.getRows() == null) {
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            }
                            noDataLL.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The placeholder goes in before any site; the click handler reads
                            // mData at the position it receives.
                            OreSiteListBean.RowsBean headerPlaceholder = new OreSiteListBean.RowsBean();
                            headerPlaceholder.setName("");
                            // Clearing before adding means a reload or a new filter replaces the
                            // list instead of adding to it.
                            mData.clear();
                            mData.add(headerPlaceholder);
                            // select_type 0 keeps every site; 1 (online) and 2 (offline) keep the
                            // sites whose collector reports isOnline 0 or 1.
                            for (OreSiteListBean.RowsBean row : sitBeans.getRows()) {
                                // && binds tighter than ||, so the null check and the isOnline
                                // test only matter when select_type is not 0. A row with no gather
                                // equipment is dropped under both filters. Example: select_type 2
                                // and isOnline 1 gives 1 == 2 - 1, so the row is kept.
                                if (select_type == 0 || row.getGatherEquipment() != null
                                        && row.getGatherEquipment().getIsOnline() == select_type - 1) {
                                    mData.add(row);
                                }
                            }
                            // The listener is set again on every successful load; because it reads
                            // mData when a row is tapped, it always sees the current list.
                            recycleAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {

                                    Intent oreSitIntent = new Intent(getContext(), DeviceListActivity.class);
                                    oreSitIntent.putExtra("oreid", mData.get(postion).getId() + "");
                                    oreSitIntent.putExtra("name", mData.get(postion).getName());
                                    // Besides the String id and the name, the raw position value
                                    // is passed under "location".
                                    oreSitIntent.putExtra("location", mData.get(postion).getPosition());
                                    startActivity(oreSitIntent);

                                }
                            });
                            // A single full notify is needed because the list was cleared and
                            // refilled in place.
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
     * Only the view's window token is used, so any view attached to the current window can be
     * passed; flags 0 requests a plain hide.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //出参表示是否有隐藏键盘，即成功或失败
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Created and given ivEmail in initData.
     */
    private BadgeUtil.Notifier badgeNotifier;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be used.
        unbinder.unbind();
    }

    /**
     * Keeps the current select_type, so a refresh reloads the site list with the same filter.
     * setRefreshing(false) runs right after the asynchronous requests start, so the spinner stops
     * before any response arrives.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        getHead_Data();
        getMenu_Data();
        getData(select_type);
        historyRefreshLy.setRefreshing(false);
    }

    int show_normal = 0;

    /**
     * Inflates a new popup on each tap and shows it below the tapped view. The fourth constructor
     * argument makes it focusable, so an outside tap or back can close it once the background is
     * set. Each of the three options sets select_type to 0, 1 or 2, closes the popup and reloads
     * the site list.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popup_window, null);

        // 设置好参数之后再show
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });

        // 如果不设置PopupWindow的背景，有些版本就会出现一个问题：无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(
                R.drawable.shape_dialog_setting_cancel_btn));
        // The option views are looked up on contentView after showing, which works because the
        // content was inflated before the popup was created.
        popupWindow.showAsDropDown(view);

        TextView type1,type2,type3;
        type1 = contentView.findViewById(R.id.type1);
        type2 = contentView.findViewById(R.id.type2);
        type3 = contentView.findViewById(R.id.type3);

        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means all sites; type2 and type3 below pick 1 and 2, which getData maps to
                // isOnline 0 and 1.
                select_type = 0;
                popupWindow.dismiss();
                getData(select_type);
            }
        });

        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_type = 1;
                popupWindow.dismiss();
                getData(select_type);
            }
        });

        type3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_type = 2;
                popupWindow.dismiss();
                getData(select_type);
            }
        });

    }

    /**
     * Current site filter; only the popup options change it, and onRefresh reuses it.
     */
    int select_type = 0;

    /**
     * Shared between recycleAdapter, getData and the row click handler; after a successful
     * first-page load, index 0 holds the placeholder row.
     */
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();

}
