/*
 * Holds the introductory flow's page index and two loaded billing ProductDetails. Each is exposed
 * as read-only LiveData, and only this class writes the mutable backing fields.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails

class IntroductoryViewModel: ViewModel() {

    private val _page = MutableLiveData<Int>()
    val page: LiveData<Int> = _page
    private val _sku1Product = MutableLiveData<ProductDetails>()
    val sku1Product: LiveData<ProductDetails> = _sku1Product

    private val _sku2Product = MutableLiveData<ProductDetails>()
    val sku2Product: LiveData<ProductDetails> = _sku2Product

    init {
        // postValue takes effect later on the main thread, so page.value may still be null just
        // after construction.
        _page.postValue(0)
    }
    fun pageAdd(){
        // A page that is not yet set counts as 0, so the first call posts 1.
        val p = (_page.value ?: 0)
        _page.postValue(p + 1)
    }

    fun setSku1Product(productDetails: ProductDetails){
        _sku1Product.postValue(productDetails)
    }

    fun setSku2Product(productDetails: ProductDetails){
        _sku2Product.postValue(productDetails)
    }
}
