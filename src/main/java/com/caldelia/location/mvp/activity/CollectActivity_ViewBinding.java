/*
 * Connects CollectActivity's annotated fields and its onViewClicked handler to the views of its
 * layout. The constructor looks up each view under source and assigns it to the activity. For the
 * four clickable views it also attaches a listener that forwards to onViewClicked and keeps the
 * view in a field. unbind later uses those fields to detach the listeners, and it clears every
 * assigned field.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View view2131299021;

  private View view2131299024;

  private View view2131298629;

  private View view2131298627;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // The single-argument form searches from the window's decor view, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed or removed view fails at
    // bind time instead of leaving a null field. The text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.my_collection_left, "field 'myCollectionLeft' and method 'onViewClicked'");
    target.myCollectionLeft = Utils.castView(view, R.id.my_collection_left, "field 'myCollectionLeft'", TextView.class);
    view2131299021 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on a tab or the
    // toggle reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    view = Utils.findRequiredView(source, R.id.my_collection_right, "field 'myCollectionRight' and method 'onViewClicked'");
    target.myCollectionRight = Utils.castView(view, R.id.my_collection_right, "field 'myCollectionRight'", TextView.class);
    view2131299024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectFragment = Utils.findRequiredViewAsType(source, R.id.collect_fragment, "field 'collectFragment'", FrameLayout.class);
    // The back icon is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
    view2131298627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionLeft = null;
    target.viewLeft = null;
    target.myCollectionRight = null;
    target.viewRight = null;
    target.layoutTitleBarRightTv = null;
    target.collectFragment = null;

    // Detaching the listeners drops their references to target, so the activity can be collected
    // once its views are released.
    view2131299021.setOnClickListener(null);
    view2131299021 = null;
    view2131299024.setOnClickListener(null);
    view2131299024 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131298627.setOnClickListener(null);
    view2131298627 = null;
  }
}
