// Stand-in for Google Mobile Ads (play-services-ads-identifier is not served here): called members only.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

/** No Play services here: the device answers as one whose user limits ad tracking (the zeroed id). */
public final class AdvertisingIdClient {
    /**
     * Declares none of the checked exceptions, such as IOException, that the library's method
     * throws.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) { this.id = id; this.limitAdTracking = limitAdTracking; }

        public String getId() { return id; }

        public boolean isLimitAdTrackingEnabled() { return limitAdTracking; }
    }
}
