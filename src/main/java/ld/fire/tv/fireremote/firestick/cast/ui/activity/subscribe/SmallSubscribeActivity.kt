/*
 * Shows a single lifetime-purchase offer and runs its purchase. onCreate starts the button
 * spinner, shows the close button after a delay and asks SmallSubscribeViewModel to load the
 * product. It also registers the billing and click listeners and picks the discount text and
 * report events by isRich. observe stores the loaded ProductDetails in product, hides the spinner
 * and writes the price into the button. A subscribe click sends that product to BillingManager's
 * billing flow. confirmPurchase acknowledges each reported purchase in parallel, then updates the
 * pro state, reports the purchase and finishes on success.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.dlna.OpenSourceLookup
import best.ldyt.purchase_google.BillingManager
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivitySmallSubscribeBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class SmallSubscribeActivity : BaseActivity() {
    private var _binding: ActivitySmallSubscribeBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after _binding is cleared, so every
     * binding access must happen after onCreate.
     */
    internal val binding get() = _binding!!

    /**
     * Stays null until observe gets details with a non-empty price, so subscribe clicks do nothing
     * while it is null.
     */
    private var product: ProductDetails? = null

    private val fireTVViewModel by lazy { AppAccessor.androidViewModel }
    private val viewModel: SmallSubscribeViewModel by viewModels()
    /**
     * A missing extra gives an empty string, and a missing isRich extra counts as true.
     */
    private val openSource by lazy { intent.getStringExtra("openSource") ?: "" }
    private val isRich by lazy { intent.getBooleanExtra("isRich", true) }
    /**
     * Written only when launching the billing flow fails.
     */
    private var mPurchaseName: String = ""

    /**
     * Lazy, so the animator is built on first use in startAnimator, after the binding exists. Each
     * turn takes 2000 ms and repeats until onDestroy cancels it.
     */
    private val buttonLoadingAnimator by lazy {
        ObjectAnimator.ofFloat(binding.subscribeButtonLoading, "rotation", 0f, 360f).apply {
            duration = BUTTON_LOADING_ANIMATION_DURATION
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        _binding = ActivitySmallSubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        startAnimator()
        delayShowClose()
        // observe is registered after the load starts, but LiveData hands a late observer its
        // latest value, so a result posted in between is not lost.
        viewModel.loadPurchaseInfo(isRich)
        listener()
        observe()
        binding.subscribeDiscount.text = if (isRich) {
            AdImpressionReporter.fireAndroidProRich(openSource)
            getString(R.string.fire_tv_small_subscribe_discount_rich)
        } else {
            AdImpressionReporter.fireAndroidProPoor(openSource)
            getString(R.string.fire_tv_small_subscribe_discount_poor)
        }

    }

    private fun delayShowClose() {
        lifecycleScope.launch {
            // Tied to lifecycleScope, so the close button is not touched if the activity is
            // destroyed within the 5000 ms.
            delay(DELAY_TO_SHOW_OTHER_VIEWS)
            binding.close.visibility = View.VISIBLE
        }
    }

    private fun startAnimator() {
        buttonLoadingAnimator.start()
    }

    /**
     * Created with the activity itself. It is added in listener() and removed in onDestroy, so
     * BillingManager does not keep it after destruction.
     */
    private val purchasesListener = SmallSubscribePurchaseListener(this)

    private fun listener() {
        // listener for purchase
        BillingManager.addPurchasesListener(purchasesListener)
        // The callback is enabled and empty, so system back is swallowed. The user leaves only
        // through the close button or by the finish after a successful purchase.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {}
            })
        binding.close.setOnClickListener { onSkipClicked() }
        binding.subscribeButton.setOnClickListener { onSubscribeButtonClicked() }
    }

    /**
     * A result is set only when the open source resolves and is a manual trigger. Otherwise the
     * activity finishes without setting one.
     */
    private fun onSkipClicked() {
        // on a manual trigger, tell the caller not to show an interstitial ad
        OpenSourceLookup.fromOpenSource(openSource)?.let {
            if (it.manualTrigger) {
                val intent = Intent()
                intent.putExtra("showInsertAd", false)
                setResult(RESULT_OK, intent)
            }
        }
        AdImpressionReporter.fireProSkip(openSource)
        finish()
    }

    private fun onSubscribeButtonClicked() {
        ClickDebouncer.setOnClickListenerDebounced(SUBSCRIBE_BUTTON_DEBOUNCE_TIME) {
            onSubscribeConfirmed()
        }
    }

    private fun onSubscribeConfirmed() {
        // Does nothing until observe has stored a product. The purchase report below is sent
        // whatever the billing flow later returns.
        product?.let {
            val purchaseName = "fire_tv_remote_lifetime_premium_12.99"
            launchBillingFlow(purchaseName, it)
            if (isRich) {
                AdImpressionReporter.fireAndroidProPurchaseRich(openSource)
            } else {
                AdImpressionReporter.fireAndroidProPurchasePoor(openSource)
            }
        }
    }

    /**
     * A failed result is passed to eventPurchase(false), but any purchases still get confirmed,
     * and a null list confirms none. supervisorScope keeps one failing child from cancelling the
     * others. For each acknowledged purchase, a PURCHASED state gives the success toast and
     * finish, and any other state gives the warning toast.
     */
    fun confirmPurchase(success: Boolean, billingResult: BillingResult, purchases: List<Purchase>?) {
        if (!success) {
            eventPurchase(false)
        }
        lifecycleScope.launch {
            supervisorScope {
                // 为每个需要确认的订单创建一个子协程
                purchases.orEmpty().map { purchase ->
                    async {
                        // This local success shadows the parameter and holds only this purchase's
                        // acknowledgement result.
                        val success = singleConfirmPurchase(purchase)
                        if (success) {
                            successPurchase(purchase.purchaseState == Purchase.PurchaseState.PURCHASED)
                            trackPurchase(purchase)
                            eventPurchaseSuccess()
                        }
                    }
                }
            }
        }
    }

    private fun observe() {
        viewModel.product.observe(this) {
            if (it == null) return@observe
            // INAPP products read the one-time offer price. Others read the first pricing phase of
            // the first subscription offer. A missing price or an empty string leaves product
            // unset and the spinner showing.
            val isInapp = it.productType == BillingClient.ProductType.INAPP
            val price = if (isInapp) {
                it.oneTimePurchaseOfferDetails?.formattedPrice
            } else {
                it.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
            } ?: return@observe
            if (price.isEmpty()) return@observe

            product = it
            binding.subscribeButtonLoading.visibility = View.GONE
            // The span covers only the price. For "$12.99" it runs from 0 to 6, enlarging those
            // six characters by OTHER_TEXT_SIZE_FACTOR against the lifetime label that follows.
            val spannableString1 = SpannableString("${price}${getString(R.string.fire_tv_small_subscribe_lifetime)}")
            spannableString1.setSpan(RelativeSizeSpan(OTHER_TEXT_SIZE_FACTOR), 0, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.subscribeButton.text = spannableString1
        }
    }

    private fun launchBillingFlow(purchaseName: String, productDetails: ProductDetails) {
        // The callback acts only on failure. It records the name, calls eventPurchase(true) and
        // shows the failure toast, while a successful launch leaves the outcome to
        // confirmPurchase.
        BillingManager.launchBillingFlow(this, productDetails) { success: Boolean, errorMsg: String? ->
            if (!success) {
                mPurchaseName = purchaseName
                eventPurchase(true)
                val message = resources.getString(R.string.fire_tv_subscribe_failed)
                FireTvWarningToast(this, message).show()
            }
        }
    }

    /**
     * Suspends until PurchaseAcknowledgeListener resumes the continuation. The result is used as a
     * Boolean acknowledgement flag in confirmPurchase.
     */
    suspend fun singleConfirmPurchase(purchase: Purchase) = suspendCoroutine { continuation ->
        BillingManager.confirmPurchase(purchase, PurchaseAcknowledgeListener(purchase, continuation))
    }

    fun eventPurchase(isConnect: Boolean) {
    }

    fun successPurchase(isFulfil: Boolean) {
        // The pro flag follows isFulfil, so a pending purchase sets it to false.
        fireTVViewModel.setUserPro(isFulfil)
        if (isFulfil) {
            val message = resources.getString(R.string.fire_tv_subscribe_success)
            FireTvSuccessToast(this, message).show()
            finish()
        } else {
            val message = resources.getString(R.string.fire_tv_subscribe_failed)
            FireTvWarningToast(this, message).show()
        }
    }

    override fun onDestroy() {
        // The animator is lazy, so this check builds it if it never started, which is harmless
        // because binding still exists here.
        if (buttonLoadingAnimator.isRunning) {
            buttonLoadingAnimator.cancel()
        }
        BillingManager.removePurchasesListener(purchasesListener)
        super.onDestroy()
    }

    fun eventPurchaseSuccess() {
        if (isRich) {
            AdImpressionReporter.fireAndroidProActivitedRich(openSource)
        } else {
            AdImpressionReporter.fireAndroidProActivitedPoor(openSource)
        }
        // Uses the same fixed product id as the view model query. product is passed as stored and
        // may be null if details never loaded.
        AdImpressionReporter.fire_actived(
            "fire_tv_remote_lifetime_premium_12.99",
            product
        )
    }

    fun trackPurchase(purchase: Purchase) {
        AdImpressionReporter.trackPurchase(
            "fire_tv_remote_lifetime_premium_12.99",
            product,
            purchase
        )
    }

    /**
     * Durations are in milliseconds.
     */
    companion object {
        private const val BUTTON_LOADING_ANIMATION_DURATION = 2000L
        private const val DELAY_TO_SHOW_OTHER_VIEWS = 5000L
        private const val SUBSCRIBE_BUTTON_DEBOUNCE_TIME = 1000L
        private const val OTHER_TEXT_SIZE_FACTOR = 1.4286f
    }
}
