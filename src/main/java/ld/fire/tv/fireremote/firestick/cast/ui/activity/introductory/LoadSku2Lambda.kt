/*
 * Queries product details for the Sku and stores them in the view model's sku2 slot. On a null
 * result it waits one second, then calls activity.loadSku2 again.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import app.dlna.Sku
import kotlinx.coroutines.delay

class LoadSku2Lambda(private val activity: IntroductoryActivity, private val sku: Sku) {
    suspend operator fun invoke(){
        val productDetails = activity.fireTVViewModel.queryProductDetails(sku.sku, sku.is_inapp)
        if (productDetails != null) {
            activity.viewModel.setSku2Product(productDetails)
        }else{
            delay(1000)
            activity.loadSku2()
        }
    }
}
