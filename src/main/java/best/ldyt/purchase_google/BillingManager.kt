/*
 * Keeps one BillingClient, built by initPurchase, and routes every query, purchase flow and
 * acknowledgement through startConnection. startConnection either answers at once or queues the
 * request until the library reports the connection outcome. Results reach callers as plain
 * callbacks, while finished purchase flows arrive separately through purchasesUpdatedListener,
 * which fans them out to every registered PurchasesListener. initPurchase must run first; until it
 * does, each call takes its failure path.
 */
package best.ldyt.purchase_google

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's one Play Billing client. Every call connects first when needed; where Play is absent
 * the library answers BILLING_UNAVAILABLE and each call reports failure / no purchase.
 */
object BillingManager {

    /**
     * Volatile so that startConnection, which takes no lock for this read, sees the client built
     * by initPurchase on another thread.
     */
    @Volatile
    private var billingClient: BillingClient? = null
    /**
     * Copy-on-write, so a listener may remove itself while being called without disturbing the
     * loop.
     */
    private val purchasesListeners = CopyOnWriteArrayList<PurchasesListener>()
    /**
     * Success and failure pairs queued while a connection attempt runs, guarded by locking on the
     * list itself.
     */
    private val waiting = mutableListOf<Pair<() -> Unit, () -> Unit>>()

    /** Registered with the library; the library alone reports finished purchase flows here. */
    @VisibleForTesting
    internal val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        purchasesListeners.forEach { it.onPurchasesUpdated(billingResult, purchases) }
    }

    @Synchronized
    fun initPurchase(context: Context) {
        // Repeat calls keep the first client, and the application context is used so no activity
        // is held.
        if (billingClient != null) return
        billingClient = BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /** Calls exactly one of [onSuccess] / [onFail], once; callers arriving while connecting wait for that answer. */
    fun startConnection(onSuccess: () -> Unit, onFail: () -> Unit) {
        // With no client yet, initPurchase has not run, so the caller fails at once.
        val client = billingClient ?: return onFail()
        // A ready client answers synchronously on the caller's thread.
        if (client.isReady) return onSuccess()
        synchronized(waiting) {
            // Only the first waiter starts a connection. Example: when two queries arrive
            // together, both are queued, the second returns here at size 2, and both are answered
            // when the first attempt finishes.
            waiting += onSuccess to onFail
            if (waiting.size > 1) return
        }
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) =
                answerWaiting(billingResult.responseCode == BillingResponseCode.OK)

            // A disconnect fails whoever is waiting; with nobody waiting, it does nothing.
            override fun onBillingServiceDisconnected() = answerWaiting(false)
        })
    }

    private fun answerWaiting(connected: Boolean) {
        // The list is copied and cleared under the lock, and the callbacks run outside it. A
        // callback that calls startConnection therefore starts a fresh attempt instead of joining
        // the finished one.
        val answered = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
        answered.forEach { (onSuccess, onFail) -> if (connected) onSuccess() else onFail() }
    }

    /** True when an acknowledged purchase of the kind exists. */
    fun queryPurchases(inApp: Boolean, result: (Boolean) -> Unit) {
        // Example: a subscription that was bought but not yet acknowledged gives false, and a
        // failed query or failed connection also gives false.
        startConnection({
            val params = QueryPurchasesParams.newBuilder().setProductType(productType(inApp)).build()
            billingClient!!.queryPurchasesAsync(params) { billingResult, purchases ->
                result(billingResult.responseCode == BillingResponseCode.OK && purchases.any { it.isAcknowledged })
            }
        }, { result(false) })
    }

    fun queryProductDetails(
        productId: String,
        inApp: Boolean,
        callback: (Boolean, List<ProductDetails>, String?) -> Unit
    ) {
        startConnection({
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(productType(inApp)).build()
            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
            billingClient!!.queryProductDetailsAsync(params) { billingResult, details ->
                val ok = billingResult.responseCode == BillingResponseCode.OK && details.isNotEmpty()
                callback(ok, details, billingResult.debugMessage)
            }
        }, { callback(false, emptyList(), "billing unavailable") })
    }

    /** Reports the details of [productId] only when they are found. */
    fun loadSku(productId: String, inApp: Boolean, onLoaded: (ProductDetails) -> Unit) {
        // A success implies a non-empty list, so first() always has an element. On failure,
        // onLoaded is never called.
        queryProductDetails(productId, inApp) { success, details, _ ->
            if (success) onLoaded(details.first())
        }
    }

    /** [result] tells whether the flow started; its outcome comes to the purchases listeners. */
    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails, result: (Boolean, String) -> Unit) {
        startConnection({
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
            // The first subscription offer's token is used. When the details carry no subscription
            // offers, no token is set.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
            val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
            val billingResult = billingClient!!.launchBillingFlow(activity, flow)
            // OK here means the purchase screen opened, not that the purchase succeeded.
            result(billingResult.responseCode == BillingResponseCode.OK, billingResult.debugMessage)
        }, { result(false, "billing unavailable") })
    }

    /** Acknowledges a completed purchase; one already acknowledged is answered OK at once. */
    fun confirmPurchase(purchase: Purchase, listener: AcknowledgePurchaseResponseListener) {
        // A purchase that is not yet PURCHASED is refused with ERROR without contacting Play.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return listener.onAcknowledgePurchaseResponse(answer(BillingResponseCode.ERROR, "purchase not completed"))
        }
        if (purchase.isAcknowledged) {
            return listener.onAcknowledgePurchaseResponse(answer(BillingResponseCode.OK, ""))
        }
        startConnection({
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // The library reports the acknowledgement result to listener directly.
            billingClient!!.acknowledgePurchase(params, listener)
        }, {
            listener.onAcknowledgePurchaseResponse(answer(BillingResponseCode.BILLING_UNAVAILABLE, "billing unavailable"))
        })
    }

    fun addPurchasesListener(listener: PurchasesListener) {
        // Because of addIfAbsent, registering the same listener twice still delivers each update
        // to it once.
        purchasesListeners.addIfAbsent(listener)
    }

    fun removePurchasesListener(listener: PurchasesListener) {
        purchasesListeners.remove(listener)
    }

    /**
     * A false inApp selects subscriptions.
     */
    private fun productType(inApp: Boolean) = if (inApp) ProductType.INAPP else ProductType.SUBS

    /**
     * Builds a local BillingResult so that early exits answer through the same listener type the
     * library uses.
     */
    private fun answer(code: Int, message: String) =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}
