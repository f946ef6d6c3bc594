/*
 * Confirms each purchase in turn through singleConfirmPurchase, passes each confirmed one to
 * trackPurchase, then reports one combined result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import com.android.billingclient.api.Purchase

suspend fun SubscribeSplash4Fragment.confirmPurchases(purchases: List<Purchase>?) {
    if (purchases == null) return
    // An empty list leaves this true and so reports success, while a null list returns before any
    // callback.
    var allSuccess = true
    // 遍历所有购买记录并确认
    purchases.forEach { purchase ->
        if (!singleConfirmPurchase(purchase)) {
            allSuccess = false
        } else {
            // 跟踪成功的购买
            trackPurchase(purchase)
        }
    }

    // 根据确认结果触发相应的事件
    if (allSuccess) {
        eventPurchaseSuccess()
    } else {
        eventPurchase(true)
    }

    // 回调购买成功结果
    successPurchase(allSuccess)
}
