/*
 * Binds a RecentlyQuestionFragment's view fields to views found by id inside a source view, and
 * clears them again on unbind. The constructor fills every field at once. After that, unbind may
 * run only once, because it nulls the stored target and a second call throws.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RecentlyQuestionFragment_ViewBinding implements Unbinder {
    private RecentlyQuestionFragment target;

    /**
     * Each lookup is required, so if an id is absent from source, ButterKnife throws, and the
     * quoted field name appears in that error.
     */
    public RecentlyQuestionFragment_ViewBinding(RecentlyQuestionFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.myTodayListView = Utils.findRequiredViewAsType(source, R.id.my_today_listView, "field 'myTodayListView'", SwipeMenuRecyclerView.class);
        target.myMoreListView = Utils.findRequiredViewAsType(source, R.id.my_more_listView, "field 'myMoreListView'", SwipeMenuRecyclerView.class);
        // Unlike the other lookups, tvEmpty is found without a class argument, so no cast type is
        // checked for it.
        target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.dataLL = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'dataLL'", LinearLayout.class);
        target.todayTv = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'todayTv'", TextView.class);
        target.beforeTv = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'beforeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RecentlyQuestionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind reach the exception above. Nulling the
        // fields then drops the fragment's references to the views.
        this.target = null;

        target.swipeRefreshLayout = null;
        target.myTodayListView = null;
        target.myMoreListView = null;
        target.tvEmpty = null;
        target.dataLL = null;
        target.todayTv = null;
        target.beforeTv = null;
    }
}
