/*
 * Connects WeatherStationActivity's annotated view fields to views found under a root view, and
 * routes back-button taps to onViewClicked through a listener that drops rapid repeat taps. unbind
 * reverses all of this and can run only once.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class WeatherStationActivity_ViewBinding implements Unbinder {
  private WeatherStationActivity target;

  private View view7f090943;

  public WeatherStationActivity_ViewBinding(WeatherStationActivity target) {
    // The window's decor view is the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public WeatherStationActivity_ViewBinding(final WeatherStationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all five views.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'title_tv'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.zhouqi = Utils.findRequiredViewAsType(source, R.id.zhouqi, "field 'zhouqi'", TextView.class);
    target.datalist = Utils.findRequiredViewAsType(source, R.id.datalist, "field 'datalist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
    view7f090943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeatherStationActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.recycleview = null;
    target.titleTopLy = null;
    target.zhouqi = null;
    target.datalist = null;

    // Removing the listener drops the listener's reference to the activity.
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
  }
}
