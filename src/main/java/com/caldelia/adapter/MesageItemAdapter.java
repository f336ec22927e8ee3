/*
 * Shows a message's attached images in a RecyclerView, one per ImgUrlsBean, each loaded from its
 * URL by Picasso. Views are found once in onCreateViewHolder and stored on the holder.
 * onBindViewHolder starts the image load and attaches a click handler that reports the bound
 * position to the listener given through setOnItemClickListener.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.entity.MessageBean;
import com.caldelia.location.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MesageItemAdapter extends RecyclerView.Adapter<MesageItemAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<MessageBean.RowsBean.ImgUrlsBean> mDatas;
    private Context mContext;

    private OnItemClickListener mClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public MesageItemAdapter(Context context, List<MessageBean.RowsBean.ImgUrlsBean> datats)
    {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = mInflater.inflate(R.layout.massage_item_img,
                viewGroup, false);
        // The image and click-target lookups are stored on the holder here, after construction,
        // since the holder's constructor sets no fields.
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);
        viewHolder.item = view.findViewById(R.id.menu_item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position)
    {  Picasso.with(mContext).load(mDatas.get(position).getUrl()).into(viewHolder.mImg);

        // Picasso loads asynchronously, so the image appears after binding returns. The handler
        // reads the listener at click time and passes the position captured when this row was
        // bound.
        viewHolder.item.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
              if (mClickListener != null) {
                  mClickListener.onItemClick(v, position);
                 }
            }
        });
    }

    /**
     * The listener can be set before or after binding, because the click handlers look it up only
     * when a tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        TextView mName;
        RelativeLayout item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
