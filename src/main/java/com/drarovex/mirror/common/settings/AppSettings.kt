/*
 * Holds the mirror's app settings in memory as a StateFlow, with updates done one at a time.
 */
package com.drarovex.mirror.common.settings

import com.drarovex.mirror.common.model.StreamingModuleId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

data class AppSettingsData(val moduleId: StreamingModuleId? = null)

/** The mirror module's app-wide settings, held for the process. */
class AppSettings {
    private val state = MutableStateFlow(AppSettingsData())
    val data: StateFlow<AppSettingsData> = state

    private val lock = Mutex()

    suspend fun updateData(transform: suspend AppSettingsData.() -> AppSettingsData) {
        // The mutex makes the read, transform and write steps atomic among updateData calls, so
        // two concurrent updates cannot overwrite each other.
        lock.withLock { state.value = transform(state.value) }
    }
}
