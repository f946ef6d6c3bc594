/*
 * Holds the annual, monthly and lifetime ProductDetails as read-only LiveData, each written only
 * through its own setter. The setters use postValue, so background threads can call them, and
 * observers receive values later on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails

class SubscribeViewModel : ViewModel() {
    private val _annualProduct = MutableLiveData<ProductDetails>()
    val annualProduct: LiveData<ProductDetails> = _annualProduct
    private val _monthlyProduct = MutableLiveData<ProductDetails>()
    val monthlyProduct: LiveData<ProductDetails> = _monthlyProduct
    private val _lifetimeProduct = MutableLiveData<ProductDetails>()
    val lifetimeProduct: LiveData<ProductDetails> = _lifetimeProduct

    /**
     * A null argument is posted as is, so observers of each product must handle null.
     */
    fun setAnnualProduct(annualProduct: ProductDetails?) {
        _annualProduct.postValue(annualProduct)
    }

    fun setLifeTimeProduct(lifetimeProduct: ProductDetails?) {
        _lifetimeProduct.postValue(lifetimeProduct)
    }

    fun setMonthlyProduct(monthlyProduct: ProductDetails?) {
        _monthlyProduct.postValue(monthlyProduct)
    }
}
