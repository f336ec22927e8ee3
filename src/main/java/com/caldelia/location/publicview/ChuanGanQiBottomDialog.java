/*
 * The bottom picker of a site's sensors, each with its unit.
 */
package com.caldelia.location.publicview;

import android.content.Context;

import com.caldelia.adapter.EasyDeviceAdapter;
import com.caldelia.location.bean.SensorListBean;

public class ChuanGanQiBottomDialog extends PickerBottomDialog<SensorListBean> {

    public ChuanGanQiBottomDialog(Context context) {
        super(context, "选择传感器", new EasyDeviceAdapter(context));
    }
}
