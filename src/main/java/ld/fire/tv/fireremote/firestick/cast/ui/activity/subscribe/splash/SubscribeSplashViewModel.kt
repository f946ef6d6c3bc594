/*
 * Holds the annual, monthly and lifetime product details as read-only LiveData backed by private
 * mutable holders. Each holder is written only through postValue, so setters can be called from
 * background threads.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails

class SubscribeSplashViewModel : ViewModel() {
    private val _annualProduct = MutableLiveData<ProductDetails?>()

    val annualProduct: LiveData<ProductDetails?> = _annualProduct

    private val _monthlyProduct = MutableLiveData<ProductDetails?>()

    val monthlyProduct: LiveData<ProductDetails?> = _monthlyProduct
    private val _lifetimeProduct = MutableLiveData<ProductDetails?>()
    val lifetimeProduct: LiveData<ProductDetails?> = _lifetimeProduct

    /**
     * Seeds each holder with null, so observers see an empty value until a query posts a product.
     */
    init {
        _annualProduct.postValue(null)
        _monthlyProduct.postValue(null)
        _lifetimeProduct.postValue(null)
    }

    fun setAnnualProduct(product: ProductDetails?) {
        _annualProduct.postValue(product)
    }

    fun setLifeTimeProduct(product: ProductDetails?) {
        _lifetimeProduct.postValue(product)
    }

    fun setMonthlyProduct(product: ProductDetails?) {
        _monthlyProduct.postValue(product)
    }

}
