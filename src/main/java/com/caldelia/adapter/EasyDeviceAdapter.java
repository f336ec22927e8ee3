/*
 * Rows of the sensor picker (ChuanGanQiBottomDialog): the sensor's name and its unit.
 */
package com.caldelia.adapter;

import android.content.Context;

import com.caldelia.location.bean.SensorListBean;

import java.util.ArrayList;

public class EasyDeviceAdapter extends TextRowsAdapter<SensorListBean> {

    public EasyDeviceAdapter(Context context) {
        super(context, new ArrayList<SensorListBean>());
    }

    @Override
    protected String name(SensorListBean item) {
        return item.getSensorName();
    }

    @Override
    protected String detail(SensorListBean item) {
        return item.getSensorUnit();
    }
}
