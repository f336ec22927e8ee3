/*
 * Rows of the site popup on the data chart screen: one site name per row, from the caller's list.
 */
package com.caldelia.adapter;

import android.content.Context;

import com.caldelia.location.bean.EquipmentBean;

import java.util.List;

public class Choice_sit_Adapter extends TextRowsAdapter<EquipmentBean.RowsBean> {

    public Choice_sit_Adapter(Context context, List<EquipmentBean.RowsBean> datas) {
        super(context, datas);
    }

    @Override
    protected String name(EquipmentBean.RowsBean item) {
        return item.getOreSiteName();
    }
}
