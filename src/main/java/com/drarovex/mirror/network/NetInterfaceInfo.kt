/*
 * Lists the local IPv4 URLs that the stream page can be opened at.
 */
package com.drarovex.mirror.network

import com.drarovex.mirror.internal.FullAddressComparator
import java.net.Inet4Address
import java.net.NetworkInterface

/** A local interface the server is reachable on, with the stream page's address. */
data class NetInterfaceInfo(val name: String, val fullAddress: String) {
    companion object {
        /** Up, non-loopback IPv4 interfaces, sorted by address. */
        @Suppress("UNCHECKED_CAST")
        fun list(port: Int): List<NetInterfaceInfo> = runCatching {
            NetworkInterface.getNetworkInterfaces().toList()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { nif ->
                    nif.inetAddresses.toList().filterIsInstance<Inet4Address>()
                        .map { NetInterfaceInfo(nif.name, "http://${it.hostAddress}:$port") }
                }
                .sortedWith(FullAddressComparator() as Comparator<NetInterfaceInfo>)
        }.getOrDefault(emptyList())
    }
}
