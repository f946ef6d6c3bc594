/*
 * Reads the active network from ConnectivityManager, classifies it and wires
 * NetworkChangedReceiver to the connectivity broadcast. Both queries go through activeInfo, so a
 * missing system service and no active network are both treated as disconnected.
 */
package org.tellevo.ads.common.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.tellevo.ads.common.receiver.NetworkChangedReceiver;

/** Network state from ConnectivityManager. */
public final class NetworkUtils {
    public enum NetworkType { NETWORK_WIFI, NETWORK_MOBILE, NETWORK_ETHERNET, NETWORK_NO, NETWORK_UNKNOWN }

    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // Absent or disconnected networks map to NETWORK_NO before the switch. Connected networks
        // of any other transport, such as Bluetooth or VPN, fall to NETWORK_UNKNOWN.
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /** Registers a receiver for connectivity changes on the application context. */
    @SuppressWarnings("deprecation")
    public static void registerNetworkStatusChangedListener(Context context,
            NetworkChangedReceiver.OnNetworkStatusChangedListener listener) {
        // Each call registers a separate receiver, so a listener registered twice is called twice
        // per broadcast. Using the application context ties the registration to the app rather
        // than to the caller's activity.
        context.getApplicationContext().registerReceiver(new NetworkChangedReceiver(listener),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
