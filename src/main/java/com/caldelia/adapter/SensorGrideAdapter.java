/*
 * Fills a grid of gridview_item cells, one per HeadDataBean.RowsBean, showing its name, newest
 * value and, when present, an icon loaded by Picasso. The list is the caller's, read by reference,
 * and getView inflates a new cell on every call.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.entity.HeadDataBean;
import com.caldelia.location.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SensorGrideAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Held by reference; getCount and getView read it directly, so a null list fails on first use.
     */
    private List<HeadDataBean.RowsBean> list;
    private Context mContext;

    public SensorGrideAdapter(Context context, List<HeadDataBean.RowsBean> datas) {
        mContext = context;
        list = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.gridview_item, null);
        TextView name = (TextView) view.findViewById(R.id.name);
        ImageView sensor_img = view.findViewById(R.id.sensor_img);

        // Entries without an icon skip the Picasso request, so sensor_img keeps whatever drawable
        // gridview_item gives it.
        if (list.get(position).getIcon() != null) {
            Picasso.with(mContext).load(list.get(position).getIcon()).into(sensor_img);
        }
        name.setText(list.get(position).getName());

        TextView value = (TextView) view.findViewById(R.id.value);
        // The newest value is shown as given, with no unit appended.
        value.setText(list.get(position).getNewestData());

        return view;
    }
}
