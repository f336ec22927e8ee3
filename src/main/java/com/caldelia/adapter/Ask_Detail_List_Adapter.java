/*
 * Shows a question thread as chat bubbles, one row per ChatList in the list passed in (held by
 * reference). The asker's bubbles ("SendOut") sit right, the replies ("Receive") left; a bubble
 * shows its text or, for an "Image" bubble, its picture loaded by Glide, under its time. Taps on
 * a bubble's head and image go to the MyItemClickListener with the row's position, read at click
 * time, so the listener may be set after the rows appear.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldelia.entity.ChatList;
import com.caldelia.location.R;

import java.util.List;

public class Ask_Detail_List_Adapter extends RecyclerView.Adapter<Ask_Detail_List_Adapter.ViewHolder> {
    private static final int SEND_OUT = 1;
    private static final int RECEIVE = 2;

    private Context mContext;
    private LayoutInflater inflater;
    private List<ChatList> mDatas;
    /**
     * The kind of thread the screen shows (1: a question thread); kept as given.
     */
    private int mType;
    private MyItemClickListener mItemClickListener;

    public interface MyItemClickListener {
        void onItemChatVoice(View mTextView, int position);

        void onItemChatImage(View mTextView, int position);

        void onItemChatPlayer(View mTextView, int position);

        void onItemChatHead(View mTextView, int position);
    }

    public Ask_Detail_List_Adapter(Context context, List<ChatList> datas, int type) {
        mContext = context;
        mDatas = datas;
        mType = type;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(MyItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return "SendOut".equals(mDatas.get(position).getTypes()) ? SEND_OUT : RECEIVE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == SEND_OUT ? R.layout.ask_detail_send_item : R.layout.ask_detail_receive_item;
        return new ViewHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatList item = mDatas.get(position);
        holder.time.setText(item.getTime());
        if ("Image".equals(item.getMultipleOptions())) {
            holder.content.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImages()).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(item.getContent());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView head;
        TextView time;
        TextView content;
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.chat_head);
            time = itemView.findViewById(R.id.chat_time);
            content = itemView.findViewById(R.id.chat_content);
            image = itemView.findViewById(R.id.chat_image);
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemChatHead(v, getAdapterPosition());
                    }
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemChatImage(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
