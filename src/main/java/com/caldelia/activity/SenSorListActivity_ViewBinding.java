/*
 * Connects SenSorListActivity's view fields and click handling to views found under a root view,
 * and undoes that on unbind. The constructor looks up each required id, casts the view to the
 * field's type and stores it on the target. The back arrow and the allredy view both send clicks
 * to target.onViewClicked. Those two views are also kept here so unbind can detach their listeners
 * after it clears the target's fields.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class SenSorListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already gone.
   */
  private SenSorListActivity target;

  private View layoutTitleBarBackIvView;

  private View allredyView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set, or the
   * required lookups fail.
   */
  public SenSorListActivity_ViewBinding(SenSorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SenSorListActivity_ViewBinding(final SenSorListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when this id is missing from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    // Kept only so unbind can remove this click listener later.
    layoutTitleBarBackIvView = view;
    // The debouncing listener drops a repeat click that arrives before the next frame is posted,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ListView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before releasing the fields makes a second unbind call throw instead of
    // running twice.
    SenSorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredy = null;
    target.tost = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity that was
    // captured in the constructor.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    allredyView.setOnClickListener(null);
    allredyView = null;
  }
}
