/*
 * Home screen with entry points to the photo, video, voice, MyCenterActivity and help screens.
 * initView asks for camera and external-storage permission when they are not yet granted. Photo,
 * MyCenterActivity and help open their activities, while video and voice only show a toast. The
 * back key uses a two-press exit: the first press arms isExit and posts a delayed message that
 * disarms it, and a second press inside that window ends the process.
 */
package com.caldelia.location.mvp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends BaseSimpleActivity {

    @BindView(R.id.take_photo)
    TextView takePhoto;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.voice)
    TextView voice;
    @BindView(R.id.helppp)
    TextView help;
    /**
     * Shared by every click handler and overwritten on each navigation.
     */
    Intent intent;

    /**
     * True between the first back press and the Handler message that arrives 2000 ms later.
     */
    boolean isExit;
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getResouseId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getPermission();
        // help is not in the @OnClick list below, so its listener is attached here instead.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HomeActivity.this,HelpActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getPermission() {
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // Uses request code 1 with rationale text; nothing is asked when both permissions are
            // already granted.
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context mContext, Intent intent) {

    }


    @OnClick({R.id.mycenter,R.id.take_photo, R.id.video, R.id.voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mycenter:
                intent = new Intent(this, MyCenterActivity.class);
                startActivity(intent);
                break;

            case R.id.take_photo:
                intent = new Intent(this, TakePhotoActivity.class);
                startActivity(intent);
                break;
            case R.id.video:
                ToastUtils.showToast(this, "该功能正在开发中,请等待");
                break;
            case R.id.voice:
                ToastUtils.showToast(this, "该功能正在开发中,请等待");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown; exit() decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Created on the thread that builds the activity, so handleMessage runs there; any message it
     * receives just disarms isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };

    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次，退出应用", Toast.LENGTH_SHORT).show();
            // Example: a press at t=0 arms isExit and the message at t=2000 ms clears it, so a
            // press at t=1500 exits, while one at t=2500 shows the toast again.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
        }
    }

}
