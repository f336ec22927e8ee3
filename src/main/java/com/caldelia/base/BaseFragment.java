/*
 * Base of the fragments that build their own view (getView) and load in initData(Bundle); the
 * lifecycle, bindLifecycle and ErrorHandleSubscriber come from the other BaseFragment. It binds
 * the view's ButterKnife fields once getView has built it (a subclass that binds again itself
 * only rebinds the same views), keeps the host as mContext, registers with the simple event bus
 * while created when useEventBus says so, and opens a knowledge-area row's detail (typeJump).
 */
package com.caldelia.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caldelia.activity.AskDetailActivity;
import com.caldelia.activity.InfomationActivity;
import com.caldelia.entity.PartListBean;

import org.simple.eventbus.EventBus;

public abstract class BaseFragment extends com.caldelia.location.base.BaseFragment {
    private Bundle savedInstanceState;
    private Unbinder baseUnbinder;
    protected Context mContext;

    public abstract View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /** True for a fragment whose @Subscriber methods take posts of the simple event bus. */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        View view = getView(inflater, container, savedInstanceState);
        if (view != null) {
            baseUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (baseUnbinder != null) {
            baseUnbinder.unbind();
            baseUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens a knowledge-area row: a question, story or dictionary entry ("matter", "text",
     * "dict") in AskDetailActivity by its id and type, a news item ("classic") in
     * InfomationActivity with the row itself. Other types have no detail screen.
     */
    public void typeJump(PartListBean partListBean) {
        String type = partListBean.getTypes() == null ? null : partListBean.getTypes().getKey();
        if (type == null || getActivity() == null) {
            return;
        }
        switch (type) {
            case "matter":
            case "text":
            case "dict":
                AskDetailActivity.launcherActivity(getActivity(), partListBean.getId(), type);
                break;
            case "classic":
                InfomationActivity.launcherActivity(getActivity(), partListBean);
                break;
            default:
                break;
        }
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
