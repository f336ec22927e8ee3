/*
 * Binds StarActivity's annotated fields (agreement checkbox, agreement text, go button) to its
 * layout. unbind clears them and may run only once.
 */
package com.caldelia.location.mvp.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;

/**
 * The constructor sets the three StarActivity fields and unbind clears them; target stays non-null
 * until unbind.
 */
public class StarActivity_ViewBinding implements Unbinder {
  private StarActivity target;

  public StarActivity_ViewBinding(StarActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StarActivity_ViewBinding(StarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the named type, and the quoted
    // text names the field in that error.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  public void unbind() {
    StarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvAgreement = null;
    target.tvGo = null;
  }
}
