/*
 * Binds six views of a HomeFragment's layout to its fields by resource id and clears them again in
 * unbind(). Each lookup in the constructor is required and typed, so a missing id or a view of
 * another class makes construction fail. The binding holds the fragment only until unbind() runs.
 */
package com.caldelia.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldelia.location.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mValue1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'mValue1'", EditText.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
        target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", TextView.class);
        target.weather2 = Utils.findRequiredViewAsType(source, R.id.weather2, "field 'weather2'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
        target.kqname = Utils.findRequiredViewAsType(source, R.id.kqname, "field 'kqname'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Releasing twice is rejected: once target is null, any further unbind() throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mValue1 = null;
        target.message = null;
        target.weather = null;
        target.weather2 = null;
        target.mTime = null;
        target.kqname = null;
    }
}
