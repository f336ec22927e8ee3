/*
 * A site's wind direction (AskListActivity's "修改风向"): shows the site named by the "oreSiteId"
 * extra with its stored wind direction in degrees, and saves the edited value.
 */
package com.caldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.caldelia.http.NetWorkManager;
import com.caldelia.http.RxUtil;
import com.caldelia.location.R;
import com.caldelia.location.base.BaseSimpleActivity;
import com.caldelia.location.bean.DataBean;
import com.caldelia.location.bean.OreSiteDetailBean;
import com.caldelia.location.util.Helper;
import com.caldelia.view.LoadingDialog;

/**
 * The site id is read once in initView and used both to load the site and to save its wind
 * direction.
 */
public class FengxiangActivity extends BaseSimpleActivity {
    private String oreSiteId;
    private TextView siteName;
    private EditText direction;

    @Override
    protected int getResouseId() {
        return R.layout.fengxiang_layout;
    }

    @Override
    protected void initView() {
        // Without the "oreSiteId" extra this is null, and both the load and the save are sent with
        // it.
        oreSiteId = getIntent().getStringExtra("oreSiteId");
        ((TextView) findViewById(R.id.layout_title_bar_title_tv)).setText("修改风向");
        findViewById(R.id.layout_title_bar_back_iv).setOnClickListener(v -> finish());
        siteName = findViewById(R.id.site_name);
        direction = findViewById(R.id.wind_direction);
        findViewById(R.id.submit).setOnClickListener(v -> save());
        // The load starts as the screen opens; if the user types before the reply arrives,
        // onSuccess overwrites the input with the stored value.
        NetWorkManager.getInstance().getService().getOre_data(oreSiteId)
                .compose(RxUtil.<OreSiteDetailBean>handleResultAsync())
                .as(this.<OreSiteDetailBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<OreSiteDetailBean>() {
                    @Override
                    public void onSuccess(OreSiteDetailBean data) {
                        siteName.setText(data.getName());
                        direction.setText(data.getWindDirection());
                    }
                });
    }

    private void save() {
        // The input is trimmed before the check, so "  " counts as empty and only shows a toast,
        // while " 45 " is sent as "45".
        String value = direction.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            Helper.showToast("请输入风向角度");
            return;
        }
        // The dialog is shown before the request and dismissed in both the success and the error
        // path, so it never stays up.
        LoadingDialog.show(this, "提交中...");
        NetWorkManager.getInstance().getService().update_wind_direction(oreSiteId, value)
                .compose(RxUtil.<DataBean>handleResultAsync())
                .as(this.<DataBean>bindLifecycle())
                .subscribe(new ErrorHandleSubscriber<DataBean>() {
                    @Override
                    public void onSuccess(DataBean data) {
                        LoadingDialog.dismiss(FengxiangActivity.this);
                        Helper.showToast("修改成功");
                        // The screen closes only on success; on error it stays open with the
                        // input, so the user can submit again.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoadingDialog.dismiss(FengxiangActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getBroadcast(Context context, Intent intent) {

    }
}
