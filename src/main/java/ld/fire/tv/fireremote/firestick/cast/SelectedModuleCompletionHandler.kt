/*
 * Logs how the selected-module flow finished: a normal end or a cancellation as info, and any
 * other failure as an error with its stack.
 */
package ld.fire.tv.fireremote.firestick.cast

import java.util.concurrent.CancellationException

import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

fun handleSelectedModuleCompletion(e: Throwable?) {
        if (e == null || e is CancellationException) {
            AppLogger.i("StreamViewModel：selectedModuleIdFlow.onCompletion")
        } else {
            AppLogger.e("selectedModuleIdFlow.onCompletion: ${e.message}", e)
        }
    }
