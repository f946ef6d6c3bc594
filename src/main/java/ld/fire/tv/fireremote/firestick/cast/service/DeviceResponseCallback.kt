/*
 * FireEcpCallback for BaseResponse whose two success handlers do nothing, so a request using it
 * ignores both the raw response and the parsed result.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpCallback
import okhttp3.Response

class DeviceResponseCallback(clazz: Class<BaseResponse>) : FireEcpCallback<BaseResponse>(clazz) {

    override fun onSuccess(response: Response) {
    }

    override fun onSuccess(response: Response, t: BaseResponse) {
    }
}
