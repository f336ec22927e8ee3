/*
 * Shows weather station history records, one row per WeatherHistoryBean.HistoryBean in the list
 * passed to the constructor. onCreateViewHolder inflates weater_staion_item and builds a
 * MyViewHolder that looks up three value views and a time view. It also hands that holder the
 * listener that is current at that moment. onBindViewHolder copies three data fields and the
 * date-time into those views. getItemViewType reports the same type for every position, so every
 * row uses this one layout.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.WeatherHistoryBean;
import com.caldelia.location.R;
import com.caldelia.location.adapter.MessageAdapter;

import java.util.List;

/**
 * 气象站数据
 */

public class WeatherStationAdapter extends RecyclerView.Adapter<WeatherStationAdapter.MyViewHolder> {

    /**
     * View type codes for head, normal and foot rows; getItemViewType only ever returns NORMAL.
     */
    public static final int FOOT = 3;
    public static final int HEAD = 1;
    public static final int NORMAL = 2;

    private Context mContext;
    private LayoutInflater inflater;
    private MessageAdapter.OnItemClickListener mClickListener;
    List<WeatherHistoryBean.HistoryBean> mDatas;

    private View headView;
    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    public WeatherStationAdapter(Context context, List<WeatherHistoryBean.HistoryBean> datas) {
        mContext = context;
        mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.weater_staion_item, parent, false);
        // The holder receives whatever listener is set at creation time, so setOnItemClickListener
        // must be called before rows are created for holders to receive it.
        return new MyViewHolder(view, mClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null data field clears that view; data1 fills the num view, data2 the value view
        // and data3 the staus view.
        if (mDatas.get(position).getData1() != null) {
            holder.value1.setText(mDatas.get(position).getData1());
        } else {
            holder.value1.setText("");
        }
        if (mDatas.get(position).getData2() != null) {
            holder.value2.setText(mDatas.get(position).getData2());
        } else {
            holder.value2.setText("");
        }

        if (mDatas.get(position).getData3() != null) {
            holder.value3.setText(mDatas.get(position).getData3());
        } else {
            holder.value3.setText("");
        }


        // The date-time is set unconditionally, with no null check like the three data fields
        // have.
        holder.time.setText(mDatas.get(position).getDateTime());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView value1;
        TextView value2;
        TextView value3;
        TextView time;
        private MessageAdapter.OnItemClickListener mListener;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Only this constructor looks up the row's views; the single-argument constructor leaves
         * them null.
         */
        public MyViewHolder(View itemView, MessageAdapter.OnItemClickListener listener) {
            super(itemView);
            value1 = itemView.findViewById(R.id.num);
            value2 = itemView.findViewById(R.id.value);
            value3 = itemView.findViewById(R.id.staus);
            time = itemView.findViewById(R.id.time);
            this.mListener = listener;
        }


        @Override
        public void onClick(View v) {

        }
    }

    public void setOnItemClickListener(MessageAdapter.OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Always returns NORMAL, whatever the position, so every row shares one view type.
     */
    @Override
    public int getItemViewType(int position) {

        return NORMAL;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
