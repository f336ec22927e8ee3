/*
 * Binds ore site rows to a ListView-style BaseAdapter: getView inflates miningmanger_item for each
 * call and fills it from the bean at that position. It shows the site name, the number with a "#"
 * suffix, an optional 市电 label and two indicators whose visibility follows status flags.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldelia.location.R;
import com.caldelia.location.bean.OreSiteListBean;

import java.util.List;

public class MiningAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    List<OreSiteListBean.RowsBean> mDatas;

    public MiningAdapter(Context context, List<OreSiteListBean.RowsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // The row count follows the list passed to the constructor, which the adapter reads
        // directly rather than copying.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is not reused, so no
        // earlier row state can carry over.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.miningmanger_item, null);
        TextView name = convertView.findViewById(R.id.name);
        TextView num = convertView.findViewById(R.id.num);
        TextView dian = convertView.findViewById(R.id.dian);
        TextView duandian = convertView.findViewById(R.id.duandian);
        ImageView biaoshi = convertView.findViewById(R.id.biaoshi);

        // The number is followed by "#" and three spaces, for example num 7 is shown as "7#   ".
        num.setText(mDatas.get(position).getNum() + "#   ");
        name.setText(mDatas.get(position).getName());
        // Only isFixed equal to 1 shows 市电. Every other value clears the text.
        if (mDatas.get(position).getIsFixed() == 1) {
            dian.setText("市电");
        } else {
            dian.setText("");
        }

        if (mDatas.get(position).getOreSiteStatus() == 1) {//1 标识 0无标识
            biaoshi.setVisibility(View.VISIBLE);
        } else {
            biaoshi.setVisibility(View.GONE);
        }

        // Only sitePower equal to 1 shows duandian. Any other value removes it from layout with
        // GONE rather than leaving a blank space.
        if (mDatas.get(position).getSitePower() == 1) {
            duandian.setVisibility(View.VISIBLE);
        } else {
            duandian.setVisibility(View.GONE);
        }


        return convertView;
    }
}
