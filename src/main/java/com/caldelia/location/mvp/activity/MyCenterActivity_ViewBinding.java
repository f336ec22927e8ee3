/*
 * Connects MyCenterActivity's view fields and click handler to views found under a source view.
 * Each clickable view gets a DebouncingOnClickListener that forwards to onViewClicked. Each is
 * also kept in its own field so unbind can later remove the listener. unbind reverses every
 * assignment exactly once, nulling the activity's view fields and the listeners; a second call
 * throws.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class MyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value means the bindings are already gone.
   */
  private MyCenterActivity target;

  private View backIvView;
  private View updateView;
  private View softcommtView;
  private View headimgView;
  private View addressView;

  private View aboutusView;

  private View paswdView;

  public MyCenterActivity_ViewBinding(MyCenterActivity target) {
    // The single-argument form searches the whole window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing from the layout. The description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", RelativeLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.softcommt, "field 'softcommt' and method 'onViewClicked'");
    target.softcommt = Utils.castView(view, R.id.softcommt, "field 'softcommt'", RelativeLayout.class);
    softcommtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    // Views that only display data are cast and assigned without any listener.
    target.headimg = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headimg'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.tvPswd = Utils.findRequiredViewAsType(source, R.id.tv_pswd, "field 'tvPswd'", TextView.class);
    target.tvAdres = Utils.findRequiredViewAsType(source, R.id.tv_adres, "field 'tvAdres'", TextView.class);
    // Views bound only for clicks are kept just in the fields of this class, not on the activity.
    view = Utils.findRequiredView(source, R.id.headimg, "method 'onViewClicked'");
    headimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus, "method 'onViewClicked'");
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paswd, "method 'onViewClicked'");
    paswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCenterActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.update = null;
    target.softcommt = null;
    target.layoutTitleBarTitleTv = null;
    target.headimg = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.account = null;
    target.tvPswd = null;
    target.tvAdres = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    softcommtView.setOnClickListener(null);
    softcommtView = null;
    headimgView.setOnClickListener(null);
    headimgView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    paswdView.setOnClickListener(null);
    paswdView = null;
  }
}
