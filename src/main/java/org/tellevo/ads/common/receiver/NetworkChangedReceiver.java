/*
 * Bridges the system connectivity broadcast to a listener.
 * NetworkUtils.registerNetworkStatusChangedListener creates one receiver per listener and
 * registers it on the application context. Each broadcast is then turned into either onConnected
 * or onDisconnected.
 */
package org.tellevo.ads.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.tellevo.ads.common.utils.NetworkUtils;

/** Tells its listener when the device gets or loses a network. */
public final class NetworkChangedReceiver extends BroadcastReceiver {
    public interface OnNetworkStatusChangedListener {
        void onConnected(NetworkUtils.NetworkType networkType);

        void onDisconnected();
    }

    private final OnNetworkStatusChangedListener listener;

    public NetworkChangedReceiver(OnNetworkStatusChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored; the current state is queried again from NetworkUtils on
        // every broadcast, so onConnected gets the network type at the moment of delivery.
        if (NetworkUtils.isConnected(context)) {
            listener.onConnected(NetworkUtils.getNetworkType(context));
        } else {
            listener.onDisconnected();
        }
    }
}
