/*
 * Shows SelectDeviceEntity items as single_item rows with a check or uncheck image, for picking
 * one device. The adapter keeps its own ArrayList of the entries, refilled only through
 * nodfiyData. Tapping a row sets isCheck on every entry whose itemId equals the tapped one, clears
 * it on all others, then calls nodfiyData with null to rebind the current entries.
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

import com.caldelia.entity.SelectDeviceEntity;
import com.caldelia.location.R;

import java.util.ArrayList;
import java.util.List;

public class SingleAdater extends RecyclerView.Adapter<SingleAdater.SingleHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * This is the adapter's own list, so later changes to the caller's list are not seen until
     * nodfiyData. The entity objects are shared, though, so isCheck changes made here are visible
     * to the caller.
     */
    private List<SelectDeviceEntity> mData;

    public SingleAdater(Context context, List<SelectDeviceEntity> data) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * A null argument keeps the current entries but still triggers a full rebind.
     */
    public void nodfiyData(List<SelectDeviceEntity> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
        this.notifyDataSetChanged();
    }


    @Override
    public SingleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.single_item, parent, false);
        SingleHolder holder = new SingleHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SingleHolder holder, int position) {
        final SelectDeviceEntity datainfo = mData.get(position);
        holder.tvItem.setText(datainfo.itemContent);
        // The image is set in both branches, so a recycled holder never keeps the previous row's
        // check state.
        if (datainfo.isCheck) {
            holder.ivCheck.setImageResource(R.mipmap.image_check);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.image_uncheck);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String itemId = datainfo.itemId;
                // Matching calls equals on the tapped entry's itemId, so a null itemId there
                // throws, and every entry sharing that id becomes checked.
                for (SelectDeviceEntity entity : mData) {
                    if (itemId.equals(entity.itemId)) {
                        entity.isCheck = true;
                    } else {
                        entity.isCheck = false;

                    }

                }
                nodfiyData(null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SingleHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvItem;
        RelativeLayout llLayout;

        public SingleHolder(View itemView) {
            super(itemView);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            tvItem = (TextView) itemView.findViewById(R.id.tv_item);
            llLayout = (RelativeLayout) itemView.findViewById(R.id.ll_layout);
        }
    }

}
