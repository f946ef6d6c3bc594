/*
 * Confirms each purchase through the activity one at a time and tracks those that succeed. It then
 * fires a success or failure event and calls successPurchase with whether every confirmation
 * passed.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.Purchase

class ConfirmPurchasesLambda(
    private val purchases: List<Purchase>?,
    private val activity: SubscribeNewActivity,
) {
    suspend operator fun invoke() {
        // A null list returns with no event at all, while an empty list keeps billingResult true
        // and so reports success.
        val purchasesListToConsume = purchases ?: return
        var billingResult = true
        purchasesListToConsume.forEach {
            val result = activity.singleConfirmPurchase(it)
            if (!result) {
                billingResult = false
            } else {
                activity.trackPurchase(it)
            }
        }
        if (billingResult) {
            activity.eventPurchaseSuccess(activity.mPurchaseName)
        } else {
            activity.eventPurchase(true)
        }
        activity.successPurchase(billingResult)
    }
}
