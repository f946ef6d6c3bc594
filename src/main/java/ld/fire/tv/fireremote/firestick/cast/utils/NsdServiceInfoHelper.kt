/*
 * Classifies Network Service Discovery results by service type and turns them into the device
 * models used for connecting. Android TV services become ConnectedDevice, and legacy Fire TV
 * services become FireEcpDevice built from their TXT attributes; both conversions return null when
 * no host address is known.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.net.nsd.NsdServiceInfo
import app.dlna.ConnectedDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

object NsdServiceInfoHelper {

    fun NsdServiceInfo.getIP(): String {
        // Gives an empty string when the host is not resolved; the converters treat empty as no
        // address.
        return this.host?.hostAddress ?: ""
    }

    @JvmName("ipOf")
    fun getIP(info: NsdServiceInfo): String = info.getIP()

    //判断是否是ATV
    fun NsdServiceInfo.isAndroidTv(): Boolean {
        return serviceType?.contains("_androidtvremote2._tcp") == true
    }

    //判断是否安装了本投屏接收器
    fun NsdServiceInfo.isFireReceiver(): Boolean {
        return serviceType?.contains("_ldythttp._tcp") == true
    }

    //判断是否是legacy FireTV设备（是否兼容ECP协议）
    fun NsdServiceInfo.isFireTVService(): Boolean {
        return serviceType?.contains("_amzn-wplay._tcp") == true
    }

    fun NsdServiceInfo.toAndroidTVDevice(): ConnectedDevice? {
        val potentialDevice = this
        val address = potentialDevice.getIP()
        // The "bt" TXT attribute, decoded with the default charset, becomes the uuid; without it
        // the IP is used instead.
        val bt = potentialDevice.attributes["bt"]
        val btString = bt?.let {
            String(it)
        } ?: address
        return if (address.isNotEmpty()) {
            ConnectedDevice(
                ip = address,
                name = potentialDevice.serviceName,
                uuid = btString
            )
        } else null
    }

    fun NsdServiceInfo.toFireECPDevice(): FireEcpDevice? {
        val potentialDevice = this
        if (potentialDevice.isFireTVService()) {
            // No TXT records means no name or id, so the service is skipped.
            if (potentialDevice.attributes.isNullOrEmpty()) {
                return null
            }

            val address = potentialDevice.getIP()
            val name = potentialDevice.attributes["n"]?.let { String(it) } ?: ""
            val id = potentialDevice.attributes["u"]?.let { String(it) } ?: ""
            val sn = potentialDevice.attributes["sn"]?.let { String(it) } ?: ""
            // Services whose "sn" attribute equals "DeviceManager" are skipped.
            if (sn == "DeviceManager") {
                return null
            }
            // Address, name ("n") and id ("u") must all be non-empty, or null is returned.
            if (address.isNotEmpty() && name.isNotEmpty() && id.isNotEmpty()) {
                return FireEcpDevice(
                    address,
                    name,
                    id,
                    "Fire-ECP-Wrapper-Kotlin",
                    "0987654321"
                )
            }
        }
        return null
    }
}
