/*
 * Connects SitMangerActivity's map-type label to its layout.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class SitMangerActivity_ViewBinding implements Unbinder {
  private SitMangerActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public SitMangerActivity_ViewBinding(SitMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SitMangerActivity_ViewBinding(SitMangerActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or is not a TextView.
    target.earth = Utils.findRequiredViewAsType(source, R.id.earth, "field 'earth'", TextView.class);
  }

  @Override
  public void unbind() {
    SitMangerActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earth = null;
  }
}
