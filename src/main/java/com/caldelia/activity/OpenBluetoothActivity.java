/*
 * Checks whether Bluetooth is on, then leads the user either to the device-adding screen or to the
 * system Bluetooth settings. onResume reads the adapter state again each time the screen comes
 * back, so the label is correct after the user returns from settings. The click handler reads the
 * state again as well, so where a tap goes always follows the current state, not the label text.
 */
package com.caldelia.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.util.Helper;

public class OpenBluetoothActivity extends BaseSimpleActivity {
    @BindView(R.id.layout_title_bar_back_iv)
    ImageView layoutTitleBarBackIv;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;
    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.allredy_open)
    TextView allredyOpen;

    /**
     * Holds the intent most recently started from the status label.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons. This call replaces any other system UI flags set on the
        // decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // State is read here, not in onCreate, so the label is refreshed every time the screen
        // returns.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter.isEnabled()) {
            allredyOpen.setText("已打开蓝牙");
        } else {
            // The toast is shown again on every resume while Bluetooth stays off.
            Helper.showToast("该功能需要蓝牙对接，请在手机上打开您的蓝牙进行连接");
            allredyOpen.setText("去打开蓝牙");
        }
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("打开蓝牙");
    }

    @Override
    public void initData() {

    }


    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }

    @Override
    protected int getResouseId() {
        return R.layout.openbluetooth_layout;
    }

    @OnClick({R.id.layout_title_bar_back_iv, R.id.allredy_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_bar_back_iv:
                finish();
                break;
            case R.id.allredy_open:
                // The state is read again at click time, because it may have changed since
                // onResume.
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter.isEnabled()) {
                    intent = new Intent(OpenBluetoothActivity.this, ScanCodeActivity.class);
                    startActivity(intent);
                } else {
                    // Opens the system Bluetooth settings. Coming back runs onResume, which
                    // refreshes the label.
                    startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                }
                break;
        }
    }
}
