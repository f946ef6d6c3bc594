/*
 * Passes events from the Cling registry to the view model. Remote devices that are added or
 * removed are logged and forwarded. Every other callback, including discovery failures, local
 * devices and shutdown, does nothing.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

import org.fourthline.cling.model.meta.LocalDevice
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.registry.RegistryListener

class UpnpRegistryListener(private val scanner: FireDeviceScanner) : RegistryListener {

    override fun afterShutdown() {
        // ignore
    }

    override fun remoteDeviceDiscoveryStarted(registry: Registry?, remoteDevice: RemoteDevice?) {
        // ignore
    }

    override fun remoteDeviceDiscoveryFailed(registry: Registry?, remoteDevice: RemoteDevice?, ex: Exception?) {
        // ignore
    }

    override fun remoteDeviceAdded(registry: Registry?, remoteDevice: RemoteDevice?) {
        AppLogger.i("remoteDeviceAdded:" + remoteDevice.toString())
        // There is no null check here, so a null device reaches the view model as null.
        scanner.fireTVViewModel.remoteDeviceAdd(remoteDevice)
    }

    /**
     * Updates to known remote devices are not forwarded from here. Only add and remove reach the
     * view model.
     */
    override fun remoteDeviceUpdated(registry: Registry?, remoteDevice: RemoteDevice?) {
        // ignore
    }

    override fun remoteDeviceRemoved(registry: Registry?, remoteDevice: RemoteDevice?) {
        AppLogger.i("remoteDeviceRemoved:" + remoteDevice.toString())
        scanner.fireTVViewModel.remoteDeviceRemoved(remoteDevice)
    }

    override fun localDeviceAdded(registry: Registry?, localDevice: LocalDevice?) {
        // ignore
    }

    override fun localDeviceRemoved(registry: Registry?, localDevice: LocalDevice?) {
        // ignore
    }

    override fun beforeShutdown(registry: Registry?) {
        // ignore
    }

}
