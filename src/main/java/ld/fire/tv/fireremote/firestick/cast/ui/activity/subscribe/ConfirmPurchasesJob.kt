/*
 * Confirms every purchase through the activity, tracks each confirmed one, then reports a single
 * overall outcome.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.Purchase

@Throws(Exception::class)
suspend fun confirmPurchases(activity: SubscribeActivity, purchases: List<Purchase>?) {
    if (purchases == null) {
        return
    }

    var allSuccess = true

    // One failed confirmation marks the whole batch failed, but the remaining purchases are still
    // confirmed and tracked; an empty list counts as success.
    purchases.forEach { purchase ->
        if (!activity.singleConfirmPurchase(purchase)) {
            allSuccess = false
        } else {
            activity.trackPurchase(purchase)
        }
    }

    if (allSuccess) {
        activity.eventPurchaseSuccess(activity.mPurchaseName)
    } else {
        activity.eventPurchase(true)
    }

    activity.successPurchase(allSuccess)
}
