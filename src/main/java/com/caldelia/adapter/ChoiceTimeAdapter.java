/*
 * Cells of a time grid (GridView): each cell shows a row's record time, e.g. a track's time slot
 * or a preset duration such as "1分钟". ChoicePosition marks the tapped cell, which is drawn
 * filled in blue with white text once the grid is redrawn; the others are grey on white.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelia.entity.CarDateTimeBean;
import com.caldelia.location.R;

import java.util.List;

public class ChoiceTimeAdapter extends BaseAdapter {

    private Context mContext;
    private List<CarDateTimeBean.RowsBean> list;
    private int choicePosition = -1;

    public ChoiceTimeAdapter(Context context, List<CarDateTimeBean.RowsBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Marks the cell at this position as chosen; the caller redraws with notifyDataSetChanged.
     */
    public void ChoicePosition(int position) {
        this.choicePosition = position;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choice_time, parent, false);
        }
        TextView time = (TextView) convertView.findViewById(R.id.choice_time_text);
        String text = list.get(position).getRecordTime();
        time.setText(text == null ? "" : text);
        if (position == choicePosition) {
            time.setBackgroundResource(R.drawable.shape_choice_time_on);
            time.setTextColor(mContext.getResources().getColor(R.color.headcolor2));
        } else {
            time.setBackgroundResource(R.drawable.shape_choice_time_off);
            time.setTextColor(mContext.getResources().getColor(R.color.text_grey));
        }
        return convertView;
    }
}
