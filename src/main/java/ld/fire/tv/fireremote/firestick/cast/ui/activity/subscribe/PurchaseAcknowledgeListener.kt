/*
 * Resumes a suspended coroutine with the outcome of a Play Billing acknowledge request for one
 * purchase, after logging the purchase's original JSON. The continuation must be resumed once, and
 * each branch here resumes it exactly once.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

internal class PurchaseAcknowledgeListener(
    private val purchase: Purchase,
    private val continuation: Continuation<Boolean>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        AppLogger.i("PurchaseGoogleMain confirmPurchase =${purchase.originalJson} ")
        // Only BillingResponseCode.OK yields true; any other code from the billing library resumes
        // the caller with false.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success ")
            continuation.resume(true)
        } else {
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success ")
            continuation.resume(false)
        }
    }
}
