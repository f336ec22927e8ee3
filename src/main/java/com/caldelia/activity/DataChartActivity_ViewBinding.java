/*
 * Attaches debounced click listeners to the back icon and the choice_sit view, both forwarding to
 * the activity's onViewClicked; no fields of the activity are bound. unbind detaches both
 * listeners and drops the views, throwing if called twice.
 */
package com.caldelia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class DataChartActivity_ViewBinding implements Unbinder {
  private DataChartActivity target;

  private View layoutTitleBarBackView;

  private View choiceSitView;

  public DataChartActivity_ViewBinding(DataChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataChartActivity_ViewBinding(final DataChartActivity target, View source) {
    this.target = target;

    View view;
    // The description mentions only the method because the view is not stored in the activity; a
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
    layoutTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_sit, "method 'onViewClicked'");
    choiceSitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With no activity fields to clear, nulling target only marks the binding as released.
    target = null;

    layoutTitleBarBackView.setOnClickListener(null);
    layoutTitleBarBackView = null;
    choiceSitView.setOnClickListener(null);
    choiceSitView = null;
  }
}
