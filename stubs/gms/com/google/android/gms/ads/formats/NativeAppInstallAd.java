// Stand-in for Google Mobile Ads (no ad ever fills).
package com.google.android.gms.ads.formats;

/** Never instantiated by the stand-in: no ad ever fills. */
public abstract class NativeAppInstallAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract NativeAd.Image getIcon();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
