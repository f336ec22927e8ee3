/*
 * The sex picker of the profile: a bottom list of unknown, male and female. A tap closes it and
 * hands the choice (0, 1 or 2) to the DataInterface.
 */
package com.caldelia.location.publicview;

import android.content.Context;

import com.caldelia.adapter.TextRowsAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SexDialog extends PickerBottomDialog<String> {

    public interface DataInterface {
        void getData(int sex);
    }

    private DataInterface dataInterface;

    public SexDialog(Context context) {
        super(context, "选择性别", new TextRowsAdapter<String>(context, new ArrayList<>()) {
            @Override
            protected String name(String item) {
                return item;
            }
        });
        setData(Arrays.asList("未知", "男", "女"), -1);
        musicAdapter.setOnItemClickListener((view, position) -> {
            dismiss();
            if (dataInterface != null) {
                dataInterface.getData(position);
            }
        });
    }

    public void setDataInterface(DataInterface dataInterface) {
        this.dataInterface = dataInterface;
    }
}
