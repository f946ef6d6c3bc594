/*
 * Subclasses the ECP callback for BaseResponse results, handing the response class to the parent;
 * both success handlers take no action.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpCallback
import okhttp3.Response

class AppListCallback(c: Class<BaseResponse>) : FireEcpCallback<BaseResponse>(c) {
    override fun onSuccess(response: Response) {
    }

    override fun onSuccess(response: Response, t: BaseResponse) {
    }
}
