/*
 * Binds WaringListActivity's title bar, tab strip and pager by id and sends back-arrow taps to
 * onViewClicked through a debouncing listener. Each lookup throws if the id is missing or the view
 * has another type. unbind clears the fields and the listener once; a second call throws.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.google.android.material.tabs.TabLayout;

public class WaringListActivity_ViewBinding implements Unbinder {
  private WaringListActivity target;

  private View layoutTitleBarBackIvView;

  public WaringListActivity_ViewBinding(WaringListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaringListActivity_ViewBinding(final WaringListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    layoutTitleBarBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WaringListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
  }
}
