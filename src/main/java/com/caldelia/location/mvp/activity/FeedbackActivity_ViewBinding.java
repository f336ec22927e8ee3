/*
 * Connects FeedbackActivity's annotated fields and its onViewClicked handler to the views of its
 * layout. The constructor finds each view under source and assigns it to the activity. The five
 * views with click handling are also kept in fields here and given a listener that forwards to
 * onViewClicked. The title, the two inputs and the image preview views are only assigned. unbind
 * reverses this: it clears every field on the activity and detaches each stored listener.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which is how a second unbind call is detected.
   */
  private FeedbackActivity target;

  private View view2131298627;

  private View view2131298629;

  private View view2131298540;

  private View view2131300582;

  private View view2131298681;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout change that drops this view
    // fails at bind time. The description text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field name if it has
    // another type.
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view2131298627 = view;
    // DebouncingOnClickListener filters rapid repeated taps. On submit, this keeps a quick double
    // tap from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need no click
    // listener.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131298540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131300582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'addLL' and method 'onViewClicked'");
    target.addLL = Utils.castView(view, R.id.ll_add, "field 'addLL'", LinearLayout.class);
    view2131298681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLinear = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'imageLinear'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.titleTopLy = null;
    target.layoutTitleBarRightTv = null;
    target.etQuestion = null;
    target.ivDelete = null;
    target.tvSubmit = null;
    target.etInput = null;
    target.addLL = null;
    target.imageLinear = null;
    target.ivImage = null;

    // Removing the listeners releases their references to target, so these views do not keep the
    // activity alive.
    view2131298627.setOnClickListener(null);
    view2131298627 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131298540.setOnClickListener(null);
    view2131298540 = null;
    view2131300582.setOnClickListener(null);
    view2131300582 = null;
    view2131298681.setOnClickListener(null);
    view2131298681 = null;
  }
}
