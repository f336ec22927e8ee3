/*
 * BaseQuickAdapter rows for ProblemBean items that show each title in tv_name of a layout chosen
 * by the caller.
 */
package com.caldelia.location.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.location.R;
import com.caldelia.location.bean.ProblemBean;

public class ProblemAdapter extends BaseQuickAdapter<ProblemBean, BaseViewHolder> {


    public ProblemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
    }
}
