/*
 * Forwards every purchase result from the billing helper to the activity's confirmPurchase,
 * passing the success flag, billing result and possibly null purchase list unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import best.ldyt.purchase_google.PurchaseResultListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class SmallSubscribePurchaseListener(val mActivity: SmallSubscribeActivity) : PurchaseResultListener {
    override fun result(
        ret: Boolean,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        mActivity.confirmPurchase(ret, billingResult, purchases)
    }
}
