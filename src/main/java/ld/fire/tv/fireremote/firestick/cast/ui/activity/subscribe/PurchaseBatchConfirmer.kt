/*
 * Confirms a list of purchases one by one through the activity, tracking each one that is
 * confirmed, then reports one overall result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.Purchase

internal object PurchaseBatchConfirmer {

    suspend fun confirm(activity: SmallSubscribeActivity, purchases: List<Purchase>?) {
        // A null list returns early, so no success or failure event fires.
        if (purchases == null) return
        var success = true
        purchases.map { purchase ->
            val ok = activity.singleConfirmPurchase(purchase)
            // A single failed confirmation marks the whole batch as failed, but the rest are still
            // confirmed.
            if (ok) activity.trackPurchase(purchase) else success = false
            Unit
        }
        if (success) activity.eventPurchaseSuccess() else activity.eventPurchase(true)
        activity.successPurchase(success)
    }
}
