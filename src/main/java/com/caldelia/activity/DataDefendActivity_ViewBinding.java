/*
 * Connects DataDefendActivity's @BindView fields and its onViewClicked handler to the views in the
 * layout. The constructor finds each required view by id in the source, which by default is the
 * window's decor view, and casts it to the field's type. The four clickable views also get a
 * debouncing listener that forwards to onViewClicked. unbind undoes all of this.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class DataDefendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DataDefendActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewBackIv;

  private View viewHead;

  private View viewDevice;

  private View viewLink;

  public DataDefendActivity_ViewBinding(DataDefendActivity target) {
    // Uses the activity's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DataDefendActivity_ViewBinding(final DataDefendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener ignores further clicks until the pending one has run, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'headimg' and method 'onViewClicked'");
    target.headimg = Utils.castView(view, R.id.iv_head, "field 'headimg'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceimg, "field 'mDeviceimg' and method 'onViewClicked'");
    target.mDeviceimg = Utils.castView(view, R.id.deviceimg, "field 'mDeviceimg'", ImageView.class);
    viewDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show text or take input are looked up and cast, with no listener attached.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", EditText.class);
    target.mMianji = Utils.findRequiredViewAsType(source, R.id.mianji, "field 'mMianji'", EditText.class);
    target.mWeizhi = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'mWeizhi'", EditText.class);
    target.mGaodu = Utils.findRequiredViewAsType(source, R.id.gaodu, "field 'mGaodu'", EditText.class);
    target.mQbjl = Utils.findRequiredViewAsType(source, R.id.qbjl, "field 'mQbjl'", EditText.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    DataDefendActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbinding.
    target.layoutTitleBarBackIv = null;
    target.headimg = null;
    target.mDeviceimg = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.link = null;
    target.mNumber = null;
    target.mMianji = null;
    target.mWeizhi = null;
    target.mGaodu = null;
    target.mQbjl = null;
    target.mRemark = null;

    // Detaching the listeners stops a late click from reaching a target that has already been
    // unbound.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewDevice.setOnClickListener(null);
    viewDevice = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
  }
}
