/*
 * Turns the billing library's acknowledge callback into the result of a suspended coroutine. When
 * the response arrives, it logs the purchase JSON and then resumes the held continuation with true
 * when the response code is OK and false for any other code. Each callback resumes the
 * continuation once, so one listener serves one acknowledge call.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

internal class PurchaseAckListener(private val purchase: Purchase, private val continuation: Continuation<Boolean>) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        AppLogger.i("PurchaseGoogleMain confirmPurchase =" + purchase.originalJson + " ")
        if (billingResult.run { responseCode == BillingClient.BillingResponseCode.OK }) {
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success ")
            continuation.resume(true)
            return
        }
        AppLogger.i("PurchaseGoogleMain confirmPurchase Success ")
        continuation.resume(false)
    }
}
