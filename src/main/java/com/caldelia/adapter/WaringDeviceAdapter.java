/*
 * Shows a list of alarm device rows, one row per WaringDeviceBean.RowsBean in the list passed to
 * the constructor. RecyclerView calls onCreateViewHolder to inflate waring_item_layout, and the
 * ViewHolder constructor looks up its text views and hooks two click targets. onBindViewHolder
 * then fills a holder from the row at its position: time, title, content, status and a type label.
 * The row type also decides whether the history view shows. Two optional listeners, set through
 * setOnItemClickListener and setHistoryClickListener, are read only when a click happens, so they
 * may be set before or after rows appear.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;
import com.caldelia.location.bean.WaringDeviceBean;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 报警设备列表的适配器
 */

public class WaringDeviceAdapter extends RecyclerView.Adapter<WaringDeviceAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener mClickListener;
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and every bind read this list directly, so
     * callers that change it must notify the adapter for the rows to refresh.
     */
    private List<WaringDeviceBean.RowsBean> mDatas;

    public WaringDeviceAdapter(Context context, List<WaringDeviceBean.RowsBean> datas)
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
    public WaringDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.waring_item_layout,parent, false);
        ViewHolder viewHolder = new WaringDeviceAdapter.ViewHolder(view);
        return viewHolder;
    }


    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        //创建时间
        holder.tvTime.setText(mDatas.get(position).getCreateTime());
        // Every bind sets the status colour to the same red before the status text is chosen.
        holder.staus.setTextColor(Color.parseColor("#ff6559"));
        //标题
        holder.title.setText(mDatas.get(position).getTitle());
        //内容
        holder.tv_detail.setText(mDatas.get(position).getContent());


        // Both a null and an empty other-state clear the status text, so a recycled row never
        // keeps the previous row's status.
        if(mDatas.get(position).getOtherState() != null && !mDatas.get(position).getOtherState().equals("")){
            holder.staus.setText(mDatas.get(position).getOtherState());
        }else{
            holder.staus.setText("");
        }

        // Type 1 is labelled 监测站 and hides the history view; types 2 and 3 show it.
        if(mDatas.get(position).getType() == 1){
            holder.type.setText("监测站");
            holder.history.setVisibility(View.GONE);

        }
        else if(mDatas.get(position).getType() == 2){
            holder.type.setText("传感器");
            holder.history.setVisibility(View.VISIBLE);
            holder.history.setText(holder.historyText);
        }else if(mDatas.get(position).getType() == 3){
            holder.type.setText("喷淋");
            holder.history.setVisibility(View.VISIBLE);
            // The type 3 branch sets the history view's text to 查看喷淋; type 2 restores the layout text.
            holder.history.setText("查看喷淋");
        }else{
            holder.type.setText("");
            holder.history.setVisibility(View.GONE);
        }

    }
    /**
     * Shared with the holders' click handlers and read at click time, so it can be assigned after
     * holders already exist.
     */
    private HistoryClickListener mHistoryClickListener;

    public void setOnItemClickListener(WaringDeviceAdapter.OnItemClickListener listener)
    {
        this.mClickListener = listener;
    }

    /**
     * 创建ViewHolder
     */

    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvTime;
        TextView title;
        TextView tv_detail;
        TextView staus;

        TextView sensor_id;
        TextView type;
        TextView history;
        CharSequence historyText;
        TextView jiance_name;
        TextView jiance_num;


        public ViewHolder(View itemView)
        {
            super(itemView);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time);
            title = (TextView)itemView.findViewById(R.id.title);
            tv_detail = (TextView)itemView.findViewById(R.id.tv_detail);
            staus = (TextView)itemView.findViewById(R.id.staus_tv);
            sensor_id = (TextView)itemView.findViewById(R.id.cgq_id);
            type = (TextView)itemView.findViewById(R.id.type);
            history = (TextView)itemView.findViewById(R.id.history);
            historyText = history.getText();
            jiance_name = (TextView)itemView.findViewById(R.id.jiance_name);
            jiance_num = (TextView)itemView.findViewById(R.id.jiance_num);
            // A click on yujing_set reports getAdapterPosition() read at click time, so the
            // position stays right after items above it move.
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
            // Routes history clicks to the separate history listener, so callers can tell the two
            // click targets apart even though both interfaces have the same method shape.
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



    public static String timestampToString( Integer timestamp) {

        // Treats the input as seconds; multiplying by the long literal 1000L widens to long before
        // the multiply, so inputs above 2,147,483 seconds do not overflow int; e.g. 60 becomes
        // 60000 ms.
        Timestamp stamp = new Timestamp(timestamp * 1000L);

        // Formats in the device's default time zone and locale to minute precision, e.g.
        // 2024-05-01 13:45.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Stays empty if formatting throws, so callers get an empty string rather than an
        // exception.
        String format = "";
        try {
            format = formatter.format(stamp);
            System.out.println(format);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return format;
    }
}
