package ld.fire.tv.fireremote.firestick.cast.ui.activity.connect

import android.content.Context
import best.ldyt.lib_fire_ecp_fling.api.BaseResponse
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import best.ldyt.lib_fire_ecp_fling.core.VolumeSupport
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

object ConnectActions {

    /**
     * Shared by all callers of this object: jobs and the attached view outlive any one screen.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    private var beforeEnterPin: Job? = null
    private var afterEnterPin: Job? = null
    private var action: ConnectDeviceView? = null

    /**
     * Pass null to detach the view; every callback call is null-safe.
     */
    fun setAction(action: ConnectDeviceView?) {
        this.action = action
    }

    fun cancel() {
        if (beforeEnterPin?.isActive == true) {
            beforeEnterPin?.cancel()
        }
        if (afterEnterPin?.isActive == true) {
            afterEnterPin?.cancel()
        }
    }

    fun isConnecting(): Boolean {
        // True while either the device query or the pin verification job is still running.
        return beforeEnterPin?.isActive == true || afterEnterPin?.isActive == true
    }

    fun getDeviceInfo(device: FireEcpDevice, showPin: Boolean, queryVolume: Boolean = false) {
        (action as ConnectDeviceCallback?)?.connectDevice(device)
        // Cancel any earlier attempt so only one connect chain drives the callback.
        if (beforeEnterPin?.isActive == true) {
            beforeEnterPin?.cancel()
        }
        if (afterEnterPin?.isActive == true) {
            afterEnterPin?.cancel()
        }
        beforeEnterPin = scope.launch {
            queryDevice(device, device.token, showPin, queryVolume)
        }
    }

    fun startAdbConnect(context: Context, device: FireEcpDevice) {
        scope.launch(Dispatchers.Main) {
            AdbConnector.connect(context, device)
        }
    }

    fun verifyPin(device: FireEcpDevice, pin: String, showPin: Boolean, queryVolume: Boolean = false) {
        afterEnterPin = scope.launch {
            // With a token, or with no pin session yet, the device is queried first. The pin is
            // then sent with whatever session the device holds at that point.
            if (device.token != null && device.token != "") {
                queryDevice(device, showPin, false, forceQuery = queryVolume)
            }
            else if (device.pinVerifySession == null) {
                queryDevice(device, showPin, false, forceQuery = queryVolume)
            }
            device.syncVerifyPin(pin, device.pinVerifySession)?.also {
                AppLogger.e("SetupDeviceActivity: sc:${it.code}")
                // Only a 200 stores the auth token. The volume check runs with afterEnterPin true,
                // so a missing reply there still ends in success.
                if (it.code == 200) {
                    delay(500)
                    device.token = GsonUtil.formatResponse(it, VerifyPinResponse::class.java)?.authToken
                    checkVolumeControl(device, showPin, true, forceQuery = queryVolume);
                } else if (isActive) {
                    withContext(Dispatchers.Main) {
                        (action as ConnectDeviceCallback?)?.showConnectFailed()
                    }
                }
            }
        }
    }

    /**
     * Tries device info without the pin step when a token is known, otherwise with it. After a
     * non-cancellation error it retries once with a POST that asks for the pin, then once with a
     * GET. A cancellation stops the chain silently.
     */
    private suspend fun queryDevice(fireEcpDevice: FireEcpDevice, token: String?, showPin: Boolean, forceQuery: Boolean = false) {
        AppLogger.e("A queryDevice:${fireEcpDevice.host} token:$token")
        try {
            if (token != null && token != "") {
                fireEcpDevice.token = token
                queryDevice(fireEcpDevice, showPin, false, forceQuery = forceQuery)
            } else {
                queryDevice(fireEcpDevice, showPin, forceQuery = forceQuery)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is CancellationException) {
                return
            }
            try {
                queryDevice(fireEcpDevice, showPin, true, false, forceQuery = forceQuery)
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is CancellationException) {
                    return
                }
                // last attempt asks for the device info with a GET request
                queryDevice(fireEcpDevice, showPin, true, true, forceQuery = forceQuery)
            }
        }
    }

    /**
     * Retry loop shared with showPin: retryCount runs 0 to 3, so at most four device-info requests
     * are made before failing, and forceQuery fails on the first miss.
     */
    private suspend fun queryDevice(
        fireEcpDevice: FireEcpDevice,
        showPin: Boolean,
        requestPin: Boolean = true,
        useGet: Boolean = false,
        retryCount: Int = 0,
        forceQuery: Boolean = false
    ) {
        AppLogger.e("B queryDevice:${fireEcpDevice.host} showPin:$requestPin useGet\uff1a$useGet")
        try {
            val response = if (useGet) fireEcpDevice.syncQueryDeviceInfoGet() else fireEcpDevice.syncQueryDeviceInfo()
            if (response != null) {
                AppLogger.e("responseCode:${response.code}")
                // Only the fact of a reply matters here, so the body is closed unread.
                response.close()
                delay(500)
                if (requestPin) {
                    showPin(fireEcpDevice, showPin, retryCount, forceQuery = forceQuery)
                } else {
                    checkVolumeControl(fireEcpDevice, showPin, forceQuery = forceQuery)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // no answer from the device: fail after three retries, otherwise wait and try again
        if (retryCount >= 3 || forceQuery) {
            withContext(Dispatchers.Main) {
                (action as ConnectDeviceCallback?)?.showConnectFailed(forceQuery)
            }
            return
        }
        delay(500)
        queryDevice(fireEcpDevice, showPin, requestPin, retryCount = retryCount + 1, forceQuery = forceQuery)
    }

    private suspend fun showPin(
        fireEcpDevice: FireEcpDevice,
        showPin: Boolean,
        retryCount: Int = 0,
        refreshPin: Boolean = false,
        forceQuery: Boolean = false
    ) {
        AppLogger.e("showPin:${fireEcpDevice.host}")
        try {
            val response = fireEcpDevice.syncShowPin()
            if (response != null) {
                val code = response.code
                AppLogger.e("responseCode:$code")
                if (code == 200) {
                    val res = GsonUtil.formatResponse(response, BaseResponse::class.java)
                    // on a refresh the pin is only shown while the pin dialog is still open
                    if (res != null && res.description == "OK" &&
                        (!refreshPin || (action as ConnectDeviceCallback?)?.isShowingPinDialog() == true)
                    ) {
                        withContext(Dispatchers.Main) {
                            (action as ConnectDeviceCallback?)?.showEnterPin(fireEcpDevice, showPin, forceQuery)
                        }
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A failed pin request goes back through queryDevice with retryCount + 1, so both steps
        // share one bound.
        if (retryCount < 3 && !forceQuery) {
            queryDevice(fireEcpDevice, showPin, true, false, retryCount + 1, forceQuery)
            return
        }
        withContext(Dispatchers.Main) {
            (action as ConnectDeviceCallback?)?.showConnectFailed(forceQuery)
        }
    }

    private suspend fun checkVolumeControl(fireEcpDevice: FireEcpDevice, showPin: Boolean, afterEnterPin: Boolean = false, forceQuery: Boolean = false) {
        AppLogger.e("checkVolumeControl:${fireEcpDevice.host} afterPin:${afterEnterPin}")
        try {
            val response = fireEcpDevice.syncCheckVolumeControl()
            if (response == null) {
                // After a pin was entered, no reply still counts as connected, with volume control
                // off.
                if (afterEnterPin) {
                    (action as ConnectDeviceCallback?)?.connectSuccess(fireEcpDevice, false, forceQuery)
                } else {
                    queryDevice(fireEcpDevice, showPin, true, false, forceQuery = forceQuery)
                }
                return
            }
            val code = response.code
            AppLogger.e("responseCode:$code")
            // 200 is success. 503 retries the device query without the pin step. Any other code
            // asks for the pin again.
            if (code == 200) {
                val res = GsonUtil.formatResponse(response, VolumeSupport::class.java)
                val supported = res?.isVolumeControlsSupported ?: false
                (action as ConnectDeviceCallback?)?.connectSuccess(fireEcpDevice, supported, forceQuery)
            } else if (code == 503) {
                queryDevice(fireEcpDevice, showPin, false, forceQuery = forceQuery)
            } else {
                queryDevice(fireEcpDevice, showPin, forceQuery = forceQuery)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After an error the retry runs with showPin false.
            queryDevice(fireEcpDevice, false, forceQuery = forceQuery)
        }
    }


}
