// Replacement for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not on Maven Central): a list adapter over one row layout with item and child clicks, an empty view and load-more.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /** View type of the row that shows the empty view while there is no data. */
    public static final int EMPTY_VIEW = 0x555;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    private int mLayoutResId;
    private View mEmptyView;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Shows this list (kept, not copied); a new list also restarts load-more. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Once the last row is bound, the listener is asked for more, once until loadMoreComplete. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoading = false;
        mLoadMoreEnd = false;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    /** No more pages: load-more stays off until setNewData. */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    /** The page failed: the next bind of the last row asks again. */
    public void loadMoreFail() {
        mLoading = false;
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty() && mEmptyView != null) {
            return 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty() && mEmptyView != null) {
            return EMPTY_VIEW;
        }
        return getDefItemViewType(position);
    }

    /** The view type of a data row; one layout means one type. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The row layout for a view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView;
        if (viewType == EMPTY_VIEW) {
            // The empty view moves into a fresh wrapper each time, so it never has two parents.
            if (mEmptyView.getParent() != null) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            FrameLayout emptyLayout = new FrameLayout(mContext);
            ViewGroup.LayoutParams lp = mEmptyView.getLayoutParams();
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT;
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            emptyLayout.addView(mEmptyView);
            itemView = emptyLayout;
        } else {
            itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        // Only BaseViewHolder itself is made here; the callers all use it as K.
        K holder = (K) new BaseViewHolder(itemView);
        holder.setAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            return;
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
                    }
                }
            });
        }
        bindItem(holder, mData.get(position));
        if (position == mData.size() - 1) {
            autoLoadMore();
        }
    }

    /** Fills one data row; the section adapter sends headers elsewhere. */
    protected void bindItem(K holder, T item) {
        convert(holder, item);
    }

    private void autoLoadMore() {
        if (mRequestLoadMoreListener == null || mLoading || mLoadMoreEnd) {
            return;
        }
        mLoading = true;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        };
        // Posted, so the listener never changes the data while the list is laying out.
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }
}
