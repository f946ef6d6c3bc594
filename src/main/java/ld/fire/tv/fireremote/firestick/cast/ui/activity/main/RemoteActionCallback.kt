/*
 * Supplies the callback a Fire ECP remote action requires, naming BaseResponse as the type its
 * replies are read as.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpCallback
import okhttp3.Response

// The result of the remote action is ignored.
class RemoteActionCallback(clz: Class<BaseResponse>) : FireEcpCallback<BaseResponse>(clz) {
    override fun onSuccess(response: Response) {

    }

    override fun onSuccess(response: Response, t: BaseResponse) {

    }
}
