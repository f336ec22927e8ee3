/*
 * Binds WaringDeviceListActivity's title bar, the allredy and tost text views, the list, the
 * refresh layout and the no-data layout by id. Clicks on both the back arrow and allredy go to
 * onViewClicked. unbind clears every bound field and both click listeners, so neither view keeps
 * the activity reachable.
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

public class WaringDeviceListActivity_ViewBinding implements Unbinder {
  private WaringDeviceListActivity target;

  private View layoutTitleBarBackIvView;

  private View allredyView;

  /**
   * Without an explicit root, lookups run against the activity's decor view, so its content must
   * already be set.
   */
  public WaringDeviceListActivity_ViewBinding(WaringDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaringDeviceListActivity_ViewBinding(final WaringDeviceListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with a description naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // Both listeners are debounced, so a second click that arrives while the first is still being
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    // allredy's view is kept in allredyView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.allredy, "field 'allredy' and method 'onViewClicked'");
    target.allredy = Utils.castView(view, R.id.allredy, "field 'allredy'", TextView.class);
    allredyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.RefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'RefreshLy'", SwipeRefreshLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaringDeviceListActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredy = null;
    target.tost = null;
    target.recyclerView = null;
    target.RefreshLy = null;
    target.noDataLL = null;

    // Listeners are removed through the saved views, because the target's fields were nulled just
    // above.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    allredyView.setOnClickListener(null);
    allredyView = null;
  }
}
