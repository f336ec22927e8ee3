/*
 * Hands the screens the one ApiStores service, built on AppClient's Retrofit.
 */
package com.caldelia.http;

import com.caldelia.location.util.retrofit.AppClient;

public class NetWorkManager {
    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static NetWorkManager mInstance;
    private final ApiStores service;

    private NetWorkManager() {
        service = AppClient.retrofit().create(ApiStores.class);
    }

    /**
     * Synchronized so that concurrent first calls still build only one instance, and every screen
     * shares the same ApiStores service.
     */
    public static synchronized NetWorkManager getInstance() {
        if (mInstance == null) {
            mInstance = new NetWorkManager();
        }
        return mInstance;
    }

    public ApiStores getService() {
        return service;
    }
}
