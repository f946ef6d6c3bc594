/*
 * Sends a given number of backspace presses to the TV, one request each, awaited in turn.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.RemoteAction

class RemoveCharAction(
    private val delChar: Int,
    private val activity: KeybordActivity
) : KeybordAction {

    override suspend fun run() {
        // A delChar of 3 makes three requests; a device that is not a FireEcpDevice skips each
        // press without an error.
        for (i in 0..<delChar) {

            val response = when (val notifyDevice = activity.device) {
                is FireEcpDevice -> {
                    notifyDevice.syncRemoteAction(RemoteAction.Backspace)
                }

                else -> continue
            }
            if (response?.code != 200) {
                activity.runnableList.clear()
                activity.showEnterErr()
            }
            response?.close()
        }
    }
}
