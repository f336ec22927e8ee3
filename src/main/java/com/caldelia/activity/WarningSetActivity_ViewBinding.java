/*
 * Connects WarningSetActivity's annotated fields to the views in its layout and routes the two
 * title-bar clicks to its onViewClicked method. The constructor looks up each view by id in the
 * given root, stores it in the target's field, and attaches a debouncing click listener to the
 * back and save views. unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.SwitchView;

public class WarningSetActivity_ViewBinding implements Unbinder {
  private WarningSetActivity target;

  /**
   * The two clickable views are also kept here, so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View layoutTitleBarBackView;

  private View layoutTitleBarRightView;

  public WarningSetActivity_ViewBinding(WarningSetActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WarningSetActivity_ViewBinding(final WarningSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing view fails during
    // binding instead of later through a null field. The description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a quick double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    layoutTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.mSwitchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'mSwitchview'", SwitchView.class);
    target.mSelectSwitch = Utils.findRequiredViewAsType(source, R.id.select_switch, "field 'mSelectSwitch'", Switch.class);
    target.mUpvalue = Utils.findRequiredViewAsType(source, R.id.upvalue, "field 'mUpvalue'", EditText.class);
    target.mDownvalue = Utils.findRequiredViewAsType(source, R.id.downvalue, "field 'mDownvalue'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningSetActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.mSwitchview = null;
    target.mSelectSwitch = null;
    target.mUpvalue = null;
    target.mDownvalue = null;
    target.mTitle = null;

    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
    layoutTitleBarRightView.setOnClickListener(null);
    layoutTitleBarRightView = null;
  }
}
