/*
 * Sends the Home key to the service's device; the cast fails unless that device is an AdbDevice.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.view.KeyEvent
import best.ldyt.lib.adb.AdbDevice

class SendHomeKeyAction(private val service: FireTVCastWindowService) {

    operator fun invoke() {

        (service.device as AdbDevice).sendKeyEvent(KeyEvent.KEYCODE_HOME)

    }
}
