/*
 * Handles the end-cast broadcast by showing a stop-cast dialog whose confirm action sends Home to
 * the connected TV, clears the cast media file, reports the end-cast click with its media type and
 * dismisses the dialog. Fire ECP devices get a Home remote action, and ADB devices get a Home key
 * event on the IO dispatcher.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.dlna.MediaType
import best.ldyt.lib.adb.AdbDevice
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.FireTVDialogs

class EndCastReceiver(
    private val activity: FireTVMainActivity
) : BroadcastReceiver() {
    override fun onReceive(
        context: Context?, intent: Intent?
    ) {
        // Returns early for a null intent, any other action, or an intent lacking the cast file
        // type extra.
        when {
            intent == null -> return
            intent.action != "ld.fire.tv.fireremote.firestick.cast.endCast" -> return
            !intent.hasExtra("castFileType") -> return
        }
        val mediaType = MediaType.createByString(intent.getStringExtra("castFileType") ?: "")
        AppLogger.i("ld.fire.tv.fireremote.firestick.cast.endCast:onReceive type=[$mediaType] currentState=[${activity.lifecycle.currentState}]")
        // The dialog is shown only while the activity is started or resumed, and in any other
        // state the broadcast is dropped.
        when {
            activity.lifecycle.currentState == Lifecycle.State.RESUMED -> {}
            activity.lifecycle.currentState == Lifecycle.State.STARTED -> {}
            else -> return
        }
        FireTVDialogs.showStopCastDialog(activity) { dialog ->
            try {
                val device = activity.device
                if (device is FireEcpDevice) {
                    device.remoteAction(RemoteAction.Home, RemoteActionCallback(BaseResponse::class.java))
                } else if (device is AdbDevice) {
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        (activity.device as AdbDevice).sendKeyEvent(KeyEvent.KEYCODE_HOME)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This runs even when sending Home fails, because such exceptions are caught and
            // printed, so the cast is still cleared and reported.
            activity.fireTVViewModel.setCastMediaFile(null)
            AdImpressionReporter.clickEndCast(activity.application, mediaType)
            dialog.dismiss()
        }
    }
}
