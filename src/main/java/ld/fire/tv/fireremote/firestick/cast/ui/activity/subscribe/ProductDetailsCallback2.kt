/*
 * Adapts a callback-style product query to a suspended coroutine by resuming the continuation with
 * the first returned ProductDetails, or with null when the query reports failure.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProductDetailsCallback2(
    private val continuation: Continuation<ProductDetails?>
) : Function3<Boolean, List<ProductDetails>, String?, Unit> {

    override fun invoke(success: Boolean, productDetailsList: List<ProductDetails>, priceStr: String?) {
        if(success) {
            try {
                // An empty list makes first() throw, and the catch then resumes with null.
                continuation.resume(productDetailsList.first())
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resume(null)
            }
        } else {
            continuation.resume(null)
        }
    }
}
