/*
 * Shows a paywall with an annual subscription, a monthly product and a lifetime in-app product,
 * and runs Google Play purchases for them through BillingManager. On create it inflates the
 * layout, starts spinner animators and queries the three products at the same time. Each result
 * goes into SubscribeViewModel, whose LiveData observers store the product, fill in its price and
 * hide its spinner. A button tap records the chosen product id in mPurchaseName and launches the
 * billing flow. The outcome arrives later through the registered PurchasesListener, which
 * acknowledges each purchase, reports analytics keyed by mPurchaseName and sets the pro flag;
 * onDestroy stops the animators, removes the listener and releases the binding.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.dlna.OpenSourceLookup
import best.ldyt.purchase_google.BillingManager
import best.ldyt.purchase_google.PurchasesListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.ProductDetailsCallback
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivitySubscribeBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class SubscribeActivity : BaseActivity() {

    private var _binding: ActivitySubscribeBinding? = null
    /**
     * Non-null view of the binding. It is valid only between the inflate in onCreate and the reset
     * in onDestroy, and it throws if read outside that window.
     */
    internal val binding get() = _binding!!

    internal val viewModel: SubscribeViewModel by viewModels()
    /**
     * Shared app-wide view model taken from AppAccessor, used to restore purchases and to set the
     * pro flag.
     */
    private val fireTVViewModel: FireTVViewModel by lazy {
        AppAccessor.androidViewModel
    }
    /**
     * Source tag passed to every analytics call; it falls back to an empty string when the
     * launching intent has no "openSource" extra.
     */
    private val openSource: String by lazy {
        intent.getStringExtra("openSource") ?: ""
    }

    /**
     * Products loaded from billing and stored by the observers; while one is null, its purchase
     * button does nothing.
     */
    private var annualProduct : ProductDetails? = null
    private var monthlyProduct : ProductDetails? = null
    private var lifetimeProduct : ProductDetails? = null

    /**
     * Product id of the flow launched last. The purchase callbacks read it later to choose the
     * analytics event and the ProductDetails, so it follows the last button tapped, not the
     * purchase itself.
     */
    internal var mPurchaseName: String = ""

    /**
     * Billing delivers purchase results here, not to the launch callback; an OK response code
     * becomes success = true.
     */
    private val purchasesListener = PurchasesListener { billingResult, purchaseList ->
        confirmPurchase(
            billingResult.responseCode == BillingClient.BillingResponseCode.OK, billingResult,
            purchaseList
        )
    }

    // <editor-fold desc="动画">
    /**
     * 创建并缓存 [binding.subscribeHintLoading] 动画
     */
    private val hintLoadingAnimator: ObjectAnimator by lazy {
        // Animator settings shared by all five spinners: one full turn every 2000 ms, repeating
        // until cancelled. Being lazy, it is built on first access and reads binding then, so it
        // must not be touched before the layout is inflated.
        ObjectAnimator.ofFloat(binding.subscribeHintLoading, "rotation", 0f, 360f).apply {
            duration = 2000 // 动画持续时间 (毫秒)
            interpolator = LinearInterpolator() // 使用线性插值器，实现匀速旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 每次重复从头开始
        }
    }

    /**
     * 创建并缓存 [binding.subscribeHintLoading2] 动画
     */
    private val hintLoading2Animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.subscribeHintLoading2, "rotation", 0f, 360f).apply {
            duration = 2000 // 动画持续时间 (毫秒)
            interpolator = LinearInterpolator() // 使用线性插值器，实现匀速旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 每次重复从头开始
        }
    }

    /**
     * 创建并缓存 [binding.subscribeButtonLoading] 动画
     */
    private val buttonLoadingAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.subscribeButtonLoading, "rotation", 0f, 360f).apply {
            duration = 2000 // 动画持续时间 (毫秒)
            interpolator = LinearInterpolator() // 使用线性插值器，实现匀速旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 每次重复从头开始
        }
    }

    /**
     * 创建并缓存 [binding.subscribeButtonLoading2] 动画
     */
    private val buttonLoading2Animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.subscribeButtonLoading2, "rotation", 0f, 360f).apply {
            duration = 2000 // 动画持续时间 (毫秒)
            interpolator = LinearInterpolator() // 使用线性插值器，实现匀速旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 每次重复从头开始
        }
    }

    /**
     * 创建并缓存 [binding.subscribeButtonLoading3] 动画
     */
    private val buttonLoading3Animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.subscribeButtonLoading3, "rotation", 0f, 360f).apply {
            duration = 2000 // 动画持续时间 (毫秒)
            interpolator = LinearInterpolator() // 使用线性插值器，实现匀速旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART // 每次重复从头开始
        }
    }
    // </editor-fold>

    internal fun confirmPurchase(success: Boolean, billingResult: BillingResult, purchaseList: List<Purchase>?) {
        // A failed response is reported with the "cannel" method, but the list is still walked
        // below.
        if (success.not()) {
            eventPurchase(false)
        }

        // singleConfirmPurchase suspends until billing answers, so this coroutine handles one
        // purchase at a time.
        lifecycleScope.launch {
            var confirmed = false
            // A null or empty list leaves confirmed false, which ends in setUserPro(false) and the
            // failure toast.
            purchaseList?.forEach {
                if (singleConfirmPurchase(it)) {
                    confirmed = true
                    trackPurchase(it)
                    eventPurchaseSuccess(mPurchaseName)
                }
            }
            // Runs once after every purchase in the list has been acknowledged in order; pro only
            // when at least one was confirmed.
            successPurchase(confirmed)
        }
    }

    internal fun eventPurchase(isGoogle: Boolean) {
        // Method label for the cancel events: "google" when launching the flow failed, "cannel"
        // when the purchase listener reported a non-OK result.
        val method = if (isGoogle) "google" else "cannel"
        // An id that matches none of the three products, such as the initial empty name, reports
        // nothing.
        when(mPurchaseName) {
            "fire_remote_yearly_sub_15.99" -> {
                AdImpressionReporter.fireProCancelAnnualSubscription(openSource, method)
            }
            "fire_remote_premium_monthly" -> {
                AdImpressionReporter.fireProCancelMonthlySubscription(openSource, method)
            }
            "fire_tv_remote_lifetime_premium_19.99" -> {
                AdImpressionReporter.fireProCancelLifetime(openSource, method)
            }
        }
    }

    internal fun eventPurchaseSuccess(vip: String) {
        // Sends the product-specific activation event and picks the matching ProductDetails.
        // fire_actived is sent for every id, with null details when the id is not one of the
        // three.
        val productDetails = when(vip) {
            "fire_remote_yearly_sub_15.99" -> {
                AdImpressionReporter.fireProActivatedAnnualSubscription(openSource)
                annualProduct
            }
            "fire_remote_premium_monthly" -> {
                AdImpressionReporter.fireProActivatedMonthlySubscription(openSource)
                monthlyProduct
            }
            "fire_tv_remote_lifetime_premium_19.99" -> {
                AdImpressionReporter.fireProActivatedLifetime(openSource)
                lifetimeProduct
            }
            else -> {
                null
            }
        }
        AdImpressionReporter.fire_actived(vip, productDetails)
    }

    /**
     * 上报当前购买的产品.
     */
    internal fun trackPurchase(purchase: Purchase) {
        // Looks up details by mPurchaseName, not by the products inside purchase, so the report
        // pairs the last launched id with this purchase.
        val productDetails = when(mPurchaseName) {
            "fire_remote_yearly_sub_15.99" -> annualProduct
            "fire_remote_premium_monthly" -> monthlyProduct
            "fire_tv_remote_lifetime_premium_19.99" -> lifetimeProduct
            else -> null
        }
        AdImpressionReporter.trackPurchase(mPurchaseName, productDetails, purchase)
    }

    /**
     * 启动订单流程.
     *
     * @param purchaseName 订单的产品Id.
     * @param productDetails 发起订单的产品.
     */
    private fun launchBillingFlow(purchaseName: String, productDetails: ProductDetails) {
        // Set before launching so that the later PurchasesListener callback reports against this
        // product.
        mPurchaseName = purchaseName
        BillingManager.launchBillingFlow(
            this,
            productDetails
        ) { success, _ ->
            if (success.not()) {
                eventPurchase(true)
                FireTvWarningToast(
                    this@SubscribeActivity,
                    resources.getString(R.string.fire_tv_subscribe_failed)
                ).show()
            }
        }
    }

    private fun listener() {
        // An always-enabled callback with an empty body swallows system back, so the screen closes
        // only through the back button, restore or a completed purchase.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })

        // Each purchase button does nothing until its product has arrived through the observers.
        binding.subscribeButton.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced(1000L) {
                // 年订阅
                annualProduct?.let {
                    launchBillingFlow("fire_remote_yearly_sub_15.99", it)
                    AdImpressionReporter.fireProPurchaseAnnualSubscription(openSource)
                }
            }
        }
        binding.subscribeButton2.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced(1000L) {
                // 月订阅
                monthlyProduct?.let {
                    launchBillingFlow("fire_remote_premium_monthly", it)
                    AdImpressionReporter.fireProPurchaseMonthlySubscription(openSource)
                }
            }
        }
        binding.subscribeButton3.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced (1000L) {
                // lifetime 产品
                lifetimeProduct?.let {
                    launchBillingFlow("fire_tv_remote_lifetime_premium_19.99", it)
                    AdImpressionReporter.fireProPurchaseLifetime(openSource)
                }
            }
        }
        binding.subscribeBack.setOnClickListener {
            // When the lookup for this source has manualTrigger set, the caller gets RESULT_OK
            // with showInsertAd false; otherwise no result is set before finishing.
            val nextMap = OpenSourceLookup.fromOpenSource(openSource)
            if (nextMap?.manualTrigger == true) {
                val resultIntent = Intent().apply {
                    putExtra("showInsertAd", false)
                }
                setResult(RESULT_OK, resultIntent)
            }
            AdImpressionReporter.fireProSkip(openSource)
            finish()
        }
        binding.subscribePrivacyPolicy.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced {
                AdImpressionReporter.clickPrivacyPolicy()
                ExternalLauncher.launchPrivacyPolicy(this)
            }
        }
        binding.subscribeTermOfUse.setOnClickListener {
            ClickDebouncer.setOnClickListenerDebounced {
                AdImpressionReporter.clickTermsOfUse()
                ExternalLauncher.launchTermsOfUse(this)
            }
        }
        binding.subscribeRestore.setOnClickListener {
            // Restore asks the shared view model to check purchases again; the callback moves to
            // the main dispatcher before showing a toast or finishing.
            fireTVViewModel.initPurchase { isPro ->
                lifecycleScope.launch(Dispatchers.Main) {
                    if (isPro) {
                        finish()
                        FireTvSuccessToast(
                            this@SubscribeActivity,
                            resources.getString(R.string.fire_tv_subscribe_success)
                        ).show()
                    } else {
                        FireTvWarningToast(
                            this@SubscribeActivity,
                            resources.getString(R.string.fire_tv_subscribe_failed)
                        ).show()
                    }
                }
            }
        }
    }

    private fun observe() {
        viewModel.annualProduct.observe(this) { annual ->
            annual ?: return@observe
            annualProduct = annual
            binding.subscribeHintLoading.visibility = View.GONE
            // If the first offer has at least two phases, phase 0 is treated as the free trial and
            // phase 1 as the paid period; billingPeriod is an ISO 8601 duration.
            val pricingPhases = annual.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList
            var price: String
            if (pricingPhases != null && pricingPhases.size > 1) {
                val type1 = pricingPhases[0]
                val type2 = pricingPhases[1]

                val free = type1?.billingPeriod ?: ""
                val pro = type2?.billingPeriod ?: ""

                // A missing period stops here, so the spinners stay on screen and the free-trial
                // view stays hidden.
                if (free.isEmpty() || pro.isEmpty()) return@observe

                // Takes the single character after the leading P, so a trial period "P3D" shows
                // "3" and "P7D" shows "7".
                val days = free.substring(1, 2)
                binding.subscribeHintDay.text = days
                price = type2?.formattedPrice ?: ""
            } else {
                // With a single phase, the trial days stay "3" and that phase's price is shown. If
                // pricingPhases is null, type is null and the check below returns.
                val type = pricingPhases?.get(0)
                if (type?.billingPeriod.isNullOrEmpty()) return@observe
                binding.subscribeHintDay.text = "3"
                price = type?.formattedPrice ?: ""
            }
            binding.subscribeHintPrice.text = price
            binding.subscribeHintLoading.visibility = View.GONE
            binding.subscribeHintLoading2.visibility = View.GONE
            binding.subscribeButtonLoading.visibility = View.GONE
            binding.subscribeFreeTrial.visibility = View.VISIBLE
            // The annual button becomes clickable only once a price is displayed.
            binding.subscribeButton.isClickable = true
        }
        viewModel.monthlyProduct.observe(this) { monthly ->
            monthly ?: return@observe
            monthlyProduct = monthly
            // Monthly may be set up as either type: a one-time product takes its price from
            // oneTimePurchaseOfferDetails, a subscription from the first phase of its first offer.
            val price = if (monthly.productType == BillingClient.ProductType.INAPP) {
                monthly.oneTimePurchaseOfferDetails?.formattedPrice
            } else {
                monthly.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
            }
            // With no price, the spinner and hidden views stay as they are, but monthlyProduct is
            // already stored, so its button still launches.
            if (price.isNullOrEmpty()) return@observe
            binding.subscribeButtonLoading2.visibility = View.GONE
            binding.subscribeMonthlyPrice.text = price
            binding.subscribeMonthly.visibility = View.VISIBLE
            binding.subscribeMonthlyPrice.visibility = View.VISIBLE
        }
        viewModel.lifetimeProduct.observe(this) { lifetime ->
            lifetime ?: return@observe
            lifetimeProduct = lifetime
            // Same price lookup as monthly; lifetime is queried as in-app in loadPurchaseInfo.
            val price = if (lifetime.productType == BillingClient.ProductType.INAPP) {
                lifetime.oneTimePurchaseOfferDetails?.formattedPrice
            } else {
                lifetime.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice
            }
            if (price.isNullOrEmpty()) return@observe

            // 显示产品信息
            binding.subscribeLifetime.visibility = View.VISIBLE
            binding.subscribeLifetimePrice.visibility = View.VISIBLE
            binding.subscribeButtonLoading3.visibility = View.GONE

            // 设置价格
            binding.subscribeLifetimePrice.text = price
        }
    }

    private fun startAnimator() {
        // Starts all spinners together; each one is hidden when its product's price arrives.
        hintLoadingAnimator.start()
        hintLoading2Animator.start()
        buttonLoadingAnimator.start()
        buttonLoading2Animator.start()
        buttonLoading3Animator.start()
    }

    /**
     * 根据购买是否合法, 来提示给 UI 弹框.
     */
    internal fun successPurchase(isFulfil: Boolean) {
        // Stores the pro flag on the shared view model, including false, so a failed confirmation
        // also writes false.
        fireTVViewModel.setUserPro(isFulfil)
        if (isFulfil) {
            FireTvSuccessToast(
                this@SubscribeActivity,
                resources.getString(R.string.fire_tv_subscribe_success)
            ).show()

            // Closes the paywall only on success; on failure the user stays on the screen.
            finish()
        } else {
            FireTvWarningToast(
                this@SubscribeActivity,
                resources.getString(R.string.fire_tv_subscribe_failed)
            ).show()
        }
    }

    /**
     * 请求 product
     */
    internal fun loadPurchaseInfo() {
        // The three queries run at the same time. Each async is started on lifecycleScope itself,
        // so it is cancelled with the activity, not with this outer coroutine.
        lifecycleScope.launch {
            // 通过订阅产品 subscription 查找到 product.
            val queryAnnual = lifecycleScope.async() {
                val annualProduct: ProductDetails? =
                    queryProductDetails("fire_remote_yearly_sub_15.99")
                // A null result is still posted; the observer ignores nulls, so that product stays
                // unavailable.
                viewModel.setAnnualProduct(annualProduct)
            }

            val queryMonthly = lifecycleScope.async() {
                val monthlyProduct: ProductDetails? =
                    queryProductDetails("fire_remote_premium_monthly")
                viewModel.setMonthlyProduct(monthlyProduct)
            }

            val queryLifetime = lifecycleScope.async() {
                // true selects the in-app query for the lifetime product.
                val lifetimeProduct: ProductDetails? = queryProductDetails("fire_tv_remote_lifetime_premium_19.99", true)
                viewModel.setLifeTimeProduct(lifetimeProduct)
            }

            queryAnnual.await()
            queryMonthly.await()
            queryLifetime.await()
        }
    }

    /**
     * 查询产品
     */
    internal suspend fun queryProductDetails(productId: String, inapp: Boolean = false) =
        suspendCoroutine<ProductDetails?> {
            // suspendCoroutine suspends the caller until the continuation wrapped in
            // ProductDetailsCallback is resumed. If it is never resumed, the awaiting coroutine
            // stays suspended.
            BillingManager.queryProductDetails(
                productId,
                inapp,
                ProductDetailsCallback(it)
            )
        }

    // 签收
    internal suspend fun singleConfirmPurchase(purchase: Purchase) = suspendCoroutine<Boolean> {
        // Same pattern for acknowledging one purchase: the Boolean is whatever
        // PurchaseAcknowledgeListener resumes with, and confirmPurchase counts true as confirmed.
        BillingManager.confirmPurchase(
            purchase,
            PurchaseAcknowledgeListener(
                purchase,
                it
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets content draw under the system bars, so the insets listener below pads
        // the root by the bar sizes.
        enableEdgeToEdge()

        // Reports the paywall impression before setup begins.
        AdImpressionReporter.firePro(openSource)

        // 初始化 binding
        _binding = ActivitySubscribeBinding.inflate(layoutInflater)
        // Must come before startAnimator, listener and observe, which all read binding.
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }

        startAnimator()

        lifecycleScope.launch {
            // launch returns at once, so SplashDelayTask runs alongside the setup that follows.
            SplashDelayTask(this@SubscribeActivity).run()
        }

        listener()

        lifecycleScope.launch {
            loadPurchaseInfo()
        }
        // Default trial days, shown until the annual observer replaces them.
        binding.subscribeHintDay.text = "3"
        observe()
        // Registered after setup and removed in onDestroy.
        BillingManager.addPurchasesListener(purchasesListener)
    }

    override fun onDestroy() {
        // 停止所有动画并释放引用
        if (hintLoadingAnimator.isRunning) hintLoadingAnimator.cancel()
        if (hintLoading2Animator.isRunning) hintLoading2Animator.cancel()
        if (buttonLoadingAnimator.isRunning) buttonLoadingAnimator.cancel()
        if (buttonLoading2Animator.isRunning) buttonLoading2Animator.cancel()
        if (buttonLoading3Animator.isRunning) buttonLoading3Animator.cancel()

        // Unregistering stops BillingManager from calling into this finished activity.
        BillingManager.removePurchasesListener(purchasesListener)
        _binding = null
        super.onDestroy()
    }
}
