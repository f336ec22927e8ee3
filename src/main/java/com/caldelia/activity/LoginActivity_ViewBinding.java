/*
 * Binds LoginActivity's annotated fields to views in its layout and attaches click listeners that
 * forward to the activity's onClick. Views whose listeners it attaches are kept in its own fields.
 * unbind uses them to detach those listeners and clears the activity's view fields, after which
 * the binding cannot be used again.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null here means the bindings are already gone.
   */
  private LoginActivity target;

  /**
   * Each listener-bearing view is kept so unbind can remove its listener. That includes views with
   * no matching field on the activity.
   */
  private View passwordToggleView;
  private View btnLoginView;
  private View swichCheckView;
  private View backView;
  private View registerView;
  private View codeLoginView;
  private View forgetPswdView;
  private View forgotPasswordView;
  private View wxView;
  private View qqView;
  private View wbView;
  private View yinsiView;

  /**
   * An activity target uses its window's decor view as the root for all lookups.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has the wrong type, so
    // the layout and the field types must agree.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_toggle, "field 'passwordToggle' and method 'onClick'");
    target.passwordToggle = Utils.castView(view, R.id.password_toggle, "field 'passwordToggle'", ImageView.class);
    passwordToggleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap on the login
    // button from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // getCode gets no listener here because LoginActivity attaches its own click listener in
    // initData.
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getcodes, "field 'getCode'", Button.class);
    target.login_type2 = Utils.findRequiredViewAsType(source, R.id.login_type2, "field 'login_type2'", LinearLayout.class);
    target.login_type1 = Utils.findRequiredViewAsType(source, R.id.login_type1, "field 'login_type1'", LinearLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.pass_word = Utils.findRequiredViewAsType(source, R.id.pass_word, "field 'pass_word'", EditText.class);
    view = Utils.findRequiredView(source, R.id.swich_check, "field 'swich_check' and method 'onClick'");
    target.swich_check = Utils.castView(view, R.id.swich_check, "field 'swich_check'", TextView.class);
    swichCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aggres = Utils.findRequiredViewAsType(source, R.id.aggre, "field 'aggres'", CheckBox.class);
    // These clickable views have no field on the activity. They are found only to attach the
    // shared onClick and are stored here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pswd, "method 'onClick'");
    forgetPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wb, "method 'onClick'");
    wbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onClick'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the callbacks in
    // LoginActivity must not run after unbind.
    target.editPhone = null;
    target.editPassword = null;
    target.passwordToggle = null;
    target.btnLogin = null;
    target.tvAgreement = null;
    target.getCode = null;
    target.login_type2 = null;
    target.login_type1 = null;
    target.edit_name = null;
    target.pass_word = null;
    target.swich_check = null;
    target.aggres = null;

    // Each stored view loses its listener before the reference is dropped, so a late click cannot
    // reach the activity.
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    swichCheckView.setOnClickListener(null);
    swichCheckView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    forgetPswdView.setOnClickListener(null);
    forgetPswdView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wbView.setOnClickListener(null);
    wbView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
  }
}
