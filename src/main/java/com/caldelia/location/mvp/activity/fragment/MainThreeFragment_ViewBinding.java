/*
 * Binds MainThreeFragment's header, menu list and rows by id and sends taps on the fixed rows, the
 * avatar and logout to onViewClicked through debouncing listeners. Each lookup throws if the id is
 * missing or the view has another type. unbind clears the fields and the listeners once; a second
 * call throws.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.RoundImageView;
import com.caldelia.view.BadgeRadioButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * It keeps the fifteen clickable views in fields of its own so unbind can detach their listeners;
 * the other views are only written into the fragment.
 */
public class MainThreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to detect a second call.
   */
  private MainThreeFragment target;

  /**
   * Held only so unbind can remove the listener; the fragment gets no field for this row.
   */
  private View huifangView;

  private View zhandianView;

  private View settingView;

  private View aboutUsView;

  private View caishuiCationView;

  private View setNzView;

  private View headimgView;

  private View recordView;

  private View sashuiView;

  private View updateView;

  private View yonghuView;

  private View yinsiView;

  private View jingxiangView;

  private View alllocationView;

  private View loginoutView;

  /**
   * The fragment's plain fields are filled first, then each clickable row is looked up, cast where
   * the fragment also keeps it, and wired; a missing or mistyped view throws an
   * IllegalStateException and leaves every later view unbound.
   */
  public MainThreeFragment_ViewBinding(final MainThreeFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view before that view is stored in its own field.
    View view;
    // The quoted text names the field in the exception thrown when the id is absent or the view is
    // not a SwipeMenuRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", RoundedImageView.class);
    // Field and id differ here: name is read from the ygname view.
    target.name = Utils.findRequiredViewAsType(source, R.id.ygname, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RelativeLayout.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", TextView.class);
    target.llHadDevice = Utils.findRequiredViewAsType(source, R.id.ll_had_device, "field 'llHadDevice'", LinearLayout.class);
    target.softcommt = Utils.findRequiredViewAsType(source, R.id.softcommt, "field 'softcommt'", RelativeLayout.class);
    target.tvAddNewDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_new_device, "field 'tvAddNewDevice'", TextView.class);
    target.llAddDevice = Utils.findRequiredViewAsType(source, R.id.ll_add_device, "field 'llAddDevice'", LinearLayout.class);
    target.tvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", BadgeRadioButton.class);
    // Only a listener is wanted for this row, so findRequiredView checks that the view exists but
    // not its type.
    view = Utils.findRequiredView(source, R.id.huifang, "method 'onViewClicked'");
    huifangView = view;
    // DebouncingOnClickListener ignores clicks on any debouncing listener after one is handled,
    // until the re-enable it posts to the main thread runs, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so the one handler tells the rows apart by that
        // view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhandian, "method 'onViewClicked'");
    zhandianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is both a fragment field and a click target: it is found once, and castView checks
    // it is a RelativeLayout before storing it.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id about_us binds to the field aboutus, and errors use the field's name.
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutus' and method 'onViewClicked'");
    target.aboutus = Utils.castView(view, R.id.about_us, "field 'aboutus'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caishui_cation, "method 'onViewClicked'");
    caishuiCationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_nz, "method 'onViewClicked'");
    setNzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is the one clickable view cast to RoundImageView.
    view = Utils.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'onViewClicked'");
    target.headimg = Utils.castView(view, R.id.headimg, "field 'headimg'", RoundImageView.class);
    headimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to loginout every row except update is only a click target, stored for unbind.
    view = Utils.findRequiredView(source, R.id.record, "method 'onViewClicked'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sashui, "method 'onViewClicked'");
    sashuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // update is the one row of this later group that the fragment also keeps as a field.
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", RelativeLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yonghu, "method 'onViewClicked'");
    yonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onViewClicked'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxiang, "method 'onViewClicked'");
    jingxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alllocation, "method 'onViewClicked'");
    alllocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row uses the same debounced listener, so a double tap starts the handler only
    // once.
    view = Utils.findRequiredView(source, R.id.loginout, "method 'onViewClicked'");
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this the fragment's view fields are null, so fragment code that reads them later sees
   * null.
   */
  @Override
  public void unbind() {
    MainThreeFragment target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step throws, unbind cannot run
    // again.
    this.target = null;

    // All nineteen view fields set in the constructor are nulled, including the four rows that are
    // both field and click target.
    target.aboutus = null;
    target.recyclerView = null;
    target.device = null;
    target.name = null;
    target.headimg = null;
    target.head = null;
    target.update = null;
    target.setting = null;
    target.set = null;
    target.photo = null;
    target.llHadDevice = null;
    target.softcommt = null;
    target.tvAddNewDevice = null;
    target.llAddDevice = null;
    target.tvAddDevice = null;
    target.tvOnline = null;
    target.tvDeviceName = null;
    target.nickname = null;
    target.ivEmail = null;

    // Each of the fifteen stored views drops its listener, which holds the fragment, and then the
    // reference itself, so these views no longer reach the fragment.
    huifangView.setOnClickListener(null);
    huifangView = null;
    zhandianView.setOnClickListener(null);
    zhandianView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    caishuiCationView.setOnClickListener(null);
    caishuiCationView = null;
    setNzView.setOnClickListener(null);
    setNzView = null;
    headimgView.setOnClickListener(null);
    headimgView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    sashuiView.setOnClickListener(null);
    sashuiView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    yonghuView.setOnClickListener(null);
    yonghuView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    jingxiangView.setOnClickListener(null);
    jingxiangView = null;
    alllocationView.setOnClickListener(null);
    alllocationView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
  }
}
