/*
 * Shows the sensor choices of ScanCodeActivity's dialog as single_item cells: the sensor's icon
 * and name, with a check or uncheck image for its checked state. The caller toggles the state and
 * calls notifyDataSetChanged.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.entity.GridViewInfo;
import com.caldelia.location.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<GridViewInfo> mData;

    public GridViewAdapter(Context context, List<GridViewInfo> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.single_item, parent, false);
        }
        GridViewInfo info = mData.get(position);
        TextView name = convertView.findViewById(R.id.tv_item);
        name.setText(info.getName());
        name.setCompoundDrawablesWithIntrinsicBounds(info.getImg(), 0, 0, 0);
        ((ImageView) convertView.findViewById(R.id.iv_check))
                .setImageResource(info.isChecked() ? R.mipmap.image_check : R.mipmap.image_uncheck);
        return convertView;
    }
}
