/*
 * OkHttp interceptor that rebuilds each outgoing request with a fixed set of headers: the stored
 * user token, a JSON content type, the app version code, the client type and a device id from
 * shared preferences. It then passes the new request down the chain.
 */
package com.caldelia.http.interceptor;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldelia.data.UserInfoStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // header replaces any value already set under the same name, so a token header set by the
        // caller is overwritten.
        Request.Builder requestBuilder = original.newBuilder()
                .header("token", UserInfoStore.getInstance().getToken())
                .header("Content-Type", "application/json")
                .header("APP-VERSION", "" + AppUtils.getAppVersionCode())
                .header("APP-CLIENT-TYPE", "Android")
                .header("APP-DEVICE-ID", SPUtils.getInstance().getString("deviceId"))
                .method(original.method(), original.body());
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
