/*
 * Wraps the Google Mobile Ads SDK in a stateless object for setting up the SDK and its test and
 * debug settings, loading banner, interstitial, native and app open ads, and rendering a native ad
 * into a container. Each load method builds a new default AdRequest and returns its result only
 * through the callbacks or views the caller supplies, so the caller keeps every loaded ad. Nothing
 * is stored here except the log tag, which ConsentManager also uses for all its log output. The
 * native ad methods pair up: loadNativeAd or loadNativeAds hands the NativeAd to a listener, and
 * populateNativeAdViewDef draws that ad into a frame.
 */
package best.ldyt.ad_google

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentDebugSettings
import ld.fire.tv.fireremote.firestick.cast.R
import kotlin.jvm.internal.Ref

object AdManager {
    /**
     * Shared log tag, also used by every Log call in ConsentManager.
     */
    const val TAG = "AdGoogle"

    /**
     * Passes an empty completion listener, so the caller is never told when initialization
     * finishes; the overload below reports it.
     */
    fun main(applicationContext: Context) {
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(applicationContext) {}
    }

    fun main(applicationContext: Context, listener: OnInitializationCompleteListener) {
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(applicationContext, listener)
    }

    /**
     * The new configuration holds only these test device ids and applies to ad requests made after
     * this call.
     */
    fun debugDevice(testDeviceIds: List<String>) {
        // Sets an ad config with the given test device ids enabled.
        val configuration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
    }

    /**
     * The returned settings make the consent SDK act as if the device were in the EEA, so the
     * consent form can be tested outside it; each hashed id is added, and an empty list adds none.
     * The result is meant for the debugSettings parameter of ConsentManager.
     */
    fun getConsentDebugSettings(context: Context, testDeviceIds: List<String>): ConsentDebugSettings {
        val debugSettingsBuilder =
            ConsentDebugSettings.Builder(context)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        for (testDeviceId in testDeviceIds) {
            debugSettingsBuilder.addTestDeviceHashedId(testDeviceId)
        }
        return debugSettingsBuilder.build()
    }

    fun debugAdInspector(context: Context) {
        // The inspector's result is only printed to standard output; nothing reaches the caller.
        MobileAds.openAdInspector(context) { error -> println("openAdInspector $error") }
    }

    /**
     * Uses the ad unit and size already set on the AdView; load results go to whatever listener
     * the view has.
     */
    fun loadBanner(adView: AdView) {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * The loaded ad or the error is delivered only to loadCallback, so the caller must keep the ad
     * to show it later.
     */
    fun loadInterstitialAd(
        context: Context,
        adId: String, loadCallback: InterstitialAdLoadCallback
    ) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(context, adId, adRequest, loadCallback)
    }

    @Suppress("unused")
    private fun loadRewardedInterstitialAd(context: Context) {
    }

    private fun loadRewardedAd(activity: Activity, adUnitId: String) {
        val adRequest = AdRequest.Builder().build()
        val rewardedAd = Ref.ObjectRef<RewardedAd?>()

        // Load the rewarded ad.
        RewardedAd.load(activity, adUnitId, adRequest, RewardedLoadCallback(rewardedAd))

        // Inside the fullScreenCallbacks
        rewardedAd.element?.fullScreenContentCallback = FullScreenCallback(rewardedAd)
    }

    /**
     * nativeListener receives the loaded ad, while adListener receives load failures and other ad
     * events; startMuted controls whether video assets begin muted.
     */
    fun loadNativeAd(
        context: Context,
        adId: String,
        startMuted: Boolean,
        nativeListener: NativeAd.OnNativeAdLoadedListener,
        adListener: AdListener
    ) {
        val builder = AdLoader.Builder(context, adId)
        // The native listener must be registered before build(), because the loader is built from
        // the builder's state at that point.
        builder.forNativeAd(nativeListener)

        // Set ad options for the native ad
        val videoOptions =
            VideoOptions.Builder().setStartMuted(startMuted).build()
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)

        // Build the loader with listeners
        val adLoader =
            builder
                .withAdListener(adListener)
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Works like loadNativeAd but asks for adsTotal ads in one request, so nativeListener runs
     * once for each ad delivered, which can be fewer than adsTotal.
     */
    fun loadNativeAds(
        context: Context,
        adId: String,
        startMuted: Boolean,
        nativeListener: NativeAd.OnNativeAdLoadedListener,
        adListener: AdListener,
        adsTotal: Int
    ) {
        val builder = AdLoader.Builder(context, adId)
        builder.forNativeAd(nativeListener)

        // Set ad options for the native ad
        val videoOptions =
            VideoOptions.Builder().setStartMuted(startMuted).build()
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)

        // Build the loader with listeners
        val adLoader =
            builder
                .withAdListener(adListener)
                .build()

        adLoader.loadAds(AdRequest.Builder().build(), adsTotal)
    }

    @SuppressLint("CutPasteId", "InflateParams")
    fun populateNativeAdViewDef(context: Context, newAd: NativeAd?, adFrame: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, so the root's layout params from the XML are not applied until
        // adFrame.addView adds it.
        val adView = inflater.inflate(R.layout.ad_unified, null) as NativeAdView

        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // The headline is set even when it is null, which leaves the text empty instead of hiding
        // the view.
        adView.findViewById<TextView>(R.id.ad_headline)?.text = newAd?.headline
        newAd?.mediaContent?.let {
            adView.findViewById<MediaView>(R.id.ad_media)?.setMediaContent(it)
        }

        // Assets the ad does not provide are hidden.
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        if (newAd?.body == null) {
            bodyView?.visibility = View.INVISIBLE
        } else {
            bodyView?.visibility = View.VISIBLE
            bodyView?.text = newAd.body
        }
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        if (newAd?.callToAction == null) {
            callToActionView?.visibility = View.INVISIBLE
        } else {
            callToActionView?.visibility = View.VISIBLE
            callToActionView?.text = newAd.callToAction
        }
        val iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        // The icon uses GONE, unlike the other assets' INVISIBLE, so its space collapses instead
        // of staying reserved.
        if (newAd?.icon == null) {
            iconView?.visibility = View.GONE
        } else {
            iconView?.setImageDrawable(
                newAd.icon?.drawable
            )
            iconView?.visibility = View.VISIBLE
        }

        val priceView = adView.findViewById<TextView>(R.id.ad_price)
        if (newAd?.price == null) {
            priceView?.visibility = View.INVISIBLE
        } else {
            priceView?.visibility = View.VISIBLE
            priceView?.text = newAd.price
        }

        val storeView = adView.findViewById<TextView>(R.id.ad_store)
        if (newAd?.store == null) {
            storeView?.visibility = View.INVISIBLE
        } else {
            storeView?.visibility = View.VISIBLE
            storeView?.text = newAd.store
        }

        val starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
        if (newAd?.starRating == null) {
            starRatingView?.visibility = View.INVISIBLE
        } else {
            // starRating is a Double, so 4.5 becomes 4.5f; the 0f fallback applies only if the
            // value turns null between the check and this read.
            starRatingView?.rating =
                newAd.starRating?.toFloat() ?: 0f
            starRatingView?.visibility = View.VISIBLE
        }

        val advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
        if (newAd?.advertiser == null) {
            advertiserView?.visibility = View.INVISIBLE
        } else {
            advertiserView?.text = newAd.advertiser
            advertiserView?.visibility = View.VISIBLE
        }

        // Register the native ad with its view.
        if (newAd != null) {
            // Registration comes after every asset is filled, so the SDK sees the final content of
            // each view.
            adView.setNativeAd(newAd)
        }

        // Ensure that the parent view doesn't already contain an ad view.
        adFrame.removeAllViews()

        // Place the AdView into the parent.
        adFrame.addView(adView)
    }

    /**
     * The loaded app open ad or the error is delivered only to callback; showOpenAd displays it
     * later.
     */
    fun loadOpenAd(
        context: Context,
        adId: String,
        callback: AppOpenAd.AppOpenAdLoadCallback
    ) {
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adId,
            adRequest,
            callback
        )
    }

    /**
     * Shows the ad at once over the activity; any full-screen content callback must already be set
     * on the ad by the caller.
     */
    fun showOpenAd(ad: AppOpenAd, activity: Activity) {
        ad.show(activity)
    }
}
