/*
 * Receives a PurchaseCallback result and passes the success flag, the billing result and the
 * possibly null purchase list unchanged to the fragment's confirmPurchase.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import best.ldyt.purchase_google.PurchaseCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseResultListener(val fragment: SubscribeSplash4Fragment) : PurchaseCallback {
    override fun result(success: Boolean, billingResult: BillingResult, purchases: List<Purchase>?) {
        fragment.confirmPurchase(
            success,
            billingResult,
            purchases
        )
    }
}
