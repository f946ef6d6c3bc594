package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import best.ldyt.purchase_google.BillingManager

/**
 * Opens the BillingManager connection; neither outcome is reported back to the fragment.
 */
internal suspend fun SubscribeSplash4Fragment.billingConnectCoroutine() {
    // Both connection callbacks are intentionally no-ops
    BillingManager.startConnection(
        {
        }) {
    }
}
