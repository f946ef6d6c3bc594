/*
 * Queries billing details for the monthly product described by sku2 and stores the result, even
 * null, in the view model. When no details come back, it waits one second and calls loadSku2 to
 * query again.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.delay

class LoadMonthlyProductLambda(
    private val activity: SubscribeNewActivity
) {
    suspend operator fun invoke() {
        try {
            // When sku2 is missing, the query is skipped and setMonthlyProduct is never called.
            val skuDetails = activity.subscription.sku2 ?: return
            val details =
                activity.fireTVViewModel.queryProductDetails(skuDetails.sku, skuDetails.is_inapp)
            activity.viewModel.setMonthlyProduct(details)
            if (details != null) {
                return
            }
            // Product not available yet: wait a moment and query again
            delay(1000)
            try {
                activity.loadSku2()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
