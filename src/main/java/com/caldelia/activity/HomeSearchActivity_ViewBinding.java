/*
 * Attaches `HomeSearchActivity`'s Butter Knife fields and its `onClick` handler to views found
 * under a root view, and detaches them again in `unbind`. Every lookup is required, so a layout
 * missing any of these ids makes construction throw.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.view.TagContainerLayout;
import com.google.android.material.tabs.TabLayout;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Kept so `unbind` can remove the click listener it set.
   */
  private View ivBackView;

  private View ivSearchView;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.editText, "field 'etSearch'", EditText.class);
    target.tagRecord = Utils.findRequiredViewAsType(source, R.id.tag_record, "field 'tagRecord'", TagContainerLayout.class);
    target.tagHot = Utils.findRequiredViewAsType(source, R.id.tag_hot, "field 'tagHot'", TagContainerLayout.class);
    target.searchRecordLayout = Utils.findRequiredViewAsType(source, R.id.search_record, "field 'searchRecordLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // `DebouncingOnClickListener` drops repeat taps that arrive in quick succession, so a double
    // tap on back or search calls `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second `unbind` is rejected because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tagRecord = null;
    target.tagHot = null;
    target.searchRecordLayout = null;
    target.searchLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
