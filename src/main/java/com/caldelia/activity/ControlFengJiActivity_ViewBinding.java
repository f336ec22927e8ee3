/*
 * Connects the fan-control activity's fields to views under a root view. Clicks on the back icon,
 * submit and start views go through debounced listeners to the single onViewClicked method, which
 * tells them apart by id. Each clickable view is also kept in a field so unbind can detach its
 * listener; unbind then nulls every bound field and refuses a second call.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class ControlFengJiActivity_ViewBinding implements Unbinder {
  private ControlFengJiActivity target;

  private View layoutTitleBarBackView;

  private View submitView;

  private View startView;

  public ControlFengJiActivity_ViewBinding(ControlFengJiActivity target) {
    // Uses the decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ControlFengJiActivity_ViewBinding(final ControlFengJiActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and findRequiredView puts it in the
    // exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", SeekBar.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
    target.pl_control = Utils.findRequiredViewAsType(source, R.id.pl_control, "field 'pl_control'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is already null.
    ControlFengJiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.seekBar = null;
    target.value = null;
    target.submit = null;
    target.start = null;
    target.tost = null;
    target.pl_control = null;

    // Listeners are removed because each anonymous listener captures the activity; the view
    // references are then dropped.
    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
