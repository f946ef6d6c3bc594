/*
 * Turns the product-details query callback into a coroutine result: the first returned product on
 * success, otherwise null.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.functions.Function3

class ProductDetailsCallback(val coroutine: Continuation<ProductDetails?>) :
    Function3<Boolean, List<ProductDetails>, String?, Unit> {

    override fun invoke(success: Boolean, productDetails: List<ProductDetails>, message: String?) {
        if (success) {
            try {
                // first() throws on an empty list; catching it resumes with null, so the waiting
                // coroutine still finishes.
                coroutine.resume(productDetails.first())
            } catch (ex: Exception) {
                ex.printStackTrace()
                coroutine.resume(null)
            }
        } else {
            coroutine.resume(null)
        }
    }

}
