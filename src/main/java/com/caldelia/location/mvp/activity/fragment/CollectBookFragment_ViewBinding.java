/*
 * Finds the fragment's list, refresh layout, select-all checkbox, cancel-collect button, action
 * bar and empty placeholder in the fragment's root view and stores them in its fields. A debounced
 * click on the cancel button calls the fragment's no-argument onViewClicked. unbind nulls all the
 * fields and removes that listener, and it throws if called a second time.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CollectBookFragment_ViewBinding implements Unbinder {
  private CollectBookFragment target;

  /**
   * Only the cancel button's view is kept, because it is the only one here that gets a listener to
   * remove later.
   */
  private View view7f0900ed;

  public CollectBookFragment_ViewBinding(final CollectBookFragment target, View source) {
    this.target = target;

    View view;
    target.myCollectionListView = Utils.findRequiredViewAsType(source, R.id.my_collection_listView, "field 'myCollectionListView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chChoose = Utils.findRequiredViewAsType(source, R.id.ch_choose, "field 'chChoose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_collect, "field 'tvCancelCollect' and method 'onViewClicked'");
    target.tvCancelCollect = Utils.castView(view, R.id.tv_cancel_collect, "field 'tvCancelCollect'", TextView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, since only this one button is wired to it.
        target.onViewClicked();
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionListView = null;
    target.swipeRefreshLayout = null;
    target.chChoose = null;
    target.tvCancelCollect = null;
    target.llData = null;
    target.noDataLL = null;

    // Removing the listener drops the anonymous class's hold on the fragment through the button.
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
