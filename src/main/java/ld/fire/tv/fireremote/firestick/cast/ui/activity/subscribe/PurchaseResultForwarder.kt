/*
 * Adapts the billing library's PurchaseCallback to the subscribe screen, passing the success flag,
 * BillingResult and purchase list unchanged to the activity's confirmPurchase.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import best.ldyt.purchase_google.PurchaseCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal class PurchaseResultForwarder(private val activity: SubscribeActivity) : PurchaseCallback {
    override fun result(
        success: Boolean,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        activity.confirmPurchase(success, billingResult, purchases)
    }
}
