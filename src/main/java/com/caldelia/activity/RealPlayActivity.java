/*
 * The live view of one camera channel (VideoListActivity's online device): the "deviceSerial" and
 * "deviceNO" (channel) extras pick the channel, which the cloud video SDK plays on the surface
 * until the screen closes.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;

public class RealPlayActivity extends BaseSimpleActivity {
    private CloudVideoPlayer player;
    private TextView state;

    @Override
    protected int getResouseId() {
        return R.layout.realplay_layout;
    }

    @Override
    protected void initView() {
        String deviceSerial = getIntent().getStringExtra("deviceSerial");
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText(deviceSerial);
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(v -> finish());
        state = findViewById(R.id.play_state);
        SurfaceView surface = findViewById(R.id.surface);
        player = CloudOpenSDK.getInstance().createPlayer(deviceSerial, Integer.parseInt(getIntent().getStringExtra("deviceNO")));
        player.setSurfaceHolder(surface.getHolder());
        state.setText(player.startRealPlay() ? "正在播放" : "播放失败");
    }

    @Override
    protected void onDestroy() {
        if (player != null) player.stopRealPlay();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
