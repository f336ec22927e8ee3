/*
 * Connects the fragment's annotated fields and click method to views in the inflated layout, and
 * later undoes that connection. The constructor finds each required view by id and casts it to the
 * field's type. It puts debouncing click listeners on renwu and carmap that forward to
 * onViewClicked. unbind nulls every field and removes both listeners, and it may run only once.
 */
package com.caldelia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class CarManagerFragment_ViewBinding implements Unbinder {
  private CarManagerFragment target;

  /**
   * Kept so that unbind can remove the click listeners set on these views.
   */
  private View renwuView;
  private View carmapView;

  public CarManagerFragment_ViewBinding(final CarManagerFragment target, View source) {
    this.target = target;

    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
    target.waternumber = Utils.findRequiredViewAsType(source, R.id.waternumber, "field 'waternumber'", TextView.class);
    target.runnumber = Utils.findRequiredViewAsType(source, R.id.runnumber, "field 'runnumber'", TextView.class);
    // renwu is both a field and a click source, so it is looked up once, then cast for the field
    // and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.renwu, "field 'renwu' and method 'onViewClicked'");
    target.renwu = Utils.castView(view, R.id.renwu, "field 'renwu'", TextView.class);
    renwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
    target.RefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'RefreshLy'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    // carmap only takes clicks, so no fragment field is assigned from it.
    view = Utils.findRequiredView(source, R.id.carmap, "method 'onViewClicked'");
    carmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarManagerFragment target = this.target;
    // target is cleared before the fields, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarTitleTv = null;
    target.online = null;
    target.waternumber = null;
    target.runnumber = null;
    target.renwu = null;
    target.tost = null;
    target.RefreshLy = null;
    target.recyclerView = null;
    target.noDataLL = null;

    renwuView.setOnClickListener(null);
    renwuView = null;
    carmapView.setOnClickListener(null);
    carmapView = null;
  }
}
