/*
 * Wires the views of a FindFragment's inflated layout into its fields and later releases them. The
 * constructor looks each view up by resource id in the given root and stores it on the fragment,
 * cast to the expected widget type. unbind() then nulls those same fields. The binding holds its
 * own reference to the fragment only between these two calls, so unbind() is meant to run once,
 * after construction.
 */
package com.caldelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted string,
    // if source lacks the id or holds another view class there. A layout missing any of these
    // eleven views therefore fails here rather than leaving a null field.
    target.bendirecycle = Utils.findRequiredViewAsType(source, R.id.bendirecycle, "field 'bendirecycle'", RecyclerView.class);
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'mAdd'", TextView.class);
    target.mTostTitle = Utils.findRequiredViewAsType(source, R.id.tost_title, "field 'mTostTitle'", TextView.class);
    target.mTost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'mTost'", RelativeLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
    target.showjt = Utils.findRequiredViewAsType(source, R.id.showjt, "field 'showjt'", ImageView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    target.show_tv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'show_tv'", LinearLayout.class);
    target.qiehuan = Utils.findRequiredViewAsType(source, R.id.qiehuan, "field 'qiehuan'", TextView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A null target marks this binding as already released, so a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping references to views of a layout it no
    // longer shows.
    target.bendirecycle = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.mAdd = null;
    target.mTostTitle = null;
    target.mTost = null;
    target.show = null;
    target.showjt = null;
    target.noDataLL = null;
    target.show_tv = null;
    target.qiehuan = null;
  }
}
