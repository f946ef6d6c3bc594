/*
 * UPnP service from the Cling Android library that adds log lines around creation, start commands
 * and destruction, and hands each of these to the superclass unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.content.Intent
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import org.fourthline.cling.android.AndroidUpnpServiceImpl

class SsdpDiscoveryService : AndroidUpnpServiceImpl() {

    override fun onCreate() {
        AppLogger.i("SsdpDiscoveryService onCreate")
        super.onCreate()
    }

    override fun onDestroy() {
        AppLogger.w("SsdpDiscoveryService onDestroy")
        super.onDestroy()
    }

    /**
     * Returns the superclass's restart mode as is.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        AppLogger.i("SsdpDiscoveryService onStartCommand: $flags, $startId, $intent")
        return super.onStartCommand(intent, flags, startId)
    }
}
