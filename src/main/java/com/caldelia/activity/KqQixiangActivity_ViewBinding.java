/*
 * Binds KqQixiangActivity's annotated fields to views found under a root view and attaches the
 * back button click handler. The constructor must run before any bound field is used. unbind
 * reverses it by nulling every field and detaching the listener, and it may be called only once.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.mvp.view.CircleProgressBar;

public class KqQixiangActivity_ViewBinding implements Unbinder {
  private KqQixiangActivity target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view7f090943;

  public KqQixiangActivity_ViewBinding(KqQixiangActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KqQixiangActivity_ViewBinding(final KqQixiangActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'progressBar'", CircleProgressBar.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'title_tv'", TextView.class);
    target.weather_tex = Utils.findRequiredViewAsType(source, R.id.weather_tex, "field 'weather_tex'", TextView.class);
    target.hege = Utils.findRequiredViewAsType(source, R.id.hege, "field 'hege'", TextView.class);
    target.temper = Utils.findRequiredViewAsType(source, R.id.temper, "field 'temper'", TextView.class);
    target.kqzl = Utils.findRequiredViewAsType(source, R.id.kqzl, "field 'kqzl'", TextView.class);
    target.temp_number = Utils.findRequiredViewAsType(source, R.id.temp_number, "field 'temp_number'", TextView.class);
    target.shidu = Utils.findRequiredViewAsType(source, R.id.shidu, "field 'shidu'", TextView.class);
    target.wind_xiang = Utils.findRequiredViewAsType(source, R.id.wind_xiang, "field 'wind_xiang'", TextView.class);
    target.wind_speed = Utils.findRequiredViewAsType(source, R.id.wind_speed, "field 'wind_speed'", TextView.class);
    target.pm_number = Utils.findRequiredViewAsType(source, R.id.pm_number, "field 'pm_number'", TextView.class);
    target.pm_ten = Utils.findRequiredViewAsType(source, R.id.pm_ten, "field 'pm_ten'", TextView.class);
    target.sun_du = Utils.findRequiredViewAsType(source, R.id.sun_du, "field 'sun_du'", TextView.class);
    target.yuliang = Utils.findRequiredViewAsType(source, R.id.yuliang, "field 'yuliang'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The back button is looked up but not stored on the activity; only its click is forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
    view7f090943 = view;
    // DebouncingOnClickListener drops extra clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KqQixiangActivity target = this.target;
    // A second unbind call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title_tv = null;
    target.weather_tex = null;
    target.hege = null;
    target.temper = null;
    target.kqzl = null;
    target.temp_number = null;
    target.shidu = null;
    target.wind_xiang = null;
    target.wind_speed = null;
    target.pm_number = null;
    target.pm_ten = null;
    target.sun_du = null;
    target.yuliang = null;
    target.time = null;

    // Detaches the listener so the button no longer holds a reference back to the activity.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
  }
}
