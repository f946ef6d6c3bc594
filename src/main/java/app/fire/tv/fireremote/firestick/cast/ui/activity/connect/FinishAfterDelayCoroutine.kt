package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import kotlinx.coroutines.delay

class FinishAfterDelayCoroutine(private val activity: ConnectDeviceActivity) {

    suspend fun invokeSuspend() {
        // Waits 200 ms, then finishes with result code 1.
        delay(200L)
        activity.setResult(1)
        activity.finish()
    }
}
