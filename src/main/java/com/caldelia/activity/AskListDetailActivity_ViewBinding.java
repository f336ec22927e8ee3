/*
 * Binds AskListDetailActivity's title bar, refresh layout, list and top layout fields to views
 * found by id, and sends back-button taps to onViewClicked through a debouncing listener. Each
 * lookup throws if the id is missing or the type is wrong. unbind clears the fields and the
 * listener once, and a second call throws.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class AskListDetailActivity_ViewBinding implements Unbinder {
  private AskListDetailActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view7f0901d0;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  public AskListDetailActivity_ViewBinding(AskListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AskListDetailActivity_ViewBinding(final AskListDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    // The list is cast to a plain RecyclerView here, matching the field type in the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_test_listView, "field 'recyclerView'", RecyclerView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AskListDetailActivity target = this.target;
    // A repeated unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.titleTopLy = null;

    // The listener is removed before the stored reference is dropped.
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
