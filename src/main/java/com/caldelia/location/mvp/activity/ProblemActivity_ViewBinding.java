/*
 * Connects ProblemActivity to its layout. Each annotated view is looked up by id under a root view
 * and cast into the matching activity field. Clicks on the back icon, service row and suggestion
 * row are routed to onViewClicked with the tapped view. Each clickable view is also kept in a
 * private field, so unbind can still detach its listener after the activity's fields are cleared.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  private View backIconView;

  private View llServiceView;

  private View llSuggestView;

  /**
   * With no root given, the window's decor view is searched, so the activity's content view must
   * already be set.
   */
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in the message.
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_test_listView, "field 'recyclerView'", RecyclerView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all three rows, and it tells them apart by the id of the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggest, "field 'llSuggest' and method 'onViewClicked'");
    target.llSuggest = Utils.castView(view, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    llSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.titleTopLy = null;
    target.llService = null;
    target.llSuggest = null;

    // Removing the listeners stops the views from holding references back to the activity once it
    // is gone.
    backIconView.setOnClickListener(null);
    backIconView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llSuggestView.setOnClickListener(null);
    llSuggestView = null;
  }
}
