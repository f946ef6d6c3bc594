/*
 * Finishes the connect activity after a 200 ms delay, so it must run inside a coroutine.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import kotlinx.coroutines.delay

/**
 * 延迟关闭当前页面
 */
class FinishActivityDelayedAction(private val activity: ConnectDeviceActivity) {
    suspend fun run() {
        delay(200L)
        activity.finish()
    }
}
