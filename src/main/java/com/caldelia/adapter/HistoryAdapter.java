/*
 * Lists historical sensor readings in a RecyclerView. Each row shows a 1-based sequence number,
 * the creation date, the reading and its state text, all taken as ready-made strings from
 * HistroyDataBean rows. Holders look up their views once in their constructor, and
 * onBindViewHolder only sets text. timestampToString is a standalone helper that converts epoch
 * seconds to a minute-precision date string.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;
import com.caldelia.location.bean.HistroyDataBean;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<HistroyDataBean.RowsBean> mDatas;
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HistoryAdapter(Context context, List<HistroyDataBean.RowsBean> datas) {
        mContext = context;
        mDatas = datas;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.history_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The number is position plus one, evaluated before the concatenation because + runs left
        // to right. Position 0 gives 0 + 1 = 1 and then "1", not "01".
        holder.num.setText(position + 1 + "");
        // The date, the value and the state text are shown exactly as the bean supplies them,
        // without any conversion here.
        holder.tvTime.setText(mDatas.get(position).getCreateDate());
        holder.value.setText(mDatas.get(position).getData());
        holder.staus.setText(mDatas.get(position).getDataState());


    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Multiplies the seconds by 1000 as a long and formats them as yyyy-MM-dd HH:mm in the default
     * time zone. The result is printed and then returned, and a formatting exception yields the
     * empty string. For example 60 becomes one minute after the epoch in local time. time must be
     * non-null because it is unboxed.
     */
    public static String timestampToString(Integer time) {
        //int转long时，先进行转型再进行计算，否则会是计算结束后在转型
        long temp = (long) time * 1000;
        Timestamp ts = new Timestamp(temp);
        String tsStr = "";
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView staus;
        TextView num;
        TextView value;

        /**
         * The views are looked up once here, so binding a recycled holder only sets text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.time);
            staus = itemView.findViewById(R.id.staus);
            num = (TextView) itemView.findViewById(R.id.num);
            value = (TextView) itemView.findViewById(R.id.value);
        }
    }
}
