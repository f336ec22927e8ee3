/*
 * Lists operation records, showing each one's id, creation time and operation parameter, each
 * after a fixed Chinese label. Views are looked up once when a holder is built, and binding only
 * sets their text. A separate static helper formats epoch milliseconds as text.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.entity.PenLinRecordBean;
import com.caldelia.location.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class PenLinRecordAdapter extends RecyclerView.Adapter<PenLinRecordAdapter.ViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;


    private OnItemClickListener mClickListener;
    /**
     * This is the caller's list object, read directly for the count and for each bind.
     */
    private List<PenLinRecordBean.ListBean> mDatas;

    public PenLinRecordAdapter(Context mContext, List<PenLinRecordBean.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The values are joined to their labels with string concatenation, so a null field appears
        // as the text "null".
        holder.num.setText("编号:" + mDatas.get(position).getId());
        holder.start_time.setText("操作时间:" + mDatas.get(position).getCreateTime());
        holder.name.setText("操作状态:" + mDatas.get(position).getOperationParameter());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.penlin_record_item, viewGroup, false);
        // The holder constructor performs the view lookups, so each inflated row is searched only
        // once.
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView num;
        TextView name;
        TextView start_time;


        public ViewHolder(View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            num = itemView.findViewById(R.id.num);
            start_time = itemView.findViewById(R.id.startime);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Formats a time given in milliseconds since the epoch as "yyyy-MM-dd HH:mm" in the device's
     * default time zone. For example, 0 gives "1970-01-01 00:00" when the zone is UTC.
     */
    public static String timestampToString(long time) {


        Timestamp ts = new Timestamp(time);
        String tsStr = "";
        // A new SimpleDateFormat is created on each call, so the method shares no formatter state
        // between threads.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            tsStr = dateFormat.format(ts);
            System.out.println(tsStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tsStr;
    }


}
