/*
 * Shows a menu grid or list in which each row has a name and an icon loaded by Picasso from the
 * bean's icon address. View lookups happen once per holder in onCreateViewHolder. onBindViewHolder
 * only sets the text, starts the image load and attaches a click handler that forwards the bound
 * position to the registered listener.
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

import com.caldelia.entity.MenuDataBean;
import com.caldelia.location.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyListAdapter extends RecyclerView.Adapter<MyListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This is the caller's list object, so the caller's later changes show up after a notify call.
     */
    private List<MenuDataBean.RowsBean> mDatas;
    private GalleryAdapter.OnItemClickListener mClickListener;


    public MyListAdapter(Context context, List<MenuDataBean.RowsBean> datats) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row views are found once here and stored on the holder, so binding does no lookups.
        View view = mInflater.inflate(R.layout.my_list_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mImg = view.findViewById(R.id.id_index_gallery_item_image);
        holder.item = view.findViewById(R.id.menu_item);
        holder.mName = view.findViewById(R.id.id_index_gallery_item_text);


        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.mName.setText(mDatas.get(position).getName());
        // Picasso loads the icon into the holder's ImageView. When a holder is rebound to another
        // row, the new load takes the place of the earlier one for that view.
        Picasso.with(mContext)
                .load(mDatas.get(position).getIcon())
                .into(viewHolder.mImg);

        // position is captured when the row is bound. mClickListener is read at click time, so a
        // listener set after binding still receives taps.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(view, position);
                }
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        ImageView mImg;
        LinearLayout item;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The listener type is GalleryAdapter's interface, so callers pass a
     * GalleryAdapter.OnItemClickListener rather than the nested interface declared in this class.
     */
    public void setOnItemClickListener(GalleryAdapter.OnItemClickListener listener) {
        this.mClickListener = listener;
    }
}
