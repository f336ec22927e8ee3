/*
 * Attaches the refresh layout, the swipe-menu list and the empty-state container of a
 * WaringFragment's layout to its fields, and nulls them in unbind(). Each view is looked up by id
 * as a required, typed view, so a missing one fails construction.
 */
package com.caldelia.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WaringFragment_ViewBinding implements Unbinder {
  private WaringFragment target;

  public WaringFragment_ViewBinding(WaringFragment target, View source) {
    this.target = target;

    target.RefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'RefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViews, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaringFragment target = this.target;
    // A second unbind() finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RefreshLy = null;
    target.recyclerView = null;
    target.noDataLL = null;
  }
}
