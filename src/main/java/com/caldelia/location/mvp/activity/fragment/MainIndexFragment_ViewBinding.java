/*
 * ButterKnife's binding class for MainIndexFragment. The constructor looks up each view by id in
 * the source view, casts it and writes it into the fragment's fields. For three title views it
 * also installs click listeners that call onViewClicked. unbind reverses all of this, and may run
 * only once per binding.
 */
package com.caldelia.location.mvp.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.BannerLayout;
import com.caldelia.location.publicview.HeaderScrollView;
import com.caldelia.location.publicview.NoSlideViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lzj.gallery.library.views.BannerViewPager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MainIndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled in. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private MainIndexFragment target;

  /**
   * Views that carry listeners, kept here so that unbind can remove those listeners.
   */
  private View titleLeftTvView;
  private View layoutTitleBarTitleTvView;
  private View layoutTitleBarRightIvView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing
   * from the source view or has the wrong type. The description strings are used only in those
   * error messages.
   */
  public MainIndexFragment_ViewBinding(final MainIndexFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", NoSlideViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_left_tv, "field 'titleLeftTv' and method 'onViewClicked'");
    target.titleLeftTv = Utils.castView(view, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    titleLeftTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. This
    // stops a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
    target.layoutTitleBarTitleTv = Utils.castView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    layoutTitleBarTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv' and method 'onViewClicked'");
    target.layoutTitleBarRightIv = Utils.castView(view, R.id.layout_title_bar_right_iv, "field 'layoutTitleBarRightIv'", ImageView.class);
    layoutTitleBarRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.icScan = Utils.findRequiredViewAsType(source, R.id.ic_scan, "field 'icScan'", ImageView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", BannerLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPagers, "field 'mViewPager'", BannerViewPager.class);
    target.homeLiatView = Utils.findRequiredViewAsType(source, R.id.home_liatView, "field 'homeLiatView'", SwipeMenuRecyclerView.class);
    target.viewHover = Utils.findRequiredViewAsType(source, R.id.view_hover, "field 'viewHover'", HeaderScrollView.class);
  }

  @Override
  public void unbind() {
    MainIndexFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the fragment even
    // though the remaining steps follow.
    this.target = null;

    target.tabLayout = null;
    target.vpPager = null;
    target.titleLeftTv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightIv = null;
    target.titleRightTv = null;
    target.titleTopLy = null;
    target.icScan = null;
    target.convenientBanner = null;
    target.mViewPager = null;
    target.homeLiatView = null;
    target.viewHover = null;

    // Removing the listeners breaks the link from the views back to the fragment, which the
    // anonymous listeners capture.
    titleLeftTvView.setOnClickListener(null);
    titleLeftTvView = null;
    layoutTitleBarTitleTvView.setOnClickListener(null);
    layoutTitleBarTitleTvView = null;
    layoutTitleBarRightIvView.setOnClickListener(null);
    layoutTitleBarRightIvView = null;
  }
}
