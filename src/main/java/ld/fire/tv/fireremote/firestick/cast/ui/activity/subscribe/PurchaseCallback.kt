package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import best.ldyt.purchase_google.PurchaseResultListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * PurchaseCallback类，实现PurchaseResultListener接口
 * 用于处理购买结果的回调
 * 功能：
 * 1. 当用户完成购买操作后，接收购买结果
 * 2. 将购买结果传递给activity进行确认
 * 主要用于处理订阅流程中购买后的数据
 *
 * @param activity 关联的SubscribeNewActivity实例，用于执行购买确认
 */
class PurchaseCallback(private val activity: SubscribeNewActivity) : PurchaseResultListener {
    /**
     * 购买结果回调方法
     * 当购买操作完成后调用，用于返回购买结果
     *
     * @param success 购买是否成功的标识
     * @param billingResult 包含详细的购买信息
     * @param purchases 包含已购买商品的列表，可以为null
     */
    override fun result(
        success: Boolean,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // All three results are forwarded unchanged, including a null purchase list, so
        // confirmPurchase decides what success means.
        activity.confirmPurchase(success, billingResult, purchases)
    }

}
