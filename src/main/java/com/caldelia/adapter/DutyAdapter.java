/*
 * Shows on-duty vehicles in a RecyclerView: each row shows plate, name, duty start time, remaining
 * water and an online/offline status from an OnlineCarBean. Views are looked up once per holder
 * and refilled on each bind. Taps on the huifang view go to the OnItemClickListener that was
 * handed to the holder when it was created. Taps on the record view go to the RecordClickListener,
 * which the inner holder reads from the adapter at click time.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.ZhiqinCarBean;
import com.caldelia.location.R;
import com.caldelia.location.util.Helper;

import java.util.List;

public class DutyAdapter extends  RecyclerView.Adapter<DutyAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<ZhiqinCarBean.OnlineCarBean> mDatas;
    private RecordClickListener mRecordClickListener;
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface RecordClickListener {
        void onItemClick(View view, int position);
    }
    public DutyAdapter(Context context, List<ZhiqinCarBean.OnlineCarBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(mContext);
    }
    private RequestOptions requestOptions = new RequestOptions()
            .transform(new RoundedCorners(10));
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.duty_item, parent, false);
        // The item listener is copied into the holder here, so setOnItemClickListener must be
        // called before holders are created; holders made earlier keep the listener, possibly
        // null, that was set at their creation.
        MyViewHolder viewHolder = new MyViewHolder(view,mClickListener);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.number.setText(mDatas.get(position).getLicensePlate());
        holder.name.setText(mDatas.get(position).getName());
        // updateTime is formatted by Helper.timestampToString and prefixed with the duty-start
        // caption.
        holder.weizhi.setText("开始执勤时间:  "+Helper.timestampToString(mDatas.get(position).getUpdateTime()));
        // The water volume gets a litre suffix, so a volume of 120 shows as "剩余水量：120L".
        holder.water_number.setText("剩余水量：" + mDatas.get(position).getWaterVolume()+"L");
        // Only state 1 counts as offline; every other value, including 0, is shown as online.
        if (mDatas.get(position).getState()==1){
            holder.staus.setText("离线");
            holder.staus.setTextColor( Color.parseColor("#000000"));
        }else{
            holder.staus.setText("在线");
            holder.staus.setTextColor( Color.parseColor("#83d383"));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
//自定义ViewHolder继承RecyclerView.ViewHolder
class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView number;
    TextView name;
    TextView weizhi;
    TextView huifang;
    TextView water_number;
    TextView staus;
    ImageView biaoshi;
    private OnItemClickListener mListener;

    public MyViewHolder(View itemView,OnItemClickListener listener) {
        super(itemView);
        number = (TextView) itemView.findViewById(R.id.number);
        name = (TextView) itemView.findViewById(R.id.name);
        weizhi = (TextView) itemView.findViewById(R.id.weizhi);
        huifang = (TextView)itemView.findViewById(R.id.huifang);
        water_number = (TextView)itemView.findViewById(R.id.water_number);
        staus = (TextView) itemView.findViewById(R.id.staus);
        mListener = listener;
        huifang.setOnClickListener(this);
        itemView.findViewById(R.id.record).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                if (mRecordClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects the row's current
                    // place in the adapter rather than its place at binding. It can be
                    // RecyclerView.NO_POSITION while an update is pending.
                    mRecordClickListener.onItemClick(v, MyViewHolder.this.getAdapterPosition());
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // The position is taken when the click happens, not captured at bind time.
            mListener.onItemClick(view, getPosition());
        }
    }
}
    /**
     * Unlike the item listener, this one is read on every click, so it can be set or changed at
     * any time.
     */
    public void setRecordClickListener(RecordClickListener mRecordClickListener) {
        this.mRecordClickListener = mRecordClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
}
