/*
 * RecyclerView adapter for the recent-history lists: each row shows the item's title. Rows are
 * bound from the caller's list, which is kept as given; a tap reports the row's position.
 */
package com.caldelia.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.entity.HistoryBook;
import com.caldelia.location.R;

import java.util.List;

public class HistoryBookAdapter extends RecyclerView.Adapter<HistoryBookAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference, not copied. Changes to it appear only after the
     * caller invokes a notify method. getItemCount reads its size on each call.
     */
    private List<HistoryBook> mDatas;
    private OnItemClickListener mClickListener;

    public HistoryBookAdapter(Context context, List<HistoryBook> datas) {
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params come from it.
        return new ViewHolder(inflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only passes positions from 0 to the item count it last saw, so the list
        // must not shrink without a notify call.
        holder.tvTitle.setText(mDatas.get(position).getTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION while a row is being removed or before a
                // layout pass, so such taps are dropped rather than reporting a stale index. If no
                // listener is set, taps do nothing.
                if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The click handler reads this field on each tap, so the listener can be set or replaced at
     * any time, and null turns clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }
}
