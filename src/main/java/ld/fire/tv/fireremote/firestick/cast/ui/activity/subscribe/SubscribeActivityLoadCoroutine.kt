/*
 * Runs SplashDelayTask for the given SubscribeActivity on the IO dispatcher and suspends until it
 * returns.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun subscribeActivityLoadCoroutine(activity: SubscribeActivity) {
    withContext(Dispatchers.IO) { SplashDelayTask(activity).run() }
}
