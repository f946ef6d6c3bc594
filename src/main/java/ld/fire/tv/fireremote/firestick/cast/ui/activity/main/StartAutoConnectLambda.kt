/*
 * Reports the start of an automatic connection to AdImpressionReporter, then runs
 * ConnectWithTokenLambda on the IO dispatcher. Any exception from the token lookup or device query
 * is printed and not rethrown, so the caller carries on normally.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class StartAutoConnectLambda(
    private val activity: FireTVMainActivity,
    private val device: FireEcpDevice
) {
    suspend fun run() {
        AdImpressionReporter.startAutomaticConnection()
        try {
            withContext(Dispatchers.IO) {
                ConnectWithTokenLambda(activity, device).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
