/*
 * Shows a fleet summary and a vehicle list fetched from the network service, reloading both when
 * the view is first set up, on pull-to-refresh and on every resume. get_head_Data fills the
 * online/total, sprinkled-amount and out-count labels, while getData refills mData and rebuilds
 * the RecyclerView adapter whose row and record taps open detail screens. Every view field is
 * injected by the ButterKnife binding made in onCreateView and cleared in onDestroyView, so the
 * network callbacks and click handlers rely on that binding being in place. Each request is passed
 * through bindLifecycle before subscribing. A separate permission-result path opens a system image
 * picker.
 */
package com.caldelia.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.caldelia.activity.CarLocationMapActivity;
import com.caldelia.activity.DutyGuijiActivity;
import com.caldelia.activity.SashuiRecordActivity;
import com.caldelia.activity.SashuiTaskActivity;
import com.caldelia.adapter.CarListAdapter;
import com.caldelia.entity.CarBean;
import com.caldelia.entity.CarMangerBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarManagerFragment extends BaseFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    String search_key = "";
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.online)
    TextView online;
    @BindView(R.id.waternumber)
    TextView waternumber;
    @BindView(R.id.runnumber)
    TextView runnumber;
    @BindView(R.id.renwu)
    TextView renwu;
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout RefreshLy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    /**
     * Backing list for the adapter; it is cleared and refilled in place, so the adapter and the
     * row click handlers index the same items.
     */
    List<CarBean.SprinklersBean> mData=new ArrayList<>();

    /**
     * Request code that getImage passes to startActivityForResult, so the picker result can be
     * matched to it.
     */
    public static final int REQUEST_PICK_IMAGE=11101;
    private static final int REQUEST_CODE_CHOOSE = 20;
    CarListAdapter recycleAdapter;
    protected int prePage=50;
    /**
     * getData only updates the list when this is 1; onRefresh sets it back to 1 before reloading.
     */
    private int pageNo = 1;
    Intent intent;
    Unbinder unbinder;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.carlist;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The bound view fields must already be set here, since both the title and the refresh
        // listener are applied to them.
        layoutTitleBarTitleTv.setText("车辆管理");
        RefreshLy.setOnRefreshListener(this);


        // The two requests run independently, so the header labels and the list can be updated in
        // either order.
        get_head_Data();
        getData("");


    }
    @Override
    protected void addOnClick() {

    }

    @Override
    public void onRefresh() {
        pageNo=1;
        get_head_Data();
        getData("");
        // The spinner is stopped at once, before either request returns, so it does not wait for
        // the new data.
        RefreshLy.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {

    }

    public void get_head_Data(){
        NetWorkManager.getInstance().getService().get_car_data("").compose(RxUtil.<CarMangerBean>handleResultAsync())
                .as(this.<CarMangerBean>bindLifecycle()).subscribe(new BaseFragment.ErrorHandleSubscriber<CarMangerBean>() {
            @Override
            public void onSuccess(CarMangerBean data) {
                // Numbers are joined into text, e.g. onlineCount 3 and count 10 show "3/10", and
                // sprinklingAmount 120 shows "120L".
                online.setText(data.getOnlineCount()+"/"+data.getCount());
                waternumber.setText(data.getSprinklingAmount()+"L");
                runnumber.setText(data.getOutCarCount()+"");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    public void getData(String search_key){
        NetWorkManager.getInstance().getService().car_list("").compose(RxUtil.<CarBean>handleResultAsync())
                .as(this.<CarBean>bindLifecycle()).subscribe(new BaseFragment.ErrorHandleSubscriber<CarBean>() {
            @Override
            public void onSuccess(CarBean data) {
                // An empty first page shows the no-data view and hides the list; a non-empty one
                // replaces mData and builds a new layout manager and adapter, so the listeners are
                // wired again on each load.
                if(pageNo==1){
                    if(data.getSprinklers().size()==0){
                        noDataLL.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }else {
                        noDataLL.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        mData.clear();
                        mData.addAll(data.getSprinklers());
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recycleAdapter= new CarListAdapter(getActivity(),mData);
                        recyclerView.setAdapter(recycleAdapter);
                        recycleAdapter.setOnItemClickListener(new CarListAdapter.OnItemClickListener() {
                            public void onItemClick(View view, int postion) {
                                Intent intent=new Intent(getActivity(),DutyGuijiActivity.class);
                                // The duty id comes from the captured response and the plate from
                                // mData; both index the same items because mData was just filled
                                // from data.getSprinklers().
                                intent.putExtra("duty_id",""+data.getSprinklers().get(postion).getSprinklerRecord().getId());
                                intent.putExtra("carnumber",mData.get(postion).getLicensePlate());
                                startActivity(intent);
                            }
                        });
                        recycleAdapter.setRecordClickListener(new CarListAdapter.RecordClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                Intent intent=new Intent(getActivity(),SashuiRecordActivity.class);
                                // The car id is turned into a string by joining it with an empty
                                // string, so the extra is always a String.
                                intent.putExtra("car_id",""+mData.get(postion).getId());
                                startActivity(intent) ;
                            }

                        });
                        recycleAdapter.notifyDataSetChanged();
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
     * Called through the listeners set in the binding class; the shared intent field is simply
     * overwritten for each tap.
     */
    @OnClick({R.id.carmap, R.id.renwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carmap:
                intent = new Intent(getActivity(), CarLocationMapActivity.class);
                startActivity(intent);
                break;
            case R.id.renwu:
                intent = new Intent(getActivity(), SashuiTaskActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, which creates the view; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first after initView, so both requests are sent
        // again each time the fragment returns to the foreground.
        get_head_Data();
        getData("");
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        
        super.onDestroyView();
        // Clears the view fields after the view is torn down; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 expects two results, read first and write second; only when both are
        // granted does the picker open. For example [0, -1] shows the toast.
        if (requestCode == 100) {
            boolean isReadExternal = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean isWriteExternal = grantResults.length > 1 && grantResults[1]==PackageManager.PERMISSION_GRANTED;
            Log.e("MainActivity", Arrays.toString(grantResults));
            if(grantResults.length >0 && isReadExternal && isWriteExternal)    {
                getImage();
            }else   {
                Toast.makeText(getActivity(),"请设置必要权限",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Below API 19 it uses ACTION_GET_CONTENT; from 19 on it uses ACTION_OPEN_DOCUMENT with
     * CATEGORY_OPENABLE, so only images that can be opened as streams are offered. Both return
     * under REQUEST_PICK_IMAGE.
     */
    private  void  getImage() {

            //獲取圖片
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            } else {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
    }
}
