/*
 * Connects BindWxActivity's fields and click handling to its layout views. The constructor looks
 * up each required view by ID, casts it, stores it in the activity, and routes clicks from four
 * views to the activity's single onClick. It keeps the clickable views so that unbind can later
 * remove their listeners and clear every reference.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class BindWxActivity_ViewBinding implements Unbinder {
  private BindWxActivity target;

  private View passwordToggleView;

  private View tvCodeView;

  private View btnSureView;

  private View ivBackView;

  /**
   * Looks views up from the window's decor view, so the activity's content must already be set.
   */
  public BindWxActivity_ViewBinding(BindWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWxActivity_ViewBinding(final BindWxActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // One lookup serves both the field and the click listener; the view is kept in
    // passwordToggleView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.password_toggle, "field 'passwordToggle' and method 'onClick'");
    target.passwordToggle = Utils.castView(view, R.id.password_toggle, "field 'passwordToggle'", ImageView.class);
    passwordToggleView = view;
    // The debouncing listener drops rapid repeat taps before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWxActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPassword = null;
    target.passwordToggle = null;
    target.editCode = null;
    target.tvCode = null;
    target.btnSure = null;

    // Removing the listeners stops the anonymous listeners from keeping the old activity alive
    // through these views.
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
