/*
 * Finds the views of a title bar (back icon, title, right icon, right text), a detail text and a
 * cancel text in an activity's layout and stores them in the activity's fields. Every one except
 * the detail text also gets a debouncing click listener that forwards to the activity's single
 * onViewClicked(View). unbind reverses all of this: it clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  /**
   * The clickable views are kept in these fields so unbind can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View view7f0900c5;

  private View view7f0900d3;

  private View view7f0900d9;

  private View view7f0900da;

  private View view7f0901c9;

  public XieYiActivity_ViewBinding(XieYiActivity target) {
    // Uses the window's decor view as the search root, so the ids must be somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public XieYiActivity_ViewBinding(final XieYiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException that names this description when the id
    // is not in the hierarchy, so a layout missing any of these views breaks binding at once.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f0900c5 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, which stops a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all five views, so onViewClicked must tell them apart by the
        // view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
    target.layoutTitleBarTitleTv = Utils.castView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv' and method 'onViewClicked'");
    target.layoutTitleBarRightIv = Utils.castView(view, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv'", ImageView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The detail text is only looked up and cast. It gets no click listener and no stored view
    // field.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XieYiActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightIv = null;
    target.layoutTitleBarRightTv = null;
    target.tvDetail = null;
    target.tvCancel = null;

    // Listeners are detached here so the anonymous classes, which hold the activity, no longer
    // keep it reachable through its views.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
  }
}
