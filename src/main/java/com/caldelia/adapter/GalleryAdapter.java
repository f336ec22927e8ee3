/*
 * Fills a horizontal RecyclerView of menu entries, each showing a sub-permission's name and an
 * icon loaded by Picasso. View lookups happen once in onCreateViewHolder and are stored on the
 * holder. onBindViewHolder only fills those views and attaches a click handler that reports the
 * bound position. Binding also changes shared user state for the entry whose app path is "spary".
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

import com.caldelia.data.UserInfoStore;
import com.caldelia.entity.MenuDataBean;
import com.caldelia.location.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<MenuDataBean.SubPermissionsBean> mDatas;
    private Context mContext;

    private OnItemClickListener mClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public GalleryAdapter(Context context, List<MenuDataBean.SubPermissionsBean> datats)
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
        View view = mInflater.inflate(R.layout.hor_recycler_item,
                viewGroup, false);
        // The holder's fields are filled here rather than in its constructor, so a ViewHolder
        // built any other way has null views.
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mImg = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);
        viewHolder.item = view.findViewById(R.id.menu_item);
        viewHolder.mName = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position)
    {
        viewHolder.mName.setText(mDatas.get(position).getName());
        Picasso.with(mContext).load(mDatas.get(position).getIcon()).into(viewHolder.mImg);
        // When a row whose appPath is "spary" is bound, penLin in the UserInfoStore singleton is
        // set to "1". This happens only once that row is actually bound, and nothing here ever
        // clears the value. appPath must be non-null.
        if (mDatas.get(position).getAppPath().equals("spary")){
            UserInfoStore.getInstance().setPenLin("1");
        }
        viewHolder.item.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
              // The listener is read when the click happens, so one set after binding still gets
              // clicks. position is the value captured at bind time.
              if (mClickListener != null) {
                  mClickListener.onItemClick(v, position);
                 }
            }
        });
    }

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
