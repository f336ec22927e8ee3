/*
 * Binds AskListActivity's view fields to views found by id under a root view and sends taps on
 * eight of those views to the activity's single onViewClicked handler. The constructor does all
 * lookups at once, and ButterKnife's findRequiredView throws if an id is missing from the layout,
 * so the layout must already be in place. Each clickable view is also kept in a private field, so
 * unbind can remove its listener after the activity's own fields have been set to null. unbind
 * reverses everything once, and a second call throws.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AskListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null afterwards means the bindings
   * are already cleared.
   */
  private AskListActivity target;

  /**
   * Each private View field below holds one clickable view, kept only so unbind can detach its
   * click listener.
   */
  private View view7f0901d0;

  private View view7f0901ef;

  private View view7f09043c;

  private View view7f090341;

  private View view7f090352;

  private View view7f090556;

  private View view7f09049f;

  private View view7f09040c;

  /**
   * Searches the window's decor view, so this works only after the activity's content view has
   * been set.
   */
  public AskListActivity_ViewBinding(AskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws with the quoted description if the id is absent or the view has the wrong
   * type, so a layout change shows up here and not later as a null field.
   */
  public AskListActivity_ViewBinding(final AskListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    // The same found view is cast into the activity's field and then stored locally for listener
    // cleanup.
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    view7f0901d0 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same onViewClicked, which must tell the views apart
        // by their ids.
        target.onViewClicked(p0);
      }
    });
    // The title text view is bound as a field only and gets no click listener.
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv' and method 'onViewClicked'");
    target.layoutTitleBarRightTv = Utils.castView(view, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.historyRefreshLy = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'historyRefreshLy'", SwipeRefreshLayout.class);
    // The practice_test_listView id is cast to SwipeMenuRecyclerView, so the layout must declare
    // that exact type or the cast throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.practice_test_listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
    target.noDataLL = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here to scancode are plain bindings without click handling, apart from those
    // set up with a listener in between.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.staus = Utils.findRequiredViewAsType(source, R.id.fjstaus, "field 'staus'", TextView.class);
    target.mDevicename = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDevicename'", TextView.class);
    target.mAddres = Utils.findRequiredViewAsType(source, R.id.addres, "field 'mAddres'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_dushu, "field 'change_dushu' and method 'onViewClicked'");
    target.change_dushu = Utils.castView(view, R.id.change_dushu, "field 'change_dushu'", TextView.class);
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDataDefend = Utils.findRequiredViewAsType(source, R.id.data_defend, "field 'mDataDefend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_device, "field 'mAddDevice' and method 'onViewClicked'");
    target.mAddDevice = Utils.castView(view, R.id.add_device, "field 'mAddDevice'", RelativeLayout.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fengjiview, "field 'fengjiview' and method 'onViewClicked'");
    target.fengjiview = Utils.castView(view, R.id.fengjiview, "field 'fengjiview'", RelativeLayout.class);
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yujing_set, "field 'mYujingSet' and method 'onViewClicked'");
    target.mYujingSet = Utils.castView(view, R.id.yujing_set, "field 'mYujingSet'", TextView.class);
    view7f09049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'mWind'", TextView.class);
    target.scancode = Utils.findRequiredViewAsType(source, R.id.scan_code, "field 'scancode'", ImageView.class);
    // history_data is a click target only: the activity has no field for it, so the view field set
    // next is the only reference to it.
    view = Utils.findRequiredView(source, R.id.history_data, "method 'onViewClicked'");
    view7f09040c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // set to null below.
    AskListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding on to views after they are no
    // longer in use.
    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.historyRefreshLy = null;
    target.recyclerView = null;
    target.titleTopLy = null;
    target.noDataLL = null;
    target.edit = null;
    target.mName = null;
    target.staus = null;
    target.mDevicename = null;
    target.mAddres = null;
    target.change_dushu = null;
    target.mDataDefend = null;
    target.mAddDevice = null;
    target.fengjiview = null;
    target.mYujingSet = null;
    target.mWind = null;
    target.scancode = null;

    // Listeners are removed before the references are dropped; the constructor set all eight
    // fields, so none is null here after a normal bind.
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
    view7f09049f.setOnClickListener(null);
    view7f09049f = null;
    view7f09040c.setOnClickListener(null);
    view7f09040c = null;
  }
}
