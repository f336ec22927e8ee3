/*
 * Connects SatPracticeTestActivity's annotated fields to views found under a source view and sends
 * clicks on the back icon and the title to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that source. The two clickable views are kept in fields so that
 * unbind can remove their listeners. unbind clears every field it set and may run only once.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SatPracticeTestActivity_ViewBinding implements Unbinder {
  private SatPracticeTestActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View view7f090943;

  private View view7f090946;

  public SatPracticeTestActivity_ViewBinding(SatPracticeTestActivity target) {
    // Looks up every bound view under the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SatPracticeTestActivity_ViewBinding(final SatPracticeTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup throw, and the message text names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f090943 = view;
    // A debouncing listener keeps rapid repeated taps from calling onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
    target.layoutTitleBarTitleTv = Utils.castView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views receive no listeners, so they are not stored for unbind.
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_test_listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SatPracticeTestActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    // Clearing this field is what lets the activity's network callback notice that the views are
    // gone and return early.
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.titleTopLy = null;

    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090946.setOnClickListener(null);
    view7f090946 = null;
  }
}
