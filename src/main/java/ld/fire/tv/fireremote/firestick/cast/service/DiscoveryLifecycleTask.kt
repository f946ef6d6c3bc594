/*
 * Starts three discovery paths one second apart: the controller, the bound SSDP service, then NSD.
 * It checks isStarted every 500 ms and stops all three once it turns false.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import android.content.Context
import android.content.Intent

import kotlinx.coroutines.delay

/**
 * 打开发现程序
 */
suspend fun FireDeviceScanner.runDiscoveryLifecycle() {
    delay(1000L)
    controller.start(listener)
    delay(1000L)
    context.bindService(
        Intent(context, SsdpDiscoveryService::class.java),
        serviceConnection,
        Context.BIND_AUTO_CREATE
    )
    delay(1000L)
    startNsdService()
    while (isStarted.get()) {
        delay(500L)
    }
    // Each teardown step has its own try, so one failure still lets the later steps run.
    try {
        controller.stop()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        serviceDiscovery.stopDiscovery()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        context.unbindService(serviceConnection)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
