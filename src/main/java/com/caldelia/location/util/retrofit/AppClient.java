/*
 * The one Retrofit instance of the app: OkHttp with the common headers, Gson with ResultJsonDeser
 * for every BaseBean, and RxJava 2 call adapters. The backend's base URL is a setting: the system
 * property "api.base.url", by default this machine.
 */
package com.caldelia.location.util.retrofit;

import com.caldelia.http.ResultJsonDeser;
import com.caldelia.http.interceptor.HttpHeaderInterceptor;
import com.caldelia.location.base.BaseBean;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClient {
    public static final String BASE_URL_SETTING = "api.base.url";
    private static Retrofit retrofit;

    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HttpHeaderInterceptor())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8080/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeHierarchyAdapter(BaseBean.class, new ResultJsonDeser())
                            .create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
