/*
 * Rows of the sensor popup on the data chart screen: one sensor name per row, from the caller's list.
 */
package com.caldelia.adapter;

import android.content.Context;

import com.caldelia.location.bean.SensorListBean;

import java.util.List;

public class Choice_device_adapter extends TextRowsAdapter<SensorListBean.RowsBean> {

    public Choice_device_adapter(Context context, List<SensorListBean.RowsBean> datas) {
        super(context, datas);
    }

    @Override
    protected String name(SensorListBean.RowsBean item) {
        return item.getSensorName();
    }
}
