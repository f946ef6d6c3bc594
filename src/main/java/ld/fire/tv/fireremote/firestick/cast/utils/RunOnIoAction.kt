/*
 * A coroutine body that switches to the IO dispatcher to run the receiver's version check, passing
 * afterLaunch through to it.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RunOnIoAction(
  private val receiver: CastController,
  private val afterLaunch: () -> Unit
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    withContext(Dispatchers.IO) { receiver.checkReceiverVersionCoroutine(afterLaunch) }
  }
}
