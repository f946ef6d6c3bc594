/*
 * Dismisses the activity's loading view when one is set; a null loading does nothing.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast

internal suspend fun CastFileActivity.DismissLoadingCoroutine() {
    if (this@DismissLoadingCoroutine.loading != null
    ) {
        this@DismissLoadingCoroutine.loading!!.dismiss()
    }
}
