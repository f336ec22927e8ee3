/*
 * Lists the monitoring sites kept on this device (OreSitBean rows of the local database), one name
 * per row, and reports a tap on a row with its position. The list is held by reference.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.entity.OreSitBean;
import com.caldelia.location.R;

import java.util.List;

public class BenDiAdapter extends RecyclerView.Adapter<BenDiAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller must call a notify method after changing it.
     */
    private List<OreSitBean> mDatas;
    private OnItemClickListener mClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The context is used only to get the inflater and is not kept.
     */
    public BenDiAdapter(Context context, List<OreSitBean> datas) {
        inflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    /**
     * Until a listener is set, taps on rows are ignored; passing null turns them off again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(mDatas.get(position).getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.row_name);
            // The listener is attached once per holder here, not in onBindViewHolder. A recycled
            // row therefore keeps a single listener and reports the position it holds at click
            // time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION (-1) while the row is being removed or laid out
                    // again, so the check keeps a -1 from reaching the listener.
                    if (mClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
