// Stand-in for Google Mobile Ads (play-services-ads is not served here): the mediation API an adapter implements; called members only.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final boolean testRequest;

    public MediationAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras, boolean testRequest) {
        this.context = context; this.serverParameters = serverParameters; this.mediationExtras = mediationExtras; this.testRequest = testRequest;
    }

    public Context getContext() { return context; }
    public Bundle getServerParameters() { return serverParameters; }
    public Bundle getMediationExtras() { return mediationExtras; }
    public boolean isTestRequest() { return testRequest; }
}
