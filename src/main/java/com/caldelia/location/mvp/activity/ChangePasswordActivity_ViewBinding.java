/*
 * Wires ChangePasswordActivity's annotated fields to views in its layout and routes clicks on the
 * back arrow, the three password toggles and the save button to onViewClicked. Each required id is
 * looked up under the source view and cast to the field's type, failing with an exception when it
 * is missing or mismatched. The clicked views are kept in private fields so unbind can detach
 * their listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View backView;

  /**
   * These view references exist only so unbind can clear their click listeners, independent of the
   * activity's own fields.
   */
  private View passwordToggleView;

  private View passwordToggle1View;

  private View passwordToggle2View;

  private View saveView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Defaults to the window decor view as root, covering the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backView = view;
    // Every listener forwards the view itself so onViewClicked tells the buttons apart by id; the
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are assigned directly from a type-checked lookup and need no
    // stored reference.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.tvOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_old_pwd, "field 'tvOldPwd'", EditText.class);
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd, "field 'tvNewPwd'", EditText.class);
    target.tvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pwd, "field 'tvConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_toggle, "field 'passwordToggle' and method 'onViewClicked'");
    target.passwordToggle = Utils.castView(view, R.id.password_toggle, "field 'passwordToggle'", ImageView.class);
    passwordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_toggle1, "field 'passwordToggle1' and method 'onViewClicked'");
    target.passwordToggle1 = Utils.castView(view, R.id.password_toggle1, "field 'passwordToggle1'", ImageView.class);
    passwordToggle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_toggle2, "field 'passwordToggle2' and method 'onViewClicked'");
    target.passwordToggle2 = Utils.castView(view, R.id.password_toggle2, "field 'passwordToggle2'", ImageView.class);
    passwordToggle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button has no field on the activity, so only its view reference and click
    // forwarding are registered.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Nulling target before clearing makes a repeat unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.tvOldPwd = null;
    target.tvNewPwd = null;
    target.tvConfirmPwd = null;
    target.passwordToggle = null;
    target.passwordToggle1 = null;
    target.passwordToggle2 = null;

    // Detaching listeners stops these views from keeping references back to the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    passwordToggle1View.setOnClickListener(null);
    passwordToggle1View = null;
    passwordToggle2View.setOnClickListener(null);
    passwordToggle2View = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
