/*
 * Shows the device's ringtones in a list, marks and plays the one whose title arrived in the
 * launching intent's "ringtone" extra, and lets the user pick another. initView builds the
 * RingtoneData list from RingtoneManager and hands it to the adapter. The item-click listener
 * keeps a single selection, plays it and stores its title as the activity result. The shared
 * ringtoneList is both the adapter's data and what onPause walks to stop playback, so every
 * Ringtone started here is reachable from it.
 */
package com.caldelia.location.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldelia.location.R;
import com.caldelia.location.adapter.AlarmClockRingtoneAdapter;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.RingtoneData;
import com.caldelia.location.util.SpaceItemDecoration;
import com.caldelia.location.util.SystemBarHelper;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockRingtoneActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.title_top_ly)
    RelativeLayout titleTopLy;
    @BindView(R.id.rlv_data)
    RecyclerView rlvData;
    /**
     * Backs the adapter and is changed in place on clicks; index i matches the RingtoneManager
     * cursor position it was built from.
     */
    private List<RingtoneData> ringtoneList=new ArrayList<>();
    /**
     * Title passed in by the caller; when it is null or empty, nothing is preselected.
     */
    private String ringtone;

    @Override
    protected int getResouseId() {
        return R.layout.activity_alarm_clock_repetion;
    }

    @Override
    protected void initView() {
        ringtone=getIntent().getStringExtra("ringtone");
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.setHeightAndPadding(this, titleTopLy);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            SystemBarHelper.immersiveStatusBar(this, 0);
            SystemBarHelper.setStatusBarDarkMode(this);
        }
        layoutTitleBarTitleTv.setText("铃声");
        RingtoneManager ringtoneManager=new RingtoneManager(this);
        // Every row keeps its own Ringtone, so the manager must not stop the one it handed out
        // before at each getRingtone (all rows but the last would then play the fallback sound).
        ringtoneManager.setStopPreviousRingtone(false);
        // The cursor's row count bounds getRingtone(i); with no ringtones the list stays empty and
        // nothing plays.
        int cont=ringtoneManager.getCursor().getCount();
        for(int i=0;i<cont;i++){
            RingtoneData ringtoneData=new RingtoneData();
            ringtoneData.setRingtone(ringtoneManager.getRingtone(i));
            if(!TextUtils.isEmpty(ringtone)){
                // Matching is by display title, so every entry whose title equals the extra is
                // marked, e.g. an extra "X" selects each ringtone titled "X".
                if(ringtone.equals(ringtoneData.getRingtone().getTitle(this))){
                    ringtoneData.setSelect(true);
                }
            }
            ringtoneList.add(ringtoneData);
        }
        // The preselected ringtone starts playing as soon as the screen opens.
        for(int i=0;i<ringtoneList.size();i++){
            if(ringtoneList.get(i).isSelect()){
                ringtoneList.get(i).getRingtone().play();
            }
        }
        AlarmClockRingtoneAdapter alarmClockRingtoneAdapter=new AlarmClockRingtoneAdapter();
        rlvData.setLayoutManager(new LinearLayoutManager(this));
        rlvData.addItemDecoration(new SpaceItemDecoration(1));
        rlvData.setAdapter(alarmClockRingtoneAdapter);
        // The adapter receives this same list instance, so later setSelect calls appear once
        // notifyDataSetChanged runs.
        alarmClockRingtoneAdapter.setNewData(ringtoneList);
        rlvData.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and stops any sound first, so after the click exactly one row
                // is selected and only one ringtone plays.
                for(int i=0;i<ringtoneList.size();i++){
                    ringtoneList.get(i).setSelect(false);
                    if(ringtoneList.get(i).getRingtone().isPlaying()){
                        ringtoneList.get(i).getRingtone().stop();
                    }
                }

                ringtoneList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                // Reuses the launching intent as the result and overwrites its "ringtone" extra
                // with the chosen title; each click replaces the earlier result.
                Intent intent=getIntent();
                intent.putExtra("ringtone",ringtoneList.get(position).getRingtone().getTitle(AlarmClockRingtoneActivity.this));
                setResult(RESULT_OK,intent);
                ringtoneList.get(position).getRingtone().play();

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.layout_title_bar_back_iv,  R.id.layout_title_bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops any ringtone still playing so sound started on this screen does not outlive it
        // once the activity pauses.
        for(int i=0;i<ringtoneList.size();i++){
            if(ringtoneList.get(i).getRingtone().isPlaying()){
                ringtoneList.get(i).getRingtone().stop();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity.
        ButterKnife.bind(this);
    }

}
