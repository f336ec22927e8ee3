/*
 * Connects CollectQuestionFragment's layout views to its annotated fields and routes taps on the
 * cancel-collect view to onViewClicked. unbind later undoes both. Each lookup fails with an
 * exception naming the field if the id is missing from the root view or has the wrong type, so the
 * constructor needs the fully inflated fragment view.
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

public class CollectQuestionFragment_ViewBinding implements Unbinder {
  private CollectQuestionFragment target;

  /**
   * This view is kept only so unbind can remove its click listener.
   */
  private View tvCancelCollectView;

  public CollectQuestionFragment_ViewBinding(final CollectQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.myCollectionListView = Utils.findRequiredViewAsType(source, R.id.my_collection_listView, "field 'myCollectionListView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chChoose = Utils.findRequiredViewAsType(source, R.id.ch_choose, "field 'chChoose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_collect, "field 'tvCancelCollect' and method 'onViewClicked'");
    target.tvCancelCollect = Utils.castView(view, R.id.tv_cancel_collect, "field 'tvCancelCollect'", TextView.class);
    tvCancelCollectView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not send two batch deletes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectQuestionFragment target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionListView = null;
    target.swipeRefreshLayout = null;
    target.chChoose = null;
    target.tvCancelCollect = null;
    target.llData = null;
    target.noDataLL = null;

    tvCancelCollectView.setOnClickListener(null);
    tvCancelCollectView = null;
  }
}
