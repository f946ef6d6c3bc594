/*
 * Makes the close button visible, and does nothing once the binding has been cleared.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import android.view.View

internal fun SubscribeSplash4Fragment.showCloseButtonCoroutine() {
    _binding?.close?.visibility = View.VISIBLE
}
