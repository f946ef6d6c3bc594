/*
 * Runs inside a coroutine to confirm the purchases from a billing result and hands the combined
 * outcome back to IntroductoryActivity.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import com.android.billingclient.api.Purchase

/**
 * 逐个确认购买项：单项确认成功时记录该购买，失败时把整体结果标记为失败。
 * purchases 为 null 时直接返回；全部成功时上报成功事件，最后把结果交回 Activity。
 */
class ConfirmPurchasesLambda(private val purchases: List<Purchase>?, private val activity: IntroductoryActivity) {
    suspend operator fun invoke() {
        if (purchases == null) {
            return
        }
        var success = true
        // Every purchase is attempted even after one fails, so the others are still confirmed and
        // tracked.
        purchases.map {
            if (activity.singleConfirmPurchase(it)) {
                activity.trackPurchase(it)
            } else {
                success = false
            }
        }
        if (success) {
            activity.eventPurchaseSuccess()
        }
        activity.successPurchase(success)
    }
}
