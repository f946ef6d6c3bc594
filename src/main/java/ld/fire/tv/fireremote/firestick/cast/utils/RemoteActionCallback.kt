/*
 * A callback for ECP remote actions whose two success handlers do nothing, so any reply is
 * dropped.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpCallback
import okhttp3.Response

class RemoteActionCallback(c: Class<BaseResponse>) : FireEcpCallback<BaseResponse>(c) {

    override fun onSuccess(response: Response, t: BaseResponse) {

    }

    override fun onSuccess(response: Response) {

    }
}
