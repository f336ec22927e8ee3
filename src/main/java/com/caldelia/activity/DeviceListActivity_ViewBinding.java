/*
 * Looks up DeviceListActivity's widgets by id, stores them in the activity's fields, and sends
 * clicks on eight of those views to the activity's single onViewClicked handler. The constructor
 * finds each view in source, casts it to the field's type, and assigns it. For each clickable view
 * it also keeps the view in a private field, so unbind can detach the listener later. unbind
 * reverses all of this and may run only once per binding.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here is how unbind detects a second call.
   */
  private DeviceListActivity target;

  /**
   * These fields are the only references this class keeps to the clickable views. unbind still
   * reaches them after the activity's fields are nulled, and history_data has no activity field at
   * all.
   */
  private View view7f090943;

  private View view7f090945;

  private View view7f0906db;

  private View view7f0905b6;

  private View view7f091263;

  private View view7f090072;

  private View view7f09076a;

  private View view7f0907f9;

  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set;
    // findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing. The
    // same View is then cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090943 = view;
    // Every clickable view gets its own debouncing listener that passes the clicked view through,
    // so onViewClicked must switch on the view's id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view7f090945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view7f0906db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The field name and the id differ (staus vs fjstaus); the id is what decides which view is
    // bound.
    target.staus = Utils.findRequiredViewAsType(source, R.id.fjstaus, "field 'staus'", TextView.class);
    target.mDevicename = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDevicename'", TextView.class);
    target.mAddres = Utils.findRequiredViewAsType(source, R.id.addres, "field 'mAddres'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_dushu, "field 'change_dushu' and method 'onViewClicked'");
    target.change_dushu = Utils.castView(view, R.id.change_dushu, "field 'change_dushu'", TextView.class);
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDataDefend = Utils.findRequiredViewAsType(source, R.id.data_defend, "field 'mDataDefend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_device, "field 'mAddDevice' and method 'onViewClicked'");
    target.mAddDevice = Utils.castView(view, R.id.add_device, "field 'mAddDevice'", RelativeLayout.class);
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fengjiview, "field 'fengjiview' and method 'onViewClicked'");
    target.fengjiview = Utils.castView(view, R.id.fengjiview, "field 'fengjiview'", RelativeLayout.class);
    view7f09076a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yujing_set, "field 'mYujingSet' and method 'onViewClicked'");
    target.mYujingSet = Utils.castView(view, R.id.yujing_set, "field 'mYujingSet'", TextView.class);
    view7f091263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWind = Utils.findRequiredViewAsType(source, R.id.zhil, "field 'mWind'", TextView.class);
    target.sensor_name = Utils.findRequiredViewAsType(source, R.id.sensor_name, "field 'sensor_name'", TextView.class);
    target.show_time = Utils.findRequiredViewAsType(source, R.id.show_time, "field 'show_time'", TextView.class);
    target.scancode = Utils.findRequiredViewAsType(source, R.id.scan_code, "field 'scancode'", ImageView.class);
    // Bound only for its click; the activity has no field for this view, so unbind reaches it only
    // through view7f0907f9.
    view = Utils.findRequiredView(source, R.id.history_data, "method 'onViewClicked'");
    view7f0907f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // A second unbind fails loudly instead of calling methods on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a later call hits the guard above.
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.edit = null;
    target.mName = null;
    target.staus = null;
    target.mDevicename = null;
    target.mAddres = null;
    target.change_dushu = null;
    target.mDataDefend = null;
    target.mAddDevice = null;
    target.fengjiview = null;
    target.mYujingSet = null;
    target.mWind = null;
    target.sensor_name = null;
    target.show_time = null;
    target.scancode = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable after unbind.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090945.setOnClickListener(null);
    view7f090945 = null;
    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f09076a.setOnClickListener(null);
    view7f09076a = null;
    view7f091263.setOnClickListener(null);
    view7f091263 = null;
    view7f0907f9.setOnClickListener(null);
    view7f0907f9 = null;
  }
}
