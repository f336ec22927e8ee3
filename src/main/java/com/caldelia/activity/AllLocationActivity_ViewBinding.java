/*
 * Connects AllLocationActivity's fields to views in its layout and sends clicks on the title bar's
 * back icon and right-hand text to the activity's onViewClicked. Lookups run once in the
 * constructor against the given source view, or against the window's decor view when none is
 * given. unbind must be called at most once; it nulls the fields and removes both listeners.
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

public class AllLocationActivity_ViewBinding implements Unbinder {
  private AllLocationActivity target;

  private View backIvView;
  /**
   * Held so unbind can detach the listener set on the right-hand title text.
   */
  private View rightTvView;

  public AllLocationActivity_ViewBinding(AllLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllLocationActivity_ViewBinding(final AllLocationActivity target, View source) {
    this.target = target;

    View view;
    view =
        Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    // Unlike the title text, the right-hand text is both stored as a field and wired to the shared
    // click handler.
    view =
        Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mValue1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'mValue1'", EditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AllLocationActivity target = this.target;
    // Throws on repeated calls, since the first call sets target to null before clearing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.mValue1 = null;
    target.mTime = null;

    // Listeners are removed after the fields are cleared so the views no longer hold the activity
    // through the anonymous classes.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
