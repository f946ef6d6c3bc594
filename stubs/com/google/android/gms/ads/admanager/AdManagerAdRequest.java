// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import com.google.android.gms.ads.AdRequest;

/** An ad request carrying Ad Manager custom targeting. */
public final class AdManagerAdRequest extends AdRequest {
    private final Bundle customTargeting;

    private AdManagerAdRequest(Builder builder) {
        super(builder);
        customTargeting = builder.customTargeting;
    }

    public Bundle getCustomTargeting() { return customTargeting; }

    public static final class Builder extends AdRequest.Builder {
        private final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) { customTargeting.putString(key, value); return this; }

        @Override
        public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
