// Stand-in for Google Mobile Ads (no ad ever fills).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Shared by the two native ad views: the setters only keep the views (and the ad) they are given. */
public abstract class AdViewBase<A> extends FrameLayout {
    private View headline;
    private View body;
    private View callToAction;
    private View icon;
    private View price;
    private View store;
    private MediaView media;
    private View image;
    private A nativeAd;

    AdViewBase(Context context) {
        super(context);
    }

    AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headline = view;
    }

    public View getHeadlineView() {
        return headline;
    }

    public void setBodyView(View view) {
        body = view;
    }

    public View getBodyView() {
        return body;
    }

    public void setCallToActionView(View view) {
        callToAction = view;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public void setIconView(View view) {
        icon = view;
    }

    public View getIconView() {
        return icon;
    }

    public void setPriceView(View view) {
        price = view;
    }

    public View getPriceView() {
        return price;
    }

    public void setStoreView(View view) {
        store = view;
    }

    public View getStoreView() {
        return store;
    }

    public void setMediaView(MediaView view) {
        media = view;
    }

    public void setImageView(View view) {
        image = view;
    }

    /**
     * This stub only stores the ad. In the Google Mobile Ads SDK, a native ad view's setNativeAd
     * registers the ad with the view so the SDK can track impressions and clicks.
     */
    public void setNativeAd(A ad) {
        nativeAd = ad;
    }
}
