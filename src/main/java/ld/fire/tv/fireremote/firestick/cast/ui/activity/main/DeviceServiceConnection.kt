/*
 * Hands the main activity to the bound service through its ActivityBinder and keeps the activity's
 * binder and isBound fields in step with the connection.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ld.fire.tv.fireremote.firestick.cast.service.ActivityBinder

/** Binds the floating cast window service to the main screen: the service gets the activity through the binder. */
class DeviceServiceConnection(private val activity: FireTVMainActivity) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Any other binder type is ignored, leaving the activity's fields as they were.
        val binder = service as? ActivityBinder ?: return
        binder.setContext(activity)
        // setContext runs first, so the binder the activity sees already holds it.
        activity.binder = binder
        activity.isBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.binder = null
        activity.isBound = false
    }
}
