/*
 * The presenter side of an MVP screen: BaseMvpActivity attaches itself on setPresenter and
 * detaches on destroy.
 */
package com.caldelia.location.base;

public interface Presenter<V extends BaseMvpView> {
    void attachView(BaseMvpView view);

    void detachView();
}
