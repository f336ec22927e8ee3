/*
 * Connects SashuiTaskActivity's view fields to views in its layout, and routes clicks on the back
 * icon and on the allredy text to the activity's onViewClicked, passing the clicked view. The
 * constructor fills every field from the given root view. unbind later clears those fields and
 * detaches both listeners, so each must run once, in that order.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class SashuiTaskActivity_ViewBinding implements Unbinder {
  private SashuiTaskActivity target;

  private View view7f090943;

  private View view7f090087;

  /**
   * With no root given, views are looked up under the activity window's decor view, so the content
   * view must already be set when this runs.
   */
  public SashuiTaskActivity_ViewBinding(SashuiTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SashuiTaskActivity_ViewBinding(final SashuiTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090943 = view;
    // The debouncing listener suppresses repeated clicks in quick succession. The click then goes
    // to the same onViewClicked that allredy uses, which receives the clicked view.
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
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SashuiTaskActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredy = null;
    target.tost = null;
    target.recyclerView = null;
    target.noDataLL = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes after unbinding.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
