/*
 * Handles a purchase query response and resumes a waiting coroutine with whether any acknowledged
 * purchase exists. It also marks the user as pro when one does. inApp only selects the log label.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import kotlin.coroutines.Continuation

/**
 * 查询listener
 *
 *
 */
class PurchaseQueryListener(
    private val inApp: Boolean,
    private val continuation: Continuation<Boolean>,
    private val viewModel: FireTVViewModel,
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(
        result: BillingResult,
        list: MutableList<Purchase>
    ) {
        AppLogger.i(
            "PurchaseGoogleMain initPurchase queryPurchases ${if (inApp) "InAPP" else "Subs" } size=${list.size}"
        )
        // Response code 0 is the billing OK code. Any other code, or an empty list, falls through
        // and resumes with false.
        if (result.responseCode == 0 && list.isNotEmpty()) {
            // 存在已确认的购买则标记为 Pro 用户
            val saved = list.any { it.isAcknowledged }
            if (saved) {
                // postValue is used because it can be called from any thread. The flag is only
                // ever set to true here, never cleared.
                this.viewModel._isUserPro.postValue(true)
            }
            // For example, with two purchases and one acknowledged, this resumes true. With none
            // acknowledged, it resumes false and leaves the pro flag unchanged.
            this.continuation.resumeWith(Result.success(saved))
            return
        }
        this.continuation.resumeWith(Result.success(false))
    }
}
