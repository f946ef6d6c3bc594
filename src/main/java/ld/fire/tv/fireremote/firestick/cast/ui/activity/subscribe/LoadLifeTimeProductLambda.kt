/*
 * Queries billing details for the lifetime product described by sku3 and stores the result, even
 * null, in the view model. When no details come back, it waits one second and calls loadSku3 to
 * query again.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import kotlinx.coroutines.delay

class LoadLifeTimeProductLambda(
    private val activity: SubscribeNewActivity
) {
    suspend operator fun invoke() {
        try {
            // When sku3 is missing, the query is skipped and setLifeTimeProduct is never called.
            val sku = activity.subscription.sku3 ?: return
            val details =
                activity.fireTVViewModel.queryProductDetails(sku.sku, sku.is_inapp)
            activity.viewModel.setLifeTimeProduct(details)
            if (details != null) {
                return
            }
            // Product not available yet: wait a moment and query again
            delay(1000)
            try {
                activity.loadSku3()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
