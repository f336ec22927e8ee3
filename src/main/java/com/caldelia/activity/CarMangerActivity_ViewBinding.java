/*
 * Binds a map view and two text views of the activity by id, with no click handling, and nulls
 * those fields again in unbind. Each lookup fails with the quoted field name when the id is
 * missing or the view is of another type.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.caldelia.location.R;

public class CarMangerActivity_ViewBinding implements Unbinder {
  private CarMangerActivity target;

  public CarMangerActivity_ViewBinding(CarMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarMangerActivity_ViewBinding(CarMangerActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidumapView, "field 'mMapView'", TextureMapView.class);
    target.water_number = Utils.findRequiredViewAsType(source, R.id.water_number, "field 'water_number'", TextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
  }

  @Override
  public void unbind() {
    CarMangerActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.water_number = null;
    target.online = null;
  }
}
