package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import kotlinx.coroutines.delay

class FinishAfterDelayCoroutine(private val activity: ConnectDeviceActivity) {

    suspend fun invokeSuspend() {
        // Waits 200 ms, then finishes with RESULT_OK, which the connect contract checks.
        delay(200L)
        activity.setResult(android.app.Activity.RESULT_OK)
        activity.finish()
    }
}
