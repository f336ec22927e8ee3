/*
 * Connects ProblemDetailActivity to its layout by finding the title bar, web view and content
 * views by id and casting them into the activity's fields. Only the back icon gets a click
 * handler, which calls onViewClicked. unbind clears those fields and the listener, and it throws
 * if it runs a second time.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class ProblemDetailActivity_ViewBinding implements Unbinder {
  private ProblemDetailActivity target;

  private View backIconView;

  public ProblemDetailActivity_ViewBinding(ProblemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemDetailActivity_ViewBinding(final ProblemDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with the field and method named in the message.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view argument here because only this one view is wired to it.
        target.onViewClicked();
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.contenttv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contenttv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.titleTopLy = null;
    target.webView = null;
    target.contenttv = null;

    // backIconView keeps the view so its listener can still be removed after the activity's field
    // is nulled.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
