/*
 * Screen for adding a monitoring site: the same form and checks as EditLocationActivity, started
 * empty. With no site id the save posts an oreSite without an OreSiteId, which the server stores
 * as a new site.
 */
package com.caldelia.activity;

import com.caldelia.location.R;

public class AddLocationActivity extends EditLocationActivity {

    @Override
    protected int getResouseId() {
        return R.layout.add_location_layout;
    }

    @Override
    public void initView() {
        layoutTitleBarTitleTv.setText("添加监测位置");
        ore_id = "";
    }
}
