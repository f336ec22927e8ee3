// Stand-in for the Hikvision cloud video SDK's CloudOpenSDK: keeps the token it is started with, reports success and
// hands out players for the live view.
package com.hikvision.cloud.sdk;

import android.app.Application;

import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;

public class CloudOpenSDK {
    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();

    private boolean logDebugMode;
    private boolean dataCacheEncrypt;
    private String token;

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    public CloudOpenSDK setLogDebugMode(boolean debug) {
        this.logDebugMode = debug;
        return this;
    }

    /** Whether the SDK's cache is encrypted, and with which key; kept, nothing is cached. */
    public CloudOpenSDK setDataCacheEncrypt(boolean encrypt, String key) {
        this.dataCacheEncrypt = encrypt;
        return this;
    }

    public void init(Application application, String token, OnCommonCallBack callBack) {
        this.token = token;
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** A live-view player of one channel of a device; it plays only once a token is set. */
    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(token != null && !token.isEmpty());
    }
}
