/*
 * Starts the BillingManager connection and passes two lambdas: the first asks the activity to load
 * purchase info, the second does nothing.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import best.ldyt.purchase_google.BillingManager

internal object PurchaseConnectCoroutine {

    fun doNothing() {}

    fun loadPurchase(activity: SubscribeActivity) {
        activity.loadPurchaseInfo()
    }

    fun connect(activity: SubscribeActivity) {
        BillingManager.startConnection(
            { loadPurchase(activity) },
            { doNothing() },
        )
    }
}
