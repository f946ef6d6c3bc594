/*
 * Runs the view model's purchase initialization on the IO dispatcher and passes the result
 * callback through. run suspends until initPurchase returns.
 */
package ld.fire.tv.fireremote.firestick.cast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查购买信息
 *
 *
 */
class PurchaseCheckCoroutine(
    private val viewModel: FireTVViewModel,
    private val result: (Boolean) -> Unit
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.initPurchase(result)
        }
    }
}
