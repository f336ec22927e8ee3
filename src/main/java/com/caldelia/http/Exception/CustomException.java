/*
 * Maps a Throwable from a request to an ApiException that holds a user-facing Chinese message.
 * Parse failures, connection and DNS failures, and socket timeouts each get fixed text. A retrofit
 * HttpException goes to convertStatusCode, which has its own text for 500, 404, 403 and 307 and
 * otherwise uses the exception's message. Any other throwable keeps its own message.
 */
package com.caldelia.http.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public class CustomException {
    private static final int BAD_GATEWAY = 502;
    private static final int FORBIDDEN = 403;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int TEMPORARY_REDIRECT = 307;
    private static final int UNAUTHORIZED = 401;

    public static ApiException handleException(Throwable e) {
        // The checks run in order and the first match wins; a SocketTimeoutException is not a
        // ConnectException, so it reaches the timeout branch.
        if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new ApiException("数据解析错误");
        }
        if (e instanceof ConnectException) {
            return new ApiException("网络不可用");
        }

        if (e instanceof UnknownHostException) {
            return new ApiException("网络不可用");
        }

        if (e instanceof SocketTimeoutException) {
            return new ApiException("请求网络超时");
        }

        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ApiException(convertStatusCode(httpException));
        }

        // The fallback passes the message on as it is, which can be null for exceptions built
        // without one.
        return new ApiException(e.getMessage());
    }

    private static String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == INTERNAL_SERVER_ERROR) {
            msg = "服务器发生错误";
        } else if (httpException.code() == NOT_FOUND) {
            msg = "请求地址不存在";
        } else if (httpException.code() == FORBIDDEN) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == TEMPORARY_REDIRECT) {
            msg = "请求被重定向到其他页面";
        } else {
            // Any other status, such as 502 or 401, falls back to the HTTP reason text of the
            // response.
            msg = httpException.message();
        }
        return msg;
    }
}
