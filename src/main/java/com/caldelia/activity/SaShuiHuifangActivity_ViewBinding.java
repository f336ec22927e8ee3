/*
 * Connects SaShuiHuifangActivity's annotated fields to the views in its layout, and sends clicks
 * on the title-bar back icon to the activity's onViewClicked. The constructor looks up each view
 * under a root view, casts it to the field's type and stores it on the target. unbind later clears
 * those fields. The two calls must come in that order and only once each, because unbind throws if
 * the bindings are already cleared.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.caldelia.location.R;

public class SaShuiHuifangActivity_ViewBinding implements Unbinder {
    private SaShuiHuifangActivity target;

    /**
     * Kept so unbind can detach the click listener, since that anonymous listener holds the
     * target.
     */
    private View layoutTitleBarBackIvView;

    public SaShuiHuifangActivity_ViewBinding(SaShuiHuifangActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SaShuiHuifangActivity_ViewBinding(final SaShuiHuifangActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that includes this description if the id is not in
        // the layout, so every id bound here must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        layoutTitleBarBackIvView = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
        // quick double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
        // Found as a plain View and then cast; a layout element of another type fails with a
        // message naming mMapView instead of a bare ClassCastException.
        view = Utils.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = Utils.castView(view, R.id.bmapView, "field 'mMapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.water_number, "field 'content'");
        target.content = Utils.castView(view, R.id.water_number, "field 'content'", TextView.class);
        target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
        target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
        target.kuai = Utils.findRequiredViewAsType(source, R.id.kuai, "field 'kuai'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        SaShuiHuifangActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled just below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.layoutTitleBarBackIv = null;
        target.layoutTitleBarTitleTv = null;
        target.layoutTitleBarRightTv = null;
        target.mMapView = null;
        target.content = null;
        target.man = null;
        target.zhong = null;
        target.kuai = null;
        target.seekBar = null;

        // Removing the listener stops the view from holding the activity after unbinding.
        layoutTitleBarBackIvView.setOnClickListener(null);
        layoutTitleBarBackIvView = null;
    }
}
