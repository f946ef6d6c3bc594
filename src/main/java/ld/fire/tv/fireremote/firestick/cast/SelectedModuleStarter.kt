/*
 * For each emitted module id, logs the id and asks the streaming modules manager to start that
 * module with the application.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.drarovex.mirror.common.model.StreamingModuleId

import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

suspend fun StreamViewModel.startSelectedModule(moduleId: StreamingModuleId) {
        AppLogger.i("StreamViewModel：selectedModuleIdFlow.onEach: $moduleId")
        streamingModulesManager.startModule(moduleId, application)
    }
