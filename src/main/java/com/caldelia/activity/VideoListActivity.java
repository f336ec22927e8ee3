/*
 * Shows a list of monitoring cameras for the current user's defend ID and opens live playback for
 * the one tapped. initView finds the device info views, and initData fills them and then calls
 * getData. getData's success callback fills mData, starts CloudOpenSDK with the token from the
 * response, and rebuilds the adapter. The SDK callback and the item click share the sdkReady flag,
 * and a tap on an online device opens RealPlayActivity only while sdkReady holds. Back, from the
 * title bar or the system key, just finishes the activity.
 */
package com.caldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldelia.adapter.VideoListAdapter;
import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseApplication;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.MySharedPreferences;
import com.caldelia.location.util.ToastUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.luck.picture.lib.permissions.RxPermissions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseSimpleActivity{

    private static final int TYPE_DEVICE_VC_CHANGE = 0x102;
    private static final int TYPE_DEVICE_ACTIVE = 0x101;
    private static final int TYPE_DEVICE_LAN_PLAY = 0x103;
    private TextView mDeviceSerialNoTv;
    private TextView mDeviceVcCodeTv;
    private TextView mDeviceChannelNoTv;
    private Button mRealPlayBtn;
    private Button mBackPlayBtn;
    private Button mVoiceTalkBtn;
    private Button mLanDevicePlayBtn;
    private Button mLanDeviceActiveBtn;
    private Button mLanDeviceVcBtn;
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * The adapter and the click handler share mData, and clicks index into it by adapter position,
     * so it must match what the adapter shows.
     */
    VideoListAdapter recycleAdapter;
    List<SashuiRecordBean.Rowbean> mData = new ArrayList<>();
    /**
     * Nothing in this class changes pageNo, so getData always takes its first-page branch.
     */
    private int pageNo = 1;
    @BindView(R.id.no_data)
    LinearLayout noDataLL;
    /**
     * Starts true, so taps made before the SDK init callback arrives are let through. onFailed
     * sets it false and blocks later taps until a later successful init sets it back.
     */
    boolean sdkReady = true;
    /**
     * Looks up the device info text views and buttons by id, which must happen before initData
     * writes to them. The title bar views come from ButterKnife binding instead.
     */
    @Override
    protected void initView() throws Exception {
        layoutTitleBarTitleTv.setText("监控管理");

        mDeviceSerialNoTv = (TextView) findViewById(R.id.device_serial_no_tv);
        mDeviceVcCodeTv = (TextView) findViewById(R.id.device_vc_code_tv);
        mDeviceChannelNoTv = (TextView) findViewById(R.id.device_channel_no_tv);
        mRealPlayBtn = (Button) findViewById(R.id.btn_real_play);
        mBackPlayBtn = (Button) findViewById(R.id.btn_back_play);
        mVoiceTalkBtn = (Button) findViewById(R.id.btn_video_talk);

        mLanDevicePlayBtn = (Button) findViewById(R.id.btn_lan_device_play);
        mLanDeviceActiveBtn = (Button) findViewById(R.id.btn_lan_device_active);
        mLanDeviceVcBtn = (Button) findViewById(R.id.btn_lan_device_vc);
    }

    @Override
    protected void initData() {
        // The serial is fixed here and shown with a "无" placeholder for the verification code. The
        // camera list itself comes from getData.
        String serial = "AB4131027";
        mDeviceSerialNoTv.setText(String.format("序列号：%s", serial));
        mDeviceVcCodeTv.setText(String.format("验证码：%s","无"));
        getData();
    }
    /**
     * Builds a full-width dialog from dialog_layout that a tap outside can dismiss. Both buttons
     * close it and store "1" through setDontShow2, so the stored value does not record which
     * choice was made. Only the confirm button goes on to request storage, microphone and camera
     * permissions.
     */
    private void initPermissions()
    {
        View v = getLayoutInflater().inflate(R.layout.dialog_layout, null);
          final Dialog  dialog = new Dialog(VideoListActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView comfirm = v.findViewById(R.id.common_dialog_confirm_tv);
        TextView  phone=v.findViewById(R.id.phone);
        phone.setText("请允许智能洒水使用设备存储权限              该权限主要在摄像头监控功能时需要用到");
        comfirm.setText("同意");
        TextView cancle =v.findViewById(R.id.common_dialog_cancel_tv);
        cancle.setText("拒绝");
        v.findViewById(R.id.common_dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                MySharedPreferences.getInstance(VideoListActivity.this).setDontShow2("1");
            }
        });
        v.findViewById(R.id.common_dialog_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                MySharedPreferences.getInstance(VideoListActivity.this).setDontShow2("1");
                RxPermissions rxPermissions = new RxPermissions(VideoListActivity.this);
                // the result of each permission request is ignored
                rxPermissions
                        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                        .subscribe(permission -> {});
            }
        });
    }
    /**
     * Only the back arrow is bound here, and it finishes the activity.
     */
    @OnClick({R.id.layout_title_bar_back_iv})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
        }

    }
    /**
     * Finishes directly without calling super, so any back handling in the base class is bypassed.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private long mLastPressTimeMs = 0L;
    /**
     * Exits the whole process when two calls land within 2000 ms. For example, calls at t=5000 and
     * t=6200 are 1200 apart, so the second one exits. Calls at t=5000 and t=7500 are 2500 apart,
     * so the second only shows the hint and restarts the window at 7500. The > 0 check keeps the
     * very first call from exiting.
     */
    private void checkExit() {
        boolean bExit = mLastPressTimeMs > 0 && System.currentTimeMillis() - mLastPressTimeMs < 2000;
        if (bExit) {
            Toast.makeText(getApplicationContext(), "APP已关闭！", Toast.LENGTH_LONG).show();
            System.exit(0);
        } else {
            Toast.makeText(getApplicationContext(), "再按一次退出APP！", Toast.LENGTH_SHORT).show();
            mLastPressTimeMs = System.currentTimeMillis();
        }
    }

    protected void getBroadcast(Context context, Intent intent) {

    }

    /**
     * Requests the video list for the stored defend ID. The reply passes through
     * RxUtil.handleResultAsync and is tied to the activity lifecycle by bindLifecycle, and onError
     * defers to ErrorHandleSubscriber.
     */
    public void getData() {
        NetWorkManager.getInstance().getService().sashui_video_list(UserInfoStore.getInstance().getDefend_ID())
                .compose(RxUtil.<SashuiRecordBean>handleResultAsync()).as(this.bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<SashuiRecordBean>() {
                    @Override
                    public void onSuccess(SashuiRecordBean data) {
                        if (pageNo==1)
                        {
                        // An empty first page swaps the list for the no-data view. Otherwise mData
                        // is replaced, not appended to.
                        if (data.getRows().size()==0)
                        {
                            noDataLL.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            noDataLL.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            mData.clear();
                            mData.addAll(data.getRows());
                            // The SDK is initialised on every non-empty load with the token that
                            // came with the list. Its callback may arrive after the adapter below
                            // is in place, which is why sdkReady starts true.
                            CloudOpenSDK.getInstance().setLogDebugMode(true).init(BaseApplication.getInstance(),data.getToken(),new OnCommonCallBack(){

                                @Override
                                public void onSuccess() {
                                    Log.d("AppApplication", "SDK初始化成功");
                                    sdkReady=true;
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    sdkReady=false;
                                    Toast.makeText(VideoListActivity.this,"SDK初始化失败",Toast.LENGTH_SHORT).show();
                                }
                            });
                            // A new layout manager and adapter are created on each load instead of
                            // reusing recycleAdapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(VideoListActivity.this));
                            recycleAdapter = new VideoListAdapter(VideoListActivity.this, mData);
                            recyclerView.setAdapter(recycleAdapter)   ;
                            recycleAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int postion) {
                                    // A deviceStatus of 0 stops with an offline toast. Any other
                                    // value goes on to the SDK check.
                                    if (mData.get(postion).getDeviceStatus()==0)
                                    {
                                        ToastUtils.showToast(VideoListActivity.this,"当前设备离线");
                                    }else{
                                        if (!sdkReady)
                                        {
                                            ToastUtils.showToast(VideoListActivity.this,"SDK初始化失败,token过期,请联系平台人员");
                                            return;
                                        }
                                      
                                    // The channel is sent as a string extra next to deviceSerial,
                                    // so passage 1 becomes "1".
                                    Intent intent =new Intent(VideoListActivity.this, RealPlayActivity.class);
                                    intent.putExtra("deviceSerial",mData.get(postion).getDeviceSerial());
                                    intent.putExtra("deviceNO",""+mData.get(postion).getPassage());
                                    startActivity(intent);
                                }
                                }
                            });
                            recycleAdapter.notifyDataSetChanged();
                            // Tells the list the data is not empty and more may follow.
                            recyclerView.loadMoreFinish(false, true);
                        }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getResouseId() {
        return R.layout.video_list_layout;
    }
}
