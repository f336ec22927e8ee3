/*
 * ListView adapter over a list of News.DataBean that shows each entry's title in the
 * satpractice_item layout. getView inflates a row only when no recycled view is offered. It stores
 * the row's TextView in a ViewHolder kept as the view's tag, so later calls reuse both.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.bean.News;

import java.util.List;

public class ExpoundingAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given and read on every call, so call notifyDataSetChanged
     * after changing it.
     */
    private List<News.DataBean> mDatas = null;
    private Context mContext = null;

    public ExpoundingAdapter(Context context, List<News.DataBean> datas) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also used as the id, so ids do not stay fixed when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // 获得ViewHolder对象
            holder = new ViewHolder();
            // 导入布局并赋值给convertview
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.satpractice_item, null);
            // Only name is looked up; the holder's id and phone fields are not assigned here.
            holder.name = (TextView) convertView.findViewById(R.id.tv_item);
            // 为view设置标签
            convertView.setTag(holder);
        } else {
            // 取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        // The title is set for both new and recycled rows, so no earlier title remains.
        holder.name.setText(mDatas.get(position).getTitle());


        return convertView;
    }

    public final class ViewHolder {
        public TextView name,id,phone;
    }

}
