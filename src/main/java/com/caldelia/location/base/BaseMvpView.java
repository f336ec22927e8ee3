/*
 * The view side of an MVP screen, as BaseMvpActivity implements it.
 */
package com.caldelia.location.base;

public interface BaseMvpView {
    void showErr(String err);

    void initTitle();
}
