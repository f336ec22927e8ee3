/*
 * Lists the sensors of the type passed as the "sensorType" extra for the stored defend id.
 * initView reads the type and calls getData, whose success callback copies the returned list into
 * mData and shows it through a new SensorAdapter, or shows the no-data layout when the list is
 * empty. The field named recyclerView holds a ListView, and the back arrow is the only click
 * handled.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.adapter.SensorAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.SensorSiteBean;

import java.util.ArrayList;
import java.util.List;

public class SenSorListActivity  extends BaseSimpleActivity {

    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.allredy)
    TextView allredy;
    @BindView(R.id.tost)
    TextView tost;
    @BindView(R.id.recyclerView)
    ListView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    /**
     * Never changed from 1 here, so the success callback always takes its first-page branch.
     */
    private int pageNo = 1;
    Intent intent;
    SensorAdapter recycleAdapter;
    /**
     * Holds the rows of the last successful response; the adapter is built over this same list.
     */
    List<SensorSiteBean> mData = new ArrayList<>();

    protected int prePage=50;
    String sensorType="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields, which initView and the request callback use.
        ButterKnife.bind(this);
    }



    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("传感器列表");
        // getStringExtra gives null when the extra is absent, and that value is sent as the type.
        sensorType=getIntent().getStringExtra("sensorType");
        getData();
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.allredy})
    public void onViewClicked(View view) {
        // Only the back arrow has a case; a click on allredy reaches this switch and does nothing.
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
               finish();
                break;
        }
    }
    /**
     * 查询传感器列表
     */

    public void    getData( ){
        // The request carries only the defend id and the sensor type, and its result arrives in
        // onSuccess or onError below.
        NetWorkManager.getInstance().getService().sensor_type_list(UserInfoStore.getInstance().getDefend_ID(), sensorType).compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<List<SensorSiteBean>>() {

                    @Override
                    public void onSuccess(List<SensorSiteBean> data) {

                        if (pageNo == 1) {
                            // An empty result shows the no-data layout, hides the list and returns
                            // before mData is touched.
                            if( data.size()==0){
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            }else{
                                noDataLL.setVisibility(View.GONE);
                            }
                            // Clearing first keeps mData equal to this response alone.
                            mData.clear();
                            mData.addAll(data);

                            // A new adapter is set on each success, so the ListView needs no
                            // separate refresh call.
                            recycleAdapter = new SensorAdapter(SenSorListActivity.this, mData);
                            recyclerView.setAdapter(recycleAdapter);

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures get only the base subscriber's handling; the list keeps its
                        // current contents.
                        super.onError(e);


                    }
                });

    }

    @Override
    protected int getResouseId() {
        return R.layout.sensor_list_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

}
