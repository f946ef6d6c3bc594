/*
 * A coroutine body that waits 500 ms and then runs Launch on the main thread. Launch may open the
 * store rating page and always dismisses the rate dialog.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRate2Dialog

class RateDialogLauncher(
  private val canGooglePlayAppReview: Boolean,
  private val context: Context,
  private val dialog: FireTVRate2Dialog
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(500)
    withContext(Dispatchers.Main, Launch(canGooglePlayAppReview, context, dialog))
  }
}
