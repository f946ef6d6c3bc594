/*
 * Queries billing details for the annual product described by sku1 and stores the result, even
 * null, in the view model. When no details come back, it waits one second and calls loadSku1 to
 * query again.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.delay

class LoadAnnualProductLambda(
    private val activity: SubscribeNewActivity
) {
    suspend operator fun invoke() {
        try {
            // When sku1 is missing, the query is skipped and setAnnualProduct is never called.
            val skuDetails = activity.subscription.sku1 ?: return
            val details =
                activity.fireTVViewModel.queryProductDetails(skuDetails.sku, skuDetails.is_inapp)
            activity.viewModel.setAnnualProduct(details)
            if (details != null) {
                return
            }
            // Product not available yet: wait a moment and query again
            delay(1000)
            try {
                activity.loadSku1()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
