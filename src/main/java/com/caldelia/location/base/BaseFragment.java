/*
 * Base of the tab and list fragments written as getLayoutResourceId / initView / addOnClick /
 * initData: it inflates the layout (subclasses bind it in onCreateView after super), then runs the
 * three steps once the view is bound. Its ErrorHandleSubscriber hands failures to the host
 * activity's, so a code "2" reply returns to login from a fragment too.
 */
package com.caldelia.location.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caldelia.http.RxUtil;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        addOnClick();
        initData();
    }

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    protected abstract void addOnClick();

    protected abstract void initData();

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxUtil.bindLifecycle(this);
    }

    public abstract class ErrorHandleSubscriber<T> implements SingleObserver<T> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
            ((BaseSimpleActivity) requireActivity()).new ErrorHandleSubscriber<T>() {
                @Override
                public void onSuccess(T t) {
                }
            }.onError(e);
        }
    }
}
