// Stand-in for Google Mobile Ads (play-services-ads is not served here): the mediation API an adapter implements; called members only.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import com.google.android.gms.ads.AdFormat;

public class MediationConfiguration {
    private final AdFormat format;
    private final Bundle serverParameters;

    public MediationConfiguration(AdFormat format, Bundle serverParameters) { this.format = format; this.serverParameters = serverParameters; }

    public AdFormat getFormat() { return format; }
    public Bundle getServerParameters() { return serverParameters; }
}
