/*
 * The bottom picker of monitoring equipment, each with the site it stands on.
 */
package com.caldelia.location.publicview;

import android.content.Context;

import com.caldelia.adapter.EasyJianCeAdapter;
import com.caldelia.location.bean.EquipmentBean;

public class JianCeBottomDialog extends PickerBottomDialog<EquipmentBean> {

    public JianCeBottomDialog(Context context) {
        super(context, "选择监测点", new EasyJianCeAdapter(context));
    }
}
