/*
 * Turns the billing library's acknowledge-purchase callback into a suspended coroutine's answer:
 * true when acknowledgement succeeds, false for any other response code.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * Each callback resumes the continuation, and a continuation may be resumed only once, so one
 * listener serves a single acknowledge request.
 */
class AcknowledgeListener(val purchase: Purchase?, val coroutine: Continuation<Boolean>) :
    AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        AppLogger.i("PurchaseGoogleMain confirmPurchase =" + purchase!!.originalJson + " ")
        // Only BillingResponseCode.OK counts as success; every other code resumes with false.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success ")
            coroutine.resume(true)
        } else {
            AppLogger.i("PurchaseGoogleMain confirmPurchase Success ")
            coroutine.resume(false)
        }
    }
}
