/*
 * Rows of the monitoring-site picker (JianCeBottomDialog): the equipment's name and its site.
 */
package com.caldelia.adapter;

import android.content.Context;

import com.caldelia.location.bean.EquipmentBean;

import java.util.ArrayList;

public class EasyJianCeAdapter extends TextRowsAdapter<EquipmentBean> {

    public EasyJianCeAdapter(Context context) {
        super(context, new ArrayList<EquipmentBean>());
    }

    @Override
    protected String name(EquipmentBean item) {
        return item.getEquipmentName();
    }

    @Override
    protected String detail(EquipmentBean item) {
        return item.getOreSiteName();
    }
}
