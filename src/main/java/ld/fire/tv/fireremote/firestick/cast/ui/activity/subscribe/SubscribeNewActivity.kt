/*
 * Shows a subscription paywall with three plans (annual, monthly and lifetime) and runs Google
 * Play purchases for them. onCreate loads the plan config, starts the loading spinners and
 * launches background work that fetches product details. The activity observes
 * SubscribeViewModel's LiveData, so each loaded product fills its plan row and stops its spinner.
 * A click starts a billing flow and records the chosen SKU in mPurchaseName. Later purchase
 * callbacks, confirmation and analytics use that name to find the matching product. The purchase
 * listener is registered in onCreate and removed in onDestroy, and the view binding is cleared in
 * onDestroy.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.dlna.Sku
import app.dlna.SubscriptionSkus
import app.dlna.OpenSourceLookup
import app.ads.RemoteAdConfig
import app.fire.tv.fireremote.firestick.cast.ui.adapter.SubscribeBannerAdapter
import best.ldyt.purchase_google.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivitySubscribeNewBinding
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import kotlin.coroutines.suspendCoroutine

class SubscribeNewActivity : AppCompatActivity() {
    companion object


    internal val viewModel by viewModels<SubscribeViewModel>()

    private var _binding: ActivitySubscribeNewBinding? = null

    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it, so only
     * touch views while the activity is alive.
     */
    val binding get() = _binding!!

    val fireTVViewModel by lazy {
        createFireTVViewModel()
    }

    /**
     * Must be set by setupSubscriptionData before any click, observer or event method reads it, or
     * the lateinit access throws.
     */
    lateinit var subscription: SubscriptionSkus

    /**
     * Each holds the product details most recently delivered by its observer. While one is null
     * its purchase click does nothing, and event and tracking lookups for that plan get null.
     */
    private var annualProduct: ProductDetails? = null
    private var monthlyProduct: ProductDetails? = null
    private var lifetimeProduct: ProductDetails? = null

    /**
     * Lazy, because the intent is not attached while the activity is being constructed. The first
     * read is the firePro report in onCreate. A missing extra becomes an empty string.
     */
    private val openSource by lazy {
        readOpenSource()
    }

    /**
     * The SKU id of the last billing flow launched. Purchase results carry no plan of their own
     * here, so eventPurchase, eventPurchaseSuccess and trackPurchase match this string against
     * sku1, sku2 and sku3 to know which plan was bought.
     */
    var mPurchaseName: String = ""

    /**
     * Registered with BillingManager in onCreate and removed in onDestroy. Without the removal,
     * the manager would keep a reference to a destroyed activity.
     */
    private val purchasesListener = PurchaseCallback(this@SubscribeNewActivity)

    /**
     * 按钮加载动画
     */
    private val buttonLoadingAnimator by lazy {
        createButtonLoadingAnimator()
    }

    private val subscribeMonthlyLoadingAnimator by lazy {
        createMonthlyLoadingAnimator()
    }

    private val subscribeLifeTimeLoadingAnimator by lazy {
        createLifetimeLoadingAnimator()
    }

    private val subscribeButtonAnimator by lazy {
        createSubscribeButtonAnimator()
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun createMonthlyLoadingAnimator(): ObjectAnimator =
        ObjectAnimator.ofFloat(binding.subscribeMonthly.loading, "rotation", 0f, 360f).apply {
            // One full turn every 2000 ms. The animation repeats until it is cancelled, either by
            // the monthly product arriving or by onDestroy.
            duration = 2000
            interpolator = LinearInterpolator() // 均匀速率旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART
        }

    @SuppressLint("ObjectAnimatorBinding")
    fun createLifetimeLoadingAnimator(): ObjectAnimator =
        ObjectAnimator.ofFloat(
            binding.subscribeLifeTime.loading,
            "rotation",
            0f,
            360f
        ).apply {
            duration = 2000
            interpolator = LinearInterpolator() // 均匀速率旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART
        }

    @SuppressLint("ObjectAnimatorBinding")
    fun createButtonLoadingAnimator(): ObjectAnimator =
        ObjectAnimator.ofFloat(binding.subscribeButtonLoading, "rotation", 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator() // 均匀速率旋转
            repeatCount = ValueAnimator.INFINITE // 无限循环
            repeatMode = ValueAnimator.RESTART
        }

    @SuppressLint("ObjectAnimatorBinding")
    fun createSubscribeButtonAnimator(): ObjectAnimator =
        ObjectAnimator.ofFloat(
            binding.subscribeButton,
            "rotation",
            0f,
            -2f,
            2f,
            0f
        ).apply {
            duration = 800
            interpolator = LinearInterpolator() // 均匀速率旋转
            repeatCount = 0
            repeatMode = ValueAnimator.RESTART
            addListener(SubscribeNewAnimatorListener(this@SubscribeNewActivity))
        }


    fun createFireTVViewModel(): FireTVViewModel = AppAccessor.androidViewModel


    /**
     * Defaults to an empty string, so analytics and OpenSourceLookup always get a non-null source.
     */
    fun readOpenSource() = intent.getStringExtra("openSource") ?: ""



    /**
     * Starts all three spinners together. Each product observer later hides or cancels only its
     * own spinner.
     */
    private fun startAnimator() {
        buttonLoadingAnimator.start()
        subscribeMonthlyLoadingAnimator.start()
        subscribeLifeTimeLoadingAnimator.start()
    }

    /**
     * Uses the remote config's SKUs when present and otherwise builds three built-in fallbacks.
     * The third fallback passes true where the other two pass false and omits the day count.
     * onCreate calls this before anything else reads subscription.
     */
    internal fun setupSubscriptionData() {
        // 配置购买订阅数据
        subscription = RemoteAdConfig.subscriptionConfig()?.subscription
            ?: SubscriptionSkus(
                Sku(
                    getString(R.string.fire_tv_subscribe_start_free_trial),
                    "fire_remote_yearly_sub_15.99",
                    getString(R.string.fire_tv_subscribe_free_trial_day_new),
                    false,
                    365),
                Sku(
                    getString(R.string.fire_tv_subscribe_monthly),
                    "fire_remote_premium_monthly",
                    null,
                    false,
                    31),
                Sku(
                    getString(R.string.fire_tv_subscribe_lifetime),
                    "fire_tv_remote_lifetime_premium_19.99",
                    null,
                    true)
            )
    }

    /**
     * Starts three independent IO coroutines, so the products can arrive in any order. Each
     * observer handles its own plan only.
     */
    internal fun loadPurchaseInfo() {
        loadSku1()
        loadSku2()
        loadSku3()
    }

    internal fun loadSku1() {
        lifecycleScope.launch(Dispatchers.IO) {
            LoadAnnualProductLambda(this@SubscribeNewActivity)()
        }
    }

    internal fun loadSku2() {
        lifecycleScope.launch(Dispatchers.IO) {
            LoadMonthlyProductLambda(this@SubscribeNewActivity)()
        }
    }

    internal fun loadSku3() {
        lifecycleScope.launch(Dispatchers.IO) {
            LoadLifeTimeProductLambda(this@SubscribeNewActivity)()
        }
    }

    private fun initRecycler() {
        binding.imageRecycler.setAdapter(SubscribeBannerAdapter())
        binding.imageRecycler.create(banners)
        binding.imageRecycler.registerLifecycleObserver(lifecycle)
    }

    private val banners = mutableListOf(R.mipmap.fire_tv_subscribe_image_2,
        R.mipmap.fire_tv_subscribe_image_3,
        R.mipmap.fire_tv_subscribe_image_4,
        R.mipmap.fire_tv_subscribe_image_1)


    /**
     * Reports a cancelled or failed purchase for the plan named by mPurchaseName. isGoogle is true
     * when the billing flow itself failed and false when the purchase callback reported failure.
     * The SKUs are checked monthly, annual, then lifetime. A name that matches none reports
     * nothing.
     */
    internal fun eventPurchase(isGoogle: Boolean) {
        val name = if (isGoogle) "google"
        else "cannel"
        if (mPurchaseName == subscription.sku2?.sku) {
            AdImpressionReporter.fireProCancelMonthlySubscription(openSource, name)
        } else if (mPurchaseName == subscription.sku1?.sku) {
            AdImpressionReporter.fireProCancelAnnualSubscription(openSource, name)
        } else if (mPurchaseName == subscription.sku3?.sku) {
            AdImpressionReporter.fireProCancelLifetime(openSource, name)
        }
    }


    /**
     * The parameter shadows the field, so the caller decides which SKU is reported as activated.
     * The product lookup returns null for an unknown SKU, and that null is passed through to
     * fire_actived.
     */
    internal fun eventPurchaseSuccess(mPurchaseName: String) {
        when {
            mPurchaseName == subscription.sku1?.sku -> AdImpressionReporter.fireProActivatedAnnualSubscription(
                openSource
            )

            mPurchaseName == subscription.sku2?.sku -> AdImpressionReporter.fireProActivatedMonthlySubscription(
                openSource
            )

            mPurchaseName == subscription.sku3?.sku -> AdImpressionReporter.fireProActivatedLifetime(
                openSource
            )
        }

        val product = when {
            mPurchaseName == subscription.sku1?.sku -> annualProduct
            mPurchaseName == subscription.sku2?.sku -> monthlyProduct
            mPurchaseName == subscription.sku3?.sku -> lifetimeProduct
            else -> null
        }

        AdImpressionReporter.fire_actived(mPurchaseName, product)
    }

    /**
     * mPurchaseName is set before launching the flow so the purchase listener can map the result
     * back to this plan.
     */
    private fun launchBillingFlow(purchaseName: String, product: ProductDetails) {
        this.mPurchaseName = purchaseName
        BillingManager.launchBillingFlow(this@SubscribeNewActivity,
            product) { success, msg ->
            onBillingFlowResult(success, msg)
        }
    }


    /**
     * Only failure is handled here. A successful launch does nothing until the purchase listener
     * reports the outcome through confirmPurchase.
     */
    fun onBillingFlowResult(success: Boolean, msg: String) {
        if (!success) {
            eventPurchase(true)
            val warningStr = resources.getString(R.string.fire_tv_subscribe_failed)
            FireTvWarningToast(this@SubscribeNewActivity, warningStr).show()
        }
    }

    private fun listener() {
        // Registered as enabled, so the system back gesture is swallowed. The only way out is
        // subscribeBack or a successful purchase.
        this.onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed without any action
                }
            })

        binding.subscribeButton.setOnClickListener { onAnnualClick() }
        binding.subscribeMonthly.root.setOnClickListener { onMonthlyClick() }
        binding.subscribeLifeTime.root.setOnClickListener { onLifetimeClick() }

        binding.subscribePrivacyPolicy.setOnClickListener { onPrivacyClick() }
        binding.subscribeTermOfUse.setOnClickListener { onTermsClick() }
        binding.subscribeRestore.setOnClickListener { onRestoreClick() }
        binding.subscribeBack.setOnClickListener { onBackClick() }
        binding.subscribeViewAllPlans.setOnClickListener { onViewAllPlansClick() }
    }

    fun onAnnualClick() = ClickDebouncer.setOnClickListenerDebounced(
        1000
    ) {
        // If the annual product has not loaded, the click does nothing and logs no purchase event.
        // The debounce window is 1000 ms.
        annualProduct?.let { product ->
            subscription.sku1?.let { sku -> launchBillingFlow(sku.sku, product) }
            AdImpressionReporter.fireProPurchaseAnnualSubscription(openSource)
        }
    }

    fun onMonthlyClick() = ClickDebouncer.setOnClickListenerDebounced(
        1000
    ) {
        this@SubscribeNewActivity.monthlyProduct?.let { product ->
            subscription.sku2?.let { sku -> launchBillingFlow(sku.sku, product) }
            AdImpressionReporter.fireProPurchaseMonthlySubscription(openSource)
        }
    }

    fun onLifetimeClick() = ClickDebouncer.setOnClickListenerDebounced(
        1000
    ) {
        lifetimeProduct?.let { product ->
            subscription.sku3?.let { sku -> launchBillingFlow(sku.sku, product) }
            AdImpressionReporter.fireProPurchaseLifetime(openSource)
        }
    }

    /**
     * These clicks use the debouncer's default interval rather than the explicit 1000 ms used by
     * the purchase buttons.
     */
    fun onPrivacyClick() = ClickDebouncer.setOnClickListenerDebounced {
        AdImpressionReporter.clickPrivacyPolicy()
        ExternalLauncher.launchPrivacyPolicy(this@SubscribeNewActivity)
    }

    fun onTermsClick() = ClickDebouncer.setOnClickListenerDebounced {
        AdImpressionReporter.clickTermsOfUse()
        ExternalLauncher.launchTermsOfUse(this@SubscribeNewActivity)
    }

    fun onRestoreClick() = fireTVViewModel.initPurchase {
        // Switches to the main dispatcher so toasts are shown on the UI thread, whatever thread
        // the restore callback arrives on.
        lifecycleScope.launch(Dispatchers.Main) {
            if (it) {
                FireTvSuccessToast(this@SubscribeNewActivity, resources.getString(R.string.restore_purchases_success)).show()
            } else {
                FireTvWarningToast(this@SubscribeNewActivity, resources.getString(R.string.restore_purchases_fail)).show()
            }
        }
    }

    fun onBackClick() {
        AppLogger.i("click subscribeBack")
    
        // A result is set only when the source maps to an entry with manualTrigger. It tells the
        // caller not to show an inserted ad. Otherwise no result is set and the caller gets the
        // default cancelled result.
        OpenSourceLookup.fromOpenSource(openSource)?.takeIf { it.manualTrigger }?.let {
            val data = Intent().putExtra("showInsertAd", false)
            setResult(RESULT_OK, data)
        }

        AdImpressionReporter.fireProSkip(openSource)
        finish()
        AppLogger.i("subscribeBack end")
    }

    /**
     * 显示所有套餐里面信息
     */
    fun onViewAllPlansClick() {
        binding.subscribeViewAllPlans.visibility = View.GONE
        binding.subscribeMonthly.root.visibility = View.VISIBLE
        binding.subscribeLifeTime.root.visibility = View.VISIBLE

        // The lifetime discount badge needs both the expanded plan list and a loaded lifetime
        // product. This check and the visibility check in onLifetimeProductChanged show it,
        // whichever of the two happens second.
        if (lifetimeProduct != null) {
            binding.subscribeLifeTimeDiscount.visibility = View.VISIBLE
        }
    }

    fun onAnnualProductChanged(productDetails: ProductDetails?) {
        if (productDetails != null) {
            annualProduct = productDetails

            // The annual price is formatted into the illustrate template. For example, a template
            // of "%s per year" with a price of "9.99" shows "9.99 per year". A null or empty
            // template leaves the label hidden.
            val price = fireTVViewModel.productDetailsPrice(productDetails)
            /**
             * 年度搞款说明
             */
            if (!subscription.sku1?.illustrate.isNullOrEmpty()) {
                binding.fireTvSubscribeCancelAnytime.text = String.format(
                    subscription.sku1?.illustrate!!, price
                )
                binding.fireTvSubscribeCancelAnytime.visibility = View.VISIBLE
            }
            // Enables and labels the subscribe button only now, because before this point
            // annualProduct is null and clicking would do nothing.
            subscribeButtonAnimator.start()
            binding.subscribeButtonLoading.visibility = View.GONE

            binding.subscribeButton.isClickable = true
            binding.subscribeButton.text = subscription.sku1?.description ?: ""

        }
    }

    /**
     * 月度套餐获取商品信息
     */
    fun onMonthlyProductChanged(productDetails: ProductDetails?) {
        // Null emissions are ignored, so an earlier product and its row stay as they were.
        if (productDetails != null) {
            this.monthlyProduct = productDetails

            // sku2.days is passed with the details so the view model can produce both the display
            // price and a per-day price.
            val package2 = fireTVViewModel.productDetailsPrice(subscription.sku2?.days, productDetails)

            binding.subscribeMonthly.loading.visibility = View.GONE
            subscribeMonthlyLoadingAnimator.cancel()

            binding.subscribeMonthly.price.text = package2.price
            binding.subscribeMonthly.name.text = subscription.sku2?.description ?: ""
            // One-time (in-app) products get the lifetime hint. Otherwise a per-day hint appears
            // only when dayPrice is non-empty. If neither applies, the hint keeps its layout text.
            if (subscription.sku2?.is_inapp == true) {
                binding.subscribeMonthly.hint.text =
                    resources.getString(R.string.fire_tv_subscribe_lifetime_hint)
            } else if (package2.dayPrice.isNotEmpty()) {
                binding.subscribeMonthly.hint.text = String.format(
                    resources.getString(R.string.fire_tv_subscribe_just_s_day),
                    package2.dayPrice
                )
            }
        }
    }

    fun onLifetimeProductChanged(productDetails: ProductDetails?) {
        if (productDetails != null) {
            this.lifetimeProduct = productDetails

            val package3 = fireTVViewModel.productDetailsPrice(subscription.sku3?.days, productDetails)

            // Shows the badge only if the user has already expanded the plans. If not,
            // onViewAllPlansClick shows it later.
            if (binding.subscribeLifeTime.root.visibility == View.VISIBLE) {
                binding.subscribeLifeTimeDiscount.visibility = View.VISIBLE
            }

            binding.subscribeLifeTime.loading.visibility = View.GONE
            subscribeLifeTimeLoadingAnimator.cancel()
            binding.subscribeLifeTime.name.text = subscription.sku3?.description ?: ""
            binding.subscribeLifeTime.price.text = package3.price
            if (subscription.sku3?.is_inapp == true) {
                binding.subscribeLifeTime.hint.text =
                    resources.getString(R.string.fire_tv_subscribe_lifetime_hint)
            } else if (package3.dayPrice.isNotEmpty()) {
                binding.subscribeLifeTime.hint.text = String.format(
                    resources.getString(R.string.fire_tv_subscribe_just_s_day),
                    package3.dayPrice
                )
            }
        }
    }

    /**
     * enableEdgeToEdge lets content draw behind the system bars, so the root is padded by the bar
     * sizes. The insets are returned unconsumed so child views still receive them.
     */
    fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun observe() {
        // All three observers are bound to this activity's lifecycle, so they stop once it is
        // destroyed.
        viewModel.annualProduct.observe(this@SubscribeNewActivity) {
            onAnnualProductChanged(it)
        }

        viewModel.monthlyProduct.observe(this@SubscribeNewActivity) {
            onMonthlyProductChanged(it)
        }

        viewModel.lifetimeProduct.observe(this@SubscribeNewActivity) {
            onLifetimeProductChanged(it)
        }
    }


    internal fun confirmPurchase(
        isSuccess: Boolean,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // A failed callback is reported as a cancellation, but confirmation still runs with
        // whatever purchase list was delivered, which may be null.
        if (!isSuccess) eventPurchase(false)

        lifecycleScope.launch { ConfirmPurchasesLambda(purchases, this@SubscribeNewActivity)() }
    }

    internal fun successPurchase(isFulfil: Boolean) {
        // The pro flag is written in both cases, so a false result clears it. Only success closes
        // the paywall. Failure shows a warning and keeps the page open for another try.
        fireTVViewModel.setUserPro(isFulfil)
        if (isFulfil) {
            val warningStr = resources.getString(R.string.fire_tv_subscribe_success)
            FireTvSuccessToast(this@SubscribeNewActivity, warningStr).show()
            finish()
        } else {
            val warningStr = resources.getString(R.string.fire_tv_subscribe_failed)
            FireTvWarningToast(this@SubscribeNewActivity, warningStr).show()
        }
    }

    internal fun trackPurchase(purchase: Purchase) {
        // Compares mPurchaseName with each SKU by equality. A name matching no plan tracks the
        // purchase with a null product.
        val product = when (mPurchaseName) {
            subscription.sku1?.sku -> annualProduct
            subscription.sku2?.sku -> monthlyProduct
            subscription.sku3?.sku -> lifetimeProduct
            else -> null
        }

        AdImpressionReporter.trackPurchase(mPurchaseName, product, purchase)
    }

    suspend fun singleConfirmPurchase(purchase: Purchase): Boolean {
        // Suspends until PurchaseAcknowledgeListener resumes the continuation, and the Boolean
        // returned is whatever value that resume passes in.
        return suspendCoroutine { continuation ->
            BillingManager.confirmPurchase(purchase,
                PurchaseAcknowledgeListener(purchase, continuation))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // This reads openSource for the first time, which triggers the lazy intent lookup.
        AdImpressionReporter.firePro(openSource)
     

        _binding = ActivitySubscribeNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view, insets ->
            onApplyInsets(view, insets)
        }

        // Order matters here. subscription must be set before the observers, clicks or loaders can
        // read it, and the views must be inflated before any animator is created.
        setupSubscriptionData()
        startAnimator()
        lifecycleScope.launch { purchaseInfoLoad(this@SubscribeNewActivity) }
        initRecycler()

        listener()
        lifecycleScope.launch { startBillingOnIo(this@SubscribeNewActivity) }

        observe()

        /**
         * 支付流程回调监听
         */
        BillingManager.addPurchasesListener(purchasesListener)

        // The value "3" is substituted into the free-trial string resource, independent of the
        // configured SKUs.
        binding.subscribeHint.text = String.format(resources.getString(R.string.fire_tv_subscribe_free_trial_day), "3")
    }

    override fun onDestroy() {
        AppLogger.i("subscribe onDestroy")
        // The animators are cancelled before _binding is cleared, because each lazy animator
        // targets a binding view and creating one after clearing would throw.
        if (buttonLoadingAnimator.isRunning) buttonLoadingAnimator.cancel()
        if (subscribeLifeTimeLoadingAnimator.isRunning) subscribeLifeTimeLoadingAnimator.cancel()
        if (subscribeMonthlyLoadingAnimator.isRunning) subscribeMonthlyLoadingAnimator.cancel()
        BillingManager.removePurchasesListener(purchasesListener)
        _binding = null
        AppLogger.i("subscribe onDestroy end")
        super.onDestroy()
    }
    
}
