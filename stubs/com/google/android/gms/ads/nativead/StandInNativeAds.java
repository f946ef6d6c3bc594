// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

/** Lets the stand-in AdLoader make placeholder native ads. */
public final class StandInNativeAds {
    private StandInNativeAds() {}

    public static NativeAd placeholder(AdListener adListener) { return new PlaceholderNativeAd(adListener); }
}
