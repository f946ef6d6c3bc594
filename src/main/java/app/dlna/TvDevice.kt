/*
 * Wraps a discovered UPnP device as a Device2 and classifies it by TV brand. createByRemoteDevice
 * copies host, friendly name, UDN, device type, manufacturer and each service's id and type from a
 * Cling RemoteDevice. The isRoku, isLGTV, isFireTV and isXiaoMi getters test those service types,
 * together with the manufacturer or device type, and isTV combines them. The getters recompute on
 * each call, so they follow later changes to services or manufacturer.
 */
package app.dlna

import device.Device2
import org.fourthline.cling.model.meta.RemoteDevice

class TvDevice(url: String, name: String, uuid: String, val type: String) : Device2(url, url, name, uuid) {
    var services: MutableList<ServiceInfo>? = null
    var manufacturer = ""

    /**
     * Exact, case-sensitive match, so any other manufacturer string, including empty, gives false.
     */
    private val isAmazon: Boolean
        get() = "Amazon" == manufacturer

    val isRoku: Boolean
        get() {
            // Any service type containing the Roku player URN is enough; with null services only
            // the device type is compared.
            services?.let {
                for (serviceInfo in it) {
                    if (serviceInfo.serviceType?.contains("urn:roku-com:device:player:1") == true) {
                        return true
                    }
                }
            }
            return "urn:roku-com:device:player:1" == type
        }

    val isLGTV: Boolean
        get() {
            services?.let {
                for (serviceInfo in it) {
                    // A MediaRenderer service counts only when the manufacturer is exactly "LG
                    // Electronics." with its trailing dot, while the three LG URNs below must
                    // match the whole service type.
                    if (serviceInfo.serviceType?.contains("MediaRenderer") == true && "LG Electronics." == manufacturer) {
                        return true
                    }

                    if ("urn:lge:device:tv:1" == serviceInfo.serviceType) {
                        return true
                    }
                    if ("urn:lge-com:device:tv:1" == serviceInfo.serviceType) {
                        return true
                    }
                    if ("urn:lge-com:service:webos-second-screen:1" == serviceInfo.serviceType) {
                        return true
                    }
                }
            }
            return "urn:lge-com:device:tv:1" == type || "urn:lge:device:tv:1" == type
        }

    val isFireTV: Boolean
        get() {
            // Fire TV needs the Amazon manufacturer plus a MediaRenderer or tvdevice service; with
            // no services the result is false whatever the type.
            services?.let {
                for (serviceInfo in it) {
                    if (isAmazon && serviceInfo.serviceType?.contains("MediaRenderer") == true) {
                        return true
                    }
                    if (isAmazon && serviceInfo.serviceType?.contains("tvdevice") == true) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Evaluated left to right and stops at the first true, so a Roku match skips the other checks.
     */
    val isTV: Boolean
        get() = isRoku || isFireTV || isLGTV || isXiaoMi

    val isXiaoMi: Boolean
        get() {
            services?.let {
                for (serviceInfo in it) {
                    if (serviceInfo.serviceType?.contains("AVTransport") == true && "Xiaomi" == manufacturer) {
                        return true
                    }
                }
            }
            return false
        }

    companion object {
        fun createByRemoteDevice(device: RemoteDevice): TvDevice? {
            return try {
                // Prefers the base URL host, then the descriptor URL host, else an empty string.
                val ip = device.details?.baseURL?.host ?: device.identity?.descriptorURL?.host ?: ""
                val name = device.details?.friendlyName ?: ""
                val uuid = device.identity?.udn?.identifierString ?: ""
                val type = device.type?.toString() ?: ""
                
                // Devices without a type are rejected, so every returned TvDevice has a non-empty
                // type.
                if (type.isEmpty()) return null
                
                val tvDevice = TvDevice(ip, name, uuid, type)
                tvDevice.manufacturer = device.details?.manufacturerDetails?.manufacturer ?: ""
                
                tvDevice.services = ArrayList()
                device.services.forEach { service ->
                    val id = service.serviceId.toString()
                    val serviceType = service.serviceType.toString()
                    tvDevice.services?.add(ServiceInfo(id, serviceType))
                }
                
                tvDevice
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
