/*
 * Lists monitoring devices in a RecyclerView: each row shows the device name after a fixed prefix,
 * plus an online or offline icon and text color chosen from the device status. Taps on a row's
 * look area go to an OnItemClickListener along with the adapter position. The listener field is
 * read at click time, so setting it after rows exist still works, and a null listener ignores
 * taps.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.SashuiRecordBean;
import com.caldelia.location.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    List<SashuiRecordBean.Rowbean> mDatas;
    private OnItemClickListener mClickListener;


    public VideoListAdapter(Context context, List<SashuiRecordBean.Rowbean> datas){
        mContext=context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, final int position) {

        holder.name.setText("监控名称："+mDatas.get(position).getDeviceName());



        // The online look is set first and then overwritten by the status check below. Holders are
        // recycled, so every bind must set both the icon and the color.
        holder.staus_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lineon));
        holder.name.setTextColor(mContext.getResources().getColor(R.color.a1A1A1A));

        // Status 0 gives the offline icon and gray text. Any other value is treated as online.
        if (mDatas.get(position).getDeviceStatus() == 0){
            holder.staus_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lineoff));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.a777777));
        }else {
            holder.staus_img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lineon));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.a1A1A1A));
        }


    }


    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.video_item, parent, false);
        // Hands the current listener to the holder, which stores it back into the adapter's field.
        VideoListAdapter.MyViewHolder holder = new MyViewHolder(view,mClickListener);

        return holder;
    }



    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        LinearLayout look;
        ImageView staus_img;


        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view);
            name =  view.findViewById(R.id.name);
            look =  view.findViewById(R.id.look);
            staus_img =  view.findViewById(R.id.staus_img);
            // MyViewHolder is an inner class, so this assigns the adapter's mClickListener field
            // rather than a field of the holder.
            mClickListener=listener;
            look.setOnClickListener(this);


            // This listener replaces the one set just above, so taps on look run here. It checks
            // for null and passes getAdapterPosition, which can be RecyclerView.NO_POSITION while
            // a layout update is pending.
            look.setOnClickListener(new View.OnClickListener() {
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
            mClickListener.onItemClick(v,getPosition());
        }
    }




    //define interface
    public static interface OnItemClickListener {
        /**
         * Receives the tapped view and the row's adapter position.
         */
        void onItemClick(View view, int position);
    }


    /**
     * Takes effect for existing rows too, because their click handlers read this field when
     * tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


}
