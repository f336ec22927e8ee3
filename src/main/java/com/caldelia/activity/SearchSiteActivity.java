/*
 * Shows the ore sites that match a search key passed in the launching intent, and opens a device
 * list for the tapped site. initView reads the key and calls getData, which sends one request with
 * the page number, the page size and the stored defend id. Its success callback refills mData,
 * builds a new MessageAdapter over it, and switches between the list and the no-data layout. The
 * item click listener reads mData by position, so the list and the adapter must hold the same
 * rows.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.adapter.MessageAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchSiteActivity  extends BaseSimpleActivity {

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
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;

    /**
     * Overwritten in initView by the "search_key" extra; getStringExtra gives null when that extra
     * is absent, and the null is then sent as the query.
     */
    String search_key="";
    /**
     * Sent as the page number; nothing here moves it off 1, so the success callback always takes
     * its first-page branch.
     */
    private int pageNo = 1;
    Intent intent;
    MessageAdapter recycleAdapter;
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();

    /**
     * Page size sent with the request; with pageNo at 1 this asks for at most the first 50 rows.
     */
    protected int prePage=50;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Fills the @BindView fields, which initView and the request callback need before they
        // touch the title or list views.
        ButterKnife.bind(this);
    }



    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("搜索结果");
        search_key=getIntent().getStringExtra("search_key");
        getData(search_key);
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
     * 查询站点
     */

    public void    getData(String search_key){
        // The service call is passed through RxUtil.handleResultAsync and the base class's
        // bindLifecycle before subscribing, and the result arrives in onSuccess or onError below.
        NetWorkManager.getInstance().getService().search_OreSite_list(pageNo,prePage, UserInfoStore.getInstance().getDefend_ID(),search_key).compose(RxUtil.handleResultAsync()).as(bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {

                    @Override
                    public void onSuccess(OreSiteListBean data) {

                        if (pageNo == 1) {
                            // A null or empty rows field shows the no-data layout and hides the
                            // list, then returns before mData is touched.
                            if( data.getRows()==null || data.getRows().isEmpty()){
                                noDataLL.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                return;
                            }else{
                                noDataLL.setVisibility(View.GONE);
                            }
                            // Clearing first keeps mData equal to this response alone rather than
                            // adding to earlier rows.
                            mData.clear();
                            mData.addAll(data.getRows());
                            // A new layout manager and adapter are set on every success, and the
                            // adapter is built over mData itself.
                            recyclerView.setLayoutManager(new LinearLayoutManager(SearchSiteActivity.this));
                            recycleAdapter = new MessageAdapter(SearchSiteActivity.this, mData);
                            recyclerView.setAdapter(recycleAdapter);
                            recycleAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    Intent intent = new Intent(SearchSiteActivity.this, DeviceListActivity.class);
                                    // postion indexes mData, the list the adapter shows, so
                                    // tapping the third row sends mData.get(2)'s site id, name and
                                    // position as "oreid", "name" and "location".
                                    intent.putExtra("oreid", mData.get(postion).getOreSiteId());
                                    intent.putExtra("name", mData.get(postion).getName());
                                    intent.putExtra("location", mData.get(postion).getPosition());
                                    startActivity(intent);
                                }
                            });

                            // Tells the adapter to redraw after the listener is attached.
                            recycleAdapter.notifyDataSetChanged();

                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures get only the base subscriber's handling; the list and the
                        // no-data layout keep their current state.
                        super.onError(e);


                    }
                });

    }

    @Override
    protected int getResouseId() {
        return R.layout.search_result_layout;
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

}
