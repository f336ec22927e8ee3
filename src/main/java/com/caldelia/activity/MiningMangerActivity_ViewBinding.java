/*
 * Connects MiningMangerActivity's view fields to the views in its layout and clears them again.
 * The constructor looks up each ID under the given root and casts it, failing with the field name
 * in the message when a view is missing or has the wrong type. unbind nulls the same fields and
 * may run only once.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class MiningMangerActivity_ViewBinding implements Unbinder {
  private MiningMangerActivity target;

  public MiningMangerActivity_ViewBinding(MiningMangerActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MiningMangerActivity_ViewBinding(MiningMangerActivity target, View source) {
    this.target = target;

    target.layout_title_bar_back_iv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back_iv, "field 'layout_title_bar_back_iv'", ImageView.class);
    target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
    target.weather2 = Utils.findRequiredViewAsType(source, R.id.weather2, "field 'weather2'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mGride = Utils.findRequiredViewAsType(source, R.id.gride, "field 'mGride'", GridView.class);
    target.kqname = Utils.findRequiredViewAsType(source, R.id.kqname, "field 'kqname'", TextView.class);
  }

  @Override
  public void unbind() {
    MiningMangerActivity target = this.target;
    // A second call throws instead of passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views and leaves the activity
    // without them afterwards.
    target.layout_title_bar_back_iv = null;
    target.layoutTitleBarTitleTv = null;
    target.weather = null;
    target.weather2 = null;
    target.mEditText = null;
    target.mGride = null;
    target.kqname = null;
  }
}
