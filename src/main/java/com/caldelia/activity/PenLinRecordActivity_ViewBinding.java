/*
 * Connects PenLinRecordActivity's annotated fields to views in its layout and routes clicks on
 * both the back icon and the allredy text to onViewClicked. It keeps those two views in fields so
 * that unbind can clear their listeners after nulling every bound field. The shared local variable
 * view is reused for each click target, so each one is saved to its own field before view is
 * reassigned.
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

public class PenLinRecordActivity_ViewBinding implements Unbinder {
  private PenLinRecordActivity target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View layoutTitleBarBackIvView;

  /**
   * Same role for the allredy view, whose listener is also removed in unbind.
   */
  private View allredyView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public PenLinRecordActivity_ViewBinding(PenLinRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PenLinRecordActivity_ViewBinding(final PenLinRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The message names both the field and the
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    // allredy is both a bound field and a click source, so it is found, cast and kept in the same
    // way as the back icon.
    view = Utils.findRequiredView(source, R.id.allredy, "field 'allredy' and method 'onViewClicked'");
    target.allredy = Utils.castView(view, R.id.allredy, "field 'allredy'", TextView.class);
    allredyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type only; a missing view or a wrong type throws here.
    target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
    target.RefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'RefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PenLinRecordActivity target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredy = null;
    target.tost = null;
    target.RefreshLy = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // The listeners are cleared after the fields are nulled, which releases the last references
    // these views hold to the activity.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    allredyView.setOnClickListener(null);
    allredyView = null;
  }
}
