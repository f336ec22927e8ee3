/*
 * Connects QuestionActivity's view fields and its single click handler to views found under a root
 * view, and undoes that wiring on unbind. The five clickable views all forward to onViewClicked,
 * which tells them apart by id.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

/**
 * Holds the activity and each clickable view, so that unbind can later clear the fields and detach
 * the listeners.
 */
public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View layoutTitleBarBackView;

  private View layoutTitleBarRightView;

  private View ivDeleteView;

  private View tvSubmitView;

  private View addLLView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // The one-argument form searches the window's decor view, so it only works after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view goes through the same steps: find, cast, remember in a private field, then
   * attach a listener. Views that are not clickable are only found and cast.
   */
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout;
    // castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    layoutTitleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'addLL' and method 'onViewClicked'");
    target.addLL = Utils.castView(view, R.id.ll_add, "field 'addLL'", LinearLayout.class);
    addLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLinear = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'imageLinear'", RelativeLayout.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'roundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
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
    target.roundImageView = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
    layoutTitleBarRightView.setOnClickListener(null);
    layoutTitleBarRightView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    addLLView.setOnClickListener(null);
    addLLView = null;
  }
}
