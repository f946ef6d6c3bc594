/*
 * Starts the file service and then binds FireTVCastWindowService through the main activity's
 * connection. It waits 3000 ms before the file service and 500 ms before binding, so each run
 * takes at least 3.5 seconds.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.delay
import ld.fire.tv.fireremote.firestick.cast.service.FireTVCastWindowService
import ld.fire.tv.fireremote.firestick.cast.utils.FileServiceManager

class BindCastServiceLambda(private val activity: FireTVMainActivity) {
    suspend fun run() {
        delay(3000)
        FileServiceManager.startFileService(activity)
        delay(500)
        val intentService = Intent(
            activity,
            FireTVCastWindowService::class.java
        )
        activity.bindService(intentService, activity.connection, Context.BIND_AUTO_CREATE)
    }
}
