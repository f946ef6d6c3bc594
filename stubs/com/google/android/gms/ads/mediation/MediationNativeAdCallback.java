// Stand-in for Google Mobile Ads (play-services-ads is not served here): the mediation API an adapter implements; called members only.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onAdLeftApplication();
    void onVideoPlay();
    void onVideoPause();
    void onVideoComplete();
    void onVideoMute();
    void onVideoUnmute();
}
