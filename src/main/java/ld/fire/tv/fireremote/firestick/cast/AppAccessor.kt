/*
 * Gives one global access point to state kept in FireTVApplication's companion: consent and
 * per-day ad gating, the lazily created view model and device scanner, named preference caches,
 * the first-open-day check, ad id storage, and a background IP and country lookup. The view model
 * is created on the first read of androidViewModel and reused after that. discovery depends on it,
 * and both need the application instance to be set first. initAdmob hands an AdMobInitListener to
 * the view model, which later calls back into this object.
 */
package ld.fire.tv.fireremote.firestick.cast

import androidx.lifecycle.ViewModelProvider
import app.ads.RemoteAdConfig
import app.dlna.AdSpace
import best.ldyt.ad_google.ConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ld.fire.tv.fireremote.firestick.cast.service.FireDeviceScanner
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.FormatUtils
import ld.fire.tv.fireremote.firestick.cast.utils.IpLookup
import ld.fire.tv.fireremote.firestick.cast.utils.PreferenceCache

object AppAccessor {
    /** 获取 ConsentManager */
    private val googleMobileAdsConsentManager: ConsentManager
        get() = FireTVApplication.Companion.googleMobileAdsConsentManager

    /**
     * Both the consent and daily-flag check for this space's id and the remote per-space switch
     * must pass. The id check runs first, so its logs appear even when the switch is off.
     */
    fun canLoadAd(adPosition: AdSpace): Boolean {
        return canLoadAd(adPosition.adSpaceId) && RemoteAdConfig.adSwitch(adPosition)
    }

    fun canLoadAd(adSpaceId: String): Boolean {
        val canRequestAds = canRequestAds()
        val canLoadAd =
            sharedPreferences.getBoolean("canLoadAd" + FormatUtils.getNowDay(), true)
        AppLogger.i("AdmobRepository canRequestAds:$canRequestAds cache:$canLoadAd")
        AppLogger.ad("canRequestAds:$canRequestAds cache:$canLoadAd")
        return canRequestAds && canLoadAd
    }

    /**
     * 判断是否可以请求广告。
     *
     * @return 判断是否可以请求广告。
     */
    fun canRequestAds(): Boolean {
        val canRequestAds = googleMobileAdsConsentManager.canRequestAds
        AppLogger.i("AdmobRepository canRequestAds:$canRequestAds")
        AppLogger.ad("canRequestAds:$canRequestAds")
        return canRequestAds
    }

    private fun getMmkv(): PreferenceCache {
        return FireTVApplication.Companion.mmkv
    }

    private val sharedPreferences: PreferenceCache
        /** 获取SharedPreferences */
        get() = FireTVApplication.Companion.sharedPreferences

    /**
     * 获取ViewModel
     *
     * @return ViewModel
     */
    val androidViewModel: FireTVViewModel
        get() {
            if (FireTVApplication.Companion.viewModel == null) {
                // Built through the AndroidViewModelFactory bound to the application and stored in
                // the companion, so later reads return the same instance.
                FireTVApplication.Companion.viewModel =
                    ViewModelProvider.AndroidViewModelFactory(application)
                        .create(FireTVViewModel::class.java)
            }
            return FireTVApplication.Companion.viewModel!!
        }

    /**
     * 获取Application
     *
     * @return Application
     */
    val application: FireTVApplication
        get() = FireTVApplication.Companion._application!!

    /** 按名称获取缓存，不存在时新建并缓存 */
    fun getCacheUtil(name: String): PreferenceCache {
        var cacheUtil: PreferenceCache? =
            FireTVApplication.Companion.cacheUtils[name]
        // On a miss a new cache is built for the name. The put below runs on hits too and rewrites
        // the same entry.
        if (cacheUtil == null) {
            cacheUtil = PreferenceCache(application, name)
        }
        FireTVApplication.Companion.cacheUtils.put(name, cacheUtil)
        return cacheUtil
    }

    val discovery: FireDeviceScanner
        get() {
            if (FireTVApplication.Companion.discovery == null) {
                // Built on first use with the shared view model, so this read also creates the
                // view model if it does not exist yet.
                FireTVApplication.Companion.discovery =
                    FireDeviceScanner(application, androidViewModel)
            }
            return FireTVApplication.Companion.discovery!!
        }

    /** 今天是否为首次打开的那一天 */
    fun isFirstOpenDay(): Boolean {
        // The Int.MAX_VALUE default means a key that was never written never matches today, so the
        // result is false.
        val first = getMmkv().getInt("first_open_day", Int.MAX_VALUE)
        // True only when the stored first-open day (an Int, as it is written) is today.
        val isFirstOpen = (FormatUtils.getNowDay().toInt() == first)
        return isFirstOpen
    }

    fun setAdId(adId: String?) {
        // A null id is stored as an empty string.
        FireTVApplication.Companion.adId = (adId ?: "")
    }

    /** 记录ip */
    fun getIP() {
        CoroutineScope(Dispatchers.IO).launch {
            // loadingIp stays true while the lookups run. It is cleared early once the first
            // service yields a country code.
            FireTVApplication.Companion.loadingIp.set(true)
            val myip = IpLookup.getIpFromMyip()
            if (myip != null) {
                AppLogger.i(
                    "users_country by myip country=" + myip.cc + " ip=" + myip.ip
                            + " countryName=" + myip.country
                )
                AdImpressionReporter.getUsersCountrySuccess("ip");
                val ipInfo = IpLookup.getIpInfoFromIpApi(myip.ip)
                if (ipInfo != null) {
                    AppLogger.i(
                        "users_country ipApi by myip " + " country=" + ipInfo.countryCode
                                + " ip=" + ipInfo.query
                                + " countryName=" + ipInfo.country
                    )
                }
                // The ip is recorded even when ip-api returns no country.
                FireTVApplication.Companion.ip = myip.ip
                if (ipInfo != null && ipInfo.countryCode != null) {
                    androidViewModel
                        .setCountryCodeByIp(ipInfo.countryCode)
                    FireTVApplication.Companion.loadingIp.set(false)
                }
            }
            // ipify is queried even after the first service succeeded, so its ip and any country
            // code it yields overwrite the earlier values.
            val ipify = IpLookup.getIpFromIpify()
            if (ipify != null) {
                AppLogger.i("users_country by ipify ip=" + ipify.ip)
                // Reports success here only when the first service returned nothing, so the event
                // is sent once per run.
                if (myip == null) {
                    AdImpressionReporter.getUsersCountrySuccess("ip");
                }
                val ipInfo = IpLookup.getIpInfoFromIpApi(ipify.ip)
                if (ipInfo != null) {
                    AppLogger.i(
                        "users_country ipApi by ipify" + " country=" + ipInfo.countryCode
                                + " ip=" + ipInfo.query
                                + " countryName=" + ipInfo.country
                    )
                }
                FireTVApplication.Companion.ip = ipify.ip
                if (ipInfo != null && ipInfo.countryCode != null) {
                    androidViewModel
                        .setCountryCodeByIp(ipInfo.countryCode)
                }
            }
            // Clears the flag on the paths where no country code was found.
            FireTVApplication.Companion.loadingIp.set(false)
        }
    }

    /** 初始化Admob */
    fun initAdmob() {
        androidViewModel.initAdMob(AdMobInitListener())
    }

}
