/*
 * Binds SitListActivity's back arrow, title, recycler, refresh layout and empty-state view to
 * views under a root view, and releases them on unbind. Only the back arrow gets a click listener,
 * and it calls target.onViewClicked. Its view is kept here so the listener can be removed later.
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

public class SitListActivity_ViewBinding implements Unbinder {
  private SitListActivity target;

  private View layoutTitleBarBackIvView;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public SitListActivity_ViewBinding(SitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SitListActivity_ViewBinding(final SitListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    // Kept only so unbind can detach the listener.
    layoutTitleBarBackIvView = view;
    // Debounced, so a second tap before the next frame does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.RefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'RefreshLy'", SwipeRefreshLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are released, so a repeated unbind throws "Bindings
    // already cleared.".
    SitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.recyclerView = null;
    target.RefreshLy = null;
    target.noDataLL = null;

    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
  }
}
