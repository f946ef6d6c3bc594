/*
 * Reads ad, subscription and pricing settings from RemoteConfigManager on every call, logging each
 * value and caching nothing. Interstitial decisions come from one JSON string whose "interstitial"
 * object maps event keys to booleans or numbers. Pro-limit decisions come from another JSON string
 * whose "limited" array holds key/value entries matched against ClickPosition.position. Parse
 * failures are caught and replaced with fixed fallbacks: false or 0 for interstitials, true or 5
 * for pro limits, and null for the subscription guide. The only state kept between calls is three
 * one-shot flags that gate the first-cast interstitial for photo, video and audio.
 */
package app.ads

import best.ldyt.apm_firebase.RemoteConfigManager
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.ReplaceWith
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import app.dlna.AdSpace
import app.dlna.SubscriptionGuide
import org.json.JSONArray
import org.json.JSONObject

/**
 * Remote configuration for ads and subscriptions, read through [RemoteConfigManager].
 */

object RemoteAdConfig {

    /**
     * Each flag starts true and is cleared the first time its method grants an interstitial.
     * Nothing in this object sets a flag back to true, so once cleared, that method returns false
     * for the rest of the process.
     */
    private val _canShowInsertAdByPhoto: AtomicBoolean = AtomicBoolean(true)
    private val _canShowInsertAdByVideo: AtomicBoolean = AtomicBoolean(true)
    private val _canShowInsertAdByAudio: AtomicBoolean = AtomicBoolean(true)

    /**
     * The flag is tested first, so once it is cleared the remote config is no longer read. It is
     * cleared only when the first-cast switch is also on. If the remote value is false or
     * unparsable, the call returns false but leaves the flag set, so a later call can still
     * succeed.
     */
    fun canShowInsertAdByPhoto(): Boolean {
        if (_canShowInsertAdByPhoto.get() && firstClickCastSwitch()) {
            _canShowInsertAdByPhoto.set(false)
            return true
        }
        return false
    }

    /**
     * Same one-shot logic with its own flag, so consuming the photo flag leaves this one
     * untouched.
     */
    fun canShowInsertAdByVideo(): Boolean {
        if (_canShowInsertAdByVideo.get() && firstClickCastSwitch()) {
            _canShowInsertAdByVideo.set(false)
            return true
        }
        return false
    }

    fun canShowInsertAdByAudio(): Boolean {
        if (_canShowInsertAdByAudio.get() && firstClickCastSwitch()) {
            _canShowInsertAdByAudio.set(false)
            return true
        }
        return false
    }

    /**
     * There is no one-shot flag here: every call re-reads the config and returns the current
     * connect-success switch.
     */
    fun canShowInsertAdByConnect() = interstitialSwitch(AnalyticsEvent.CONNECT_SUCCESS)

    /**
     * Returned as-is, with no validation. Both interstitial readers fetch and parse it again on
     * each call.
     */
    private fun fireAnInterstitialConfig(): String {
        val result = RemoteConfigManager.instance.getString("fire_an_interstitial_config")
        AppLogger.i("RemoteConfig fire_an_interstitial_config:$result")
        return result
    }

    private fun firstClickCastSwitch() = interstitialSwitch(AnalyticsEvent.FIRST_CLICK_CAST)
    /**
     * Looks up clickEventName.key inside "interstitial". For example, {"interstitial":{K:true}},
     * with K equal to the key, gives true. Text that is not JSON, a missing object or key, or a
     * non-boolean value throws; the exception is caught and the result is false, so the ad stays
     * off.
     */
    private fun interstitialSwitch(clickEventName: AnalyticsEvent): Boolean {
        val remoteConfig = fireAnInterstitialConfig()
        return try {
            val jsonObject = JSONObject(remoteConfig)
            val interstitialJson = jsonObject.getJSONObject("interstitial")
            val switch = interstitialJson.getBoolean(clickEventName.key)
            AppLogger.i("RemoteConfig ${clickEventName.key}:$switch")
            switch
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Numeric counterpart of interstitialSwitch for the same object: {"interstitial":{K:3}} yields
     * 3, while any failure yields 0.
     */
    private fun interstitialConfig(clickEventName: AnalyticsEvent): Long {
        val remoteConfig = fireAnInterstitialConfig()
        return try {
            val jsonObject = JSONObject(remoteConfig)
            val interstitialJson = jsonObject.getJSONObject("interstitial")
            val value = interstitialJson.getLong(clickEventName.key)
            AppLogger.i("RemoteConfig ${clickEventName.key}:$value")
            value
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 投屏成功时是否插屏
     */
    fun fireAndroidInterstitialCastSuccess() = interstitialSwitch(AnalyticsEvent.CAST_SUCCESS)

    /**
     * 启动镜像插屏
     */
    fun fireAndroidInterstitialMirror(): Boolean = interstitialSwitch(AnalyticsEvent.START_MIRROR)

    /**
     * 从搜索页返回时的插屏
     */
    fun fireAndroidIntSearchBack() = interstitialSwitch(AnalyticsEvent.SEARCH_BACK)

    /**
     * 切换页签时点击
     */
    fun fireAndroidInterstitialTab(): Long = interstitialConfig(AnalyticsEvent.CHANGE_TAB)

    /**
     * 遥控按钮点击时的插屏
     */
    fun fireAndroidInterstitialRemote(): Long = interstitialConfig(AnalyticsEvent.CLICK_REMOTE)

    /**
     * 选台点击时的插屏
     */
    fun fireAndroidInterstitialChannel(): Long = interstitialConfig(AnalyticsEvent.CLICK_CHANNEL_N)

    /**
     * Returns a constant false and reads no remote config.
     */
    @Deprecated("自v1.7.1移除", ReplaceWith("false"))
    fun fireAndroidInterstitialClickpro(): Boolean {
        return false
    }


    //fire_an_pro_limited
    private fun fireAnProLimited(): String {
        val limited = RemoteConfigManager.instance.getString("fire_an_pro_limited")
        AppLogger.i("RemoteConfig fire_an_pro_limited=$limited")
        return limited
    }

    /**
     * 连接成功
     */
    fun connectSuccess() = proLimitedSwitch(ClickPosition.ConnectSuccess)

    fun touchPadProLimited() = proLimitedSwitch(ClickPosition.Touchpad)

    @Deprecated("自v1.9.0移除", ReplaceWith("false"))
    fun channelFavoriteProLimited() = proLimitedSwitch(ClickPosition.ChannelFavorite)

    @Deprecated("自v1.9.0移除", ReplaceWith("false"))
    fun launchChannelProLimited() = proLimitedSwitch(ClickPosition.Channel)

    fun webCastProLimited() = proLimitedConfig(ClickPosition.Webcast)
    /**
     * Scans "limited" in order and returns the value of the first entry whose "key" equals
     * clickPosition.position. For example, [{"key":P,"value":3}] gives 3 for position P. No match,
     * an empty array or any exception gives 5. Each entry's key and value are read before the
     * comparison, so an earlier entry with a missing or non-numeric "value" throws, and the result
     * is 5 even when a later entry matches.
     */
    private fun proLimitedConfig(clickPosition: ClickPosition): Long {
        val remoteProLimited = fireAnProLimited()
        return try {
            val parseJSONObject = JSONObject(remoteProLimited)
            val jsonArray = parseJSONObject.getJSONArray("limited")
            val length = jsonArray.length()
            for (i in 0..<length) {
                val jsonObject = jsonArray.getJSONObject(i)
                val key = jsonObject.getString("key")
                val value = jsonObject.getLong("value")
                if (key == clickPosition.position) {
                    return value
                }
            }
            5
        } catch (e: Exception) {
            e.printStackTrace()
            5
        }
    }

    fun powerProLimited() = proLimitedSwitch(ClickPosition.Power)

    fun muteProLimited() = proLimitedSwitch(ClickPosition.Mute)

    /**
     * guide
     */
    fun guideProLimited() = proLimitedSwitch(ClickPosition.Guide)

    /**
     * keyboard
     */
    fun keyboardProLimited() = proLimitedSwitch(ClickPosition.Keyboard)

    /**
     * 高清镜像
     */
    fun mirrorHighProLimited() = proLimitedSwitch(ClickPosition.MirrorHigh)

    /**
     * Same scan as proLimitedConfig but reading booleans, with true as the fallback for no match
     * or any exception. For example, an earlier entry whose "value" is a number ends the scan with
     * true.
     */
    private fun proLimitedSwitch(clickPosition: ClickPosition): Boolean {
        val remoteProLimited = fireAnProLimited()
        return try {
            val parseJSONObject = JSONObject(remoteProLimited)
            val jsonArray = parseJSONObject.getJSONArray("limited")
            val length = jsonArray.length()
            for (i in 0..<length) {
                val jsonObject = jsonArray.getJSONObject(i)
                val key = jsonObject.getString("key")
                val value = jsonObject.getBoolean("value")
                if (key == clickPosition.position) {
                    return value
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }


    /**
     * 广告总开关
     */
    fun adSwitch(adPosition: AdSpace): Boolean {
        // An empty switchName skips the remote lookup entirely. Otherwise the result is whatever
        // RemoteConfigManager returns for that name.
        if (adPosition.switchName.isEmpty()) {//没有总开关，默认开启广告
            return true
        }
        val adSwitch =
            RemoteConfigManager.instance.getBoolean(adPosition.switchName)
        AppLogger.i("RemoteConfig adPosition:${adPosition.adSpaceId} adSwitch:$adSwitch")
        return adSwitch
    }


    /**
     * 订阅开关
     */
    fun enableSubscription(): Boolean {
        val subscriptionSwitch =
            RemoteConfigManager.instance.getBoolean("fire_android_enble_subscription")
        AppLogger.i("RemoteConfig subscriptionSwitch:$subscriptionSwitch")
        return subscriptionSwitch
    }

    //fire_an_pro_sku_config
    fun subscriptionConfig(): SubscriptionGuide? {
        val subscribeConfig =
            RemoteConfigManager.instance.getString("fire_an_pro_sku_config")
        AppLogger.i("RemoteConfig fire_an_pro_sku_config:$subscribeConfig")
        // Any Gson exception, such as malformed JSON or a field type mismatch, is caught and
        // turned into null, so callers must handle a null guide.
        try {
            val guide = Gson().fromJson(
                subscribeConfig,
                SubscriptionGuide::class.java
            )
            return guide
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 显示评分的样式
     */
    fun rateStyle(): Boolean {
        val rateStyle =
            RemoteConfigManager.instance.getBoolean("fire_android_new_review_style")
        AppLogger.i("RemoteConfig fire_android_new_review_style:$rateStyle")
        return rateStyle
    }


    /**
     * Has no backing field: each access re-reads and logs the remote string, so two reads in one
     * session can differ.
     */
    val notPoorCountry: String
        get() {
            val country =
                RemoteConfigManager.instance
                    .getString("fire_android_poor_country_micro_pay")
            AppLogger.i("RemoteConfig fire_android_poor_country_micro_pay:{$country}")
            return country
        }

    val richCountry: String
        get() {
            val country =
                RemoteConfigManager.instance
                    .getString("fire_android_rich_country_micro_pay")
            AppLogger.i("RemoteConfig fire_android_rich_country_micro_pay:{$country}")
            return country
        }

    /**
     * poor国家是否使用微支付
     */
    val poorSubscribeSwitch: Boolean
        get() {
            val subscribeSwitch =
                RemoteConfigManager.instance
                    .getBoolean("fire_android_enable_poor_micro_pay")
            AppLogger.i("RemoteConfig fire_android_enable_poor_micro_pay:$subscribeSwitch")
            return subscribeSwitch
        }

    /**
     * rich国家是否使用微支付
     */
    val richSubscribeSwitch: Boolean
        get() {
            val subscribeSwitch =
                RemoteConfigManager.instance
                    .getBoolean("fire_android_enable_rich_micro_pay")
            AppLogger.i("RemoteConfig fire_android_enable_rich_micro_pay:$subscribeSwitch")
            return subscribeSwitch
        }

    /**
     * The double is returned exactly as read, with no range check or fallback of its own.
     */
    fun fireRemoteRevenueConfig(): Double {
        val rltv =
            RemoteConfigManager.instance.getDouble("fire_remote_revenue_config")
        AppLogger.i("fire_remote_revenue_config=$rltv")
        return rltv
    }


    fun fireRemoteLtvConfig(): Double {
        val fireLtv =
            RemoteConfigManager.instance.getDouble("fire_remote_ltv_config")
        AppLogger.i("fire_remote_ltv_config=$fireLtv")
        return fireLtv
    }
}
