/*
 * Starts the billing connection with one callback that loads purchase info and a second callback
 * that does nothing.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import best.ldyt.purchase_google.BillingManager

fun returnUnit() {
    return
}

fun loadPurchaseInfoAction(activity: SubscribeNewActivity) {
    activity.loadPurchaseInfo()
}

@Throws(Exception::class)
suspend fun startBillingConnection(activity: SubscribeNewActivity) {
    BillingManager.startConnection(
        { loadPurchaseInfoAction(activity) },
        ::returnUnit,
    )
}
