/*
 * Connects WebViewDetailActivity's fields to views under a root view and sends taps on both the
 * back arrow and the title text to the same onViewClicked method. Each tap goes through a listener
 * that drops rapid repeat taps. The two clickable views are kept in fields so unbind can detach
 * their listeners after nulling the activity's fields, and unbind can run only once.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class WebViewDetailActivity_ViewBinding implements Unbinder {
  private WebViewDetailActivity target;

  private View view7f090943;

  private View view7f090946;

  public WebViewDetailActivity_ViewBinding(WebViewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewDetailActivity_ViewBinding(final WebViewDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is both a bound field and a click target, and it passes its view to the same
    // handler as the back arrow.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
    target.layoutTitleBarTitleTv = Utils.castView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups throw if either view is missing from the layout.
    target.bar = Utils.findRequiredViewAsType(source, R.id.myProgress, "field 'bar'", ProgressBar.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.bar = null;
    target.titleTopLy = null;

    // Both listeners are removed so neither clickable view keeps a reference to the activity.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090946.setOnClickListener(null);
    view7f090946 = null;
  }
}
