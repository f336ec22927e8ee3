/*
 * Binds PunchCardListActivity's title bar, refresh layout, record list, top bar and empty-state
 * view into its fields. Clicks on the back icon and the right title text are sent to onViewClicked
 * through debouncing listeners, which ignore a repeat click that arrives before the previous one
 * is dispatched. unbind nulls the fields and removes those two listeners; calling it a second time
 * throws.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PunchCardListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private PunchCardListActivity target;

  /**
   * Both stored views exist only so unbind can remove their click listeners.
   */
  private View view7f090943;

  private View view7f090945;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, or
   * the required lookups fail.
   */
  public PunchCardListActivity_ViewBinding(PunchCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PunchCardListActivity_ViewBinding(final PunchCardListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view7f090945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view must be a SwipeMenuRecyclerView and the refresh view a SwipeRefreshLayout; any
    // other class makes the type check throw here.
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_test_listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PunchCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.titleTopLy = null;
    target.noDataLL = null;

    // Listeners are removed through the stored views because the activity fields were already
    // nulled above.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090945.setOnClickListener(null);
    view7f090945 = null;
  }
}
