/*
 * Sends one character to the TV as text and handles the reply.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice

class EnterCharAction(
    private val activity: KeybordActivity,
    private val character: Char
) : KeybordAction {

    override suspend fun run() {


        val response = when (val notifyDevice = activity.device) {
            is FireEcpDevice -> {
                notifyDevice.syncSendText(character)
            }

            else -> return
        }
        // A 403 is treated as a lost connection; any other non-200 reply, including a null
        // response, clears the queue and reports an input error.
        if (response?.code == 403) {
            activity.runnableList.clear()
            activity.showConnectErr()
        } else if (response?.code != 200) {
            activity.runnableList.clear()
            activity.showEnterErr()
        }
        response?.close()

    }
}
