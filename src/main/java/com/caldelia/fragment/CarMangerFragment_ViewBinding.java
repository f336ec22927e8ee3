/*
 * Binds a CarMangerFragment's map view and three text views to views found in a source layout,
 * then releases them through unbind, which may be called only once per binding.
 */
package com.caldelia.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.caldelia.location.R;

public class CarMangerFragment_ViewBinding implements Unbinder {
    private CarMangerFragment target;

    public CarMangerFragment_ViewBinding(CarMangerFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the source view or has the
        // wrong type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidumapView, "field 'mMapView'", TextureMapView.class);
        target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", TextView.class);
        target.waternumber = Utils.findRequiredViewAsType(source, R.id.waternumber, "field 'waternumber'", TextView.class);
        target.runnumber = Utils.findRequiredViewAsType(source, R.id.runnumber, "field 'runnumber'", TextView.class);
    }

    @Override
    public void unbind() {
        CarMangerFragment target = this.target;
        // Since target is cleared below, a second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to these views.
        target.mMapView = null;
        target.online = null;
        target.waternumber = null;
        target.runnumber = null;
    }
}
