/*
 * Keeps one preloaded AdMob native ad in memory, hands ads to a single registered listener, and
 * binds native ads into several inflated layouts. Requests go through loadNativeAd, and the
 * AdLoader built in init answers through onNativeAdLoaded. That callback caches the ad in nativeAd
 * and, if a listener is waiting and nothing is paused, moves it to currentAd and delivers it.
 * Every delivery clears the cache and requests the next ad at once, so a fresh ad is often ready
 * for the next addListener call. The shared flags isPause, isLoading and hasShowAd gate loading
 * and delivery, and init has to run before any load.
 */
package fire.tv.fireremote.firestick.cast.ad

import app.dlna.AdSpace as AdUnitSpaces
import app.ads.AdConfig
import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutAdView2Binding
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutAdView3Binding
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutAdViewBinding
import ld.fire.tv.fireremote.firestick.cast.databinding.LayoutFullScreenNativeAdBinding
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.NativeAdHelper
import ld.fire.tv.fireremote.firestick.cast.utils.ResourceColors

object NativeAdManager {
    /**
     * Preloaded ad waiting to be shown. While it is non-null, loadNativeAd returns early, and
     * every handoff to the listener sets it back to null so the next request can start.
     */
    internal var nativeAd: NativeAd? = null
    /**
     * Ad currently given to the listener. It is destroyed when a newer ad replaces it or when the
     * listener is removed, and pause and resume drive its video.
     */
    internal var currentAd: NativeAd? = null
    /**
     * Main-dispatcher scope with no lifecycle owner, so jobs launched here run until they are
     * cancelled.
     */
    internal val scope = CoroutineScope(Dispatchers.Main)


    /**
     * Built from the Application passed to init. While it is still null, loadNativeAd sends no
     * request.
     */
    @SuppressLint("StaticFieldLeak")
    internal var adLoader: AdLoader? = null


    /**
     * True between pause and resume. While it is set, addListener and onNativeAdLoaded do not
     * deliver a cached ad, and the reload loop does not request one.
     */
    private val isPause = AtomicBoolean(false)
    /**
     * Set just before a request and cleared in onNativeAdLoaded, so repeated calls to loadNativeAd
     * cannot start a second request meanwhile.
     */
    internal var isLoading = AtomicBoolean(false)
    /**
     * True once an ad has been handed to the listener. Only addListener clears it, and only when
     * no cached ad exists, which lets the next loaded ad be delivered automatically.
     */
    internal val hasShowAd = AtomicBoolean(false)

    /**
     * Only one listener is held. addListener replaces any earlier one without notifying it.
     */
    internal var listener: NativeAdListener? = null
    /**
     * Placement recorded by addListener together with the listener.
     */
    internal var adPosition: AdUnitSpaces? = null


    /**
     * Handle to the loop started by startReload, kept so that a later call can cancel the previous
     * loop.
     */
    private var reloadJob: Job? = null

    // Restarts the background job that keeps requesting ads while none is shown
    internal fun startReload(){
        // Without a listener no loop is started, and any loop already running is left untouched.
        val listener = listener
        if(listener==null){
            return
        }
        // Only one reload loop runs at a time, because an active one is cancelled before the new
        // one replaces it.
        if(reloadJob!=null&& reloadJob!!.isActive){
            reloadJob?.cancel()
        }
        // scope runs on Dispatchers.Main, so loadNativeAd and unableToLoadAd are called on the main
        // thread here. It uses the listener captured on entry, not whatever listener is set later.
        reloadJob = scope.launch {
            // canRetry always returns true, so the loop ends only when the job is cancelled.
            while (canRetry()) {
                // Each pass waits first, so the first retry comes one full AUTO_RELOAD_TIME after
                // the call.
                delay(AppConfig.AUTO_RELOAD_TIME)
                if(isPause.get()){

                }else{
                    // After a delivery hasShowAd stays true, so the loop idles until addListener
                    // resets it with no cached ad. Then each tick calls loadNativeAd, which
                    // ignores the call while a load runs or an ad is cached, and also reports
                    // unableToLoadAd.
                    if(hasShowAd.get()){

                    }else{
                        loadNativeAd()
                        listener.unableToLoadAd()
                    }
                }
            }
        }
    }

    /**
     * Builds the single AdLoader. Its native-ad callback feeds onNativeAdLoaded, and its ad
     * listener is a NativeAdListener3.
     */
    fun init(application: Application){
        adLoader =

            AdLoader.Builder(application, AdConfig.INSTANCE.nativeAdUnitID)
                .forNativeAd { ad -> onNativeAdLoaded(ad) }
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .withAdListener(NativeAdListener3())
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
    }

    /**
     * Fixed at true, which makes the startReload loop unbounded.
     */
    internal fun canRetry():Boolean{
        return true
    }
    /**
     * Registers listener as the sole receiver. With no cached ad, it clears hasShowAd, starts a
     * request and reports unableToLoadAd at once, so the ad arrives later through
     * onNativeAdLoaded. With a cached ad and no pause, it delivers that ad immediately. When
     * paused, the ad stays cached and nothing is delivered.
     */
    fun addListener(adPosition: AdUnitSpaces, listener:NativeAdListener){
        this.adPosition = adPosition
        this.listener = listener
        val nativeAdVar = nativeAd
        if(nativeAdVar ==null){
            hasShowAd.set(false)
            loadNativeAd()
            listener.unableToLoadAd()
        }else{
            if(isPause.get()){

            }else{
                // The new ad is passed on first, and only afterwards is the old currentAd
                // destroyed and replaced.
                listener.loadAdToView(nativeAdVar)
                currentAd?.let {
                    it.destroy()
                    AppLogger.ad("$it destroy")
                }
                currentAd = this.nativeAd

                // Clearing the cache before loadNativeAd is required, because loadNativeAd returns
                // early while nativeAd is non-null.
                this.nativeAd = null
                hasShowAd.set(true)
                loadNativeAd()
                // Starts or restarts the reload loop with this listener.
                startReload()
            }
        }
    }

    /**
     * Because the listener must match, a listener that a later addListener already replaced cannot
     * clear or destroy the newer listener's ad.
     */
    fun removeListener(listener: NativeAdListener){
        if(this.listener==listener){
            currentAd?.let {
                it.destroy()
                AppLogger.ad("$it destroy")
            }
            currentAd = null
            this.listener = null
        }
    }
    /**
     * Unconditional variant: it destroys the shown ad and drops whatever listener is registered.
     * The cached nativeAd and the reload job are left as they are.
     */
    fun removeListener(){
        currentAd?.let {
            it.destroy()
            AppLogger.ad("$it destroy")
        }
        currentAd = null
        this.listener = null
    }

    /**
     * Runs on the main dispatcher after onNativeAdLoaded has already set currentAd. It reads the
     * listener again, so if the listener was removed in between, loadAdToView is skipped, yet
     * hasShowAd still becomes true and the next ad is still requested.
     */
    private fun LoadNativeAdToViewCoroutine(nativeAd: NativeAd){
        val listener1 = listener
        if(listener1!=null){
            listener1.loadAdToView(nativeAd)
        }

        // Clearing the cache again keeps loadNativeAd from returning early on a cached ad.
        this.nativeAd = null
        hasShowAd.set(true)
        loadNativeAd()
        startReload()

    }
    /**
     * Shows ad full-screen inside frame, replacing its children. The close button runs onDismiss
     * and then destroys this ad, apart from the currentAd handling.
     */
    fun showFullNativeAd(ad: NativeAd, frame: FrameLayout, onDismiss: () -> Unit) {
        // Inflated without attaching, so addView below adds the layout exactly once.
        val layout = LayoutFullScreenNativeAdBinding.inflate(LayoutInflater.from(frame.context), frame, false)


        layout.close.setOnClickListener {
            onFullScreenCloseClicked( onDismiss, ad, it)
        }
        frame.removeAllViews()

        showNativeAd(frame.resources, ad, layout)

        frame.addView(layout.root)
    }
    /**
     * Makes frame visible, binds the ad into the LayoutAdView2 layout, and only then swaps frame's
     * content for it.
     */
    fun showNativeAd(frame: FrameLayout, nativeAd: NativeAd) {
        frame.isVisible = true
        val layout = LayoutAdView2Binding.inflate(LayoutInflater.from(frame.context), frame, false)
        showNativeAd(frame.resources, nativeAd, layout)
        frame.removeAllViews()
        frame.addView(layout.root)

    }
    /**
     * Same steps as the overload above, but with the LayoutAdView3 layout.
     */
    fun showNativeAd3(frame: FrameLayout, nativeAd: NativeAd) {
        frame.isVisible = true

        val layout = LayoutAdView3Binding.inflate(
            LayoutInflater.from(frame.context), frame, false
        )


        showNativeAd(frame.resources, nativeAd, layout)
        frame.removeAllViews()
        frame.addView(layout.root)

    }
    /**
     * Starts at most one request: it returns while a request is in flight or while an unshown ad
     * is cached. The request counter is reported before loadAd is called, even when adLoader is
     * null.
     */
    fun loadNativeAd(){
        if(isLoading.get()){
            return
        }
        if(nativeAd!=null){
            return
        }
        isLoading.set(true)

        AdImpressionReporter.fireTotalNativeRequest()
        adLoader?.loadAd(AdRequest.Builder().build())
    }


    /**
     * Success path of the AdLoader. The ad is cached first and isLoading is cleared. It is
     * delivered at once only when not paused, nothing has been shown yet and a listener exists;
     * otherwise it waits in nativeAd for addListener.
     */
    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdImpressionReporter.fireTotalNativeRequestSuccess()
        // Revenue listener is attached before display, so paid events for this ad are reported
        // under the NativeAd position.
        nativeAd.setOnPaidEventListener { adValue ->
            adRevenue("NativeAd", adValue)
        }
        AdRepository.resetLoadFail("NativeAd")
        this.nativeAd = nativeAd
        isLoading.set(false)
        // Example: after addListener found no cached ad, hasShowAd is false, so the ad loaded in
        // response is delivered here. Once an ad is shown, later loads just stay cached.
        if(!isPause.get() && !hasShowAd.get() && listener!=null){
            currentAd?.let {
                it.destroy()
                AppLogger.ad("$it destroy")
            }
            currentAd = nativeAd
            // The cache is cleared synchronously, so addListener cannot deliver this same ad while
            // the coroutine is pending.
            this.nativeAd = null
            scope.launch(Dispatchers.Main) {
                LoadNativeAdToViewCoroutine(nativeAd)
            }
        }
    }
    private fun adRevenue(position: String, adValue: AdValue) {
        AdImpressionReporter.adRevenue(position, adValue)
    }


    /**
     * Binds into LayoutAdView3. The asset views are registered on the NativeAdView before
     * setNativeAd so the SDK can attach to them. Then text, icon, stars and media are filled in,
     * the headline goes to adName, and adNameView is hidden.
     */
    fun showNativeAd(resources: Resources, nativeAd: NativeAd, layout: LayoutAdView3Binding) {
        layout.root.visibility = View.VISIBLE
        layout.ad.iconView = layout.adIcon
        layout.ad.headlineView = layout.adName
        layout.ad.callToActionView = layout.adAction
        layout.ad.mediaView = layout.adMedia

        layout.ad.setNativeAd(nativeAd)


        layout.adAda.isVisible = true

        layout.adAction.setEnabled(true)
        layout.adName.setBackgroundResource(R.drawable.ad_name_background_enable_true)


        layout.adName.text = nativeAd.headline
        layout.adIcon.isVisible = true




        layout.adNameView.isVisible = false

        // A missing call-to-action is made INVISIBLE rather than GONE, so the button still takes
        // up its space in the layout.
        if (nativeAd.callToAction == null) {
            layout.adAction.visibility = View.INVISIBLE
        } else {
            layout.adAction.visibility = View.VISIBLE
            layout.adAction.text = nativeAd.callToAction
        }



        // Without an icon, the card gets the loading color. With one, the icon is loaded, and the
        // card's final background is transparent because that color is set last.
        if (nativeAd.icon == null) {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_loading_color
                )
            )
        } else {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_icon_color
                )
            )
            NativeAdHelper.loadNativeIcon(nativeAd.icon!!,  layout.adIcon)
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    android.R.color.transparent
                )
            )
            layout.adIconCard.isVisible = true
        }

        // With no rating, all five stars are hidden but keep their space.
        if (nativeAd.starRating == null) {
            layout.star.isInvisible = true
            layout.star2.isInvisible = true
            layout.star3.isInvisible = true
            layout.star4.isInvisible = true
            layout.star5.isInvisible = true

        } else {
            // Each star i starts as ad_star3, becomes ad_star2 at rating >= i - 0.5, and becomes
            // ad_star at rating >= i. Example: 3.7 gives stars 1 to 3 ad_star, star 4 ad_star2 and
            // star 5 ad_star3.
            AppLogger.ad("nativeAd starRating ${nativeAd.starRating}")
            layout.star.setImageResource(R.mipmap.ad_star3)
            layout.star2.setImageResource(R.mipmap.ad_star3)
            layout.star3.setImageResource(R.mipmap.ad_star3)
            layout.star4.setImageResource(R.mipmap.ad_star3)
            layout.star5.setImageResource(R.mipmap.ad_star3)

            if (nativeAd.starRating!! >= 0.5) {
                layout.star.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 1.0) {
                layout.star.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 1.5) {
                layout.star2.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 2.0) {
                layout.star2.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 2.5) {
                layout.star3.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 3.0) {
                layout.star3.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 3.5) {
                layout.star4.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 4.0) {
                layout.star4.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 4.5) {
                layout.star5.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 5.0) {
                layout.star5.setImageResource(R.mipmap.ad_star)
            }
        }





        // Media is set to GONE when absent, unlike the call-to-action, so the media area
        // collapses.
        if (nativeAd.mediaContent != null) {
            layout.adMedia.setMediaContent(nativeAd.mediaContent)
            layout.adMedia.visibility = View.VISIBLE
        } else {
            layout.adMedia.visibility = View.GONE
        }

    }

    /**
     * Same steps as the LayoutAdView3 overload, but the NativeAdView is the layout root itself and
     * there is no adAda or adNameView to toggle.
     */
    fun showNativeAd(resources: Resources, nativeAd: NativeAd, layout: LayoutAdView2Binding) {
        layout.root.visibility = View.VISIBLE
        layout.root.iconView = layout.adIcon
        layout.root.headlineView = layout.adName
        layout.root.callToActionView = layout.adAction
        layout.root.mediaView = layout.adMedia

        layout.root.setNativeAd(nativeAd)

        layout.adAction.setEnabled(true)
        layout.adName.setBackgroundResource(R.drawable.ad_name_background_enable_true)


        layout.adName.text = nativeAd.headline
        layout.adIcon.isVisible = true



        if (nativeAd.callToAction == null) {
            layout.adAction.visibility = View.INVISIBLE
        } else {
            layout.adAction.visibility = View.VISIBLE
            layout.adAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_loading_color
                )
            )
        } else {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_icon_color
                )
            )
            NativeAdHelper.loadNativeIcon(nativeAd.icon!!,  layout.adIcon)
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    android.R.color.transparent
                )
            )
            layout.adIconCard.isVisible = true
        }

        if (nativeAd.starRating == null) {
            layout.star.isInvisible = true
            layout.star2.isInvisible = true
            layout.star3.isInvisible = true
            layout.star4.isInvisible = true
            layout.star5.isInvisible = true

        } else {
            // Star thresholds match the other overloads; only the log call differs.
            AppLogger.i("nativeAd starRating ${nativeAd.starRating}")
            layout.star.setImageResource(R.mipmap.ad_star3)
            layout.star2.setImageResource(R.mipmap.ad_star3)
            layout.star3.setImageResource(R.mipmap.ad_star3)
            layout.star4.setImageResource(R.mipmap.ad_star3)
            layout.star5.setImageResource(R.mipmap.ad_star3)

            if (nativeAd.starRating!! >= 0.5) {
                layout.star.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 1.0) {
                layout.star.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 1.5) {
                layout.star2.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 2.0) {
                layout.star2.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 2.5) {
                layout.star3.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 3.0) {
                layout.star3.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 3.5) {
                layout.star4.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 4.0) {
                layout.star4.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 4.5) {
                layout.star5.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 5.0) {
                layout.star5.setImageResource(R.mipmap.ad_star)
            }
        }



        if (nativeAd.mediaContent != null) {
            layout.adMedia.setMediaContent(nativeAd.mediaContent)
            layout.adMedia.visibility = View.VISIBLE
        } else {
            layout.adMedia.visibility = View.GONE
        }

    }

    /**
     * Destroys only the ad passed to showFullNativeAd; currentAd and nativeAd are not touched.
     */
    private fun onFullScreenCloseClicked(onDismiss: () -> Unit, ad: NativeAd, it: View) {
        onDismiss.invoke()
        ad.destroy()
        AppLogger.ad("$ad destroy")
    }


    /**
     * Registers a body view instead of a media view, and fills only headline, body, call-to-action
     * and icon, with no stars or media.
     */
    fun showNativeAd(resources: Resources, nativeAd: NativeAd, layout: LayoutAdViewBinding) {
        layout.root.visibility = View.VISIBLE
        layout.ad.iconView = layout.adIcon
        layout.ad.headlineView = layout.adName
        layout.ad.callToActionView = layout.adAction
        layout.ad.bodyView = layout.adBody

        layout.ad.setNativeAd(nativeAd)


        layout.adBody.text = nativeAd.body
        layout.adAction.setEnabled(true)
        layout.adName.setBackgroundResource(R.drawable.ad_name_background_enable_true)


        layout.adName.text = nativeAd.headline
        layout.adIcon.isVisible = true







        if (nativeAd.callToAction == null) {
            layout.adAction.visibility = View.INVISIBLE
        } else {
            layout.adAction.visibility = View.VISIBLE
            layout.adAction.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_loading_color
                )
            )


        } else {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_icon_color
                )
            )
            NativeAdHelper.loadNativeIcon(nativeAd.icon!!, layout.adIcon)
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    android.R.color.transparent
                )
            )
            layout.adIconCard.isVisible = true
        }
    }
    /**
     * Full-screen binding: it registers icon, headline, call-to-action, media and body views, then
     * fills them the same way as the other overloads.
     */
    fun showNativeAd(resources: Resources, nativeAd: NativeAd, layout: LayoutFullScreenNativeAdBinding) {
        layout.root.visibility = View.VISIBLE
        layout.ad.iconView = layout.adIcon
        layout.ad.headlineView = layout.adName
        layout.ad.callToActionView = layout.adAction
        layout.ad.mediaView = layout.adMedia
        layout.ad.bodyView = layout.adBody

        layout.ad.setNativeAd(nativeAd)
        layout.adAction.setEnabled(true)
        layout.adName.setBackgroundResource(R.drawable.ad_name_background_enable_true)
        layout.adName.text = nativeAd.headline
        layout.adIcon.isVisible = true
        layout.adBody.text = nativeAd.body
        if (nativeAd.callToAction == null) {
            layout.adAction.visibility = View.INVISIBLE
        } else {
            layout.adAction.visibility = View.VISIBLE
            layout.adAction.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_loading_color
                )
            )


        } else {
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    R.color.fire_tv_ad_icon_color
                )
            )
            NativeAdHelper.loadNativeIcon(nativeAd.icon!!, layout.adIcon)
            layout.adIconCard.setCardBackgroundColor(
                ResourceColors.getColor(
                    resources,
                    android.R.color.transparent
                )
            )
            layout.adIconCard.isVisible = true
        }

        if (nativeAd.starRating == null) {
            layout.star.isInvisible = true
            layout.star2.isInvisible = true
            layout.star3.isInvisible = true
            layout.star4.isInvisible = true
            layout.star5.isInvisible = true

        } else {
            AppLogger.ad("nativeAd starRating ${nativeAd.starRating}")
            layout.star.setImageResource(R.mipmap.ad_star3)
            layout.star2.setImageResource(R.mipmap.ad_star3)
            layout.star3.setImageResource(R.mipmap.ad_star3)
            layout.star4.setImageResource(R.mipmap.ad_star3)
            layout.star5.setImageResource(R.mipmap.ad_star3)

            if (nativeAd.starRating!! >= 0.5) {
                layout.star.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 1.0) {
                layout.star.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 1.5) {
                layout.star2.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 2.0) {
                layout.star2.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 2.5) {
                layout.star3.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 3.0) {
                layout.star3.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 3.5) {
                layout.star4.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 4.0) {
                layout.star4.setImageResource(R.mipmap.ad_star)
            }

            if (nativeAd.starRating!! >= 4.5) {
                layout.star5.setImageResource(R.mipmap.ad_star2)
            }
            if (nativeAd.starRating!! >= 5.0) {
                layout.star5.setImageResource(R.mipmap.ad_star)
            }
        }





        if (nativeAd.mediaContent != null) {
            layout.adMedia.setMediaContent(nativeAd.mediaContent)
            // Of all the bindings, only this one unmutes the video, and only when the media has a
            // video controller.
            nativeAd.mediaContent?.let {
                it.videoController?.let {
                    it.mute(false)
                }

            }
            layout.adMedia.visibility = View.VISIBLE
        } else {
            layout.adMedia.visibility = View.GONE
        }
    }

    /**
     * Stops delivery and reloading and pauses video on the shown ad. A cached nativeAd is kept.
     */
    fun pause(){
        isPause.set(true)

        currentAd?.mediaContent?.videoController?.pause()
    }
    /**
     * Clears the pause flag and resumes the shown ad's video. It does not deliver a cached ad by
     * itself.
     */
    fun resume(){
        isPause.set(false)

        currentAd?.mediaContent?.videoController?.play()
    }
}
