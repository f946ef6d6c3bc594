/*
 * Common device record shared by every device kind. host and getUUID just return deviceIp and
 * uuid, and only name can change.
 */
package device

/**
 * Base of every device the app can pick (Fire TV remote API, ADB, UPnP/NSD finds).
 * Plain fields so Gson can cache subclasses as JSON.
 */
open class Device2(
    val deviceIp: String,
    val url: String,
    var name: String,
    val uuid: String,
) {
    val host: String
        get() = deviceIp

    fun getUUID(): String = uuid

    override fun toString(): String = "${javaClass.simpleName}($name, $deviceIp, $uuid)"
}
