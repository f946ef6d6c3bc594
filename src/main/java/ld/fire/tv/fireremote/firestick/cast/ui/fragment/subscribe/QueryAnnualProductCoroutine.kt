/*
 * Fetches details for the fixed yearly subscription id and stores the result, which may be null,
 * in the view model.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import com.android.billingclient.api.ProductDetails

internal suspend fun SubscribeSplash4Fragment.queryAnnualProductCoroutine() {
    val product: ProductDetails? = queryProductDetails("fire_remote_yearly_sub_15.99")
    viewModel.setAnnualProduct(product)
}
