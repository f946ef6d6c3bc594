/*
 * Tracks one active module. The selected id comes as a flow from the app settings, and startModule
 * swaps the active module, stopping the previous one first.
 */
package com.drarovex.mirror.common.model

import android.content.Context
import com.drarovex.mirror.MjpegStreamingModule
import com.drarovex.mirror.common.settings.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/** Starts the module that the app settings select and stops the one running before. */
class StreamingModulesManager(private val modules: List<MjpegStreamingModule>, appSettings: AppSettings) {
    private var active: MjpegStreamingModule? = null

    val selectedModuleIdFlow: Flow<StreamingModuleId> =
        appSettings.data.mapNotNull { it.moduleId }.distinctUntilChanged()

    @Suppress("UNUSED_PARAMETER")
    fun startModule(moduleId: StreamingModuleId, context: Context) {
        // Any id other than MJPEG throws IllegalStateException.
        val module = modules.firstOrNull { MjpegStreamingModule.id == moduleId }
            ?: throw IllegalStateException("No streaming module $moduleId")
        // Selecting the running module again does nothing, so it is not restarted.
        if (active === module) return
        active?.stop()
        active = module
        module.start()
    }
}
