/*
 * Binds HomeActivity's text views by id and routes clicks on take_photo, video, voice and mycenter
 * to onViewClicked through debouncing listeners. The clicked views are kept in the view fields so
 * that unbind can detach their listeners. help is only bound here and gets no listener. unbind may
 * run once and nulls every field it set.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view2131300121;

  private View view2131300833;

  private View view2131300877;

  private View view2131299028;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before assigning it.
    target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", TextView.class);
    view2131300121 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; every click view
    // shares onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    view2131300833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice, "field 'voice' and method 'onViewClicked'");
    target.voice = Utils.castView(view, R.id.voice, "field 'voice'", TextView.class);
    view2131300877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.help = Utils.findRequiredViewAsType(source, R.id.helppp, "field 'help'", TextView.class);
    // mycenter has no field in HomeActivity, so only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.mycenter, "method 'onViewClicked'");
    view2131299028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four text fields first, then detaches and forgets each click view, in the order
   * they were bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takePhoto = null;
    target.video = null;
    target.voice = null;
    target.help = null;

    // Removing a listener drops that anonymous class's reference to target.
    view2131300121.setOnClickListener(null);
    view2131300121 = null;
    view2131300833.setOnClickListener(null);
    view2131300833 = null;
    view2131300877.setOnClickListener(null);
    view2131300877 = null;
    view2131299028.setOnClickListener(null);
    view2131299028 = null;
  }
}
