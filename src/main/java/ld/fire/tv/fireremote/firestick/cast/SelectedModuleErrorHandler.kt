/*
 * Catch handler for the selected-module flow: an IllegalStateException is logged and swallowed,
 * and anything else is rethrown downstream.
 */
package ld.fire.tv.fireremote.firestick.cast

import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

fun handleSelectedModuleError(e: Throwable) {
                when (e) {
                    is IllegalStateException -> {
                        AppLogger.i("StreamViewModel：selectedModuleIdFlow.catch: ${e.message}", e)
                    }
                    else -> throw e
                }
            }
