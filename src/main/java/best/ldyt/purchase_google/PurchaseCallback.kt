/*
 * Turns the billing library's purchase update into a call to result that carries a success flag.
 */
package best.ldyt.purchase_google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** A [PurchasesListener] told up front whether the flow ended OK. */
fun interface PurchaseCallback : PurchasesListener {
    fun result(success: Boolean, billingResult: BillingResult, purchases: List<Purchase>?)

    /**
     * success is true only for response code OK, and the purchase list is passed on as received,
     * possibly null.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) =
        result(billingResult.responseCode == BillingClient.BillingResponseCode.OK, billingResult, purchases)
}
