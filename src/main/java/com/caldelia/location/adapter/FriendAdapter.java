/*
 * BaseQuickAdapter rows for FriendBean items that show nickname and account; the layout the caller
 * passes must contain tv_name and tv_phone.
 */
package com.caldelia.location.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.location.R;
import com.caldelia.location.bean.FriendBean;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {
    public FriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_phone,item.getAccount());
    }
}
