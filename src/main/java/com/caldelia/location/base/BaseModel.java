/*
 * Creates an ApiStores Retrofit service for each model from the Retrofit instance returned by
 * AppClient.retrofit(), and offers hooks for subscription cleanup.
 */
package com.caldelia.location.base;

import com.caldelia.http.ApiStores;
import com.caldelia.location.util.retrofit.AppClient;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseModel {
    private CompositeDisposable mCompositeDisposable;
    public ApiStores apiStores;

    public BaseModel() {
        // Each BaseModel creates its own ApiStores proxy, so subclasses can call apiStores as soon
        // as the constructor returns.
        apiStores = AppClient.retrofit().create(ApiStores.class);

    }

    public void onUnsubscribe() {
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    public void addSubscription(Observable observable, Disposable subscriber) {
    }
}
