/*
 * Shows a list of message rows in three layouts, chosen per row by the bean's displayType.
 * getItemViewType turns displayType into a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills that layout from the same list position. Row taps go to the
 * listener given through setOnItemClickListener. In type 3 rows, a tap on one of the nested images
 * starts MessageDetailActivity directly instead.
 */
package com.caldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldelia.activity.MessageDetailActivity;
import com.caldelia.entity.MessageBean;
import com.caldelia.location.R;
import com.caldelia.location.util.MySpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The three holder classes keep no view fields, so every bind looks its views up again. The cast
 * in each branch of onBindViewHolder depends on onCreateViewHolder having built the holder class
 * for that same view type.
 */
public class MessageDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, so the adapter reads
     * the caller's list. Changes the caller makes to it appear after a notify call.
     */
    List<MessageBean.RowsBean> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private List<Integer> mDatas;
    private MessageDataAdapter.OnItemClickListener mClickListener;

    /**
     * These codes equal the displayType values 1, 2 and 3 that getItemViewType reads from each
     * bean.
     */
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;

    public MessageDataAdapter(Context contexts, List<MessageBean.RowsBean> datats) {
        mInflater = LayoutInflater.from(contexts);
        this.mData = datats;
        context = contexts;

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Any displayType other than 1, 2 or 3, such as 0 or 4, falls through to the final return
        // of 1, so that row uses the plain type 1 layout.
        MessageBean.RowsBean bean = mData.get(position);

        if (bean.getDisplayType() == 1) {
            return VIEW_TYPE_1;
        } else if (bean.getDisplayType() == 2) {
            return VIEW_TYPE_2;
        } else if (bean.getDisplayType() == 3) {
            return VIEW_TYPE_3;
        }

        return VIEW_TYPE_1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Log.e("====数量==", "" + viewType);
        if (viewType == VIEW_TYPE_1) {
            View view = mInflater.inflate(R.layout.message_item_type1, viewGroup, false);
            ViewHolder1 holder = new ViewHolder1(view);
            return holder;
        } else if (viewType == VIEW_TYPE_2) {
            View view = mInflater.inflate(R.layout.message_item_type2, viewGroup, false);
            ViewHolder2 holder = new ViewHolder2(view);
            return holder;
        } else if (viewType == VIEW_TYPE_3) {
            View view = mInflater.inflate(R.layout.message_item_type3, viewGroup, false);
            ViewHolder3 holder = new ViewHolder3(view);
            return holder;
        }
        // This fallback mirrors getItemViewType's default and is reached only if a view type
        // outside 1 to 3 is requested.
        View view = mInflater.inflate(R.layout.message_item_type1, viewGroup, false);
        ViewHolder1 holder = new ViewHolder1(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {


        // getItemViewType is called again in each branch test, so the branch chosen always agrees
        // with the type the holder was created for.
        MessageBean.RowsBean bean = mData.get(position);

        if (getItemViewType(position) == VIEW_TYPE_1) {
            ViewHolder1 holder = (ViewHolder1) viewHolder;
            TextView status = holder.itemView.findViewById(R.id.status);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            TextView content = holder.itemView.findViewById(R.id.tv_detail);
            LinearLayout item = holder.itemView.findViewById(R.id.item);

            // Prefixing "" turns any value into a String, so a null author is shown as the text
            // "null" rather than causing an exception.
            status.setText("" + bean.getAuthor());
            title.setText("" + bean.getTitle());
            content.setText("" + bean.getContentShort());

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        // position is fixed when the row is bound. If rows are inserted or removed
                        // without this row being rebound, the click reports the old index.
                        mClickListener.onItemClick(v, position);
                    }
                }
            });
        } else if (getItemViewType(position) == VIEW_TYPE_2) {
            ViewHolder2 holder = (ViewHolder2) viewHolder;
            TextView status = holder.itemView.findViewById(R.id.status);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            TextView content = holder.itemView.findViewById(R.id.tv_detail);
            ImageView image = holder.itemView.findViewById(R.id.riv_image);
            RelativeLayout item = holder.itemView.findViewById(R.id.item);

            status.setText("" + bean.getAuthor());
            title.setText("" + bean.getTitle());
            content.setText("" + bean.getContentShort());

            // Only the first entry of the images list is loaded. When getImages is null or empty,
            // the ImageView is cleared.
            if (bean.getImages() != null && !bean.getImages().isEmpty()) {
                Glide.with(context).load(bean.getImages().get(0)).into(image);
            } else {
                Glide.with(context).clear(image);
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, position);
                    }
                }
            });

        } else if (getItemViewType(position) == VIEW_TYPE_3) {
            ViewHolder3 holder = (ViewHolder3) viewHolder;
            TextView status = holder.itemView.findViewById(R.id.status);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            TextView content = holder.itemView.findViewById(R.id.tv_detail);
            LinearLayout item = holder.itemView.findViewById(R.id.item);

            // Type 3 rows show the full content and the source, while types 1 and 2 show the short
            // content and the author in the same slots.
            title.setText("" + bean.getTitle());
            content.setText("" + bean.getContent());
            status.setText("" + bean.getSource());

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(v, position);
                    }
                }
            });

            // The nested list scrolls horizontally. Its layout manager is set again on every bind
            // of this row, and its spacing decoration of 30 is added only once.
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.menulist);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new MySpaceItemDecoration(30, 0));
            }

            if (bean.getImages() != null) {
                // The nested adapter is given the bean's getImgUrls list, and it is built only
                // when getImages is non-null. Without images, the nested list's adapter is
                // removed.
                MesageItemAdapter adapter = new MesageItemAdapter(context, bean.getImgUrls());
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // a tap on any image opens the detail of the message that owns it
                adapter.setOnItemClickListener(new MesageItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // The extras come from the outer row at the captured position, not from
                        // the tapped image index postion. Time is taken from updateTime, and type
                        // is always "3" on this path.
                        Intent intent = new Intent(context, MessageDetailActivity.class);
                        intent.putExtra("title", mData.get(position).getTitle());
                        intent.putExtra("source", mData.get(position).getAuthor());
                        intent.putExtra("content", mData.get(position).getContent());
                        intent.putExtra("time", mData.get(position).getUpdateTime());
                        intent.putExtra("type", "3");
                        context.startActivity(intent);

                    }
                });
            } else {
                recyclerView.setAdapter(null);
            }


        }
    }

    /**
     * The listener is read when a click happens, so it can be set before or after rows are bound.
     */
    public void setOnItemClickListener(MessageDataAdapter.OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {

        public ViewHolder1(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder2 extends RecyclerView.ViewHolder {

        public ViewHolder2(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder3 extends RecyclerView.ViewHolder {

        public ViewHolder3(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxt;
        ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
