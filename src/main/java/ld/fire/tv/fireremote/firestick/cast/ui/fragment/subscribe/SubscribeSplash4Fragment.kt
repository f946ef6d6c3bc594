/*
 * Shows a subscription offer screen with an annual subscription button and a lifetime purchase
 * button, each priced from Google Play Billing product details. Product details come from
 * BillingManager queries and go into SubscribeSplashViewModel LiveData. Observers copy them into
 * annualProduct and lifeTimeProduct, fill the button texts and stop the spinner animators, or
 * start a query when the value is null. A click records the chosen product id in mPurchaseName and
 * opens the billing flow. Purchases are then acknowledged one by one through suspend wrappers
 * around BillingManager callbacks, the user is marked pro, events are reported under
 * mPurchaseName, and the main activity opens.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.FragmentSubscribeSplash4Binding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash.SubscribeSplashViewModel
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast
import ld.fire.tv.fireremote.firestick.cast.ui.fragment.base.BaseFragment
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import best.ldyt.purchase_google.BillingManager
import ld.fire.tv.fireremote.firestick.cast.ProductDetailsCallback

class SubscribeSplash4Fragment : BaseFragment() {

    /**
     * Set in onCreateView; every view access goes through ?., so a null binding skips the UI
     * update instead of throwing.
     */
    internal var _binding: FragmentSubscribeSplash4Binding? = null
    
    /**
     * Shared view model from AppAccessor, resolved on first use; it receives the splash-shown
     * signal and the pro state.
     */
    private val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    /**
     * Fragment-scoped, so its LiveData keeps loaded products when only the view is recreated, and
     * the observers get them back without a new query.
     */
    internal val viewModel: SubscribeSplashViewModel by viewModels()

    /**
     * Local copies of the last values observed from viewModel; click handlers and purchase
     * reporting read these, so a tap before a product loads launches nothing.
     */
    private var lifeTimeProduct: ProductDetails? = null
    private var annualProduct: ProductDetails? = null

    /**
     * Product id of the last tapped buy button; reporting and tracking match on it, so before any
     * tap it is "" and matches no case.
     */
    private var mPurchaseName = ""

    /**
     * Lazy, so the target view is read from _binding on first access, which has to come after
     * onCreateView has inflated the binding.
     */
    private val buttonLoadingAnimator: ObjectAnimator by lazy {
        createButtonLoadingAnimator()
    }
    private val buttonLifetimeLoadingAnimator: ObjectAnimator by lazy {
        createLifetimeLoadingAnimator()
    }

    /**
     * One listener per fragment instance, registered with BillingManager in listener().
     */
    private val purchasesListener = PurchaseResultListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubscribeSplash4Binding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fireTVViewModel.showSubscribeSplash()

        AdImpressionReporter.visitGuidePro()

        // Click handlers and the billing listener are set up before observe() can deliver already
        // loaded products and before init() starts the billing connection.
        listener()
        observe()
        init()

        fitContuntButton()

        // Each spinner runs until its price is shown; setSubscribeHint and lifeTimeButton cancel
        // them.
        buttonLoadingAnimator.start()
        buttonLifetimeLoadingAnimator.start()
    }

    private fun init() {
        // Runs on the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            billingConnectCoroutine()
        }

        // Show the close button after a delay
        lifecycleScope.launch(Dispatchers.IO) {
            delayedShowCloseCoroutine()
        }
    }

    /**
     * Puts the annual subscription into viewModel; the observer then sees a non-null value and
     * fills the hint instead of querying again.
     */
    private fun loadAnnualProduct() {
        // Integrate with Google product
        lifecycleScope.launch {
            // A failed query posts nothing: a null reaches the observer, which would query again at
            // once, without end, while billing is unavailable.
            val productDetails = queryProductDetails("fire_remote_yearly_sub_15.99") ?: return@launch
            // Runs the LiveData setter on the main thread, whatever thread the billing callback
            // resumed the coroutine on.
            withContext(Dispatchers.Main) {
                viewModel.setAnnualProduct(productDetails)
            }
        }
    }

    private fun loadLifeTimeProduct() {
        // Integrate with Google product
        lifecycleScope.launch {
            // Passes inApp = true, unlike the annual query, which uses the default false.
            val productDetails = queryProductDetails("fire_tv_remote_lifetime_premium_19.99", true) ?: return@launch
            withContext(Dispatchers.Main) {
                viewModel.setLifeTimeProduct(productDetails)
            }
        }
    }

    private fun createButtonLoadingAnimator(): ObjectAnimator {
        // One full turn every 2000 ms at constant speed, repeated forever; 360° and 0° look the
        // same, so the restart shows no jump.
        return ObjectAnimator.ofFloat(_binding?.subscribeButtonLoading, "rotation", 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    private fun createLifetimeLoadingAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            _binding?.subscribeLifetimeButtonLoading,
            "rotation",
            0f,
            360f
        ).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
    }

    private fun observe() {
        // LiveData gives its current value as soon as an observer is added, so an initial null
        // here is what starts the first product query.
        viewModel.lifetimeProduct.observe(viewLifecycleOwner) {
            lifeTimeProduct = it
            if (it != null) {
                lifeTimeButton()
            } else {
                loadLifeTimeProduct()
            }
        }

        viewModel.annualProduct.observe(viewLifecycleOwner) {
            annualProduct = it
            if (it != null) {
                setSubscribeHint()
            } else {
                loadAnnualProduct()
            }
        }
    }

    /**
     * For example, 1080x2400 gives 0.45, below 0.5625, so the top margin becomes 0 and the bottom
     * margin becomes the dimen; 1080x1920 gives exactly 0.5625 and is left alone.
     */
    private fun fitContuntButton() {
        _binding?.subscribeLifetimeButton?.let {
            val metrics = resources.displayMetrics
            // Screens narrower than 9:16 get a bottom margin instead of a top one
            if (!(metrics.widthPixels.toFloat() / metrics.heightPixels >= 0.5625f)) {
                val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    layoutParams.marginStart,
                    0,
                    layoutParams.marginEnd,
                    resources.getDimensionPixelSize(R.dimen.fire_tv_splash_subscribe_button_margin)
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSubscribeHint() {
        // Without a trial phase, "3" stays as the period shown in the hint.
        var period: String? = "3"
        var price: String? = ""
        
        // Only the first offer of the annual product is read.
        val pricingPhases = annualProduct?.subscriptionOfferDetails?.first()?.pricingPhases
        val phases = pricingPhases?.pricingPhaseList

        // With a trial phase, the trial length comes from its period and the price from the next phase
        if (phases != null && phases.size > 1) {
            val trialPhase = phases[0]
            val pricePhase = phases[1]
            val trialPeriod = trialPhase?.billingPeriod
            val pricePeriod = pricePhase?.billingPeriod
            if (!trialPeriod.isNullOrEmpty() && !pricePeriod.isNullOrEmpty()) {
                // Takes the one character after the leading "P" of an ISO 8601 period, for example
                // "P7D" gives "7".
                period = trialPeriod.substring(1, 2)
                price = pricePhase?.formattedPrice
            } else {
                // Returning early leaves the hint text unchanged and the annual spinner running.
                return
            }
        } else {
            // A single phase means no trial, so only the price is taken and period keeps its
            // default.
            val phase = phases?.get(0)
            if (phase?.billingPeriod?.isNotEmpty() == true) {
                price = phase?.formattedPrice
            } else {
                return
            }
        }

        _binding?.subscribeHint?.text =
            getString(R.string.fire_tv_subscribe_hint_start) + period + getString(
                R.string.fire_tv_subscribe_hint_start2
            ) + price!! + getString(
                R.string.fire_tv_subscribe_hint_end
            )

        // Only this path hides the annual spinner, so it stays visible until a usable price phase
        // arrives.
        _binding?.subscribeButton?.text = getString(R.string.fire_tv_subscribe_start_free_trial)
        buttonLoadingAnimator.cancel()
        _binding?.subscribeButtonLoading?.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun lifeTimeButton() {
        var price: String? = null
        
        val product = lifeTimeProduct
        if (product != null) {
            // "inapp" is the billing library's one-time product type: those take their price from
            // the one-time offer, subscriptions from the first phase of the first offer.
            if (product.productType == "inapp") {
                product.oneTimePurchaseOfferDetails?.let {
                    price = it.formattedPrice
                }
            } else {
                if ((product.subscriptionOfferDetails?.size ?: 0) > 0) {
                    product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.let { phases ->
                        if (phases.isNotEmpty()) {
                            phases.first()?.let {
                                price = it.formattedPrice
                            }
                        }
                    }
                }
            }

            _binding?.subscribeLifetimeButton?.text =
                "$price/${getString(R.string.fire_tv_subscribe_lifetime)}"
            buttonLifetimeLoadingAnimator.cancel()
            _binding?.subscribeLifetimeButtonLoading?.visibility = View.GONE
        }
    }

    private fun listener() {
        // The listener is registered each time the view is created.
        BillingManager.addPurchasesListener(purchasesListener)

        _binding?.subscribeButton?.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced(1000L) {
                // mPurchaseName is set before the null check, so a tap before the product loads
                // still changes what later reports match on.
                mPurchaseName = "fire_remote_yearly_sub_15.99"
                annualProduct?.let {
                    launchBillingFlow(it)
                }
            }
        }

        _binding?.subscribeLifetimeButton?.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced(1000L) {
                mPurchaseName = "fire_tv_remote_lifetime_premium_19.99"
                lifeTimeProduct?.let {
                    launchBillingFlow(it)
                }
            }
        }

        _binding?.close?.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced(1000L) {
                // Reports the close, then leaves for the main activity the same way a successful
                // purchase does.
                AdImpressionReporter.closeGuidePro()
                enterMain()
            }
        }
    }

    /**
     * A null list does nothing in the loop. Each purchase is acknowledged in turn and the next
     * waits for the previous result; pro state, toast and tracking follow every result, and the
     * success event only follows an acknowledged one.
     */
    internal fun confirmPurchase(success: Boolean, billingResult: BillingResult, mutableList: List<Purchase>?) {
        if (!success) {
            eventPurchase(
                success
            )
        }

        lifecycleScope.launch {
            mutableList?.forEach { purchase ->
                val fulfill = singleConfirmPurchase(purchase)
                successPurchase(fulfill)
                trackPurchase(purchase)

                if (fulfill) eventPurchaseSuccess()
            }
        }
    }

    /**
     * Reports the purchase attempt for the known ids only; any other value of mPurchaseName
     * reports nothing.
     */
    private fun eventGuideProPurchase() {
        when (mPurchaseName) {
            "fire_remote_premium_monthly" -> AdImpressionReporter.guideProPurchase("fire_remote_premium_monthly")
            "fire_remote_yearly_sub_15.99" -> AdImpressionReporter.guideProPurchase("fire_remote_yearly_sub_15.99")
            "fire_tv_remote_lifetime_premium_19.99" -> AdImpressionReporter.guideProPurchase("fire_tv_remote_lifetime_premium_19.99")
        }
    }

    internal fun eventPurchase(success: Boolean) {
    }

    /**
     * The monthly id has no product on this screen, so fire_actived gets null details for it, and
     * for any unknown id.
     */
    internal fun eventPurchaseSuccess() {
        var productDetails: ProductDetails? = null
        when (mPurchaseName) {
            "fire_remote_premium_monthly" -> AdImpressionReporter.guideProActivited("fire_remote_premium_monthly")
            "fire_remote_yearly_sub_15.99" -> {
                productDetails = annualProduct
                AdImpressionReporter.guideProActivited("fire_remote_yearly_sub_15.99")
            }

            "fire_tv_remote_lifetime_premium_19.99" -> {
                productDetails = lifeTimeProduct
                AdImpressionReporter.guideProActivited("fire_tv_remote_lifetime_premium_19.99")
            }
        }
        AdImpressionReporter.fire_actived(mPurchaseName, productDetails)
    }

    /**
     * Only the two ids sold on this screen are tracked, each with its matching product details.
     */
    internal fun trackPurchase(purchase: Purchase) {

        if (mPurchaseName == "fire_remote_yearly_sub_15.99") {
            AdImpressionReporter.trackPurchase(mPurchaseName, annualProduct, purchase)
        } else if (mPurchaseName == "fire_tv_remote_lifetime_premium_19.99") {
            AdImpressionReporter.trackPurchase(mPurchaseName, lifeTimeProduct, purchase)
        }
    }

    /**
     * The attempt is reported before the flow opens; the callback only warns on failure and its
     * message is not used.
     */
    private fun launchBillingFlow(productDetails: ProductDetails) {
        eventGuideProPurchase()
        BillingManager.launchBillingFlow(
            requireActivity(),
            productDetails
        ) { success, message ->
            if (!success) {
                FireTvWarningToast(
                    requireContext(),
                    resources.getString(R.string.fire_tv_subscribe_failed)
                ).show()
            }
        }
    }

    private fun enterMain() {
        val activity = requireActivity()
        val mainIntent = Intent(activity, FireTVMainActivity::class.java)
        // Finishing the activity keeps the back button from returning to this screen.
        startActivity(mainIntent)
        activity.finish()
    }

    /**
     * Suspends until ProductDetailsCallback resumes cont; nothing here times out, so the caller
     * waits as long as BillingManager takes to answer.
     */
    suspend fun queryProductDetails(
        productId: String, inApp: Boolean = false
    ): ProductDetails? {
        return suspendCoroutine { cont ->
            BillingManager.queryProductDetails(productId, inApp, ProductDetailsCallback(cont))
        }
    }

    /**
     * Turns the acknowledge callback into a Boolean result through AcknowledgeListener, with the
     * same suspend pattern as queryProductDetails.
     */
    internal suspend fun singleConfirmPurchase(purchase: Purchase): Boolean {
        return suspendCoroutine { cont ->
            BillingManager.confirmPurchase(purchase, AcknowledgeListener(purchase, cont))
        }
    }

    internal fun successPurchase(fulfill: Boolean) {
        // Pro state follows the acknowledge result either way, so a failed acknowledgement sets it
        // to false.
        fireTVViewModel.setUserPro(fulfill)
        
        if (fulfill) {
            FireTvSuccessToast(
                requireContext(),
                resources.getString(R.string.fire_tv_subscribe_success)
            ).show()

            // Leaving here finishes the host activity.
            enterMain()
        } else {
            FireTvWarningToast(
                requireContext(),
                resources.getString(R.string.fire_tv_subscribe_failed)
            ).show()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SubscribeSplash4Fragment = SubscribeSplash4Fragment()
    }
}
