/*
 * Sends the Home key to the TV, then calls launchReceiver whether or not the key press succeeded.
 * The Fire ECP device is tried first, through its asynchronous callback. Otherwise the ADB device
 * sends the key synchronously.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.view.KeyEvent
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpCallback
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction
import java.io.IOException
import kotlin.Unit
import okhttp3.Call
import okhttp3.Response

fun CastController.sendHomeKeyCoroutine(afterLaunch: () -> Unit) {
    try {
        // The local copies allow smart casts. If neither device is set, no key is sent and
        // launchReceiver is not called.
        val ffDevice = device
        val adbDevice = adbDevice
        if (ffDevice != null) {
            ffDevice.remoteAction(
                RemoteAction.Home,
                object : FireEcpCallback<BaseResponse>(BaseResponse::class.java) {
                    override fun onSuccess(response: Response, t: BaseResponse) {
                        launchReceiver(afterLaunch)
                    }

                    override fun onSuccess(response: Response) {
                        launchReceiver(afterLaunch)
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        super.onFailure(call, e)
                        launchReceiver(afterLaunch)
                    }
                })
        } else if (adbDevice != null) {
            adbDevice.sendKeyEvent(KeyEvent.KEYCODE_HOME)
            launchReceiver(afterLaunch)
        }
    } catch (e: Exception) {
        // An exception from either send still goes on to launchReceiver.
        e.printStackTrace()
        launchReceiver(afterLaunch)
    }
}
