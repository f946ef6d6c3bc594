/*
 * Turns the acknowledge response for one purchase into a boolean for a waiting coroutine, resuming
 * with true when the billing response code is OK and false otherwise, the same way as the other
 * acknowledge listener.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class PurchaseConfirmListener(
    private val purchase: Purchase,
    private val continuation: Continuation<Boolean?>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        AppLogger.i("PurchaseGoogleMain confirmPurchase =${purchase.originalJson} " )
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // 确认购买成功的处理逻辑
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success " )
            continuation.resume(true)
        } else {
            // 确认购买失败的处理逻辑
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success " )
            // Failure comes back as a value, not an exception, so callers must test for false.
            continuation.resume(false)
        }
    }
}
