/*
 * Result of a CommentModel call: the parsed object, whether the server accepted it and its
 * message, or the failure text.
 */
package com.caldelia.location.mvp.model;

public interface CallBack {
    void onSuccess(Object object, boolean isSuccess, String msg);

    void onFailure(String fail);
}
