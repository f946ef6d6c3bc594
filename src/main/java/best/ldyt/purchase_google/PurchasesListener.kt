/*
 * A single-method interface, so a Kotlin lambda can serve as the purchase-update listener.
 */
package best.ldyt.purchase_google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Receives what the billing library reports after a purchase flow. */
fun interface PurchasesListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
