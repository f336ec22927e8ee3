/*
 * Connects PhotoDetailActivity's image view and title text to its layout and sends back-icon
 * clicks to onClick. The back icon gets no field, only a listener, and the view is kept so that
 * unbind can remove that listener.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.caldelia.location.publicview.ZoomImageView;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  private PhotoDetailActivity target;

  private View layoutTitleBarBackIvView;

  /**
   * Uses the decor view as the root, so it must be called after the layout is inflated.
   */
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required; a missing id or a wrong type throws here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imageView'", ZoomImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'title_tv'", TextView.class);
    // The back icon is looked up only for its click; its message names just the method.
    view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "method 'onClick'");
    layoutTitleBarBackIvView = view;
    // Repeat taps are debounced before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoDetailActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title_tv = null;

    // Removes the listener so the view stops referencing the activity.
    layoutTitleBarBackIvView.setOnClickListener(null);
    layoutTitleBarBackIvView = null;
  }
}
