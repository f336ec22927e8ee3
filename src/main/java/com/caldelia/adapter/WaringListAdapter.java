/*
 * Shows a list of alarm messages, one row per WaringBean.AlarmsBean in the list passed to the
 * constructor. RecyclerView calls onCreateViewHolder to inflate waring_list_item, and the
 * ViewHolder constructor caches its text views and attaches two click handlers. onBindViewHolder
 * fills a row from its alarm: title, formatted creation time and content. The alarm type then
 * decides whether the reading, the remark and the history view are shown. The two listeners are
 * stored on the adapter and read only at click time, so either may be set at any point.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.entity.WaringBean;
import com.caldelia.location.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 报警列表的item
 */

public class WaringListAdapter extends RecyclerView.Adapter<WaringListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    private Context mContext;
    /**
     * Held by reference; getItemCount and binding read it live, so any change to it needs a
     * matching notify call before the list updates.
     */
    private List<WaringBean.AlarmsBean> mDatas;

    public WaringListAdapter(Context context, List<WaringBean.AlarmsBean> datas)
    {
        mContext = context;
        mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    public WaringListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.waring_list_item,parent, false);
        ViewHolder viewHolder = new WaringListAdapter.ViewHolder(view);
        return viewHolder;
    }


    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        holder.title.setText(mDatas.get(position).getTitle());
        // A creation time of 0 shows blank instead of the epoch instant that formatting 0 would
        // produce.
        if(mDatas.get(position).getCreateTime()==0){
            holder.tvTime.setText("");
        }else{
            // The creation time is passed straight through as milliseconds; timestampToString here
            // does no scaling.
            holder.tvTime.setText(timestampToString(mDatas.get(position).getCreateTime()));
        }
        // Concatenating with an empty string shows a null content as the text "null" rather than
        // throwing.
        holder.jiance_name.setText("" + mDatas.get(position).getContent());

        // Type 1 alarms show the reading and a red remark, label the value column 时间, and show the
        // history view as 历史数据.
        if(mDatas.get(position).getType() == 1){
            holder.volue.setText(mDatas.get(position).getOther());
            holder.staus.setText(mDatas.get(position).getOtherRemark());
            holder.staus.setTextColor(Color.RED);
            holder.value_tv.setText("时间");
            holder.history.setText("历史数据");
            holder.history.setVisibility(View.VISIBLE);
        }
        // Types 2 and 3 clear the reading, remark and value label and hide the history view, so
        // recycled rows from a type 1 alarm leave nothing behind.
        if(mDatas.get(position).getType() == 2){
            holder.volue.setText("");
            holder.staus.setText("");
            holder.value_tv.setText("");
            holder.history.setText("洒水车");
            holder.history.setVisibility(View.GONE);
        }

        if(mDatas.get(position).getType() == 3){
            holder.volue.setText("");
            holder.staus.setText("");
            holder.value_tv.setText("");
            holder.history.setText("喷淋消息");
            holder.history.setVisibility(View.GONE);
        }

    }
    /**
     * Read inside the holder's history click handler at click time, not captured when the holder
     * is built.
     */
    private HistoryClickListener mHistoryClickListener;

    public void setOnItemClickListener(WaringListAdapter.OnItemClickListener listener)
    {
        this.mClickListener = listener;
    }

    /**
     * 创建ViewHolder
     */

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView history;
        TextView tvTime;
        TextView title;
        TextView tvEndTime;
        TextView staus;
        TextView yujing_set;
        TextView sensor_id;
        TextView volue;
        TextView value_tv;
        TextView jiance_name;
        TextView jiance_num;


        public ViewHolder(View itemView)
        {
            super(itemView);
            history = (TextView)itemView.findViewById(R.id.history);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
            title = (TextView)itemView.findViewById(R.id.title);
            tvEndTime = (TextView)itemView.findViewById(R.id.tv_end_time);
            staus = (TextView)itemView.findViewById(R.id.staus_tv);
            yujing_set = (TextView)itemView.findViewById(R.id.yujing_set);
            sensor_id = (TextView)itemView.findViewById(R.id.cgq_id);
            volue = (TextView)itemView.findViewById(R.id.volue);
            value_tv = (TextView)itemView.findViewById(R.id.value_tv);
            jiance_name = (TextView)itemView.findViewById(R.id.jiance_name);
            jiance_num = (TextView)itemView.findViewById(R.id.jiance_num);
            // Reports getAdapterPosition() at click time, so the position follows later inserts or
            // removals above the row.
            itemView.findViewById(R.id.yujing_set).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mClickListener != null)
                    {
                        mClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
            // History clicks go to their own listener, which is separate from the yujing_set
            // listener.
            itemView.findViewById(R.id.history).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (mHistoryClickListener != null)
                    {
                        mHistoryClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }


    }




    public void setHistoryClickListener(HistoryClickListener clickListener) {
        mHistoryClickListener = clickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    public interface HistoryClickListener {
        void onItemClick(View view, int position);
    }



    /**
     * Unlike the WaringDeviceAdapter version, the input is already in milliseconds, e.g. 60000
     * formats one minute after the epoch in the device's default zone.
     */
    public static String timestampToString( long timestamp) {

        Timestamp stamp = new Timestamp(timestamp);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format = "";
        try {
            // On a formatting exception the stack trace is printed and the empty string
            // initialised above is returned.
            format = formatter.format(stamp);
            System.out.println(format);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return format;
    }
}
