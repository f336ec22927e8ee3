/*
 * Shows a list of SashuiRecordBean.SprinklerRecordsBean entries in a RecyclerView, one
 * sashuirecord_list_item row per entry, with labeled text for amount, task title, content, user
 * name, end kind, and departure and end times. The adapter keeps a reference to the caller's list,
 * so each bind shows whatever that list holds at the time. A listener set through
 * setOnItemClickListener receives taps on each row's huifang view, along with the row's adapter
 * position.
 */
package com.caldelia.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.location.R;
import com.caldelia.location.util.Helper;

import java.util.List;

public class SashuiRecordAdaper extends RecyclerView.Adapter<SashuiRecordAdaper.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * The caller's list, held by reference rather than copied; getItemCount and onBindViewHolder
     * read it directly, so a null list fails at the first count.
     */
    List<SashuiRecordBean.SprinklerRecordsBean> mDatas;

    private OnItemClickListener mClickListener;

    private com.bumptech.glide.request.RequestOptions requestOptions = new RequestOptions()
            .transform(new RoundedCorners(10));


    public SashuiRecordAdaper(Context context, List<SashuiRecordBean.SprinklerRecordsBean> datas) {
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
        holder.water_number.setText("洒水量：" + mDatas.get(position).getSprinklingAmount() + "立方");
        holder.task_name.setText("任务名称：" + mDatas.get(position).getTaskTitle());
        holder.content.setText("任务描述：" + mDatas.get(position).getTaskContent());
        // A missing user name shows a dash instead of the word null that string concatenation
        // would produce.
        if (mDatas.get(position).getUserName() == null) {
            holder.siji_name.setText("司机： --");
        } else {
            holder.siji_name.setText("司机：" + mDatas.get(position).getUserName());
        }
        // getHowToEnd maps -1, 1 and 2 to three end labels; for any other value the status text
        // is left empty.
        holder.task_staus.setText("");
        if (mDatas.get(position).getHowToEnd() == -1) {
            holder.task_staus.setText("超时结束");
        }
        if (mDatas.get(position).getHowToEnd() == 1) {
            holder.task_staus.setText("自动结束");
        }
        if (mDatas.get(position).getHowToEnd() == 2) {
            holder.task_staus.setText("手动结束");
        }

        // Helper.timestampToString formats both times; the spaces after the colon are part of the
        // displayed label.
        holder.start_time.setText("出车时间:    " + Helper.timestampToString(mDatas.get(position).getDepartureTime()));
        holder.end_time.setText("结束时间:    " + Helper.timestampToString(mDatas.get(position).getEndTime()));


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.sashuirecord_list_item, parent, false);
        // The adapter's current listener is handed to the holder, which writes it back to that
        // same adapter field, so creating a holder never changes which listener is active.
        return new MyViewHolder(view, mClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * This is a non-static inner class, and it declares no listener field of its own, so every use
     * of mClickListener inside it reads or writes the enclosing adapter's field.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView car_name;
        TextView task_name;
        TextView content;
        TextView task_staus;
        TextView water_number;
        TextView start_time;
        TextView end_time;
        TextView siji_name;
        TextView huifang;

        ImageView biaoshi;


        public MyViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView);

            car_name = (TextView) itemView.findViewById(R.id.car_name);
            task_name = (TextView) itemView.findViewById(R.id.task_name);
            content = (TextView) itemView.findViewById(R.id.content);
            task_staus = (TextView) itemView.findViewById(R.id.task_staus);
            water_number = (TextView) itemView.findViewById(R.id.water_number);
            start_time = (TextView) itemView.findViewById(R.id.start_time);
            end_time = (TextView) itemView.findViewById(R.id.end_time);
            siji_name = (TextView) itemView.findViewById(R.id.siji_name);
            huifang = (TextView) itemView.findViewById(R.id.huifang);
            // This assigns the adapter's mClickListener, not a holder field; because the argument
            // is the adapter's own current value, the assignment leaves it unchanged.
            mClickListener = itemClickListener;


            huifang.setOnClickListener(this);


            // The listener is read at tap time, so one set after rows exist still gets clicks, and
            // the null check lets rows be tapped before any listener is set. getAdapterPosition
            // gives the row's current position, or RecyclerView.NO_POSITION while the row is being
            // removed.
            huifang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            mClickListener.onItemClick(v, getPosition());
        }
    }


}
