/*
 * Shows SashuiTaskBean.SprinklerTasksBean entries as task_list_item rows in a RecyclerView: task
 * name, content, remark, a push time and a two-state confirmation label in green or red. The
 * adapter reads the caller's list by reference. Taps on each row's sure_job view go to the
 * listener set through setOnItemClickListener, with the row's adapter position, so the caller can
 * act on that task.
 */
package com.caldelia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.SashuiTaskBean;
import com.caldelia.location.R;
import com.caldelia.location.util.Helper;

import java.util.List;

public class SashuiTaskAdapter extends RecyclerView.Adapter<SashuiTaskAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The caller's list, held by reference; after changing it, the caller must notify the adapter
     * before the rows update.
     */
    List<SashuiTaskBean.SprinklerTasksBean> mDatas;

    private OnItemClickListener mClickListener;

    private com.bumptech.glide.request.RequestOptions requestOptions = new RequestOptions()
            .transform(new RoundedCorners(10));


    public SashuiTaskAdapter(Context context, List<SashuiTaskBean.SprinklerTasksBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.task_name.setText(mDatas.get(position).getTaskName());

        holder.content.setText(mDatas.get(position).getTaskContent());
        holder.remark.setText(mDatas.get(position).getTaskRemark());

        // The departure time is what appears under the 推送时间 label; Helper.timestampToString
        // formats it.
        holder.time.setText("推送时间：" + Helper.timestampToString(mDatas.get(position).getDepartureTime()));

        // Only status 1 gets the green 已确认 label. Every other value, including 0 and unknown
        // codes, falls to the red 待确认 label, and both branches set text and color so a recycled
        // row never keeps the old state.
        if (mDatas.get(position).getStatus() == 1) {
            holder.staus_tv.setText("已确认");
            holder.staus_tv.setTextColor(Color.parseColor("#83d383"));

        } else {
            holder.staus_tv.setText("待确认");
            holder.staus_tv.setTextColor(Color.RED);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.task_list_item, parent, false);
        return new MyViewHolder(view, mClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * This is a non-static inner class, so the click handler below reads the adapter's
     * mClickListener at tap time; the itemClickListener argument is not stored.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView task_name;
        TextView content;
        TextView remark;
        TextView staus_tv;
        TextView time;
        ImageView biaoshi;


        public MyViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            task_name = (TextView) itemView.findViewById(R.id.task_name);
            content = (TextView) itemView.findViewById(R.id.content);
            remark = (TextView) itemView.findViewById(R.id.remark);
            staus_tv = (TextView) itemView.findViewById(R.id.staus_tv);
            time = (TextView) itemView.findViewById(R.id.time);


            // sure_job is looked up inline and not kept. The null check lets rows be tapped before
            // any listener is set, and getAdapterPosition reports the row's current position, or
            // RecyclerView.NO_POSITION while the row is being removed.
            itemView.findViewById(R.id.sure_job).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });


        }
    }


}
