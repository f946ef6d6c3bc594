/*
 * Declares each remote API operation twice, once with an okhttp callback and once as a blocking
 * call returning the Response, for subclasses to implement. Both forms can use the shared
 * empty-body helper.
 */
package best.ldyt.lib_fire_ecp_fling.api

import device.Device2
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/** A device reached over the TV's HTTP remote API: app launch, app list and device info. */
abstract class EcpDevice(deviceIp: String, url: String, name: String, uuid: String) :
    Device2(deviceIp, url, name, uuid) {

    abstract fun launchAppId(appId: String, callback: Callback)
    abstract fun queryApps(callback: Callback)
    abstract fun queryDeviceInfo(callback: Callback)
    abstract fun syncLaunchAppId(appId: String): Response
    abstract fun syncQueryApps(): Response
    abstract fun syncQueryDeviceInfo(): Response

    /**
     * A zero-length body for POSTs that carry no data, using the JSON media type by default.
     */
    protected fun createEmptyRequestBodey(mediaType: MediaType? = JSON): RequestBody =
        ByteArray(0).toRequestBody(mediaType)

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
