/*
 * Binds SashuiRecordActivity's annotated fields to the views in its layout, and sends clicks on
 * the back icon and on allredy to the activity's onViewClicked, which tells them apart by view id.
 * The constructor finds each view under a root view, casts it to the field type and assigns it.
 * unbind clears every field and detaches both listeners. unbind may run only once per binding,
 * because a second call throws.
 */
package com.caldelia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldelia.location.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SashuiRecordActivity_ViewBinding implements Unbinder {
    private SashuiRecordActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners, each of which captures
     * the target.
     */
    private View layoutTitleBarBackIvView;
    private View allredyView;

    public SashuiRecordActivity_ViewBinding(SashuiRecordActivity target) {
        // Defaults the search root to the window's decor view, covering the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    public SashuiRecordActivity_ViewBinding(final SashuiRecordActivity target, View source) {
        this.target = target;

        View view;
        // The description feeds the error raised when the id is missing, naming both the field and
        // the click method that need the view.
        view = Utils.findRequiredView(source, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv' and method 'onViewClicked'");
        target.layoutTitleBarBackIv = Utils.castView(view, R.id.layout_title_bar_back_iv, "field 'layoutTitleBarBackIv'", ImageView.class);
        layoutTitleBarBackIvView = view;
        // Debounced, so repeat taps that arrive before the listener re-enables itself are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleBarTitleTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_title_tv, "field 'layoutTitleBarTitleTv'", TextView.class);
        target.layoutTitleBarRightTv = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_right_tv, "field 'layoutTitleBarRightTv'", TextView.class);
        // allredy carries both a field binding and a click binding, so it is fetched as a View,
        // cast for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.allredy, "field 'allredy' and method 'onViewClicked'");
        target.allredy = Utils.castView(view, R.id.allredy, "field 'allredy'", TextView.class);
        allredyView = view;
        // Shares onViewClicked with the back icon; the id of p0 selects the switch case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tost = Utils.findRequiredViewAsType(source, R.id.tost, "field 'tost'", TextView.class);
        // Found as a plain View and then cast; a layout element of another type fails with a
        // message naming RefreshLy.
        view = Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'RefreshLy'");
        target.RefreshLy = Utils.castView(view, R.id.swipe_refresh_layout, "field 'RefreshLy'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.no_data, "field 'noDataLL'");
        target.noDataLL = Utils.castView(view, R.id.no_data, "field 'noDataLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SashuiRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call fails the null check above.
        this.target = null;
        target.layoutTitleBarBackIv = null;
        target.layoutTitleBarTitleTv = null;
        target.layoutTitleBarRightTv = null;
        target.allredy = null;
        target.tost = null;
        target.RefreshLy = null;
        target.recyclerView = null;
        target.noDataLL = null;

        // Listeners are detached separately because the views themselves may outlive this binding.
        layoutTitleBarBackIvView.setOnClickListener(null);
        layoutTitleBarBackIvView = null;
        allredyView.setOnClickListener(null);
        allredyView = null;
    }
}
