/*
 * Two callbacks for network service discovery: one when a service is resolved, one when it is
 * lost.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import android.net.nsd.NsdServiceInfo;

public interface NsdListener {
    void onServiceLost(NsdServiceInfo serviceInfo);

    void onServiceResolved(NsdServiceInfo serviceInfo);
}
