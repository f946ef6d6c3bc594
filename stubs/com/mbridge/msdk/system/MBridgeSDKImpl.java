// Stand-in for the Mintegral SDK (not served here): keeps the consent values, called members only.
package com.mbridge.msdk.system;

import android.content.Context;
import android.util.Log;

public class MBridgeSDKImpl {
    private volatile int consentStatus = -1;
    private volatile boolean doNotTrack;

    public void setConsentStatus(Context context, int status) { consentStatus = status; Log.i("Mintegral", "consent " + status); }

    public void setDoNotTrackStatus(boolean status) { doNotTrack = status; Log.i("Mintegral", "doNotTrack " + status); }
}
