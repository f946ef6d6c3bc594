/*
 * Bridges a billing callback to a suspended coroutine. On success it resumes with the first
 * ProductDetails; on failure it resumes with null.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProductDetailsCallback(
    private val continuation: Continuation<ProductDetails?>
): Function3<Boolean, List<ProductDetails>, String, Unit> {

    override fun invoke(success: Boolean, productDetails: List<ProductDetails>, message: String) {
        if (success) {
            try {
                // first() throws on an empty list. The catch turns that into null, so a successful
                // call with no products still resumes the caller.
                continuation.resume(productDetails.first())
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resume(null)
            }
        } else {
            continuation.resume(null)
        }
    }
}
