/*
 * Binds DutyGuijiActivity's title bar, its counters, its two action buttons and its Baidu MapView
 * from the layout into the activity's fields. Clicks on the back arrow, end_duty and retrun_duty
 * all go to the activity's onViewClicked, which must tell them apart by view id. The constructor
 * keeps those three views in private fields so that unbind can remove their listeners and then
 * null every bound field; unbind works only once.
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

public class DutyGuijiActivity_ViewBinding implements Unbinder {
  private DutyGuijiActivity target;

  private View view7f090943;

  private View view7f0906ea;

  private View view7f090d77;

  public DutyGuijiActivity_ViewBinding(DutyGuijiActivity target) {
    // Uses the window's decor view as the search root, so this must run after the content view is
    // set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DutyGuijiActivity_ViewBinding(final DutyGuijiActivity target, View source) {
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
    // Unlike the back arrow, the right title view is bound as a field only and gets no click
    // listener here.
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_duty, "field 'end_duty' and method 'onViewClicked'");
    target.end_duty = Utils.castView(view, R.id.end_duty, "field 'end_duty'", TextView.class);
    view7f0906ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.water_number = Utils.findRequiredViewAsType(source, R.id.number, "field 'water_number'", TextView.class);
    // The field receives the view with id waternumber, while water_number above receives the view
    // with id number; the ids decide what is shown where.
    target.lichengshu = Utils.findRequiredViewAsType(source, R.id.waternumber, "field 'lichengshu'", TextView.class);
    target.runnumber = Utils.findRequiredViewAsType(source, R.id.runnumber, "field 'runnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retrun_duty, "field 'retrun_duty' and method 'onViewClicked'");
    target.retrun_duty = Utils.castView(view, R.id.retrun_duty, "field 'retrun_duty'", TextView.class);
    view7f090d77 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only bound here; its lifecycle calls are not handled in this class.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    DutyGuijiActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.end_duty = null;
    target.water_number = null;
    target.lichengshu = null;
    target.runnumber = null;
    target.retrun_duty = null;
    target.mMapView = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f0906ea.setOnClickListener(null);
    view7f0906ea = null;
    view7f090d77.setOnClickListener(null);
    view7f090d77 = null;
  }
}
