/*
 * Loads the details of the fixed lifetime product for SmallSubscribeActivity. loadPurchaseInfo
 * opens a BillingManager connection, then queries the id as an in-app product on the IO dispatcher
 * and posts any non-null result into product, which the activity observes.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import best.ldyt.purchase_google.BillingManager
import ld.fire.tv.fireremote.firestick.cast.ProductDetailsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmallSubscribeViewModel : ViewModel() {

    private val _product = MutableLiveData<ProductDetails>()
    val product: LiveData<ProductDetails> = _product
    private var job: Job? = null

    fun loadPurchaseInfo(isRich: Boolean) {
        // The query starts only inside the first callback, so if it never runs, product keeps no
        // value.
        BillingManager.startConnection({
            job = viewModelScope.launch(Dispatchers.IO) {
                val purchaseId = "fire_tv_remote_lifetime_premium_12.99"
                queryProductDetails(purchaseId, true)?.let { setProduct(it) }
            }
        }, {})
    }

    internal suspend fun queryProductDetails(productId: String, inApp: Boolean = false) =
        suspendCoroutine<ProductDetails?> { continuation ->
            // Failure or an empty list resumes with null, and the caller then skips setProduct.
            BillingManager.queryProductDetails(productId, inApp, ProductDetailsCallback(continuation))
        }

    fun setProduct(product: ProductDetails?) {
        // postValue is needed because this runs on an IO thread. Observers get the value later on
        // the main thread.
        _product.postValue(product)
    }
}
