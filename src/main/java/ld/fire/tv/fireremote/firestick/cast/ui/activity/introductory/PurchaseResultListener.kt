/*
 * Connects the billing PurchaseCallback to IntroductoryActivity. It passes the success flag, the
 * BillingResult and the purchase list, which may be null, unchanged to confirmPurchase.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import best.ldyt.purchase_google.PurchaseCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseResultListener(private val activity: IntroductoryActivity): PurchaseCallback {
    override fun result(
        success: Boolean,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        return activity.confirmPurchase(success,billingResult, purchases)
    }
}
