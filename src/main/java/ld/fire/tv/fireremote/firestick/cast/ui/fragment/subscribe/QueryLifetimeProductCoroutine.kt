/*
 * Fetches details for the fixed lifetime product id with the extra flag set to true, and stores
 * the possibly null result in the view model.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import com.android.billingclient.api.ProductDetails

internal suspend fun SubscribeSplash4Fragment.queryLifetimeProductCoroutine() {
    val product: ProductDetails? = queryProductDetails("fire_tv_remote_lifetime_premium_19.99", true)
    viewModel.setLifeTimeProduct(product)
}
