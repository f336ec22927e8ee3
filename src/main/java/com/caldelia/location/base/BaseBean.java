/*
 * The reply wrapper of every backend call: a string code ("200" is success), a message and the
 * typed data. ResultJsonDeser fills it and RxUtil unwraps it.
 */
package com.caldelia.location.base;

public class BaseBean<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
