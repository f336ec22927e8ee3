/*
 * Shows a list of KongxianCarBean.SprinklersBean rows inflated from kongxian_item, each with name,
 * licence plate, remaining water in litres and an online/offline label. onCreateViewHolder hands
 * each new holder the OnItemClickListener set at that moment, and that holder calls it when its
 * huifang view is clicked. The record view's click instead reads mRecordClickListener when the
 * click happens. So setOnItemClickListener only reaches holders created after the call, while
 * setRecordClickListener also reaches rows already on screen.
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
import com.caldelia.entity.KongxianCarBean;
import com.caldelia.location.R;

import java.util.List;

public class CarKongXainAdapter extends RecyclerView.Adapter<CarKongXainAdapter.MyViewHolder> {

    private LayoutInflater inflater;

    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must be non-null and changes to it show only after the adapter is notified.
     */
    List<KongxianCarBean.SprinklersBean> mDatas;
    private CarKongXainAdapter.OnItemClickListener mClickListener;   // 声明自定义的接口
    private RecordClickListener mRecordClickListener;   // 声明自定义的接口

    private RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

    public CarKongXainAdapter(Context context, List<KongxianCarBean.SprinklersBean> datas) {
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
        // The number view gets getName and the name view gets the licence plate, in that crossed
        // order.
        holder.number.setText(mDatas.get(position).getName());
        holder.name.setText(mDatas.get(position).getLicensePlate());
        holder.name.setTextColor(Color.BLUE);
        holder.water_number.setText("剩余水量：" + mDatas.get(position).getWaterlevel() + "L");
        // State 1 maps to offline in black and 0 to online in green; any other value sets neither,
        // so a recycled holder keeps the label from its last bind.
        if (mDatas.get(position).getState() == 1) {
            holder.staus.setText("离线");
            holder.staus.setTextColor(Color.parseColor("#000000"));
        }
        if (mDatas.get(position).getState() == 0) {
            holder.staus.setText("在线");
            holder.staus.setTextColor(Color.parseColor("#83d383"));
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.kongxian_item, parent, false);
        // The listener is captured per holder here, which is why a later setOnItemClickListener
        // does not reach holders already created.
        return new MyViewHolder(view, mClickListener);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView biaoshi;

        TextView number, weizhi, name, huifang, water_number, staus;

        private CarKongXainAdapter.OnItemClickListener mListener;

        public MyViewHolder(View itemView, CarKongXainAdapter.OnItemClickListener listener) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            name = itemView.findViewById(R.id.name);
            weizhi = itemView.findViewById(R.id.weizhi);
            huifang = itemView.findViewById(R.id.huifang);
            water_number = itemView.findViewById(R.id.water_number);
            staus = itemView.findViewById(R.id.staus);
            mListener = listener;

            huifang.setOnClickListener(this);

            // The field is read at click time and a null listener is skipped; getAdapterPosition
            // returns RecyclerView.NO_POSITION (-1) if the item was removed before the click was
            // handled.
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
         * Unlike the record click, this path reads the listener captured at construction and does
         * not check it for null.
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

    public void setRecordClickListener(CarKongXainAdapter.RecordClickListener recordClickListener) {
        mRecordClickListener = recordClickListener;
    }

    public interface RecordClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(CarKongXainAdapter.OnItemClickListener listener) {
        this.mClickListener = listener;
    }


}
