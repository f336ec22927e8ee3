// Replacement for BaseRecyclerViewAdapterHelper 2.x's listener.OnItemClickListener: a RecyclerView touch listener that reports a tap on a row of a BaseQuickAdapter.
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A tap is an ACTION_UP over the same row as the ACTION_DOWN, moved no more than the touch slop on
 * each axis; the empty-view row is skipped, and returning false means the list never loses the
 * gesture.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private View downChild;
    private float downX;
    private float downY;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downChild = rv.findChildViewUnder(e.getX(), e.getY());
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_UP: {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                boolean tap = child != null && child == downChild
                        && Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop;
                downChild = null;
                if (tap && rv.getAdapter() instanceof BaseQuickAdapter) {
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    int position = rv.getChildLayoutPosition(child);
                    if (position != RecyclerView.NO_POSITION
                            && adapter.getItemViewType(position) != BaseQuickAdapter.EMPTY_VIEW) {
                        onSimpleItemClick(adapter, child, position);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                downChild = null;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
