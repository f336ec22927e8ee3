/*
 * BaseQuickAdapter rows for RingtoneData that reuse the repetition row layout; the check icon
 * follows isSelect and the name is the ringtone's title.
 */
package com.caldelia.location.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.location.R;
import com.caldelia.location.bean.RingtoneData;

public class AlarmClockRingtoneAdapter extends BaseQuickAdapter<RingtoneData, BaseViewHolder> {

    public AlarmClockRingtoneAdapter() {
        super(R.layout.adapter_alarm_clock_repetition);
    }

    @Override
    protected void convert(BaseViewHolder helper, RingtoneData item) {
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_c_selected);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_c_select);
        }
        // The title is resolved with mContext, the context BaseQuickAdapter provides, because
        // Ringtone.getTitle needs one.
        helper.setText(R.id.tv_name, item.getRingtone().getTitle(mContext));
    }
}
