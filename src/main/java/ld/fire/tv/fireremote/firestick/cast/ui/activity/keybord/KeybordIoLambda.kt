package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeybordIoLambda(private val activity: KeybordActivity) {
    /**
     * Runs the activity's queue loop on the IO dispatcher and suspends the caller until it finishes.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        activity.runQueue()
    }
}
