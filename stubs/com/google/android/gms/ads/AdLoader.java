// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.StandInNativeAds;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder b) { nativeListener = b.nativeListener; adListener = b.adListener; }

    public boolean isLoading() { return pending > 0; }

    public void loadAd(AdRequest request) { loadAds(request, 1); }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        int count = Math.max(1, Math.min(5, maxNumberOfAds));
        pending += count;
        for (int i = 0; i < count; i++) {
            StandInAds.post(() -> {
                pending--;
                if (StandInAds.failLoads) {
                    if (adListener != null) adListener.onAdFailedToLoad(StandInAds.noFill());
                    return;
                }
                NativeAd ad = StandInNativeAds.placeholder(adListener);
                if (nativeListener != null) nativeListener.onNativeAdLoaded(ad);
                if (adListener != null) adListener.onAdLoaded();
            });
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * Context and ad unit ID are ignored here, unlike the library, which requests ads for that
         * unit.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeListener = listener; return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        /**
         * The options are dropped here, while the library applies them to the native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }
        /** Custom formats are an Ad Manager feature the stand-in does not serve; the loader answers with its native placeholder. */
        public Builder forCustomFormatAd(String formatId, com.google.android.gms.ads.nativead.NativeCustomFormatAd.OnCustomFormatAdLoadedListener listener,
                com.google.android.gms.ads.nativead.NativeCustomFormatAd.OnCustomClickListener clickListener) { return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
