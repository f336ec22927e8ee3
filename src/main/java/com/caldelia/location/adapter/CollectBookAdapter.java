/*
 * RecyclerView adapter for the favourites lists: each row shows the item's title and, in select
 * mode, a tick box that follows the row's select flag. Rows are bound from the caller's list,
 * which is kept as given; a tap reports the row's position to the listener.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;
import com.caldelia.location.bean.CollectBean;

import java.util.List;

public class CollectBookAdapter extends RecyclerView.Adapter<CollectBookAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<CollectBean> mDatas;
    private OnItemClickListener mClickListener;
    private boolean select;

    public CollectBookAdapter(Context context, List<CollectBean> datas) {
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    /** Shows or hides the tick boxes of all rows. */
    public void setSelect(boolean select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectBean item = mDatas.get(position);
        holder.tvTitle.setText(item.getRinfo() == null ? "" : item.getRinfo().getTitle());
        holder.cbSelect.setVisibility(select ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(item.isSelect());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox cbSelect;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            cbSelect = itemView.findViewById(R.id.cb_select);
            itemView.setOnClickListener(v -> {
                if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }
}
