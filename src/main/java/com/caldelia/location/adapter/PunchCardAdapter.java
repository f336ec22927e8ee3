/*
 * RecyclerView adapter for PunchCard records. Each row shows the duration text and two times
 * formatted from epoch seconds. Holders are inflated from adapter_punch_card and bound by position
 * from the caller's list, which is kept as given and not copied.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;
import com.caldelia.location.bean.PunchCard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PunchCardAdapter extends RecyclerView.Adapter<PunchCardAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mClickListener;
    private List<PunchCard> mDatas;


    public PunchCardAdapter(Context context, List<PunchCard> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The duration is shown exactly as the record holds it, with no formatting.
        holder.tvTime.setText(mDatas.get(position).getDuration());

        // Date takes milliseconds, so the seconds value is multiplied by 1000L; the long literal
        // keeps the product in long, e.g. 1600000000 × 1000 goes past int range but fits in long.
        // The Chinese prefix contains no ASCII letters, so SimpleDateFormat prints it as literal
        // text, using the default time zone.
        holder.tvStartTime.setText(new SimpleDateFormat("开始时间：yyyy-MM-dd HH:mm:ss")
                .format(new Date(mDatas.get(position).getStartTime()*1000L)));

        holder.tvEndTime.setText(new SimpleDateFormat("结束时间：yyyy-MM-dd HH:mm:ss")
                .format(new Date(mDatas.get(position).getEndTime()*1000L)));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed with attachToRoot false so the row gets its layout params without being
        // added to the parent here.
        View view = inflater.inflate(R.layout.adapter_punch_card, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime, tvStartTime, tvEndTime;
        private OnItemClickListener mListener;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            // The handler reads getAdapterPosition at click time, so it reflects moves after
            // binding, and it does nothing while mClickListener is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }
}
