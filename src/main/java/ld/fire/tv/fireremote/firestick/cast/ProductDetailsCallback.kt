/*
 * Resumes a suspended caller with the first product from a details query, or with null when the
 * query fails or returns no products.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.Continuation

/**
 * 商品详情查询回调
 *
 *
 */
class ProductDetailsCallback : Function3<Boolean, List<ProductDetails>, String?, Unit> {
    /**
     * Each invoke resumes this continuation, and a continuation may be resumed only once, so this
     * callback must fire a single time.
     */
    private lateinit var continuation: Continuation<ProductDetails?>
    constructor(continuation: Continuation<ProductDetails?>) {
        this.continuation = continuation
    }
    override fun invoke(
        success: Boolean,
        productDetailsList: List<ProductDetails>,
        msg: String?
    ) {
        if (success) {
            try {
                // An empty list makes first() throw NoSuchElementException. The catch below turns
                // this into a null result instead of a failure.
                val details = productDetailsList.first()
                continuation.resumeWith(Result.success(details))
            } catch (e: Exception) {
                e.printStackTrace()
                continuation.resumeWith(Result.success(null))
            }
        } else {
            continuation.resumeWith(Result.success(null))
        }
    }
}
