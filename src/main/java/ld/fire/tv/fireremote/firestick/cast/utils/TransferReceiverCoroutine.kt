/*
 * Ten-second watchdog for a receiver launch job: if the job is still active at that point, it is
 * cancelled, reported as a failed transfer, and the user is notified on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 监听启动接收端超时
 */
suspend fun CastController.transferReceiverAfterDelay(job: Job) {
    delay(10000)
    if (job.isActive) {
        job.cancel()
        AdImpressionReporter.transferReceiver(source, false)
        withContext(Dispatchers.Main) {
            loading?.dismiss()
            CastMessageHelper.showLaunchReceiverErr(context)
        }
    }
}
