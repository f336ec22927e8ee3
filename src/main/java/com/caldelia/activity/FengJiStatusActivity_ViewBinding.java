/*
 * Connects FengJiStatusActivity's fields to its layout and routes taps on the back icon and the
 * link text to onViewClicked.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

/**
 * The constructor writes every view straight into the activity's fields, so the activity must have
 * set its content view before this runs.
 */
public class FengJiStatusActivity_ViewBinding implements Unbinder {
  private FengJiStatusActivity target;

  /**
   * Views that get a click listener are kept here so unbind can remove the listener again.
   */
  private View layoutTitleBarBackIvView;
  private View linkView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public FengJiStatusActivity_ViewBinding(FengJiStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FengJiStatusActivity_ViewBinding(final FengJiStatusActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once and used both as a field (after castView checks its type)
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    // Taps go through a debouncing listener, so a second tap that arrives before the first is
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    // The link text is, like the back icon, both a field and a click source, and its taps reach
    // the same onViewClicked, which must tell the two apart by the view it gets.
    view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onViewClicked'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mHight = Utils.findRequiredViewAsType(source, R.id.hight, "field 'mHight'", TextView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.outputOV = Utils.findRequiredViewAsType(source, R.id.outputOV, "field 'outputOV'", TextView.class);
    target.outputzj = Utils.findRequiredViewAsType(source, R.id.outputzj, "field 'outputzj'", TextView.class);
    target.staus = Utils.findRequiredViewAsType(source, R.id.staus, "field 'staus'", TextView.class);
    target.updatetime = Utils.findRequiredViewAsType(source, R.id.updatetime, "field 'updatetime'", TextView.class);
    target.pinlv = Utils.findRequiredViewAsType(source, R.id.pinlv, "field 'pinlv'", TextView.class);
    target.runtime = Utils.findRequiredViewAsType(source, R.id.runtime, "field 'runtime'", TextView.class);
    target.tg = Utils.findRequiredViewAsType(source, R.id.tg, "field 'tg'", TextView.class);
    target.temper = Utils.findRequiredViewAsType(source, R.id.temper, "field 'temper'", TextView.class);
    // The field detailly is bound to the id addbank, not to an id named after it, so this id must
    // stay in the layout.
    target.detailly = Utils.findRequiredViewAsType(source, R.id.addbank, "field 'detailly'", LinearLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
    // The title bar's right text is bound as a field only; no listener is set on it here.
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind finds null and throws.
    FengJiStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any use of these fields in the activity meets null.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.link = null;
    target.mName = null;
    target.mAddress = null;
    target.mNumber = null;
    target.mHight = null;
    target.mRemark = null;
    target.outputOV = null;
    target.outputzj = null;
    target.staus = null;
    target.updatetime = null;
    target.pinlv = null;
    target.runtime = null;
    target.tg = null;
    target.temper = null;
    target.detailly = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t7 = null;
    target.layoutTitleBarRightTv = null;

    // The anonymous listeners hold the activity, so they are removed before the views are dropped.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
