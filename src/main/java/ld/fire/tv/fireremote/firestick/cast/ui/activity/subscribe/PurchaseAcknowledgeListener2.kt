/*
 * Turns a Play Billing acknowledge callback into the result of a suspended coroutine: the stored
 * continuation resumes with true for an OK response code and false for any other.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

class PurchaseAcknowledgeListener2(
    private val purchase: Purchase,
    val continuation: Continuation<Boolean?>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Logs the purchase's raw JSON first, whatever the outcome.
        AppLogger.i("PurchaseGoogleMain confirmPurchase =${purchase.originalJson} " )
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // 确认购买成功的处理逻辑
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success " )
            continuation.resume(true)
        } else {
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success " )
            // Any non-OK code resumes with false instead of throwing, so the caller must check the
            // value.
            continuation.resume(false)
        }
    }
}
