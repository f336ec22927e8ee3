// Stand-in for the Hikvision cloud video SDK's player: no video is decoded or drawn; it only
// reports whether the live view could start (the SDK was started with a token) and whether it runs.
package com.hikvision.cloud.sdk.core;

import android.view.SurfaceHolder;

public class CloudVideoPlayer {
    private final boolean authorised;
    private SurfaceHolder holder;
    private boolean playing;

    public CloudVideoPlayer(boolean authorised) {
        this.authorised = authorised;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.holder = holder;
    }

    public boolean startRealPlay() {
        playing = authorised && holder != null;
        return playing;
    }

    public void stopRealPlay() {
        playing = false;
    }
}
