/*
 * Loads and shows AdMob app-open, interstitial and banner ads, and gates each load on a per-space
 * failure count kept in map. loadFailed raises that count, resetLoadFail zeroes it, and canReload
 * refuses once it reaches three or AppAccessor.canLoadAd says no. A loaded app-open ad and a
 * loaded interstitial are held in fields until something else uses them. Banners are cached by
 * space id until destoryAd or destoryAdForMainActivity destroys and removes them. showFullScreenAd
 * is a flag that callers set to keep the app-open ad from showing while another full-screen ad is
 * up.
 */
package fire.tv.fireremote.firestick.cast.ad

import app.dlna.AdSpace as AdUnitSpaces
import app.ads.AdConfig
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter as AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object AdRepository {

    /**
     * Set by showFullScreen and cleared by dismissFullScreen; while it is true, showAdIfAvailable
     * returns before calling show.
     */
    val showFullScreenAd = AtomicBoolean(false)
    /**
     * Space ids of native positions that reached three failures; once the set holds three ids,
     * canReload(AdUnitSpaces) refuses every native position, and a repeated id counts once.
     */
    private val failAdPosition = LinkedHashSet<String>()

   /**
    * A non-null value is what isAdAvailable treats as a ready ad.
    */
   internal var appOpenAd: AppOpenAd? = null
   /**
    * Makes loadAd return early while an app-open load is pending.
    */
   internal var isLoadingAppOpenAd = false
   var isShowingAppOpenAd = false

    /**
     * Failure count per space id; for example, after three insert-screen failures it holds 3, and
     * canReload then returns false until resetLoadFail sets it back to 0.
     */
    val map= mutableMapOf<String,Int>()
    /**
     * Lets getBanner hand back the same AdView for a position on repeat calls instead of
     * requesting a new one.
     */
    private val adBannerCache = mutableMapOf<String, AdView>()

   /**
 * Shows the ad if one isn't already showing.
 */
 fun showAdIfAvailable(
    activity: Activity
) {
    showAdIfAvailable(activity, EmptyAdShowListener())
}

   /**
 * Shows the ad if one isn't already showing.
 */
private fun showAdIfAvailable(
    activity: Activity,
    appOpenAdShowListener: AdCompleteListener
) {
    // This uses >= 3 while loadAd uses > 3, so with exactly three failures nothing is shown, and
    // loadAd still goes on to loadOpenAd, where canReload rejects the request.
    val count = map[AdUnitSpaces.open.adSpaceId]
    if (count != null && count >= 3) {
        return
    }
    // If the app open ad is already showing, do not show the ad again.
    if (isShowingAppOpenAd) {
        AppLogger.i("The app open ad is already showing.")
        return
    }

    // If the app open ad is not available yet, invoke the callback then load the ad.
    if (!isAdAvailable) {
        AppLogger.i("The app open ad is not ready yet.")
        // The listener is told the show is complete even though nothing appeared, so the caller
        // can move on; a load then starts so an ad is ready next time.
        appOpenAdShowListener.onShowAdComplete()
        loadAd(activity.application)
        return
    }

    // Set the fullScreenContentCallback and show the ad.
    appOpenAd?.fullScreenContentCallback = AppOpenFullScreenCallback(appOpenAdShowListener)
    if(showFullScreenAd.get()){
        return
    }
    // The trigger is reported only when show is actually reached.
    AdImpressionReporter.firetvStarappUserTrigger()
    appOpenAd?.show(activity)
}

   /** Check if ad exists and can be shown. */
 private val isAdAvailable: Boolean
    get() = appOpenAd != null

   /**
 * Load an open app ad.
 *
 * @param context the context used to load the ad
 * @param callback the listener to be notified when an app open ad is loaded
 */
 fun loadOpenAd(
    context: Context,
    callback: AppOpenAd.AppOpenAdLoadCallback
) {
    // Gates on the failure count and AppAccessor.canLoadAd before the request is counted.
    if (!canReload(AdUnitSpaces.open)) {
        return
    }
    // The request is counted only after the gate passes; loadTime is passed to
    // AppOpenLoadCallback.
    AdImpressionReporter.firetvStarappRequest()
    AppLogger.e("AdmobRepository startAdLoad")
    val loadTime = System.currentTimeMillis()
    val request = AdRequest.Builder().build()
    AppOpenAd.load(
        context,
        AdConfig.INSTANCE.openUnitID,
        request,
        AppOpenLoadCallback(loadTime,callback)
    )
}

   fun loadAd(context: Context) {
    // Returns when a load is pending or an ad is already held.
    if (isLoadingAppOpenAd || isAdAvailable) {
        return
    }
    val count = map[AdUnitSpaces.open.adSpaceId]
    if (count != null && count > 3) {
        return
    }
    // Set before waiting for SDK initialization, so calls that arrive in the meantime return at
    // the first check.
    isLoadingAppOpenAd = true
    AppAccessor.androidViewModel.initAdMob { initializationStatus ->
        // 获取当前系统状态，查看广告的初始化情况
        val statusMap = initializationStatus.adapterStatusMap
        if (statusMap.isNotEmpty()) {
            AppLogger.i(
                "initializeMobileAdsSdk:" + GsonUtil.formatObjectToString(
                    initializationStatus.adapterStatusMap
                )
            )
        }
        loadOpenAd(context, OpenAdLoadCallback(context))
    }
}

  private fun   saveBanner( adPosition: AdUnitSpaces,  adView: AdView){

      adBannerCache[adPosition.adSpaceId]=adView

  }

   var mInterstitialAd: InterstitialAd? = null

   var loadingInsertAd = false
    /**
     * The checks run in this order: failure count and canLoadAd, then an ad already loaded, then a
     * load in flight. failCount counts failures within one retry chain started with 0.
     */
    fun loadInsertAd(context: Context,failCount:Int=0) {

        if (!canReload(AdUnitSpaces.insertScreen)) {
            return
        }
        if (mInterstitialAd!=null) {
            return
        }
        if (loadingInsertAd){
            return
        }
        loadingInsertAd=true
        AdImpressionReporter.fireTotalInterstitialRequest()
        CoroutineScope(Dispatchers.Main).launch {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                AdConfig.INSTANCE.insertUnit,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Example: the first failure with failCount 0 gives 1 and retries after 3
                        // s with 1; the failure that makes count 3 ends the chain.
                        val count = failCount + 1
                        AppLogger.i("$adError --Failed count: $count")
                        AdImpressionReporter.interstitialRequestFailed()
                        // Cleared before the delayed retry, so the retry's loadInsertAd call gets
                        // past the loading check.
                        loadingInsertAd=false
                        // This also raises the shared count, so canReload stops the retry chain
                        // once the insert-screen space reaches three failures.
                        loadFailed( AdUnitSpaces.insertScreen)
                        mInterstitialAd = null
                        if (count >= 3) {
                            return
                        }
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(3000)
                            loadInsertAd(context, count)
                        }
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        AdImpressionReporter.interstitialRequestFulFilled()
                        mInterstitialAd = interstitialAd
                        // A success zeroes the insert-screen count, so later loads pass canReload
                        // again.
                        resetLoadFail(AdUnitSpaces.insertScreen)
                        loadingInsertAd=false
                    }
                })
        }

    }
    fun showFullScreen(){
        showFullScreenAd.set(true)
    }
    fun dismissFullScreen(){
        showFullScreenAd.set(false)
    }

    fun hasFullScreen():Boolean{
        return showFullScreenAd.get()
    }


   fun loadFailed( adPosition: AdUnitSpaces){
        // A missing count starts at 0, and the prefix increment inside the log message is what
        // raises it before it is stored, for example from null to 1.
        var count = map[adPosition.adSpaceId]
        if (count == null) {
            count = 0
        }

        AppLogger.i("AdmobRepository " + adPosition.adSpaceId + " requestFail " + ++count)
        map[adPosition.adSpaceId] = count

        // A native position is recorded once its count reaches three.
        if (adPosition.isNative && count >= 3) {
            failAdPosition.add(adPosition.adSpaceId)
        }
    }

    fun resetLoadFail( spaceId:String){
        map[spaceId]=0
        AppLogger.i("AdmobRepository $spaceId resetLoadFail")
        AppLogger.ad("$spaceId resetLoadFail")

    }

    /**
     * This overload checks only the count and AppAccessor.canLoadAd(spaceId); it does not consult
     * the set of failed native positions.
     */
    fun canReload( spaceId: String):Boolean{
        var result=false
        var count = map[spaceId]
        if(count==null)
            count=0
        if(count<3){
            if(AppAccessor.canLoadAd(spaceId)){
                result=true
            }
        }
        AppLogger.i("AdmobRepository $spaceId canReload:$result")
        AppLogger.ad("$spaceId canReload:$result")
        return result
    }

    fun canReload( adPosition: AdUnitSpaces):Boolean{
        var result=false
        var count = map[adPosition.adSpaceId]
        if(count==null)
            count=0
        // Native positions stop reloading once three of them have failed
        if(adPosition.isNative && failAdPosition.size>=3){
            return false
        }
        // Fewer than three failures is required before AppAccessor is asked.
        if(count<3){
            if(AppAccessor.canLoadAd(adPosition)){
                result=true
            }
        }
        AppLogger.i("AdmobRepository ${adPosition.adSpaceId} canReload:$result")
        AppLogger.ad("${adPosition.adSpaceId} canReload:$result")
        return result
    }

    fun  resetLoadFail( adPosition: AdUnitSpaces){
        map[adPosition.adSpaceId]=0
        AppLogger.i("AdmobRepository " + adPosition.adSpaceId + " resetLoadFail")
        AppLogger.ad("${adPosition.adSpaceId} resetLoadFail")

    }
    /**
     * Returns null when canReload refuses, even if a banner for the position is cached; otherwise
     * it returns the cached view without reloading, or it creates a new one, starts its load and
     * caches it.
     */
    fun getBanner(activity:Activity,adPosition: AdUnitSpaces, adSize: AdSize, needCache:Boolean=true):AdView?{
       if(canReload(adPosition)) {
           var adView = adBannerCache[adPosition.adSpaceId]
           if (adView != null) {
               return adView
           }
           adView = AdView(activity)
           adView.adSize = adSize
           // Paid events report revenue under this position's space id.
           adView.setOnPaidEventListener { adValue ->
               adRevenue(adPosition, adValue)
           }
           adView.adUnitId = AdConfig.INSTANCE.bannerUnitId

           // Only requests for the remote banner are counted.
           if (adPosition.adSpaceId == AdUnitSpaces.remoteBanner.adSpaceId) {
               AdImpressionReporter.firetvRemoteBannerRequest()
           }
           // Create ad request.
           val adRequest = AdRequest.Builder().build()

           // Start loading the ad in the background.
           adView.loadAd(adRequest)
           // With needCache false, the caller alone holds the view, and destoryAd cannot reach it.
           if(needCache){
               saveBanner(adPosition,adView)
           }
           return adView
       }
        return null
    }
    /**
     * Destroys and removes the cached banner, so the next getBanner call for the position builds a
     * new one.
     */
    fun destoryAd( adPosition: AdUnitSpaces){
        val adView=adBannerCache[adPosition.adSpaceId]
        adView?.destroy()
        adBannerCache.remove(adPosition.adSpaceId)
    }

    /**
     * Does the same as destoryAd for the remote and setting banners.
     */
    fun destoryAdForMainActivity(){
        val list=listOf<AdUnitSpaces>(AdUnitSpaces.remoteBanner,AdUnitSpaces.settingBanner)

        list.map {
            adPosition ->
            val adView=adBannerCache[adPosition.adSpaceId]
            adView?.destroy()
            adBannerCache.remove(adPosition.adSpaceId)
        }


    }

    /**
     * The attempt number is ignored; the delay is always 2000 ms.
     */
    fun getRetryDelay(attempt: Int): Long {
        val delay = 2000L // Delay in milliseconds
        AppLogger.e( "AdmobRepository Retrying in $delay milliseconds")
        return delay
    }

    internal fun adRevenue(
        adPosition: AdUnitSpaces,
        adValue: AdValue
    ) {
        // Revenue is forwarded keyed by the position's space id.
        val right = adPosition.adSpaceId
        AdImpressionReporter.adRevenue(right, adValue)
    }
}
