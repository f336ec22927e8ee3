/*
 * RecyclerView adapter that lists OreSiteListBean.RowsBean sites, with an optional header view.
 * Positions below getHeadViewCount have the header type and bind nothing. Other rows show the
 * name, an air-quality label coloured by grade, an icon loaded with Picasso and an offline marker
 * taken from the gathering equipment. Clicks go to the listener from setOnItemClickListener, and
 * each holder captures that listener when it is created.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.location.R;
import com.caldelia.location.bean.OreSiteListBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {
    /**
     * View type codes; getItemViewType returns only HEAD or NORMAL.
     */
    public static final int HEAD = 1;
    public static final int NORMAL = 2;
    public static final int FOOT = 3;
    private View headView;
    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mClickListener;
    List<OreSiteListBean.RowsBean> mDatas;

    public MessageAdapter(Context context, List<OreSiteListBean.RowsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(context);
    }
    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    public void addHeadView(View headView) {
        this.headView = headView;
    }

    public int getHeadViewCount() {
        // Returns 0 or 1, since at most one header is kept and a later addHeadView replaces it.
        return headView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is HEAD and every other position is NORMAL; without one, all
        // positions are NORMAL.
        if (position < getHeadViewCount()) {
            return HEAD;
        } else {
            return NORMAL;
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A header holder has no child views looked up, so binding stops here.
        if (getItemViewType(position) == HEAD) {
            return;
        }
        // The label is set first and may be overwritten by the offline text further down.
        holder.kqzl.setText("  空气质量 "+mDatas.get(position).getAirQuality());
        holder.name.setText(mDatas.get(position).getName());
        holder.kqzl.setTextColor(holder.kqzlColors);
        // Only the grades 优, 良 and 差 set a colour; for any other value the label keeps the
        // layout's colour unless the offline branch sets one.
        if (mDatas.get(position).getAirQuality()!=null){
            if (mDatas.get(position).getAirQuality().equals("优")){
                holder.kqzl.setTextColor(Color.parseColor("#33ffa9"));
            }
            if (mDatas.get(position).getAirQuality().equals("良")){
                holder.kqzl.setTextColor(Color.parseColor("#ffaf2c"));
            }
            if (mDatas.get(position).getAirQuality().equals("差")){
                holder.kqzl.setTextColor(Color.parseColor("#ff3d20"));
            }
        }
        if (mDatas.get(position).getIcon()!=null){
            Picasso.with(mContext).load(mDatas.get(position).getIcon()).into(holder.number);
        }
        if (mDatas.get(position).getGatherEquipment()!=null){
            // A value of 1 shows the marker and replaces the quality label with the offline text
            // in red; any other value hides the marker. A null equipment hides the marker too.
            if (mDatas.get(position).getGatherEquipment().getIsOnline()==1){
                holder.biaoshi.setVisibility(View.VISIBLE);
                holder.kqzl.setText("监测站离线状态");
                holder.kqzl.setTextColor(Color.parseColor("#ff3d20"));
            }else {
                holder.biaoshi.setVisibility(View.GONE);
            }
        }else {
            holder.biaoshi.setVisibility(View.GONE);
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the view given to addHeadView and uses the one-argument
        // constructor, so no child views or click handler are set up.
        if (viewType == HEAD) {
            return new MyViewHolder(headView);
        }
        View view = inflater.inflate(R.layout.jiance_item, parent, false);
        // The listener is captured here, so setOnItemClickListener must be called before rows are
        // created to reach them.
        MyViewHolder holder = new MyViewHolder(view, mClickListener);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView number;
        TextView kqzl,duandian,name;
        ImageView biaoshi;
        ColorStateList kqzlColors;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        private OnItemClickListener mListener;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            number = view.findViewById(R.id.number);
            kqzl = view.findViewById(R.id.kqzl);
            kqzlColors = kqzl.getTextColors();
            duandian = view.findViewById(R.id.duandian);
            name = view.findViewById(R.id.name);
            biaoshi = view.findViewById(R.id.biaoshi);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the position from getPosition at click time to the listener captured when
            // the holder was made.
            mListener.onItemClick(v, getPosition());
        }
    }

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    //定义点击接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
