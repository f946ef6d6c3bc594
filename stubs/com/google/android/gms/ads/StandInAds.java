// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

/**
 * Shared plumbing of the stand-in: every load answers after a post to the main looper with a
 * placeholder ad, or with a no-fill error while {@link #failLoads} is set (tests set it).
 */
public final class StandInAds {
    public static volatile boolean failLoads = false;
    public static final String ADAPTER = "com.google.ads.mediation.admob.AdMobAdapter";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int responseCount = 0;

    private StandInAds() {}

    public static void post(Runnable r) { MAIN.post(r); }

    public static synchronized ResponseInfo responseInfo(AdError error) {
        AdapterResponseInfo adapter = new AdapterResponseInfo(ADAPTER, "AdMob Network", error, 0L);
        return new ResponseInfo("stand-in-" + (++responseCount), error == null ? adapter : null,
                Collections.singletonList(adapter));
    }

    public static LoadAdError noFill() {
        AdError error = new AdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
        return new LoadAdError(error.getCode(), error.getMessage(), error.getDomain(), null, responseInfo(error));
    }
}
