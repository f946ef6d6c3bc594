/*
 * Runs a first-launch introduction: a page number held in IntroductoryViewModel selects one of
 * five screens, with 0, 1 and 3 as text-and-image pages with optional bottom native ads, 2 as a
 * full-screen native ad and 4 as a purchase page offering two products. When page 0 is shown, the
 * guide product pair is refreshed from remote config and both products' details are loaded through
 * BillingManager on IO. The results land in LiveData that fills the two subscribe buttons. Button
 * clicks start a billing flow and record which product was chosen; purchase confirmation, restore
 * and the close button all end in successPurchase or enterMain, which replaces this screen with
 * the main activity.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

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
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import best.ldyt.purchase_google.BillingManager
import app.ads.RemoteAdConfig
import app.dlna.AdSpace
import app.dlna.GuideSkus
import app.dlna.IntroductoryDate
import app.dlna.Sku
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import fire.tv.fireremote.firestick.cast.ad.FullScreenNativeAdManager
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityIntroductoryBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvSuccessToast
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTvWarningToast
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.ImageLoader

class IntroductoryActivity : BaseActivity() {
    /**
     * Set in onCreate and cleared in onDestroy; every access uses safe calls, so observer or
     * callback work arriving after destruction silently does nothing.
     */
    var binding: ActivityIntroductoryBinding? = null

    /**
     * Application-wide view model taken from AppAccessor, used here for price formatting, restore
     * and setting the pro flag.
     */
    internal val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }
    /**
     * Given built-in defaults in onCreate before observe and initView run, because click handlers
     * and observers read it; page 0 may replace it with the remote config's guide pair.
     */
    private lateinit var guideSkus: GuideSkus

    /**
     * Product details and id of the last product sent to the billing flow, kept so later analytics
     * and purchase tracking can report what was bought; mPurchaseName stays empty until a purchase
     * is started.
     */
    private var product: ProductDetails? = null
    private var mPurchaseName: String = ""

    /**
     * Endless spinner for the yearly button's loading icon: one full turn every 2000 ms at
     * constant speed. Being lazy, it binds to whatever loading view binding holds on first access,
     * so it must first be touched while binding is set.
     */
    private val buttonLoadingAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding?.sub?.subscribeButton?.loading, "rotation", 0f, 360f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }
    /**
     * Same endless 2000 ms rotation, applied to the lifetime button's loading icon.
     */
    private val buttonLifetimeLoadingAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding?.sub?.subscribeLifetimeButton?.loading,
            "rotation",
            0f,
            360f
        ).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    internal val viewModel: IntroductoryViewModel by viewModels()

    /**
     * Indexed directly by the page number, so the order must match the page cases in observe:
     * entries 0, 1 and 3 supply title, content and background, entries 0 and 3 also name a native
     * ad slot, entry 4 supplies only the purchase page background.
     */
    private val introductoryDates: List<IntroductoryDate> = mutableListOf(
        IntroductoryDate(
            R.string.fire_tv_subscribe_splash_fragment_1_text_1,
            R.string.fire_tv_subscribe_splash_fragment_1_text_2,
            R.mipmap.fire_tv_subscribe_splash_back,
            nativeAdPosition = AdSpace.guide1
        ),
        IntroductoryDate(
            R.string.fire_tv_subscribe_splash_fragment_2_text_1_new,
            R.string.fire_tv_subscribe_spalsh_fragment_2_text_2_new,
            R.mipmap.fire_tv_subscribe_splash_back2
        ),
        IntroductoryDate(
            0,
            0,
            0,
            true
        ),
        IntroductoryDate(
            R.string.fire_tv_subscribe_splash_fragment_3_text_1,
            R.string.fire_tv_subscribe_splash_fragment_3_text_2,
            R.mipmap.fire_tv_subscribe_splash_back3,
            nativeAdPosition = AdSpace.guide1
        ),
        IntroductoryDate(
            image = R.mipmap.fire_tv_subscribe_splash_back4
        ),
    )

    /**
     * Registered with BillingManager in initView and removed in onDestroy so the billing singleton
     * does not keep a destroyed activity.
     */
    private val purchasesListener = PurchaseResultListener(this)

    /**
     * Finishing after the start keeps the introduction off the back stack.
     */
    private fun enterMain() {
        val intent = Intent(this, FireTVMainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun eventGuideProPurchase(sku: String) {
        AdImpressionReporter.guideProPurchase(sku)
    }

    internal fun eventPurchaseSuccess() {
        AdImpressionReporter.guideProActivited(mPurchaseName)
        AdImpressionReporter.fire_actived(mPurchaseName, product)
    }

    /**
     * Pages 0, 1 and 3 have their own visit events; any other value, including 2 and 4, is
     * reported as a visit to the pro page.
     */
    private fun eventViewGuidePage(page: Int) {
        when (page) {
            0 -> AdImpressionReporter.visitGuidePage1()
            1 -> AdImpressionReporter.visitGuidePage2()
            3 -> AdImpressionReporter.visitGuidePage3()
            else -> AdImpressionReporter.visitGuidePro()
        }
    }

    private fun initView() {
        BillingManager.addPurchasesListener(purchasesListener)

        val companion = this@IntroductoryActivity
        binding?.run {
            // Back presses are ignored while the introduction is shown
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                }
            })

            // The lifetime button buys sku2 and the plain subscribe button buys sku1; if that
            // product's details have not arrived yet the click does nothing.
            this.sub.subscribeLifetimeButton.root.setOnClickListener {
                ClickDebouncer.setOnClickListenerDebounced {
                    guideSkus.sku2?.sku?.let {
                        val productDetails = companion.viewModel.sku2Product.value ?: return@setOnClickListenerDebounced
                        launchBillingFlow(it, productDetails)
                    }
                }
            }

            this.sub.subscribeButton.root.setOnClickListener {
                ClickDebouncer.setOnClickListenerDebounced {
                    guideSkus.sku1?.sku?.let {
                        val productDetails = companion.viewModel.sku1Product.value ?: return@setOnClickListenerDebounced
                        launchBillingFlow(it, productDetails)
                    }
                }
            }
            this.sub.close.setOnClickListener {
                ClickDebouncer.setOnClickListenerDebounced {
                    AdImpressionReporter.closeGuidePro()
                    enterMain()
                }
            }
            // Advancing is done only through the view model's page counter; the page observer then
            // redraws everything.
            this.next.setOnClickListener {
                ClickDebouncer.setOnClickListenerDebounced {
                companion.viewModel.pageAdd()
                }
            }
            // The lifetime option starts out highlighted.
            this.sub.subscribeLifetimeButton.root.isSelected = true
            this.sub.subscribeRestore.setOnClickListener {
                ClickDebouncer.setOnClickListenerDebounced {
                    // The restore result comes back through a callback, so it is moved to the main
                    // thread before reporting an event and updating the UI through
                    // successPurchase.
                    fireTVViewModel.initPurchase {
                        companion.lifecycleScope.launch(Dispatchers.Main) {
                            if (it) {
                                AdImpressionReporter.eventRestoreOnGuidePageFirst()
                            } else {
                                AdImpressionReporter.eventRestoreOnGuidePageFail()
                            }
                            companion.successPurchase(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The chosen id and details are stored before the flow starts because the purchase result
     * arrives later through the listener and the tracking calls read these fields. Only a failed
     * launch is handled here, with a warning toast.
     */
    private fun launchBillingFlow(sku: String, productDetails: ProductDetails) {
        mPurchaseName = sku
        product = productDetails
        eventGuideProPurchase(sku)
        BillingManager.launchBillingFlow(this, productDetails) { success, message ->
            if (!success) {
                FireTvWarningToast(
                    this,
                    resources.getString(R.string.fire_tv_subscribe_failed)
                ).show()
            }
        }
    }

    /**
     * Queries billing on IO with the product id and its in-app flag; the callback stores the
     * details in the view model, whose observer then removes the spinner and fills the button.
     * Nothing is loaded when the product or its id is null.
     */
    internal fun loadSku1() {
        val sku1 = guideSkus.sku1
        if (sku1 == null) {
            lifecycleScope.launch(Dispatchers.Main) {
            }
        } else {
            val companion = this@IntroductoryActivity
            companion.lifecycleScope.launch(Dispatchers.IO) {
                sku1.sku?.let {
                    BillingManager.loadSku(it, sku1.is_inapp) { productDetails -> viewModel.setSku1Product(productDetails) }
                }
            }
        }
    }

    /**
     * Same loading path as loadSku1, for the second product, feeding sku2Product.
     */
    internal fun loadSku2() {
        val sku2 = guideSkus.sku2
        if (sku2 == null) {
            lifecycleScope.launch(Dispatchers.Main) {
            }
        } else {
            val companion = this@IntroductoryActivity
            companion.lifecycleScope.launch(Dispatchers.IO) {
                sku2.sku?.let {
                    BillingManager.loadSku(it, sku2.is_inapp) { productDetails -> viewModel.setSku2Product(productDetails) }
                }
            }
        }
    }

    private fun observe() {

        // Runs each time yearly-product details arrive: stops the spinner and shows the name. If
        // the product has an illustrate text, it is used as a format string with the formatted
        // price inserted into the hint below the buttons.
        viewModel.sku1Product.observe(this) {
            val currentIt = it
            binding?.sub?.run {
                val subscribeButton = this.subscribeButton
                subscribeButton.loading.visibility = View.GONE
                buttonLoadingAnimator.cancel()

                subscribeButton.name.text = guideSkus.sku1?.description
                subscribeButton.name.visibility = View.VISIBLE

                guideSkus.sku1?.illustrate?.let {
                    this.subscribeHint.text = String.format(it, fireTVViewModel.productDetailsPrice(currentIt))
                }

                // One-time purchases get a pay-once hint.
                guideSkus.sku1?.run {
                    if (this.is_inapp) {
                        subscribeButton.hint.text = getString(R.string.fire_tv_introductory_pay_once_hint)
                        subscribeButton.hint.visibility = View.VISIBLE
                    }
                }

            }

        }

        // Unlike the yearly button, the lifetime button shows the formatted price on the button
        // itself.
        viewModel.sku2Product.observe(this) {
            val currentIt = it
            binding?.run {
                val subscribeLifetimeButton = this.sub.subscribeLifetimeButton
                subscribeLifetimeButton.loading.visibility = View.GONE
                buttonLifetimeLoadingAnimator.cancel()

                subscribeLifetimeButton.name.text = guideSkus.sku2?.description
                subscribeLifetimeButton.name.visibility = View.VISIBLE

                subscribeLifetimeButton.price.text = fireTVViewModel.productDetailsPrice(currentIt)
                subscribeLifetimeButton.price.visibility = View.VISIBLE

                guideSkus.sku2?.run {
                    if (this.is_inapp) {
                        subscribeLifetimeButton.hint.text = getString(R.string.fire_tv_introductory_pay_once_hint)
                        subscribeLifetimeButton.hint.visibility = View.VISIBLE
                    }
                }
            }

        }

        // Redraws the screen for each page change and reports the visit first.
        viewModel.page.observe(this) {
            eventViewGuidePage(it)
            binding?.run {
                when (it) {
                    0, 1, 3 -> {
                        this.fullscreenAd.visibility = View.GONE
                        // 隐藏全屏广告
                        this.fullscreenAd.visibility = View.GONE

                        // Three dots stand for the three text pages: page 0 lights the first, 1
                        // the second, 3 the third.
                        this.point.isSelected = if (it == 0) true else false
                        this.point2.isSelected = if (it == 1) true else false
                        this.point3.isSelected = if (it == 3) true else false
                        this.point.requestLayout()
                        this.point2.requestLayout()
                        this.point3.requestLayout()
                        val f = introductoryDates[it]
                        ImageLoader.with(this.back).load(f.image).into(this.back)
                        this.title.text = getString(f.title)
                        this.content.text = getString(f.content)
                        // Pages with an ad slot attach a bottom-ad listener for that slot; pages
                        // without one detach it and hide the ad container so a previous page's ad
                        // does not stay visible.
                        val nativeAdPosition = f.nativeAdPosition
                        if (nativeAdPosition != null) {
                            if (it == 0) {
                                AdImpressionReporter.fireNativeGuidePage1Trigger()
                            } else if (it == 3) {
                                AdImpressionReporter.fireNativeGuidePage3Trigger()
                            }
                            NativeAdManager.addListener(nativeAdPosition, BottomAdCallback(it, this))
                        } else {
                            NativeAdManager.removeListener()
                            this.bottomAd?.visibility = View.GONE
                        }
                    }


                    // The full-screen ad page drops the bottom-ad listener and hands the
                    // fullscreen container to the full-screen ad manager.
                    2 -> {
                        NativeAdManager.removeListener()
                        //导航页3为原生广告页面（全屏显示）
                        AdImpressionReporter.fireFullNativeGuidePageTrigger()
                        FullScreenNativeAdManager.showFullNativeAd(
                            this.fullscreenAd,
                            FullNativeAdCallback(this, this@IntroductoryActivity)
                        )
                    }


                    // The purchase page hides all introduction controls and shows the subscription
                    // panel.
                    4 -> {
                        //购买页
                        NativeAdManager.removeListener()
                        this.fullscreenAd.visibility = View.GONE
                        val f = introductoryDates[it]
                        ImageLoader.with(this.back).load(f.image).into(this.back)
                        this.title.visibility = View.GONE
                        this.content.visibility = View.GONE
                        this.next.visibility = View.GONE
                        this.point.visibility = View.GONE
                        this.point2.visibility = View.GONE
                        this.point3.visibility = View.GONE
                        this.sub.root.visibility = View.VISIBLE
                        this.bottomAd?.visibility = View.GONE
                        // A spinner is still visible only if that product's details have not
                        // arrived yet, so the rotation is started only then; the sku observers
                        // cancel it when the data lands.
                        if (this.sub.subscribeLifetimeButton.loading.visibility == View.VISIBLE) {
                            buttonLifetimeLoadingAnimator.start()
                        }
                        if (this.sub.subscribeButton.loading.visibility == View.VISIBLE) {
                            buttonLoadingAnimator.start()
                        }
                    }
                }
                // Every time page 0 is shown, the guide pair is replaced by the remote config's
                // guide when one exists, and both products are reloaded so the buttons match it.
                if (it == 0) {
                    RemoteAdConfig.subscriptionConfig()?.let { config ->
                        guideSkus = config.guide
                    }
                    startLoadGuideSku()
                }
            }
        }
    }

    private fun startLoadGuideSku() {
        loadSku1()
        loadSku2()
    }


    /**
     * Stores the pro state in the shared view model first; on success it shows a toast and leaves
     * for the main screen, otherwise it shows a warning and stays on the page.
     */
    internal fun successPurchase(isFulfil: Boolean) {
        fireTVViewModel.setUserPro(isFulfil)
        if (isFulfil) {
            FireTvSuccessToast(
                this,
                resources.getString(R.string.fire_tv_subscribe_success)
            ).show()
            enterMain()
        } else {
            FireTvWarningToast(
                this,
                resources.getString(R.string.fire_tv_subscribe_failed)
            ).show()
        }
    }

    internal fun trackPurchase(purchase: Purchase) {
        AdImpressionReporter.trackPurchase(mPurchaseName, product, purchase)
    }

    /**
     * Only the first purchase in the list is handled, and an empty or null list is ignored. Its
     * first product id is compared with sku1 to choose the branch. Both branches confirm and track
     * the purchase; only the non-sku1 branch also sends the activation events. For example, with
     * the defaults, "fire_tv_remote_lifetime_premium_19.99" does not equal
     * "fire_remote_yearly_sub_15.99", so a lifetime purchase takes the second branch.
     */
    internal fun confirmPurchase(
        success: Boolean,
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

        val companion = this@IntroductoryActivity
        companion.lifecycleScope.launch() {
            if (purchases.isNullOrEmpty()) return@launch
            val first = purchases.first()
            val isSub = companion.guideSkus.sku1?.sku == first.products.first()
            if (isSub) {
                val confirmed = singleConfirmPurchase(first)
                if (confirmed) {
                    trackPurchase(first)
                    companion.successPurchase(true)
                } else {
                    companion.successPurchase(false)
                }
            } else {
                val confirmed = singleConfirmPurchase(first)
                if (confirmed) {
                    trackPurchase(first)
                    eventPurchaseSuccess()
                    companion.successPurchase(true)
                } else {
                    companion.successPurchase(false)
                }
            }
        }

    }

    /**
     * Turns BillingManager's callback-based confirmation into a suspending call that resumes with
     * true only when the response code is OK and false for any other code.
     */
    internal suspend fun singleConfirmPurchase(purchase: Purchase): Boolean = suspendCoroutine<Boolean> {
        BillingManager.confirmPurchase(purchase) { response ->
            it.resumeWith(Result.success(response.responseCode == BillingClient.BillingResponseCode.OK))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityIntroductoryBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Edge-to-edge drawing puts content under the system bars, so the root view is padded by
        // their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        fireTVViewModel.showSubscribeSplash()

        // Default pair: a yearly subscription as sku1 and a one-time lifetime product as sku2.
        guideSkus = GuideSkus(
            Sku(getString(R.string.fire_tv_subscribe_start_free_trial), "fire_remote_yearly_sub_15.99", "", false, 365),
            Sku(getString(R.string.fire_tv_subscribe_lifetime), "fire_tv_remote_lifetime_premium_19.99", is_inapp = true)
        )

        // Observers are attached before the click handlers and before any page change they would
        // react to.
        observe()
        initView()
        fitContinueButton()
    }


    /**
     * Detaches from the billing and ad managers and empties the bottom ad container before
     * dropping the binding, so no manager callback reaches a destroyed view.
     */
    override fun onDestroy() {
        BillingManager.removePurchasesListener(purchasesListener)
        binding?.bottomAd?.run {
            removeAllViews()
        }

        NativeAdManager.removeListener()
        binding = null
        super.onDestroy()
    }

    private fun fitContinueButton() {
    }
}
