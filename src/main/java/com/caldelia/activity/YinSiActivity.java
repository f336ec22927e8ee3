/*
 * The privacy policy page, opened from the consent dialog and the login agreement line.
 */
package com.caldelia.activity;

import com.caldelia.location.R;

public class YinSiActivity extends FuWuXieYiActivity {

    @Override
    protected int getTitleRes() {
        return R.string.privacy_title;
    }

    @Override
    protected int getContentRes() {
        return R.string.privacy_content;
    }
}
