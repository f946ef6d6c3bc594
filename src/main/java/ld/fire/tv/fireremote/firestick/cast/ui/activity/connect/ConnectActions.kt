package ld.fire.tv.fireremote.firestick.cast.ui.activity.connect

import android.content.Context
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectAdbCoroutine
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ConnectDeviceView
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.DeviceQueryLauncher
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ShowPinDialogCoroutine
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.ShowPinOrErrorCoroutine
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.connectPin
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.VolumeSupport
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * Pairs with a Fire TV over its remote API: wake-up, PIN shown and verified, token, volume check;
 * the ADB offer when the API can't be reached. Called DeviceConnector and ConnectManager elsewhere.
 */
object ConnectActions {

    /** Shared by all callers: jobs and the attached view outlive any one screen. */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    @JvmStatic
    fun getSharedScope(): CoroutineScope = scope

    private var beforeEnterPin: Job? = null
    private var afterEnterPin: Job? = null

    /** The screen driving the flow; null detaches it, and every callback is null-safe. */
    var action: ConnectDeviceView? = null

    fun cancel() {
        beforeEnterPin?.cancel()
        afterEnterPin?.cancel()
    }

    /** True while the device query or the PIN verification is still running. */
    fun isConnecting(): Boolean = beforeEnterPin?.isActive == true || afterEnterPin?.isActive == true

    fun getDeviceInfo(device: FireEcpDevice, isAutoConnect: Boolean, inputIp: Boolean = false) {
        action?.connectDevice(device)
        cancel()
        beforeEnterPin = scope.launch { DeviceQueryLauncher(isAutoConnect, device, inputIp).run() }
    }

    fun startAdbConnect(context: Context, device: FireEcpDevice) {
        scope.launch(Dispatchers.Main) { ConnectAdbCoroutine(context, device) }
    }

    fun verifyPin(device: FireEcpDevice, pin: String, isAutoConnect: Boolean, inputIp: Boolean) {
        afterEnterPin?.cancel()
        afterEnterPin = scope.launch { connectPin(device, pin, isAutoConnect, inputIp) }
    }

    /**
     * Wakes the remote API, then asks for a PIN, or with a known token checks it. Throws when
     * the TV does not answer, so the caller offers ADB.
     */
    suspend fun queryDevice(device: FireEcpDevice, token: String?, autoConnect: Boolean, inputIp: Boolean) {
        AppLogger.i("queryDevice:${device.host} token:${!token.isNullOrEmpty()}")
        if (!token.isNullOrEmpty()) device.token = token
        wakeUp(device)
        if (device.token.isEmpty()) showPin(device, autoConnect, inputIp = inputIp)
        else checkVolumeControl(device, autoConnect, false, inputIp)
    }

    /** `POST :8009/apps/FireTVRemote`, the GET form when that throws; any reply will do. Four tries. */
    private suspend fun wakeUp(device: FireEcpDevice) {
        var last: Exception? = null
        repeat(4) {
            try {
                val response = try {
                    device.syncQueryDeviceInfo()
                } catch (e: IOException) {
                    device.syncQueryDeviceInfoGet()
                }
                AppLogger.i("wake ${device.host}: ${response.code}")
                response.close()
                return
            } catch (e: IOException) {
                last = e
                delay(500)
            }
        }
        throw last ?: IOException("no answer from ${device.host}")
    }

    /** Has the TV show a PIN, then the PIN dialog; four tries, then the ADB offer (or an error after a wrong PIN). */
    suspend fun showPin(device: FireEcpDevice, autoConnect: Boolean, isError: Boolean = false, inputIp: Boolean = false) {
        repeat(4) {
            try {
                device.syncShowPin().use { response ->
                    val body = response.body?.string()
                    AppLogger.i("showPin ${device.host}: ${response.code}")
                    if (response.code == 200 && parse(body, BaseResponse::class.java)?.description == "OK") {
                        withContext(Dispatchers.Main) {
                            ShowPinDialogCoroutine(device, autoConnect, isError, inputIp).invokeSuspend()
                        }
                        return
                    }
                }
            } catch (e: IOException) {
                AppLogger.w("showPin ${device.host} failed", e)
            }
            delay(500)
        }
        withContext(Dispatchers.Main) { ShowPinOrErrorCoroutine(!isError, device, inputIp).invokeSuspend() }
    }

    /**
     * `GET /v1/FireTV` with the token: 200 connects (with the volume support it reports), 503
     * asks again without a PIN (three times at most), anything else asks for a new PIN.
     */
    suspend fun checkVolumeControl(
        device: FireEcpDevice,
        autoConnect: Boolean,
        afterPin: Boolean,
        inputIp: Boolean,
        retry: Int = 0,
    ) {
        try {
            device.syncCheckVolumeControl().use { response ->
                val body = response.body?.string()
                AppLogger.i("checkVolumeControl ${device.host}: ${response.code}")
                when (response.code) {
                    200 -> {
                        device.isVolumeControlsSupported =
                            parse(body, VolumeSupport::class.java)?.isVolumeControlsSupported ?: false
                        withContext(Dispatchers.Main) { action?.connectSuccess(device, autoConnect, inputIp) }
                    }
                    503 -> if (retry < 3) {
                        delay(500)
                        wakeUp(device)
                        checkVolumeControl(device, autoConnect, afterPin, inputIp, retry + 1)
                    } else {
                        withContext(Dispatchers.Main) { action?.showConnectErrDialog("", inputIp) }
                    }
                    else -> {
                        device.token = ""
                        showPin(device, autoConnect, inputIp = inputIp)
                    }
                }
            }
        } catch (e: IOException) {
            AppLogger.w("checkVolumeControl ${device.host} failed", e)
            // Just paired: the TV took the PIN, so it counts as connected without volume keys.
            if (afterPin) withContext(Dispatchers.Main) { action?.connectSuccess(device, autoConnect, inputIp) }
            else showPin(device, autoConnect, inputIp = inputIp)
        }
    }

    private fun <T> parse(body: String?, clazz: Class<T>): T? =
        try {
            body?.let { Gson().fromJson(it, clazz) }
        } catch (e: Exception) {
            null
        }
}
