/*
 * Shows the user's ore sites in a grid and sends taps and searches on to other screens. initView
 * wires the back button, the weather entry and the search box, then requests the device list and
 * the ore-site list, both keyed by the defend ID from UserInfoStore. Ore-site results are copied
 * into mData. The grid adapter reads from mData, and the item-click listener looks rows up in it
 * by position, so the list and the adapter must stay in step. A search hands the trimmed text to
 * SearchSiteActivity instead of filtering the grid here.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldelia.adapter.MiningAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.OreSiteListBean;
import com.caldelia.location.bean.SensorInFormation;
import com.caldelia.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MiningMangerActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layout_title_bar_back_iv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.weather)
    TextView weather;
    @BindView(R.id.weather2)
    TextView weather2;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.gride)
    GridView mGride;
    @BindView(R.id.kqname)
    TextView kqname;

    /**
     * Page number sent with each ore-site request. Nothing in this class changes it from 1, so
     * every response takes the first-page branch in onSuccess.
     */
    private int pageNo = 1;
    /**
     * Page size sent with each request: up to 100 rows per call.
     */
    protected int prePage = 100;
    MiningAdapter mGrideAdapter;
    /**
     * Backing list shared by the grid adapter and the item-click listener. Grid positions index
     * straight into it.
     */
    List<OreSiteListBean.RowsBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views. Until this runs, those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("矿区管理");

        layout_title_bar_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The device list is requested independently of the ore sites, and its result is not
        // combined with them.
        getDevice_List();

        //获取矿区列表
        getData(0);
        findViewById(R.id.qixiang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MiningMangerActivity.this, KqQixiangActivity.class);
                startActivity(intent);
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEditText);
                    if (mEditText != null) {
                        mEditText.clearFocus();
                    }
                    Intent intent = new Intent(MiningMangerActivity.this, SearchSiteActivity.class);
                    // The query is trimmed and may be empty. It is passed on as it is, with no
                    // check.
                    intent.putExtra("search_key", mEditText.getText().toString().trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Requests one page of ore sites for the current defend ID and, on the first page, replaces
     * the grid contents with the returned rows.
     */
    public void getData(int select_type) {
        NetWorkManager.getInstance().getService().OreSite_list(this.pageNo, this.prePage, UserInfoStore.getInstance().getDefend_ID()).
                compose(RxUtil.handleResultAsync()).as(this.bindLifecycle()).subscribe(new ErrorHandleSubscriber<OreSiteListBean>() {
            @Override
            public void onSuccess(OreSiteListBean data) {
                if (MiningMangerActivity.this.pageNo == 1) {
                    // A null row list returns early, so the previous data and adapter stay on
                    // screen instead of being cleared.
                    if (data.getRows() == null) {
                        return;
                    }
                    MiningMangerActivity.this.mData.clear();
                    MiningMangerActivity.this.mData.addAll(data.getRows());
                    // Each first-page load builds a new adapter over mData and sets it on the
                    // grid, instead of notifying the old one.
                    MiningMangerActivity.this.mGrideAdapter = new MiningAdapter(MiningMangerActivity.this,  MiningMangerActivity.this.mData);
                    MiningMangerActivity.this.mGride.setAdapter(MiningMangerActivity.this.mGrideAdapter);
                    MiningMangerActivity.this.mGride.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(MiningMangerActivity.this, DeviceListActivity.class);
                            // Position indexes mData directly. The site ID, name and position go
                            // to DeviceListActivity under the extras "oreid", "name" and
                            // "location".
                            intent.putExtra("oreid", mData.get(position).getOreSiteId());
                            intent.putExtra("name", mData.get(position).getName());
                            intent.putExtra("location", mData.get(position).getPosition());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the superclass error handling runs here, so the grid keeps whatever it last
                // showed.
                super.onError(e);
            }
        });
    }

    /**
     * Requests the device list for the same defend ID used for the ore sites.
     */
    public void getDevice_List() {
        NetWorkManager.getInstance().getService().
                device_list(UserInfoStore.getInstance().getDefend_ID()).
                compose(RxUtil.handleResultAsync()).as(this.bindLifecycle()).subscribe(new ErrorHandleSubscriber<SensorInFormation>() {
            @Override
            public void onSuccess(SensorInFormation data) {
                data.getResult().getRows();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure, any loading dialog shown for this activity is dismissed after the
                // superclass handling.
                LoadingDialog.dismiss(MiningMangerActivity.this);
            }
        });
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        // Layout resource used for this screen.
        return R.layout.miningmanger_layout;
    }

    @Override
    public void initData() {

    }
    /**
     * Hides the soft keyboard for the window that holds the given view. The window token comes
     * from the view, so the view must be attached to a window, and flag 0 requests no special hide
     * behaviour.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm =(InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0); //隐藏键盘
    }
}
