// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenStandIn;

public class AppOpenAd extends FullScreenStandIn {
    private AppOpenAd(String adUnitId) { super(adUnitId); }

    /**
     * Context and request go unused here; the SDK sends the request to fetch an ad.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answer(callback, () -> new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) { showStandIn(activity, null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
