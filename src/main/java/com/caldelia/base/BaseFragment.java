/*
 * Base of the fragments that build their own view (getView) and load in initData(Bundle); the
 * lifecycle, bindLifecycle and ErrorHandleSubscriber come from the other BaseFragment.
 */
package com.caldelia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends com.caldelia.location.base.BaseFragment {
    private Bundle savedInstanceState;

    public abstract View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        return getView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void addOnClick() {
    }

    @Override
    protected void initData() {
        initData(savedInstanceState);
    }
}
