/*
 * Starts the MJPEG streaming server: it watches module selections, selects the MJPEG module, picks
 * a free port, stores the access address and streaming settings, then sends a start event.
 */
package ld.fire.tv.fireremote.firestick.cast

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import com.drarovex.mirror.MjpegStreamingModule
import com.drarovex.mirror.common.settings.AppSettingsData
import com.drarovex.mirror.internal.FutureCanceller

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

import ld.fire.tv.fireremote.firestick.cast.utils.WifiUtil

suspend fun StreamViewModel.startServer() {
        fun AppSettingsData.withModuleId() = copy(moduleId = MjpegStreamingModule.id)

        // Collection runs in scope and pauses while the process lifecycle is below STARTED, which
        // is the default state for flowWithLifecycle.
        streamingModulesManager.selectedModuleIdFlow
            .onEach { startSelectedModule(it) }
            .catch { handleSelectedModuleError(it) }
            .onCompletion { handleSelectedModuleCompletion(it) }
            .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle)
            .launchIn(scope)

        appSettings.updateData(AppSettingsData::withModuleId)
        val port = WifiUtil.findAvailablePort()
        fullAddress = "http://${WifiUtil.getWifiIpAddress(application)}:$port"
        mjpegSettings.updateData {
            copy(
                enableRemoteAccess = true, enableAudioStreaming = false, port = port
                , stopServerOnDisconnect = true,
                turnScreenOffWhileStreaming = false, rotation = 0, enablePin = false
            )
        }
        sendEvent(FutureCanceller("StartServer", 0))
    }
