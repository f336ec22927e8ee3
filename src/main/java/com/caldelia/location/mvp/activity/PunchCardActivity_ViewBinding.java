/*
 * Binds the views of a PunchCardActivity layout into the activity's fields, and sends clicks on
 * seven of them to the activity's single onViewClicked method. The constructor finds each view by
 * id under the source view and checks its class before storing it in the target field. For each
 * clickable view it also keeps the view in a field of its own and attaches a debouncing listener.
 * unbind undoes both steps, so it must run once, after the constructor; a second call throws.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.mvp.view.ChangeTextViewSpace;
import com.caldelia.location.publicview.RoundImageView;

/**
 * Holds the bound activity and the clickable views, so that unbind can still reach the listeners
 * after the activity's fields have been cleared.
 */
public class PunchCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private PunchCardActivity target;

  /**
   * This field and the six like it below are kept only so unbind can remove the click listener
   * attached to that view.
   */
  private View view7f090943;

  private View view7f090945;

  private View view7f090990;

  private View view7f09099a;

  private View view7f09099b;

  private View view7f0910cc;

  private View view7f091077;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below will fail.
   */
  public PunchCardActivity_ViewBinding(PunchCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws, and the
   * quoted description names the field and method in the error message.
   */
  public PunchCardActivity_ViewBinding(final PunchCardActivity target, View source) {
    this.target = target;

    View view;
    // The found view goes into a local first so the same instance can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090943 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same handler, so onViewClicked must tell them apart
        // by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only need the lookup and type check, done in one call.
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
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivMeditation = Utils.findRequiredViewAsType(source, R.id.iv_meditation, "field 'ivMeditation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_meditation, "field 'llMeditation' and method 'onViewClicked'");
    target.llMeditation = Utils.castView(view, R.id.ll_meditation, "field 'llMeditation'", LinearLayout.class);
    view7f090990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    view7f09099a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStudy = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'ivStudy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_study, "field 'llStudy' and method 'onViewClicked'");
    target.llStudy = Utils.castView(view, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
    view7f09099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The punch card button is bound and wired the same way as the title bar buttons above.
    view = Utils.findRequiredView(source, R.id.tv_punch_card, "field 'tvPunchCard' and method 'onViewClicked'");
    target.tvPunchCard = Utils.castView(view, R.id.tv_punch_card, "field 'tvPunchCard'", TextView.class);
    view7f0910cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    // The last clickable view; the remaining views are bound for display only.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view7f091077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields hold the share-card views; none of them gets a listener, so unbind only nulls
    // them.
    target.tvShareTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_share_time_year, "field 'tvShareTimeYear'", TextView.class);
    target.tvShareTimeDay = Utils.findRequiredViewAsType(source, R.id.tv_share_time_day, "field 'tvShareTimeDay'", TextView.class);
    // This view must be a ChangeTextViewSpace rather than a plain TextView, or the type check
    // throws.
    target.tvShareRemind1 = Utils.findRequiredViewAsType(source, R.id.tv_share_remind1, "field 'tvShareRemind1'", ChangeTextViewSpace.class);
    target.tvShareRemind2 = Utils.findRequiredViewAsType(source, R.id.tv_share_remind2, "field 'tvShareRemind2'", TextView.class);
    target.tvShareTimeStartTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time_start_time, "field 'tvShareTimeStartTime'", TextView.class);
    target.tvShareTimeEndTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time_end_time, "field 'tvShareTimeEndTime'", TextView.class);
    target.tvShareTimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_share_time_duration, "field 'tvShareTimeDuration'", TextView.class);
    target.tvShareTimeDurationUnit = Utils.findRequiredViewAsType(source, R.id.tv_share_time_duration_unit, "field 'tvShareTimeDurationUnit'", TextView.class);
    // This view must be a RoundImageView, otherwise binding fails here.
    target.rivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'rivImage'", RoundImageView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.tvShareDetail = Utils.findRequiredViewAsType(source, R.id.tv_share_detail, "field 'tvShareDetail'", TextView.class);
    target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
    target.rlvShare = Utils.findRequiredViewAsType(source, R.id.rlv_share, "field 'rlvShare'", RelativeLayout.class);
  }

  /**
   * Reads target into a local first, because this.target is nulled before the fields are cleared
   * through it.
   */
  @Override
  public void unbind() {
    PunchCardActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the views are not kept
    // alive through the activity after unbinding.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.titleTopLy = null;
    target.tvDay = null;
    target.ivMeditation = null;
    target.llMeditation = null;
    target.ivStart = null;
    target.llStart = null;
    target.ivStudy = null;
    target.llStudy = null;
    target.tvPunchCard = null;
    target.tvTime = null;
    target.cardview = null;
    target.tvCreate = null;
    target.tvShareTimeYear = null;
    target.tvShareTimeDay = null;
    target.tvShareRemind1 = null;
    target.tvShareRemind2 = null;
    target.tvShareTimeStartTime = null;
    target.tvShareTimeEndTime = null;
    target.tvShareTimeDuration = null;
    target.tvShareTimeDurationUnit = null;
    target.rivImage = null;
    target.tvShareName = null;
    target.tvShareDetail = null;
    target.ivShareImage = null;
    target.rlvShare = null;

    // Listeners are removed through the stored views rather than the activity fields, which were
    // just nulled; this also drops each listener's reference to target.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090945.setOnClickListener(null);
    view7f090945 = null;
    view7f090990.setOnClickListener(null);
    view7f090990 = null;
    view7f09099a.setOnClickListener(null);
    view7f09099a = null;
    view7f09099b.setOnClickListener(null);
    view7f09099b = null;
    view7f0910cc.setOnClickListener(null);
    view7f0910cc = null;
    view7f091077.setOnClickListener(null);
    view7f091077 = null;
  }
}
