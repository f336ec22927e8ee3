/*
 * Connects PersonDataActivity's annotated fields to views looked up by id under a root view. It
 * also routes clicks on the back icon, title, logout, avatar row and nickname row to
 * onViewClicked. Views that have listeners are also kept in this object's fields so unbind can
 * detach them later. unbind nulls every target field and may run only once.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.RoundImageView;

public class PersonDataActivity_ViewBinding implements Unbinder {
  private PersonDataActivity target;

  private View backIvView;
  private View titleTvView;
  private View logoutView;
  private View imgheadView;
  private View nicknameView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched in the whole
   * window.
   */
  public PersonDataActivity_ViewBinding(PersonDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView does
    // the same if the view is not the expected type. A layout mismatch therefore fails here, not
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
    target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread. This stops a quick double tap from, for example, opening the
    // logout dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv' and method 'onViewClicked'");
    target.layoutTitleBarTitleTv = Utils.castView(view, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call. They are not kept in this
    // object, because unbind has no listener to remove from them.
    target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imghead, "field 'imghead' and method 'onViewClicked'");
    target.imghead = Utils.castView(view, R.id.imghead, "field 'imghead'", RelativeLayout.class);
    imgheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.userInfo_name, "field 'userInfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onViewClicked'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", RelativeLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoPhone = Utils.findRequiredViewAsType(source, R.id.userInfo_phone, "field 'userInfoPhone'", TextView.class);
    target.tellphone = Utils.findRequiredViewAsType(source, R.id.tellphone, "field 'tellphone'", RelativeLayout.class);
    target.userInfoHead = Utils.findRequiredViewAsType(source, R.id.userInfo_head, "field 'userInfoHead'", RoundImageView.class);
    target.titleTopLy = Utils.findRequiredViewAsType(source, R.id.title_top_ly, "field 'titleTopLy'", RelativeLayout.class);
  }

  /**
   * Clears the activity's view fields and detaches every click listener this object set.
   */
  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    // The target reference is the only record that binding happened, so a second unbind fails
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBarBackIv = null;
    target.layoutTitleBarTitleTv = null;
    target.layoutTitleBarRightTv = null;
    target.logout = null;
    target.imghead = null;
    target.userInfoName = null;
    target.nickname = null;
    target.userInfoPhone = null;
    target.tellphone = null;
    target.userInfoHead = null;
    target.titleTopLy = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer keep it reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    imgheadView.setOnClickListener(null);
    imgheadView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
  }
}
