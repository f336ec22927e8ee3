/*
 * Wires OpenBluetoothActivity's fields and click handlers to its layout. The constructor finds
 * each view, casts it into the matching field, and routes clicks on the back icon and the status
 * label into onViewClicked. The two clickable views are also kept here so that unbind can remove
 * their listeners. unbind clears the fields and the listeners, and throws if it is called a second
 * time.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class OpenBluetoothActivity_ViewBinding implements Unbinder {
  private OpenBluetoothActivity target;

  /**
   * Kept only so that unbind can detach the click listener set on this view.
   */
  private View layoutTitleBarBackIvView;
  private View allredyOpenView;

  public OpenBluetoothActivity_ViewBinding(OpenBluetoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenBluetoothActivity_ViewBinding(final OpenBluetoothActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession. A double tap
    // therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allredy_open, "field 'allredyOpen' and method 'onViewClicked'");
    target.allredyOpen = Utils.castView(view, R.id.allredy_open, "field 'allredyOpen'", TextView.class);
    allredyOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenBluetoothActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.allredyOpen = null;

    // Listeners are removed so these views no longer hold a path back to the activity through the
    // handler.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    allredyOpenView.setOnClickListener(null);
    allredyOpenView = null;
  }
}
