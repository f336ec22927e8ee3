/*
 * Shows CarMangerEntity.SprinklersBean rows from carmanger_item with the vehicle name, water
 * volume in cubic metres, total mileage and an online/offline label. The huifang view is the only
 * clickable part. Its working listener reads mClickListener when the click happens, so
 * setOnItemClickListener affects rows already shown as well as new ones. timestampToString formats
 * a millisecond timestamp and is not called by the adapter.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.CarMangerEntity;
import com.caldelia.location.R;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class CarmangerAdapter extends RecyclerView.Adapter<CarmangerAdapter.MyViewHolder> {

    private LayoutInflater inflater;

    private Context mContext;
    /**
     * Held by reference; the list size drives getItemCount, so the list must be non-null.
     */
    List<CarMangerEntity.SprinklersBean> mDatas;
    private CarmangerAdapter.OnItemClickListener mClickListener;   // 声明自定义的接口

    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

    public CarmangerAdapter(Context context, List<CarMangerEntity.SprinklersBean> datas) {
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
        holder.car_name.setText(mDatas.get(position).getName());
        // Water volume is concatenated with the unit, so a numeric value shows as its plain string
        // form followed by "立方".
        holder.water_number.setText(mDatas.get(position).getWaterVolume()+"立方");
        holder.gongli.setText(mDatas.get(position).getTotalMileage());

        // Only status 0 and 1 set the label; other values keep whatever a recycled holder showed.
        if (mDatas.get(position).getOnlineStatus() == 0) {
            holder.staus_tv.setText("在线");
            holder.staus_tv.setTextColor(Color.parseColor("#83d383"));
        }
        if (mDatas.get(position).getOnlineStatus() == 1) {
            holder.staus_tv.setText("离线");
            holder.staus_tv.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmanger_item, parent, false);
        // The listener passed here is stored in the holder, but huifang clicks do not reach it,
        // because the constructor replaces the holder's own click handler.
        return new MyViewHolder(view, mClickListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView car_name, staus_tv, gongli, huifang, water_number;

        private OnItemClickListener mListener;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            car_name = itemView.findViewById(R.id.car_name);
            gongli = itemView.findViewById(R.id.gongli);
            staus_tv = itemView.findViewById(R.id.staus_tv);
            huifang = itemView.findViewById(R.id.huifang);
            water_number = itemView.findViewById(R.id.water_number);
            mListener = listener;

            // The setOnClickListener call just below replaces this one on the same view, since a
            // View keeps a single click listener.
            huifang.setOnClickListener(this);

            // This handler is the one left on huifang. It reads the adapter field at click time,
            // skips a null listener, and reports getAdapterPosition, which is -1 if the item has
            // left the adapter.
            itemView.findViewById(R.id.huifang).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
        }

        /**
         * This method is not reached through huifang, since huifang's listener is replaced in the
         * constructor.
         */
        @Override
        public void onClick(View v) {
            //getPosition：获取当前索引值
            //getLayoutPosition：获取当前布局位置
            //getAdapterPosition：获取适配器位置
            mListener.onItemClick(v, this.getPosition());
        }
    }

    public interface RecordClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Because clicks read this field live, calling this after rows exist still takes effect, and
     * passing null silences huifang clicks.
     */
    public void setOnItemClickListener(CarmangerAdapter.OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 利用SimpleDateFormat将时间戳转换成格式化的时间字符串
     *
     * @param s 毫秒时间戳
     * @return 格式为 yyyy-MM-dd HH:mm 的时间字符串
     */
    public static String timestampToString(long s) {
        // Left empty when formatting throws, so the method returns "" rather than an exception.
        String res = "";
        Timestamp ts = new Timestamp(s);
        // Built per call with the default zone and locale; the output has minute precision, with
        // seconds and milliseconds dropped.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            res = sdf.format(ts);
            System.out.println(res);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res;
    }


}
