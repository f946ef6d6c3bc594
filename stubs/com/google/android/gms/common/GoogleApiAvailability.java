// Stand-in for Google Play services (play-services-base is not served here): called members only.
package com.google.android.gms.common;

import android.content.Context;

/** This host has no Play services. */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() { return INSTANCE; }

    /**
     * Always SERVICE_MISSING here, whatever the device has.
     */
    public int isGooglePlayServicesAvailable(Context context) { return ConnectionResult.SERVICE_MISSING; }
}
