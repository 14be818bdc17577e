// Stand-in for Google Mobile Ads (no ad ever fills).
package com.google.android.gms.ads;

/** No video ever plays: the callbacks are never called. */
public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
