/*
 * Lists sites, each showing its name, address and an online or offline label taken from the gather
 * equipment's isOnline flag. At most one row shows an expanded panel, chosen through
 * notify_change. Click listeners for the record, show_down and off_tv buttons are handed to each
 * holder when it is created, and each holder wires them to its buttons. Callers should therefore
 * register listeners before the list first lays out its rows.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldelia.entity.PenLinBean;
import com.caldelia.location.R;

import java.util.List;

public class PenLinAdapter extends RecyclerView.Adapter<PenLinAdapter.MyViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;
    List<PenLinBean.ListBean> mDatas;

    private OnItemClickListener mClickListener;
    private ShowClickListener mShowClickListener;

    private OpenClickListener openClickListener;
    private OffClickListener offClickListener;
    private RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(10));

    public PenLinAdapter(Context mContext, List<PenLinBean.ListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The index of the row whose showline panel is visible. The value -1 means no row, because no
     * position equals -1.
     */
    int select = -1;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both branches set visibility because holders are recycled. Without the GONE branch, a
        // reused holder would keep the panel open on a row that was not chosen.
        if (select == position) {
            holder.showline.setVisibility(View.VISIBLE);
        } else {
            holder.showline.setVisibility(View.GONE);
        }
        holder.task_name.setText("站点：" + mDatas.get(position).getName());

        holder.addres.setText("地址: " + mDatas.get(position).getPosition());
        // isOnline equal to 1 shows 离线 in black, and 0 shows 在线 in green. Any other value, or
        // missing equipment, leaves the label empty.
        holder.staus_tv.setText("");
        if (mDatas.get(position).getGatherEquipment() != null) {
            if (mDatas.get(position).getGatherEquipment().getIsOnline() == 1) {
                holder.staus_tv.setText("离线");
                holder.staus_tv.setTextColor(Color.parseColor("#000000"));
            }
            if (mDatas.get(position).getGatherEquipment().getIsOnline() == 0) {
                holder.staus_tv.setText("在线");
                holder.staus_tv.setTextColor(Color.parseColor("#83d383"));
            }
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.penlin_item, viewGroup, false);
        // The listener values are passed at this moment. off_tv and show_down keep the values
        // captured here, so setting those listeners after a holder exists does not reach it.
        MyViewHolder myViewHolder = new MyViewHolder(view, mClickListener, mShowClickListener, openClickListener, offClickListener);
        return myViewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }


    public void setmShowClickListener(ShowClickListener listener) {
        this.mShowClickListener = listener;
    }

    public interface ShowClickListener {
        void onItemClick(View view, int postion);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView task_name;
        TextView addres;
        TextView staus_tv;
        TextView show_down;
        TextView record;
        TextView sure_control;
        TextView open_tv;
        TextView off_tv;
        LinearLayout showline;


        public MyViewHolder(View itemView, OnItemClickListener listener, final ShowClickListener mshowlistener, OpenClickListener openClickListener, OffClickListener offClickListener) {
            super(itemView);

            staus_tv = itemView.findViewById(R.id.staus_tv);
            task_name = itemView.findViewById(R.id.task_name);
            addres = itemView.findViewById(R.id.addres);

            show_down = itemView.findViewById(R.id.downshow);
            record = itemView.findViewById(R.id.record);

            showline = itemView.findViewById(R.id.showline);


            open_tv = itemView.findViewById(R.id.iv_start);
            off_tv = itemView.findViewById(R.id.iv_stop);
            sure_control = itemView.findViewById(R.id.sure_control);


            // Inside the inner class this assigns the outer adapter's field, writing back the same
            // value the adapter passed in.
            mClickListener = listener;

            mShowClickListener = mshowlistener;

            // A View holds only one click listener, so the anonymous listeners set below replace
            // this holder for record, show_down and off_tv. Only sure_control keeps the holder's
            // own onClick.
            record.setOnClickListener(this);

            show_down.setOnClickListener(this);
            sure_control.setOnClickListener(this);
            off_tv.setOnClickListener(this);

            record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // The record handler reads the adapter's mClickListener at click time, so
                        // it sees a listener registered after the holder was built.
                        // getAdapterPosition gives the row's current index, or -1 if the row is
                        // being removed or laid out.
                        mClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });


            show_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mshowlistener != null) {
                        // show_down reports the whole itemView rather than the tapped button,
                        // using the listener captured in the constructor.
                        mshowlistener.onItemClick(itemView, getAdapterPosition());
                    }
                }

            });


            open_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openClickListener != null) {
                        openClickListener.onItemClick(v, getAdapterPosition());
                    }
                }

            });


            off_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offClickListener != null) {
                        // This uses the constructor parameter offClickListener, which shadows the
                        // adapter field, so it is fixed at holder creation.
                        offClickListener.onItemClick(v, getAdapterPosition());
                    }
                }

            });


        }


        @Override
        public void onClick(View v) {
        }
    }

    public void setOpenClickListener(OpenClickListener listener) {
        this.openClickListener = listener;
    }

    public interface OpenClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOffClickListener(OffClickListener listener) {
        this.offClickListener = listener;
    }

    public interface OffClickListener {
        void onItemClick(View view, int postion);
    }


    /**
     * Marks one row as expanded and rebinds every row, so the previous row hides its panel. For
     * example, notify_change(2) followed by notify_change(5) leaves only row 5 open, and passing
     * -1 closes all rows.
     */
    public void notify_change(int postion) {
        select = postion;
        notifyDataSetChanged();
    }
}
