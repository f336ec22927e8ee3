/*
 * Wires an activity's title bar views and map view to its fields, looking each up under a root
 * view and casting it to the declared type. The back icon is both stored and given a debounced
 * click listener that forwards to the activity's onViewClicked. unbind reverses this: it nulls the
 * activity's view fields and removes the listener, and it can succeed only once.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.caldelia.location.R;

public class CarLocationMapActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind, which is how a second
   * call is detected.
   */
  private CarLocationMapActivity target;

  /**
   * Kept so unbind can remove the click listener, which captures the activity.
   */
  private View layoutTitleBarBackView;

  public CarLocationMapActivity_ViewBinding(CarLocationMapActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarLocationMapActivity_ViewBinding(final CarLocationMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CarLocationMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.mMapView = null;

    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
  }
}
