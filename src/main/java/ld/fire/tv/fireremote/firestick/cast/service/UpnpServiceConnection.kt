/*
 * On connect, stores the bound UPnP service on the scanner, registers the scanner's registry
 * listener and searches for all devices. On disconnect, it clears the reference.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.model.message.header.STAllHeader

class UpnpServiceConnection(private val scanner: FireDeviceScanner) : ServiceConnection {

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // The cast throws if the binder is not an AndroidUpnpService.
        scanner.upnpService = service as AndroidUpnpService
        scanner.upnpService?.let { u ->
            u.registry?.addListener(scanner.registryListener)
            u.controlPoint?.search(STAllHeader())
        }
    }

    override fun onServiceDisconnected(className: ComponentName) {
        scanner.upnpService = null
    }

}
