/*
 * Connects MainFourFragment's title bar, date, spinner, type and location/device views to its
 * fields. Taps on the location-name, device and search views all go to the single
 * onViewClicked(View), with the tapped view passed as the argument. unbind nulls every field and
 * detaches the three listeners, and a second unbind throws. Every lookup fails with an exception
 * naming the field if the id is missing from the root view or has the wrong type.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class MainFourFragment_ViewBinding implements Unbinder {
  private MainFourFragment target;

  /**
   * These three views are held only so unbind can remove their click listeners.
   */
  private View mLocationNameView;

  private View mDeviceView;

  private View searchView;

  public MainFourFragment_ViewBinding(final MainFourFragment target, View source) {
    this.target = target;

    View view;
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.fenlei = Utils.findRequiredViewAsType(source, R.id.fenlei, "field 'fenlei'", LinearLayout.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.mStartime = Utils.findRequiredViewAsType(source, R.id.startime, "field 'mStartime'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.Spinner01, "field 'spinner'", Spinner.class);
    target.mShowType = Utils.findRequiredViewAsType(source, R.id.show_type, "field 'mShowType'", TextView.class);
    // This one lookup serves both the field and the click binding, so the view stored in
    // mLocationName is the same one that gets the listener.
    view = Utils.findRequiredView(source, R.id.location_name, "field 'mLocationName' and method 'onViewClicked'");
    target.mLocationName = Utils.castView(view, R.id.location_name, "field 'mLocationName'", TextView.class);
    mLocationNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device, "field 'mDevice' and method 'onViewClicked'");
    target.mDevice = Utils.castView(view, R.id.device, "field 'mDevice'", TextView.class);
    mDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search view is bound only for its click, and no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFourFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftTv = null;
    target.layoutTitleBarTitleTv = null;
    target.fenlei = null;
    target.titleRightTv = null;
    target.mStartime = null;
    target.spinner = null;
    target.mShowType = null;
    target.mLocationName = null;
    target.mDevice = null;

    // The listeners are removed so the detached views no longer call into the fragment after
    // unbind.
    mLocationNameView.setOnClickListener(null);
    mLocationNameView = null;
    mDeviceView.setOnClickListener(null);
    mDeviceView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
