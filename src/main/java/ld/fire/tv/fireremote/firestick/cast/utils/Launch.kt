package ld.fire.tv.fireremote.firestick.cast.utils

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVRate2Dialog

class Launch(
  private val canGooglePlayAppReview: Boolean,
  private val context: Context,
  private val dialog: FireTVRate2Dialog
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The store review page opens only when allowed (once a day), but the dialog is dismissed either way.
    if (canGooglePlayAppReview) {
      ExternalLauncher.launchRate(context)
      AppAccessor.androidViewModel.setGooglePlayAppReview()
    }
    dialog.dismiss()
  }
}
