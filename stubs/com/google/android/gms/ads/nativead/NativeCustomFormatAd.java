// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.nativead;

/** An Ad Manager custom-format native ad; the stand-in serves none, so only the shape callers use is here. */
public abstract class NativeCustomFormatAd {
    public abstract CharSequence getText(String assetName);

    public interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    public interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
