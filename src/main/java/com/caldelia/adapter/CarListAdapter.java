/*
 * Shows CarBean.SprinklersBean rows from car_list_item: driver, licence plate, last update,
 * nearest water point, water volume in cubic metres, mileage, task title, online status and duty
 * state. Row callbacks work as in the other adapters: the huifang click uses the
 * OnItemClickListener captured when the holder was made, and the record click reads
 * mRecordClickListener when the click happens. onBindViewHolder runs its checks in a fixed order,
 * and later checks overwrite earlier ones. timestampToString is a standalone static helper that
 * nothing else here calls.
 */
package com.caldelia.adapter;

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
import com.caldelia.entity.CarBean;
import com.caldelia.location.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.MyViewHolder> {

    private LayoutInflater inflater;

    private Context mContext;
    List<CarBean.SprinklersBean> mDatas;
    private CarListAdapter.OnItemClickListener mClickListener;   // 声明自定义的接口
    private RecordClickListener mRecordClickListener;   // 声明自定义的接口

    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

    public CarListAdapter(Context context, List<CarBean.SprinklersBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null driver name is shown as "--" rather than the literal text "null".
        if (mDatas.get(position).getUserName() == null) {
            holder.number.setText("司机: --");
        } else {
            holder.number.setText("司机: " + mDatas.get(position).getUserName());
        }

        holder.name.setText(mDatas.get(position).getLicensePlate());
        holder.name.setTextColor(Color.BLUE);
        holder.time.setText("数据更新:" + mDatas.get(position).getLatestUpdateStr());
        holder.juli.setText(mDatas.get(position).getRecentWaterPoint());
        holder.water_number.setText("剩余水量：" + mDatas.get(position).getWaterVolume() + "立方");
        holder.totalMileage.setText("已行驶里程：" + mDatas.get(position).getTotalMileage() + "公里");
        // A non-null sprinkler record first sets the staus label to on duty and shows huifang. The
        // online-status and state checks below may then overwrite both.
        if (mDatas.get(position).getSprinklerRecord() != null) {
            holder.weizhi.setText(mDatas.get(position).getSprinklerRecord().getTaskTitle());
            holder.staus.setText("执勤中");
            holder.huifang.setVisibility(View.VISIBLE);
            holder.staus.setTextColor(Color.parseColor("#ff6559"));
        } else {
            holder.weizhi.setText("");
            holder.huifang.setVisibility(View.GONE);
        }

        // This runs after the record check, so for onlineStatus 0 or 1 it replaces any on-duty
        // text in staus. Example: a record present with onlineStatus 1 ends as "离线" in black.
        if (mDatas.get(position).getOnlineStatus() == 0) {
            holder.staus.setText("在线");
            holder.staus.setTextColor(Color.parseColor("#83d383"));
        }
        if (mDatas.get(position).getOnlineStatus() == 1) {
            holder.staus.setText("离线");
            holder.staus.setTextColor(Color.parseColor("#000000"));
        }

        // State decides the final huifang visibility: only state 2 leaves it VISIBLE. Example: a
        // record present with state 0 shows "无任务" and hides huifang even though the record check
        // showed it. States 0 and 1 produce the same result, and values outside 0–4 leave onlines
        // and huifang as the earlier steps or a recycled bind set them.
        if (mDatas.get(position).getState() == 0) {
            holder.onlines.setText("无任务");
            holder.huifang.setVisibility(View.GONE);
            holder.onlines.setTextColor(Color.parseColor("#83d383"));
        }
        if (mDatas.get(position).getState() == 1) {
            holder.onlines.setText("无任务");
            holder.huifang.setVisibility(View.GONE);
            holder.onlines.setTextColor(Color.parseColor("#83d383"));
        }
        if (mDatas.get(position).getState() == 2) {
            holder.onlines.setText("执勤中");
            holder.huifang.setVisibility(View.VISIBLE);
            holder.onlines.setTextColor(Color.parseColor("#ff6559"));
        }
        if (mDatas.get(position).getState() == 3) {
            holder.onlines.setText("休息");
            holder.huifang.setVisibility(View.GONE);
            holder.onlines.setTextColor(Color.parseColor("#83d383"));
        }
        if (mDatas.get(position).getState() == 4) {
            holder.onlines.setText("维修");
            holder.huifang.setVisibility(View.GONE);
            holder.onlines.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.car_list_item, parent, false);
        // mClickListener is read only here, so setOnItemClickListener must be called before rows
        // are created for them to use it.
        return new MyViewHolder(view, mClickListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView biaoshi;

        TextView number, onlines, totalMileage, weizhi, name, time, juli, huifang, water_number, staus;

        private OnItemClickListener mListener;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            name = itemView.findViewById(R.id.name);
            juli = itemView.findViewById(R.id.juli);
            onlines = itemView.findViewById(R.id.onlines);
            time = itemView.findViewById(R.id.update_time);
            weizhi = itemView.findViewById(R.id.weizhi);
            huifang = itemView.findViewById(R.id.huifang);
            water_number = itemView.findViewById(R.id.water_number);
            staus = itemView.findViewById(R.id.staus);
            totalMileage = itemView.findViewById(R.id.totalMileage);
            mListener = listener;

            huifang.setOnClickListener(this);

            // Reads mRecordClickListener at click time, so it may be set or replaced after the
            // rows exist; a null value makes the click do nothing.
            itemView.findViewById(R.id.record).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mRecordClickListener != null) {
                        mRecordClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }

        /**
         * Uses the listener passed at construction without a null check, and reports getPosition
         * instead of getAdapterPosition.
         */
        @Override
        public void onClick(View v) {
            //getPosition：获取当前索引值
            //getLayoutPosition：获取当前布局位置
            //getAdapterPosition：获取适配器位置
            mListener.onItemClick(v, this.getPosition());
        }
    }

    //    设置回调监听 实现RecyclerView条目的点击
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setRecordClickListener(RecordClickListener recordClickListener) {
        mRecordClickListener = recordClickListener;
    }

    public interface RecordClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 利用SimpleDateFormat将时间戳转换成格式化的时间字符串
     *
     * @param s 毫秒时间戳
     * @return 格式为 yyyy-MM-dd HH:mm 的时间字符串
     */
    public static String timestampToString(long s) {
        // Stays empty if formatting throws, so callers get "" rather than an exception.
        String res = "";
        Timestamp ts = new Timestamp(s);
        // A new formatter is made on each call, using the device's default time zone and locale;
        // the pattern keeps minutes and drops seconds and milliseconds.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            res = sdf.format(ts);
            // Each result is also written to standard output.
            System.out.println(res);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }
}
