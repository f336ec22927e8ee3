/*
 * Shows a grid or strip of weather station sensor entries, each with a name and an icon chosen by
 * the entry's type. onCreateViewHolder inflates weather_staionsensor_type_item and fills the
 * holder's view fields itself, so the ViewHolder constructor only calls super. onBindViewHolder
 * sets the name and icon. It then attaches a fresh click handler that passes the bound position to
 * the optional listener.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.entity.WeatherHistoryBean;
import com.caldelia.location.R;

import java.util.List;

public class WeatherStaionSensorTypeAdapter extends RecyclerView.Adapter<WeatherStaionSensorTypeAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<WeatherHistoryBean.RowsBean> mDatas;
    private Context mContext;

    public WeatherStaionSensorTypeAdapter(Context context, List<WeatherHistoryBean.RowsBean> data) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = data;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.weather_staionsensor_type_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        // The views are looked up once per holder here and reused on every bind; onBindViewHolder
        // depends on these assignments.
        holder.mImg = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
        holder.item = (RelativeLayout) view.findViewById(R.id.menu_item);
        holder.mName = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mName.setText(mDatas.get(i).getName());


            // Type 3 maps to pmmimg, type 2 to sddimg and type 1 to wendudimg.
            if(mDatas.get(i).getType() == 3){
                viewHolder.mImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.pmmimg));
            }

            if(mDatas.get(i).getType() == 2){
                viewHolder.mImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sddimg));
            }

            if(mDatas.get(i).getType() == 1){
                viewHolder.mImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.wendudimg));
            }

        // Each bind replaces the item's previous click handler; the position passed is i as
        // captured at bind time.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击时判断是否设置了监听器
                if (mClickListener != null) {
                    mClickListener.onItemClick(v, i);
                }
            }
        });
    }

    /**
     * Read when a click happens, so setting it after binding still takes effect.
     */
    private OnItemClickListener mClickListener;

    //创建ViewHolder，类似listview的ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;
        RelativeLayout item;
        /**
         * Leaves every field null; callers must fill them, as onCreateViewHolder does.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
}
