/*
 * Connects PenLinControlActivity's annotated fields to views in its layout, routes back-icon
 * clicks to onViewClicked, and undoes all of this in unbind. The back icon's view is also kept in
 * a field so that its listener can be removed later.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PenLinControlActivity_ViewBinding implements Unbinder {
  private PenLinControlActivity target;

  private View layoutTitleBarBackIvView;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view has
   * been set.
   */
  public PenLinControlActivity_ViewBinding(PenLinControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PenLinControlActivity_ViewBinding(final PenLinControlActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once, then cast into the activity field and kept in layoutTitleBarBackIvView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // Clicks pass through DebouncingOnClickListener, which forwards them to doClick and drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    target.RefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'RefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PenLinControlActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.RefreshLy = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // Clears the listener so the view no longer holds a reference back to the activity.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
  }
}
