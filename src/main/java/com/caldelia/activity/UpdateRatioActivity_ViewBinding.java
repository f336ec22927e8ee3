/*
 * Connects UpdateRatioActivity's annotated fields to views found under a root view, wires the two
 * title-bar views to onViewClicked, and undoes all of this in unbind. The one-argument constructor
 * uses the activity window's decor view as that root. The Utils.findRequired* helpers throw if an
 * id is missing or the view has the wrong type. The back icon and right text views are kept in
 * their own fields so that unbind can remove their click listeners.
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

public class UpdateRatioActivity_ViewBinding implements Unbinder {
  private UpdateRatioActivity target;

  private View backIconViewBinding;

  private View rightTextViewBinding;

  public UpdateRatioActivity_ViewBinding(UpdateRatioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateRatioActivity_ViewBinding(final UpdateRatioActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIconViewBinding = view;
    // DebouncingOnClickListener drops clicks that follow another one too quickly, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    rightTextViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mValue1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'mValue1'", EditText.class);
    target.mValue2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'mValue2'", EditText.class);
    target.mValue3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'mValue3'", EditText.class);
    target.mValue4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'mValue4'", EditText.class);
    target.mValue5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'mValue5'", EditText.class);
    target.mValue6 = Utils.findRequiredViewAsType(source, R.id.value6, "field 'mValue6'", EditText.class);
    target.mValue7 = Utils.findRequiredViewAsType(source, R.id.value7, "field 'mValue7'", EditText.class);
    target.mValue8 = Utils.findRequiredViewAsType(source, R.id.value8, "field 'mValue8'", EditText.class);
    target.mValue9 = Utils.findRequiredViewAsType(source, R.id.value9, "field 'mValue9'", EditText.class);
    target.xsdata = Utils.findRequiredViewAsType(source, R.id.xsdata, "field 'xsdata'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateRatioActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails the check above.
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.mValue1 = null;
    target.mValue2 = null;
    target.mValue3 = null;
    target.mValue4 = null;
    target.mValue5 = null;
    target.mValue6 = null;
    target.mValue7 = null;
    target.mValue8 = null;
    target.mValue9 = null;
    target.xsdata = null;
    target.mTime = null;

    // Removing the listeners drops the anonymous classes' references to target from the views.
    backIconViewBinding.setOnClickListener(null);
    backIconViewBinding = null;
    rightTextViewBinding.setOnClickListener(null);
    rightTextViewBinding = null;
  }
}
