/*
 * Keeps the MJPEG settings in memory as a StateFlow that changes only through updateData.
 */
package com.drarovex.mirror.settings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** MJPEG stream settings: JPEG [quality] (1-100) and [scale] in percent of the screen size. */
data class MjpegSettings(
    val quality: Int = 50,
    val scale: Int = 50,
    val port: Int = 0,
    val enableRemoteAccess: Boolean = true,
    val enableAudioStreaming: Boolean = false,
    val stopServerOnDisconnect: Boolean = false,
    val turnScreenOffWhileStreaming: Boolean = false,
    val rotation: Int = 0,
    val enablePin: Boolean = false
)

/**
 * Writers pass a transform from the current settings to the next.
 */
interface MjpegSettings2 {
    val data: StateFlow<MjpegSettings>
    suspend fun updateData(transform: suspend MjpegSettings.() -> MjpegSettings)
}

/** [MjpegSettings2] held for the process. */
class SettingsDataStore : MjpegSettings2 {
    private val state = MutableStateFlow(MjpegSettings())
    override val data: StateFlow<MjpegSettings> = state

    private val lock = Mutex()

    override suspend fun updateData(transform: suspend MjpegSettings.() -> MjpegSettings) {
        // The mutex makes each read-transform-write atomic against other updates, so two
        // concurrent quality += 10 calls starting from 50 end at 70, not 60. A transform that
        // calls updateData itself would wait forever, since Mutex is not reentrant.
        lock.withLock { state.value = transform(state.value) }
    }
}
