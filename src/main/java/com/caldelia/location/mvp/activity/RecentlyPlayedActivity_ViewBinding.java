/*
 * Connects RecentlyPlayedActivity's tab labels, underline views, container and title bar to its
 * fields, and sends four clicks to onViewClicked, which switches on the view id. unbind reverses
 * this wiring.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class RecentlyPlayedActivity_ViewBinding implements Unbinder {
  private RecentlyPlayedActivity target;

  private View myCollectionLeftView;

  private View myCollectionRightView;

  private View layoutTitleBarRightView;

  private View layoutTitleBarBackView;

  public RecentlyPlayedActivity_ViewBinding(RecentlyPlayedActivity target) {
    // The decor view is used as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is kept in a private field only so unbind can detach its listener.
   */
  public RecentlyPlayedActivity_ViewBinding(final RecentlyPlayedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_collection_left, "field 'myCollectionLeft' and method 'onViewClicked'");
    target.myCollectionLeft = Utils.castView(view, R.id.my_collection_left, "field 'myCollectionLeft'", TextView.class);
    myCollectionLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are bound as plain View, so no cast is needed.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.my_collection_right, "field 'myCollectionRight' and method 'onViewClicked'");
    target.myCollectionRight = Utils.castView(view, R.id.my_collection_right, "field 'myCollectionRight'", TextView.class);
    myCollectionRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    layoutTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectFragment = Utils.findRequiredViewAsType(source, R.id.collect_fragment, "field 'collectFragment'", FrameLayout.class);
    // The back icon has a click binding but no field, so unbind detaches its listener without
    // clearing any field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
    layoutTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecentlyPlayedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionLeft = null;
    target.viewLeft = null;
    target.myCollectionRight = null;
    target.viewRight = null;
    target.titleTopLy = null;
    target.layoutTitleBarRightTv = null;
    target.collectFragment = null;

    // Detaching the listeners releases the captured activity reference held by each anonymous
    // listener.
    myCollectionLeftView.setOnClickListener(null);
    myCollectionLeftView = null;
    myCollectionRightView.setOnClickListener(null);
    myCollectionRightView = null;
    layoutTitleBarRightView.setOnClickListener(null);
    layoutTitleBarRightView = null;
    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
  }
}
