package org.fourthline.cling.android

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import org.jupnp.DefaultUpnpServiceConfiguration
import org.jupnp.UpnpService
import org.jupnp.UpnpServiceImpl

/**
 * Stand-in for cling's AndroidUpnpServiceImpl (not served): an Android service running a jupnp
 * UPnP stack (SSDP search and device descriptions) for as long as it is bound.
 */
open class AndroidUpnpServiceImpl : Service() {
    protected lateinit var upnpService: UpnpService
    private val binder = Upnp()

    override fun onCreate() {
        super.onCreate()
        // Always jupnp's default configuration; cling's service builds an Android configuration
        // and router that subclasses may override through createConfiguration.
        upnpService = UpnpServiceImpl(DefaultUpnpServiceConfiguration())
        try {
            upnpService.startup()
        } catch (e: Exception) {
            println("UPnP stack did not start: $e")
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        try {
            upnpService.shutdown()
        } catch (e: Exception) {
            println("UPnP stack did not stop cleanly: $e")
        }
        super.onDestroy()
    }

    inner class Upnp : Binder(), AndroidUpnpService {
        override fun get() = upnpService
        override val configuration get() = upnpService.configuration
        override val registry get() = upnpService.registry
        override val controlPoint get() = upnpService.controlPoint
    }
}
