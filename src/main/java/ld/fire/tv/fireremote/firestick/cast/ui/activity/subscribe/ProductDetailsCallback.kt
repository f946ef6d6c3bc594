/*
 * Bridges a callback-style product-details query into a suspended coroutine, resuming with a
 * single ProductDetails or null.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ProductDetailsCallback(
    private val continuation: Continuation<ProductDetails?>
) : (Boolean, List<ProductDetails>, String?) -> Unit {
    override fun invoke(success: Boolean, productDetails: List<ProductDetails>, message: String?) {
        if (success) {
            try {
                // first() throws on an empty list, so a successful call with no products ends in
                // the catch below and resumes with null.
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
