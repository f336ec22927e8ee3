/*
 * Binds RecentlyPlayedFragment's seven view fields by looking each id up in the source view. Each
 * lookup fails with the quoted field name if the view is missing or has the wrong type.
 * ButterKnife.bind creates it in onCreateView, and unbind sets those fields back to null when
 * onDestroyView calls it.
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

public class RecentlyPlayedFragment_ViewBinding implements Unbinder {
  private RecentlyPlayedFragment target;

  public RecentlyPlayedFragment_ViewBinding(RecentlyPlayedFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.myTodayListView = Utils.findRequiredViewAsType(source, R.id.my_today_listView, "field 'myTodayListView'", SwipeMenuRecyclerView.class);
    target.myMoreListView = Utils.findRequiredViewAsType(source, R.id.my_more_listView, "field 'myMoreListView'", SwipeMenuRecyclerView.class);
    // tvEmpty is declared as a plain View, so it is looked up without a type check.
    target.tvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.dataLL = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'dataLL'", LinearLayout.class);
    target.todayTv = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'todayTv'", TextView.class);
    target.beforeTv = Utils.findRequiredViewAsType(source, R.id.tv_before, "field 'beforeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentlyPlayedFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears the fragment's fields through the
    // local copy.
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
