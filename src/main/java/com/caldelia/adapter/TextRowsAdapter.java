/*
 * Rows of the pickers of the chart screens: each row shows an item's name and, when it has one, a
 * second text (a sensor's unit, the site of a piece of equipment). The row at the chosen position
 * is shown in blue. The list is held by reference, so refilling it and notifying shows the new
 * rows. A tap reports the row's position to the listener set at that moment, so a listener set
 * after the list is shown still gets every tap. Subclasses say which texts an item shows.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldelia.location.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TextRowsAdapter<T> extends RecyclerView.Adapter<TextRowsAdapter<T>.MyViewHolder> {

    private Context mContext;
    private List<T> mDatas;
    private int choicePosition = -1;
    private OnItemClickListener mClickListener;

    protected TextRowsAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    /** The name the row shows for the item. */
    protected abstract String name(T item);

    /** The row's second text; none by default. */
    protected String detail(T item) {
        return null;
    }

    /**
     * Shows the given rows, with the row at choicePosition marked (-1 marks none).
     */
    public void setData(List<T> datas, int choicePosition) {
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.choicePosition = choicePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        T item = mDatas.get(position);
        String name = name(item);
        String detail = detail(item);
        holder.name.setText(name == null ? "" : name);
        holder.detail.setText(detail == null ? "" : detail);
        int color = mContext.getResources().getColor(position == choicePosition ? R.color.main_blue : R.color.black);
        holder.name.setTextColor(color);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name, detail;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.row_name);
            detail = itemView.findViewById(R.id.row_detail);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }
}
