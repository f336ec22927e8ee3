/*
 * BaseQuickAdapter rows for AlarmClockRepetition items; each row shows the item's type text and a
 * check icon chosen from isSelect.
 */
package com.caldelia.location.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldelia.location.R;
import com.caldelia.location.bean.AlarmClockRepetition;

public class AlarmClockRepetitionAdapter extends BaseQuickAdapter<AlarmClockRepetition, BaseViewHolder> {

    public AlarmClockRepetitionAdapter() {
        super(R.layout.adapter_alarm_clock_repetition);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmClockRepetition item) {
        // Both branches set the icon, so a recycled row never keeps the previous item's selection
        // state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_c_selected);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_c_select);
        }
        helper.setText(R.id.tv_name, item.getType());
    }
}
