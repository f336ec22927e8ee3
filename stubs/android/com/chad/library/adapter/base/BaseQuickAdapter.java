/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served by Maven
 * Central). So far only its load-more listener, which BaseListSimpleActivity implements.
 */
package com.chad.library.adapter.base;

public abstract class BaseQuickAdapter {
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
