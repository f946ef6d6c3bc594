/*
 * Queries the details of one fixed product through the view model and stores the result there, a
 * null result included.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import com.android.billingclient.api.ProductDetails

object SmallSubscribeProductLoader {
    suspend operator fun invoke(
        mViewModel: SmallSubscribeViewModel,
        isRich: Boolean
    ) {

        val result: ProductDetails? =
            mViewModel.queryProductDetails("fire_tv_remote_lifetime_premium_12.99", true)
        mViewModel.setProduct(result)
    }
}
