/*
 * Answers network questions for casting to a device on the same local network. It reports whether
 * the phone is on Wi-Fi or Ethernet, its local IPv4 address, a free port, and whether the system
 * offers a screen-cast settings page.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.Inet4Address
import java.net.NetworkInterface

object WifiUtil {
    /** True when the active network is Wi-Fi (or Ethernet, which reaches the TV the same way). */
    fun checkWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // A missing connectivity service, active network or capability set gives false rather than
        // an exception.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /** The phone's IPv4 address on the local network, "" when it has none. */
    fun getWifiIpAddress(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // First try: the active network's own link addresses, taking the first IPv4 one that is
        // not loopback.
        cm?.activeNetwork?.let { net ->
            cm.getLinkProperties(net)?.linkAddresses?.map { it.address }
                ?.firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.let { return it.hostAddress ?: "" }
        }
        return try {
            // Fallback: scan every up, non-loopback interface for a site-local IPv4 address; a
            // failing or null interface list lands in the catch and gives "".
            NetworkInterface.getNetworkInterfaces().toList()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }?.hostAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun findAvailablePort(): Int = PortUtil.findAvailablePort()

    /** True when the system has a screen-cast (wireless display) settings screen to open. */
    fun isMiracastSupported(context: Context): Boolean =
        listOf("android.settings.CAST_SETTINGS", "android.settings.WIFI_DISPLAY_SETTINGS").any {
            Intent(it).resolveActivity(context.packageManager) != null
        }
}
