/*
 * Turns app, ad, casting, remote-control and purchase happenings into named analytics events, most
 * of which reach Firebase Analytics. Most public methods build a fresh parameter map through
 * getMap, add a few keys, and pass it to reportEvent, reportFirebase or
 * reportEventToSingularAndFireBase. reportFirebase logs the name and parameters as JSON, converts
 * the map with mapToBundle and passes the Bundle to FirebaseEventLogger. Some state must outlive a
 * single call: the last open time, the cast and mirroring start times, the first-connect flag and
 * the device names already seen. It lives in the mmkv cache, so some events depend on earlier
 * calls, such as startCast before clickEndCast and screenMirroringSuccess before
 * endScreenMiroring.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import android.app.Application
import android.content.Context
import android.hardware.ConsumerIrManager
import android.os.Build
import android.os.Bundle
import best.ldyt.apm_firebase.FirebaseEventLogger
import best.ldyt.lib_ecp.ssdp.bean.SsdpDevice
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdValue
import device.Device2
import app.dlna.MediaItem3 as MediaItem
import app.dlna.MediaType
import app.dlna.TvDevice
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil

/**
 * Apart from the cache handle it holds no state, so its methods can be called from anywhere as
 * plain functions; any ordering rules come from the cache keys the methods share.
 */
object AdImpressionReporter {
    /**
     * Cache named "apm" that carries values between calls: last_open_time, app_version,
     * first_open_day, hasConnectDevice, castStartTime, screen_mirroring_time and reportedDevices.
     * Renaming a key makes its reader fall back to the default, which restarts the first-open,
     * first-connect and device de-duplication logic.
     */
    private val mmkv = AppAccessor.getCacheUtil("apm")

    /**
     * Revenue from one paid ad event goes first to AdRevenueTracker and then to
     * adRevenueWithSingular, with the same position and AdValue; none of it passes through
     * reportFirebase.
     */
    fun adRevenue(adPosition: String, adValue: AdValue) {
        AdRevenueTracker.adRevenue(adPosition, adValue)
        adRevenueWithSingular(adPosition = adPosition,value = adValue)
    }

    /**
     * Called on launch. firstOpen runs first and sends first_open on a fresh install, then returns
     * true. In that case open_app is not sent for the launch and last_open_time is left unwritten.
     */
    fun open(context: Context) {
        val currentTime = System.currentTimeMillis()
        val firstOpen = firstOpen(context)
        if (!firstOpen) {
            val map = getMap()
            //上次登陆时间
            val beforeOpenTime = mmkv.getLong("last_open_time",Long.MAX_VALUE)
            // Days since the previous open, by integer division of the elapsed milliseconds. A gap
            // of 3 days and 5 hours is 277,200,000 ms, and 277,200,000 / 86,400,000 = 3. Any gap
            // under a day gives 0.
            val days = if(beforeOpenTime == Long.MAX_VALUE) 0L else currentTime - beforeOpenTime
            // Saved before the event is reported, so the next launch measures from this one
            // whether or not the event is delivered.
            mmkv.put("last_open_time",currentTime)
            map.put("last_days_logon", days / 86400000)
            reportEventToSingularAndFireBase("open_app",map)
            reportGameAnalytics("open_app",map)
        }
    }

    /**
     * An empty or missing app_version counts as a fresh install. The method then sends first_open,
     * stores "1.1.4" as the marker and the current day as first_open_day, and returns true. Any
     * non-empty stored value means not first, because the string is never compared as a version.
     * The infrared check runs in both branches, so a phone with an emitter sends
     * infrared_ray_phone on each call of open, not only the first.
     */
    private fun firstOpen(context: Context): Boolean {
        val app_version = mmkv.getString("app_version", "")
        return if (app_version.isNullOrEmpty()) {
            reportEventToSingularAndFireBase("first_open")
            reportGameAnalytics("first_open")
            mmkv.put("app_version", "1.1.4")
            // getNowDay() is converted with toInt() before storing, so the stored value is an Int;
            // nothing in this object reads it back.
            mmkv.put("first_open_day", FormatUtils.getNowDay().toInt())
            if (isReadEmitter(context)) {
                infraredRayPhone()
            }
           true
        } else {
            if (isReadEmitter(context)) {
                infraredRayPhone()
            }
           false
        }
    }

    private fun isReadEmitter(context: Context): Boolean {
        // "consumer_ir" is the value of Context.CONSUMER_IR_SERVICE. When the service is not
        // available, the nullable cast gives null and the method reports no emitter instead of
        // throwing.
        val irManager = context.getSystemService("consumer_ir") as ConsumerIrManager?
        return irManager != null && irManager.hasIrEmitter()
    }

    private fun infraredRayPhone() {
        val map = getMap()
        // 获取手机厂商和型号信息
        map.put("phone_brand", "${Build.MANUFACTURER}-${Build.MODEL}")
        // phone_brand joins manufacturer and model with a hyphen: a maker "Maker" with model "M1"
        // is sent as "Maker-M1".
        reportEventToSingularAndFireBase("infrared_ray_phone",map)
    }

    /**
     * channel_count is stored as an Int, so mapToBundle writes it with putInt.
     */
    fun channelList(channelCount: Int) {
        val map = getMap()
        map.put("channel_count", channelCount)
        reportEvent("channel_list",map)
    }

    fun clickMute() {
        reportFirebase("click_mute")
    }

    fun clickShare() {
        reportEvent("click_share")
    }

    fun clickSearchChannel() {
        reportEvent("click_search_channel")
    }

    /**
     * The new state of the automatic-connect setting is sent under the key switch as the string
     * "on" or "off".
     */
    fun automaticConnectSwitch(on: Boolean) {
        val map = getMap()
        map.put("switch", if (on) "on" else "off")
        reportEventToSingularAndFireBase("automatic_connect_switch", map)
    }

    /**
     * Only successes produce events. A false argument sends nothing, so failure counts cannot be
     * derived from these events.
     */
    fun automaticConnection(success: Boolean) {
        if (success) {
            val map = getMap()
            reportEventToSingularAndFireBase("automatic_connect_success", map)
            reportGameAnalytics("automatic_connect_success", map)
        }
    }

    /**
     * Same rule as automaticConnection: a failed manual connection sends nothing.
     */
    fun manualConnection(success: Boolean) {
        if (success) {
            reportEventToSingularAndFireBase("device_connect_success")
            reportGameAnalytics("device_connect_success")
        }
    }

    /**
     * Maps the flag to channel_source: true becomes "search_channels" and false becomes
     * "channel_list". The private overload then sends click_open_channel.
     */
    fun clickOpenChannel(searchChannels: Boolean) {
        clickOpenChannel(if (searchChannels) "search_channels" else "channel_list")
    }

    fun startAutomaticConnection() {
        reportEventToSingularAndFireBase("automatic_connect")
        reportGameAnalytics("automatic_connect")
    }

    fun clickContactUs() {
    }

    fun clickPrivacyPolicy() {
    }

    fun clickTermsOfUse() {
    }

    fun clickCastSwitch(value: String) {
    }

    fun clickCastNext(value: String) {
    }

    fun clickCastPrevious(value: String) {
    }

    /**
     * haptic_feedback_switch is "open" or "close" depending on the flag.
     */
    fun clickHapticFeedback(open: Boolean) {
        val map = getMap()
        map.put("haptic_feedback_switch", if (open) "open" else "close")
        reportEvent("click_haptic_feedback",map)
    }

    /**
     * Turns the flag into "success" or "failed" for the private overload, which sends
     * transfer_receiver with source and result.
     */
    fun transferReceiver(source: String, success: Boolean) {
        transferReceiver(source,if(success)"success" else "failed")
    }

    private fun transferReceiver(source: String, result: String) {
        val map = getMap()
        map.put("source", source)
        map.put("result", result)
        reportEventToSingularAndFireBase("transfer_receiver", map)
        reportGameAnalytics("transfer_receiver", map)
    }

    /**
     * Ends the cast session by delegating to clickEndCast with the current time. The same count
     * reset and end event apply as for any other session end.
     */
    fun clickCastStop(application: Application, mediaType: MediaType?, success: Boolean) {
        clickEndCast(application, mediaType)
    }

    fun deviceClickConnect() {
        reportEventToSingularAndFireBase("device_click_connect")
        reportGameAnalytics("device_click_connect")
    }

    fun closeGuidePro() {
        reportEventToSingularAndFireBase("close_guide_pro")
        reportGameAnalytics("close_guide_pro")
    }

    fun guideProPurchase(sku:String) {
        val map = getMap()
        map.put("pro_sku",sku)
        reportEventToSingularAndFireBase("guide_pro_purchase",map)
        reportGameAnalytics("guide_pro_purchase",map)
    }

    fun guideProActivited(sku:String) {
        val map = getMap()
        map.put("pro_sku",sku)
        reportEventToSingularAndFireBase("guide_pro_activited",map)
        reportGameAnalytics("guide_pro_activited",map)
    }

    fun visitGuidePro() {
        reportEventToSingularAndFireBase("visit_guide_pro")
        reportGameAnalytics("visit_guide_pro")
    }

    /**
     * user_ip is sent exactly as given. No counting happens here, so the threshold in the event
     * name is up to the caller.
     */
    fun firetvAdsClickOver5(user_ip: String) {
        val map = getMap()
        map.put("user_ip",user_ip)
        reportEventToSingularAndFireBase("firetv_ads_click_over_5", map)
        reportGameAnalytics("firetv_ads_click_over_5", map)
    }

    /**
     * Same as firetvAdsClickOver5 with ad_position added, so the two events can be told apart by
     * that key.
     */
    fun firetvSameAdsClickOver3(user_ip: String, adPosition: String) {
        val map = getMap()
        map.put("user_ip",user_ip)
        map.put("ad_position",adPosition)
        reportEventToSingularAndFireBase("firetv_same_ads_click_over_3", map)
        reportGameAnalytics("firetv_same_ads_click_over_3", map)
    }

    fun visitGuidePage1() {
        reportEventToSingularAndFireBase("visit_guide_page_1")
        reportGameAnalytics("visit_guide_page_1")
    }

    fun visitGuidePage2() {
        reportEventToSingularAndFireBase("visit_guide_page_2")
        reportGameAnalytics("visit_guide_page_2")
    }

    fun visitGuidePage3() {
        reportEventToSingularAndFireBase("visit_guide_page_3")
        reportGameAnalytics("visit_guide_page_3")
    }

    fun getUsersCountrySuccess(getMethod: String) {
        val map = getMap()
        map.put("get_method", getMethod)
        reportEvent("get_users_country_success",map)
    }

    /**
     * Fires once per install. The hasConnectDevice flag is set before reporting, so later
     * successful connections are ignored even if this first report is not delivered.
     */
    fun firstConnectSuccess(name: String) {
        val hasConnectDevice = mmkv.getBoolean("hasConnectDevice", false)
        if (!hasConnectDevice) {
            mmkv.put("hasConnectDevice", true)
            val map = getMap()
            map.put("name",name)
            reportEventToSingularAndFireBase("first_connect_success",map)
        }
    }


    /**
     * Picks one of six events by the type string. Only "video" and "audio" match, and the match is
     * case-sensitive. Any other value, including a different case such as "Video", falls into the
     * photo branch.
     */
    fun firstCast(type: String, success: Boolean) {
        if(type == "video") {
            if(success)
                startCastVideoSuccess()
            else
                startCastVideoFailed()
        }else if(type == "audio") {
            if(success)
                startCastAudioSuccess()
            else
                startCastAudioFailed()
        }else {
            if(success)
                startCastPhotoSuccess()
            else
                startCastPhotoFailed()
        }

    }

    private fun startCastVideoSuccess() {
        reportEvent("start_cast_video_success")
    }

    private fun startCastVideoFailed() {
        reportEvent("start_cast_video_failed")
    }

    private fun startCastAudioSuccess() {
        reportEvent("start_cast_audio_success")
    }

    private fun startCastAudioFailed() {
        reportEvent("start_cast_audio_failed")
    }

    private fun startCastPhotoSuccess() {
        reportEvent("start_cast_photo_success")
    }

    private fun startCastPhotoFailed() {
        reportEvent("start_cast_photo_failed")
    }

    /**
     * Touchpad input sends click_remote_touchpad through touchpadSlide; other buttons send the
     * generic click_remote_button.
     */
    fun clickRemoteButton(touchpad: Boolean) {
        if (touchpad)
            touchpadSlide()
        else
            reportEvent("click_remote_button")
    }

    fun clickRemoteHome() {
        reportEvent("click_remote_home")
    }

    fun clickRemoteMenu() {
        reportEvent("click_remote_menu")
    }

    /**
     * Event names do not always follow method names. Back sends click_remote_return and sleep
     * sends click_remote_power, so dashboards must be searched by the event string.
     */
    fun clickRemoteBack() {
        reportEvent("click_remote_return")
    }

    fun clickRemotePlayPause() {
        reportEvent("click_remote_play_pause")
    }

    fun clickRemoteSleep() {
        reportEvent("click_remote_power")
    }

    fun clickRemoteKeyboard() {
        reportEvent("click_remote_keyboard")
    }

    fun clickRemoteChangeMode() {
        reportEvent("click_remote_change_mode")
    }

    private fun touchpadSlide() {
        reportEvent("click_remote_touchpad")
    }

    /**
     * Goes straight to reportFirebase, which is what reportEvent does as well, so these events
     * land in the same place as their reportEvent neighbours.
     */
    fun clickRemoteVolumeDown() {
        reportFirebase("click_remote_volume_down")
    }

    fun clickRemoteVolumeUp1() {
        reportFirebase("click_remote_volume_up")
    }

    fun clickCastPhoto() {
        reportEvent("cast_photo_cast")
    }

    fun clickCastVideo() {
        reportEvent("cast_video_cast")
    }

    fun castAudioCast() {
        reportEvent("cast_audio_cast")
    }

    /**
     * Routes by the item's type string. Video sends cast_video_switch with file details, then
     * start_cast_video with the status. Audio does the same with the audio events. Any other type
     * sends only start_cast_photo, with no switch event.
     */
    fun castFileResult(castMediaFile: MediaItem, success: Boolean, errorMsg: String = "") {
        if (castMediaFile.type == "video") {
            castVideoSwitch(castMediaFile, success)
            if (success)
                castVideoStatus(playSuccess = true)
            else
                castVideoStatus(playSuccess = false, castMediaFile = castMediaFile)
        } else if (castMediaFile.type == "audio") {
            castAudioSwitch(castMediaFile, success)
            if (success)
                castAudioStatus(true)
            else
                castAudioStatus(false)
        } else {
            if (success)
                castPhotoStatus(true)
            else
                castPhotoStatus(false)
        }
    }

    /**
     *开始投屏
     */
    fun startCast() {
        // clickEndCast subtracts this stored start time to get the session length. Calling
        // startCast again before the session ends restarts the measured session.
        val millis = System.currentTimeMillis()
        mmkv.put("castStartTime",millis)
    }

    /**
     * mirror_resolution is sent unchanged. The Int overload below turns an index into "high",
     * "medium" or "low" and calls this method.
     */
    fun clickStartScreenMirroring(mirrorResolution: String) {
        val map = getMap()
        map.put("mirror_resolution", mirrorResolution)
        reportFirebase("click_start_screen_mirroring", map)
    }

    /**
     * 0 maps to "high", 1 to "medium", and any other value, such as 2 or -1, to "low".
     */
    fun clickStartScreenMirroring(i: Int) {
        clickStartScreenMirroring(if(i == 0)"high" else if(i == 1) "medium" else "low")
    }

    /**
     * Stores the success time that endScreenMirroring later subtracts. The key is not cleared at
     * the end, so a second end call measures from this same start.
     */
    fun screenMirroringSuccess() {
        reportFirebase("screen_mirroring_success")
        val currentTimeMillis = System.currentTimeMillis()
        mmkv.put("screen_mirroring_time", currentTimeMillis)
    }

    fun endScreenMirroring(inApp: Boolean) {
        val currentTimeMillis = System.currentTimeMillis()
        // Long.MAX_VALUE marks that no start was recorded, which the next step turns into a zero
        // duration.
        val mmkvTime = mmkv.getLong("screen_mirroring_time", Long.MAX_VALUE)
        //判断为空
        val duration =
            (if (Long.MAX_VALUE == mmkvTime) 0L else currentTimeMillis - mmkvTime) / 1000
        // cast_duration is in whole seconds. A start at 1,000,000 ms and an end at 1,090,500 ms
        // give 90,500 / 1000 = 90.
        val map = getMap()
        map.put("cast_duration", duration)
        // Only one of the keys in_app or other is present. Which key exists tells where the
        // mirroring ended; the value attached to it carries no meaning.
        if (inApp)
            map.put("in_app", "")
        else
            map.put("other", "")
        reportFirebase("end_screen_mirroring", map)
    }

    /**
     * Public form of the session end that supplies the current time, so callers never pass a
     * timestamp themselves.
     */
    fun clickEndCast(application: Application, mediaType: MediaType?) {
        clickEndCast(application, mediaType, System.currentTimeMillis())
    }

    private fun clickEndCastVideo(count: Long, duration: Long) {
        val map = getMap()
        map.put("video_count", count)
        map.put("cast_duration", duration)
        reportEvent("end_cast_video",map)
    }

    private fun clickEndCastAudio(count: Long, duration: Long) {
        val map = getMap()
        map.put("audio_count", count)
        map.put("cast_duration", duration)
        reportEvent("end_cast_audio",map)
    }

    /**
     * Video and audio ends both use cast_duration, but photo uses cast_photo_duration and the
     * event click_end_cast_photo, so no single query key covers all three.
     */
    private fun clickEndCastPhoto(count: Long, duration: Long) {
        val map = getMap()
        map.put("photo_count", count)
        map.put("cast_photo_duration", duration)
        reportEvent("click_end_cast_photo",map)
    }

    /**
     * 投屏开启方式切换
     */
    fun castTypeChange(application: Application ,type: MediaType, newType: String) {
        // Order matters here. The session for the old type must be closed before startCast
        // overwrites castStartTime. Otherwise the ended session would be measured from the new
        // start and report about zero seconds.
        clickEndCast(application,type)
        startCast()
        AppAccessor.androidViewModel.resetCastCount()
    }

    fun fireSearchDevice() {
        reportEventToSingularAndFireBase("fire_search_device")
    }

    fun fireChannelCollect() {
        reportFirebase("fire_channel_collect")
    }

    fun fireChannelCannelCollect() {
        reportFirebase("fire_channel_cannel_collect")
    }

    fun fireTotalNativeRequest() {
        reportFirebase("fire_total_native_request")
    }

    fun fireTotalNativeRequestSuccess() {
        reportFirebase("fire_total_native_request_success")
    }

    fun fireInterstitialChannelTrigger() {
        reportFirebase("fire_interstitial_channel_trigger")
    }

    fun fireInterstitialChannelImp() {
        reportFirebase("fire_interstitial_channel_imp")
    }

    fun fireInterstitialChannleClick() {
        reportFirebase("fire_interstitial_channle_click")
    }

    fun fireNativeMirrorTrigger() {
        reportFirebase("fire_native_mirror_trigger")
    }

    fun fireNativeMirrorUserImp() {
        reportFirebase("fire_native_mirror_user_imp")
    }

    fun fireNativeMirrorUserClick() {
        reportFirebase("fire_native_mirror_user_click")
    }

    fun fireInterstitialSearchTrigger() {
        reportFirebase("fire_interstitial_search_trigger")
    }

    fun fireInterstitialSearchImp() {
        reportFirebase("fire_interstitial_search_imp")
    }

    fun fireInterstitialSearchClick() {
        reportFirebase("fire_interstitial_search_click")
    }

    fun fireInterstitialProoffTrigger() {
        reportFirebase("fire_interstitial_prooff_trigger")
    }

    fun fireInterstitialProoffImp() {
        reportFirebase("fire_interstitial_prooff_imp")
    }

    fun fireInterstitialProoffClick() {
        reportFirebase("fire_interstitial_prooff_click")
    }

    fun fireAnAdbConnect() {
        reportFirebase("fire_an_adb_connect")
    }

    fun fireAnAdbConnectFailed() {
        reportFirebase("fire_an_adb_connect_failed")
    }

    fun fireAnAdbConnectSuccess() {
        reportFirebase("fire_an_adb_connect_success")
    }

    fun fireAnAdbFaq() {
        reportFirebase("fire_an_ADB_faq")
    }

    fun fireAnCastPhotoSuc() {
        reportFirebase("fire_an_cast_photo_suc")
    }

    fun fireAnCastVideoSuc() {
        reportFirebase("fire_an_cast_video_suc")
    }

    fun fireAnClickAddFavorite() {
        reportFirebase("fire_an_click_add_favorite")
    }

    fun fireAnClickCastFailed(reason: String) {
        val map = getMap()
        map.put("reason", reason)
        reportFirebase("fire_an_click_cast_failed", map)
    }

    fun fireAnClickPhotoCast() {
        reportFirebase("fire_an_click_photo_cast")
    }

    fun fireAnClickVideoCast() {
        reportFirebase("fire_an_click_video_cast")
    }

    fun fireAnEnterContent() {
        reportFirebase("fire_an_enter_content")
    }

    fun fireAnIpConnect() {
        reportFirebase("fire_an_ip_connect")
    }

    fun fireAnIpConnectConfim() {
        reportFirebase("fire_an_ip_connect_confim")
    }

    fun fireAnIpConnectFailed() {
        reportFirebase("fire_an_ip_connect_failed")
    }

    fun fireAnIpConnectSuccess() {
        reportFirebase("fire_an_ip_connect_success")
    }

    fun fireAnIpFaq() {
        reportFirebase("fire_an_ip_faq")
    }

    /**
     * The poor and rich variants differ only in event name; the caller decides which one applies.
     */
    fun fireAndroidProActivitedPoor(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_android_pro_activited_poor", map)
    }

    fun fireAndroidProActivitedRich(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_android_pro_activited_rich", map)
    }

    fun fireAndroidProPoor(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEvent("fire_android_pro_poor", map)
    }

    fun fireAndroidProPurchasePoor(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEvent("fire_android_pro_purchase_poor", map)
    }

    fun fireAndroidProPurchaseRich(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEvent("fire_android_pro_purchase_rich", map)
    }

    fun fireAndroidProRich(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEvent("fire_android_pro_rich", map)
    }

    fun fireClickFaq(source: String) {
        val map = getMap()
        map.put("source", source)
        reportEvent("fire_click_faq", map)
    }

    /**
     * device_version and source are both strings sent as given, and the event goes only to
     * Firebase.
     */
    fun fireDisconnect(deviceVersion: String, source: String) {
        val map = getMap()
        map.put("device_version", deviceVersion)
        map.put("source", source)
        reportEvent("fire_disconnect", map)
    }

    fun firePro(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro", map)
    }

    /**
     * The annual, lifetime and monthly activated methods differ only in event name. Each sends
     * pro_source through reportFirebase and reportEventToSingular.
     */
    fun fireProActivatedAnnualSubscription(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro_activated_annual", map)
    }

    fun fireProActivatedLifetime(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro_activated_lifetime", map)
    }

    fun fireProActivatedMonthlySubscription(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro_activated_monthly", map)
    }

    /**
     * subscribe_failed_reason is sent alongside pro_source. The three cancel methods differ only
     * in their event names.
     */
    fun fireProCancelAnnualSubscription(proSource: String, subscribeFailedReason: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        map.put("subscribe_failed_reason", subscribeFailedReason)
        reportEventToSingularAndFireBase("fire_pro_cancel_annual", map)
    }

    fun fireProCancelLifetime(proSource: String, subscribeFailedReason: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        map.put("subscribe_failed_reason", subscribeFailedReason)
        reportEventToSingularAndFireBase("fire_pro_cancel_lifetime", map)
    }

    fun fireProCancelMonthlySubscription(proSource: String, subscribe_failed_reason: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        map.put("subscribe_failed_reason", subscribe_failed_reason)
        reportEventToSingularAndFireBase("fire_pro_cancel_monthly", map)
    }

    fun fireProPurchaseAnnualSubscription(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro_purchase_annual", map)
    }

    fun fireProPurchaseLifetime(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro_purchase_lifetime", map)
    }

    fun fireProPurchaseMonthlySubscription(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro_purchase_monthly", map)
    }

    fun fireProSkip(proSource: String) {
        val map = getMap()
        map.put("pro_source", proSource)
        reportEventToSingularAndFireBase("fire_pro_skip", map)
    }

    /**
     * Computes the price pair once and shares it with every event sent for this SKU. Three exact
     * SKU strings get their own event. Any other SKU, including the yearly one, gets none of
     * those, but both totals still run after the when.
     */
    fun fire_actived(sku: String, details: ProductDetails?) {
        val pair = productDetailsPrice(details)
        when (sku) {
            "fire_tv_remote_lifetime_premium_19.99" -> fire_actived_lifetime(pair)
            "fire_tv_remote_lifetime_premium_12.99" -> fire_actived_lifetime_12_99(pair)
            "fire_remote_premium_monthly" -> fire_actived_month(pair)
        }
        fire_total_activited_pro(sku, pair)
        fire_total_not_year_activited_pro(sku, pair)
    }

    /**
     * With a null pair the event is still sent, just without value and currency. value is the
     * Double price and currency the code, as produced by productDetailsPrice.
     */
    fun fire_actived_lifetime(pair: Pair<String, Double>?) {
        val map = getMap()
        if (pair != null) {
            map.put("value", pair.second)
            map.put("currency", pair.first)
        }
        reportEvent("fire_actived_lifetime", map)
    }

    fun fire_actived_lifetime_12_99(pair: Pair<String, Double>?) {
        val map = getMap()
        if (pair != null) {
            map.put("value", pair.second)
            map.put("currency", pair.first)
        }
        reportEvent("fire_actived_offer_lifetime", map)
    }

    fun fire_actived_month(pair: Pair<String, Double>?) {
        val map = getMap()
        if (pair != null) {
            map.put("value", pair.second)
            map.put("currency", pair.first)
        }
        reportEvent("fire_actived_month", map)
    }

    fun fire_total_activited_pro(sku: String, pair: Pair<String, Double>?) {
        val map = getMap()
        map.put("pro_sku", sku)
        if (pair != null) {
            map.put("value", pair.second)
            map.put("currency", pair.first)
        }
        reportEvent("fire_total_activited_pro", map)
    }

    fun fire_total_not_year_activited_pro(sku: String, pair: Pair<String, Double>?) {
        // Uses the same excluded SKU string as trackPurchaseWithSingular; changing it in one place
        // and not the other makes the two diverge.
        if (sku != "fire_remote_yearly_sub_15.99") {
            val map = getMap()
            map.put("pro_sku", sku)
            if (pair != null) {
                map.put("value", pair.second)
                map.put("currency", pair.first)
            }
            reportEvent("fire_total_not_year_activited_pro", map)
        }
    }

    /**
     * The adltv threshold events carry no parameters; the caller decides which threshold was
     * reached.
     */
    fun adltvOnedayTop10percent() {
        reportEventToSingularAndFireBase("adltv_oneday_top10percent")
    }

    fun fireSearchFireDevice() {
        reportEvent("fire_search_fire_device")
    }

    fun interstitialRequestFailed() {
        reportEvent("interstitial_request_failed")
    }

    fun interstitialRequestFulFilled() {
        reportEvent("interstitial_request_fulfilled")
    }

    fun eventRestoreOnGuidePageFirst() {
        reportEvent("restore_on_guide_page_success")
    }

    fun eventRestoreOnGuidePageFail() {
        reportEvent("restore_on_guide_page_fail")
    }

    /** Web-mirror quality level while streaming: 0 high, 1 medium, anything else low. */
    fun setCastData(quality: Int) {
        val map = getMap()
        map.put("quality", if (quality == 0) "high" else if (quality == 1) "medium" else "low")
        reportEvent("web_mirror_cast_data", map)
    }

    fun fireTotalInterstitialRequest() {
        reportEvent("fire_total_interstitial_request")
    }

    fun fireTotalInterstitialRequestSuccess() {
        reportEvent("fire_total_interstitial_request_success")
    }

    fun fireFullNativeRequest() {
        reportEvent("fire_full_native_request")
    }

    fun fireFullNativeRequestSuc() {
        reportEvent("fire_full_native_request_suc")
    }

    fun fireFullNativeTrigger() {
        reportEvent("fire_full_native_trigger")
    }

    fun fireFullNativeChannelTrigger() {
        reportEvent("fire_full_native_channel_trigger")
    }

    fun fireFullNativeImpression() {
        reportEvent("fire_full_native_impression")
    }

    fun fireFullNativeChannelImp() {
        reportEvent("fire_full_native_channel_imp")
    }

    fun fireFullNativeClick() {
        reportEvent("fire_full_native_click")
    }

    fun fireFullNativeChannelClick() {
        reportEvent("fire_full_native_channel_click")
    }

    fun fireFullNativeSearchTrigger() {
        reportEvent("fire_full_native_search_trigger")
    }

    fun fireFullNativeSearchImp() {
        reportEvent("fire_full_native_search_imp")
    }

    fun fireFullNativeSearchClick() {
        reportEvent("fire_full_native_search_click")
    }

    fun fireInterstitialClickMirrorTrigger() {
        reportEvent("fire_interstitial_click_mirror_trigger")
    }

    fun fireInterstitialClickMirrorUserImp() {
        reportEvent("fire_interstitial_click_mirror_user_imp")
    }

    fun fireInterClickMirrorUserClick() {
        reportEvent("fire_inter_click_mirror_user_click")
    }

    fun fireInterstitialClickPhotoTrigger() {
        reportEvent("fire_interstitial_click_photo_trigger")
    }

    fun fireInterstitialClickPhotoUserImp() {
        reportEvent("fire_interstitial_click_photo_user_imp")
    }

    fun fireInterClickPhotoUserClick() {
        reportEvent("fire_inter_click_photo_user_click")
    }

    fun fireInterstitialClickVideoTrigger() {
        reportEvent("fire_interstitial_click_video_trigger")
    }

    fun fireInterstitialClickVideoUserImp() {
        reportEvent("fire_interstitial_click_video_user_imp")
    }

    fun fireInterClickVideoUserClick() {
        reportEvent("fire_inter_click_video_user_click")
    }

    fun fireInterstitialClickAudioTrigger() {
        reportEvent("fire_interstitial_click_audio_trigger")
    }

    fun fireInterstitialClickAudioUserImp() {
        reportEvent("fire_interstitial_click_audio_user_imp")
    }

    fun fireInterClickAudioUserClick() {
        reportEvent("fire_inter_click_audio_user_click")
    }

    fun fireInterstitialClickRemoteTrigger() {
        reportEvent("fire_interstitial_click_remote_trigger")
    }

    fun fireInterstitialClickRemoteUserImp() {
        reportEvent("fire_interstitial_click_remote_user_imp")
    }

    fun fireInterClickRemoteUserClick() {
        reportEvent("fire_inter_click_remote_user_click")
    }

    /**
     * Passes getMap() explicitly, unlike most neighbours. The result is the same empty parameter
     * set as the default argument.
     */
    fun firetvClickRemoteFastRewind() {
        reportEvent("firetv_click_remote_fast_rewind",getMap())
    }

    fun firetvClickRemoteFastForward() {
        reportEvent("firetv_click_remote_fast_forward",getMap())
    }

    fun fireInterstitialVideoUserImp() {
        reportEvent("fire_interstitial_video_user_imp")
    }

    fun fireInterstitialVideoTrigger() {
        reportEvent("fire_interstitial_video_trigger")
    }

    fun fireInterVideoUserClick() {
        reportEvent("fire_inter_video_user_click")
    }

    fun fireInterstitialPhotoUserImp() {
        reportEvent("fire_interstitial_photo_user_imp")
    }

    fun fireInterstitialPhotoTrigger() {
        reportEvent("fire_interstitial_photo_trigger")
    }

    fun fireInterPhotoUserClick() {
        reportEvent("fire_inter_photo_user_click")
    }

    fun fireInterstitialAudioUserImp() {
        reportEvent("fire_interstitial_audio_user_imp")
    }

    fun fireInterstitialAudioTrigger() {
        reportEvent("fire_interstitial_audio_trigger")
    }

    fun fireInterAudioUserClick() {
        reportEvent("fire_inter_audio_user_click")
    }

    fun fireInterstitialTabUserImp() {
        reportEvent("fire_interstitial_tab_user_imp")
    }

    fun fireInterstitialTabTrigger() {
        reportEvent("fire_interstitial_tab_trigger")
    }

    fun fireInterstitialTabUserClick() {
        reportEvent("fire_interstitial_tab_user_click")
    }

    fun fireInterstitialConDeviceUserImp() {
        reportEvent("fire_interstitial_con_device_user_imp")
    }

    fun fireInterstitialConDeviceTrigger() {
        reportEvent("fire_interstitial_con_device_trigger")
    }

    fun fireInterstitialConDeviceUserClick() {
        reportEvent("fire_interstitial_con_device_user_click")
    }

    fun fireFullNativeTabTrigger() {
        reportEvent("fire_full_native_tab_trigger")
    }

    fun fireFullNativeTabUserImp() {
        reportEvent("fire_full_native_tab_user_imp")
    }

    fun fireFullNativeTabUserClick() {
        reportEvent("fire_full_native_tab_user_click")
    }

    fun fireFullNativeConDeviceTrigger() {
        reportEvent("fire_full_native_con_device_trigger")
    }

    fun fireFullNativeConDeviceUserImp() {
        reportEvent("fire_full_native_con_device_user_imp")
    }

    fun fireFullNativeConDeviceUserClick() {
        reportEvent("fire_full_native_con_device_user_click")
    }

    fun fireFullNativeClickRemoteTrigger() {
        reportEvent("fire_full_native_click_remote_trigger")
    }

    fun fireFullNativeClickRemoteUserImp() {
        reportEvent("fire_full_native_click_remote_user_imp")
    }

    fun fireFullNativeClickRemoteUserClick() {
        reportEvent("fire_full_native_click_remote_user_click")
    }

    fun fireFullNativeClickMirrorTrigger() {
        reportEvent("fire_full_native_click_mirror_trigger")
    }

    fun fireFullNativeClickMirrorUserImp() {
        reportEvent("fire_full_native_click_mirror_user_imp")
    }

    fun fireFullNativeClickMirrorUserClick() {
        reportEvent("fire_full_native_click_mirror_user_click")
    }

    fun fireFullNativeProOffTrigger() {
        reportEvent("fire_full_native_prooff_trigger")
    }

    fun fireFullNativeProOffImp() {
        reportEvent("fire_full_native_prooff_imp")
    }

    fun fireFullNativeProOffClick() {
        reportEvent("fire_full_native_prooff_click")
    }

    fun firetvExitNativeRequest() {
        reportEvent("firetv_exit_native_request")
    }

    fun firetvExitNativeRequestSuccess() {
        reportEvent("firetv_exit_native_request_success")
    }

    fun firetvExitNativeUserTrigger() {
        reportEvent("firetv_exit_native_user_trigger")
    }

    fun firetvExitNativeUserImpression() {
        reportEvent("firetv_exit_native_user_impression")
    }

    fun firetvExitNativeUserClick() {
        reportEvent("firetv_exit_native_user_click")
    }

    fun firetvCustomRateCancel() {
        reportEvent("firetv_custom_rate_cancel")
    }

    fun firetvCustomRateUs() {
        reportEvent("firetv_custom_rate_us")
    }

    /**
     * star_count is sent as an Int with no range check, so whatever the rating UI passes is
     * reported unchanged.
     */
    fun firetvRateStar(starCount: Int) {
        val map = getMap()
        map.put("star_count",starCount)
        reportEvent("firetv_rate_star",map)
    }

    fun firetvChoosefileNativeRequest() {
        reportEvent("firetv_choosefile_native_request")
    }

    fun firetvChoosefileNativeRequestSuccess() {
        reportEvent("firetv_choosefile_native_request_success")
    }

    fun firetvChoosefileNativeUserTrigger() {
        reportEvent("firetv_choosefile_native_user_trigger")
    }

    fun firetvChoosefileNativeUserImpression() {
        reportEvent("firetv_choosefile_native_user_impression")
    }

    fun firetvChoosefileNativeUserClick() {
        reportEvent("firetv_choosefile_native_user_click")
    }

    fun firetvSearchDeviceNativeReq() {
        reportEvent("firetv_search_device_native_req")
    }

    fun firetvSearchDeviceNativeReqSuc() {
        reportEvent("firetv_search_device_native_req_suc")
    }

    fun firetvSearchDeviceNativeUserTrigger() {
        reportEvent("firetv_search_device_native_user_trigger")
    }

    fun firetvSearchDeviceNativeUserImp() {
        reportEvent("firetv_search_device_native_user_imp")
    }

    fun firetvSearchDeviceNativeUserClick() {
        reportEvent("firetv_search_device_native_user_click")
    }

    fun firetvSettingsNativeRequest() {
        reportEvent("firetv_settings_native_request")
    }

    fun firetvSettingsNativeRequestSuccess() {
        reportEvent("firetv_settings_native_request_success")
    }

    fun firetvSettingsNativeUserTrigger() {
        reportEvent("firetv_settings_native_user_trigger")
    }

    fun firetvSettingsNativeUserImpression() {
        reportEvent("firetv_settings_native_user_impression")
    }

    fun firetvSettingsNativeUserClick() {
        reportEvent("firetv_settings_native_user_click")
    }

    fun firetvCastNativeRequest() {
        reportEvent("firetv_cast_native_request")
    }

    fun firetvCastNativeRequestSuccess() {
        reportEvent("firetv_cast_native_request_success")
    }

    fun firetvCastNativeUserTrigger() {
        reportEvent("firetv_cast_native_user_trigger")
    }

    fun firetvCastNativeUserImpression() {
        reportEvent("firetv_cast_native_user_impression")
    }

    fun firetvCastNativeUserClick() {
        reportEvent("firetv_cast_native_user_click")
    }

    fun firetvChannelNativeRequest() {
        reportEvent("firetv_channel_native_request")
    }

    fun firetvChannelNativeRequestSuccess() {
        reportEvent("firetv_channel_native_request_success")
    }

    fun firetvChannelNativeUserTrigger() {
        reportEvent("firetv_channel_native_user_trigger")
    }

    fun firetvChannelNativeUserImpression() {
        reportEvent("firetv_channel_native_user_impression")
    }

    fun firetvChannelNativeUserClick() {
        reportEvent("firetv_channel_native_user_click")
    }

    fun firetvStarappRequest() {
        reportEvent("firetv_starapp_request",getMap())
    }

    fun firetvStarappRequestSuccess() {
        reportEvent("firetv_starapp_request_success",getMap())
    }

    fun firetvStarappUserTrigger() {
        reportEvent("firetv_starapp_user_trigger")
    }

    fun firetvStarappUserImpression() {
        reportEvent("firetv_starapp_user_impression")
    }

    fun firetvStarappUserClick() {
        reportEvent("firetv_starapp_user_click")
    }

    fun firetvRemoteBannerRequest() {
        reportEvent("firetv_remote_banner_request")
    }

    fun firetvChannelBannerRequest() {
        reportEvent("firetv_channel_banner_request")
    }

    fun firetvRemoteBannerRequestSuccess() {
        reportEvent("firetv_remote_banner_request_success")
    }

    fun firetvChannelBannerRequestSuccess() {
        reportEvent("firetv_channel_banner_request_success")
    }

    fun firetvRemoteBannerUserTrigger() {
        reportEvent("firetv_remote_banner_user_trigger")
    }

    fun firetvChannelBannerUserTrigger() {
        reportEvent("firetv_channel_banner_user_trigger")
    }

    fun firetvRemoteBannerUserImpression() {
        reportEvent("firetv_remote_banner_user_impression")
    }

    fun firetvChannelBannerUserImpression() {
        reportEvent("firetv_channel_banner_user_impression")
    }

    fun firetvRemoteBannerUserClick() {
        reportEvent("firetv_remote_banner_user_click")
    }

    fun firetvChannelBannerUserClick() {
        reportEvent("firetv_channel_banner_user_click")
    }



    /**
     * Sends start_cast_audio with audio_cast_status set to "success" or "failed". The photo and
     * video variants below follow the same shape with their own key and event name.
     */
    private fun castAudioStatus(playSuccess: Boolean) {
        val map = getMap()
        if (playSuccess) {
            map.put("audio_cast_status", "success")
        } else {
            map.put("audio_cast_status", "failed")
        }
        reportEvent("start_cast_audio",map)
    }


    private fun castPhotoStatus(playSuccess: Boolean) {
        val map = getMap()
        if (playSuccess) {
            map.put("photo_cast_status", "success")
        } else {
            map.put("photo_cast_status", "failed")
        }
        reportEvent("start_cast_photo",map)
    }

    private fun castVideoStatus(playSuccess: Boolean, castMediaFile: MediaItem? = null) {
        val map = getMap()
        if (playSuccess) {
            map.put("video_cast_status", "success")
        } else {
            map.put("video_cast_status", "failed")
        }
        reportEvent("start_cast_video",map)
    }

    /**
     * Reports details of a cast item: its duration divided by 1000 and the format from
     * getNameFormat. On failure it also adds mediaType and the codec name for the MIME type. An
     * empty string is used when the codec lookup returns null.
     */
    fun castVideoSwitch(castMediaFile: MediaItem, success: Boolean) {
        AppLogger.i("cast_video_switch---${castMediaFile.name}")
        val map = getMap()
        map.put("cast_video_duration", castMediaFile.duration / 1000)
        map.put("cast_video_format", castMediaFile.getNameFormat())
        if (!success) {
            map.put("failed_video_format", castMediaFile.mediaType)
            map.put("failed_video_codec", castMediaFile.getCodecNameForMimeType() ?: "")
        }
        reportEvent("cast_video_switch",map)
    }

    fun castAudioSwitch(castMediaFile: MediaItem, success: Boolean) {
        AppLogger.i("cast_video_switch---${castMediaFile.name}")
        val map = getMap()
        map.put("cast_audio_duration", castMediaFile.duration / 1000)
        map.put("cast_audio_format", castMediaFile.getNameFormat())
        if (!success) {
            map.put("failed_audio_format", castMediaFile.mediaType)
            map.put("failed_audio_codec", castMediaFile.getCodecNameForMimeType() ?: "")
        }
        reportEvent("cast_audio_switch",map)
    }


    /**
     * currency is always "USD", so callers must pass a dollar amount. With a null value both keys
     * are left out and the event is sent without parameters.
     */
    fun adImpressionRevenue(value: Double?) {
        val map = getMap()
        if (value != null) {
            map.put("value", value)
            map.put("currency", "USD")
        }
        reportEventToSingularAndFireBase("ad_impression_revenue", map)
    }

    fun adltvOnedayTop50percent() {
        reportEventToSingularAndFireBase("adltv_oneday_top50percent")
    }

    fun adltvOnedayTop30percent() {
        reportEventToSingularAndFireBase("adltv_oneday_top30percent")
    }

    fun adltvOnedayTop20percent() {
        reportEventToSingularAndFireBase("adltv_oneday_top20percent")
    }

    /**
     * Same as adImpressionRevenue under a different event name. The two are separate events, so a
     * caller that wants both must call both.
     */
    fun adImpressionRevenue001(value: Double?) {
        val map = getMap()
        if (value != null) {
            map.put("value", value)
            map.put("currency", "USD")
        }
        reportEventToSingularAndFireBase("ad_impression_revenue001", map)
    }

    fun clickChannelRefresh() {
   reportEvent("click_channel_refresh")
    }

    /**
     * Each guide-page variant first sends the generic full-native event. That keeps the generic
     * trigger, impression and click totals inclusive of guide-page traffic. Sending only the
     * guide-page event would drop it from those totals.
     */
    fun fireFullNativeGuidePageTrigger() {
        fireFullNativeTrigger()
        reportEvent("fire_full_native_guide_page_trigger")
    }

    fun fireFullNativeGuidePageImp() {
        fireFullNativeImpression()
        reportEvent("fire_full_native_guide_page_imp")
    }

    fun fireFullNativeGuidePageClick() {
        fireFullNativeClick()
        reportEvent("fire_full_native_guide_page_click")
    }

    fun fireNativeGuidePage1Trigger() {
        reportEvent("fire_native_guide_page1_trigger")
    }

    fun fireNativeGuidePage1Imp() {
        reportEvent("fire_native_guide_page1_imp")
    }

    fun fireNativeGuidePage1Click() {
        reportEvent("fire_native_guide_page1_click")
    }

    fun fireNativeGuidePage3Trigger() {
        reportEvent("fire_native_guide_page3_trigger")
    }

    fun fireNativeGuidePage3Imp() {
        reportEvent("fire_native_guide_page3_imp")
    }

    fun fireNativeGuidePage3Click() {
        reportEvent("fire_native_guide_page3_click")
    }

    fun inputPinCode(status: Boolean) {
        val map = getMap()
        map.put("input_pin_code_status",status)
    }

    fun deviceConnectFailed(errorMsg: String) {
        val map = getMap()
        map.put("error_msg",errorMsg)
    }

    fun clickTabCast() {
        reportEvent("tab_cast",getMap())
    }

    fun clickTabSettings() {
        reportEvent("tab_settings",getMap())
    }

    fun clickTabRemote() {
        reportEvent("tab_remote",getMap())
    }

    fun tabChannel() {
        reportEvent("tab_channel")
    }


    /**
     * Closes a cast session. The duration runs from castStartTime to the given time, and the count
     * comes from the shared FireTVViewModel.
     */
    private fun clickEndCast(application: Application, mediaType: MediaType?,
                             currentTimeMillis: Long) {
        val startTime =
            mmkv.getLong("castStartTime", Long.MIN_VALUE)
        // Whole seconds since startCast wrote castStartTime.
        val duration = (currentTimeMillis - startTime) / 1000
        val androidViewModel: FireTVViewModel = AppAccessor.androidViewModel
        // A null count from the view model becomes 0. The count is reset before the end event is
        // sent, so the next session starts from zero.
        val castCount = androidViewModel.getCastCount() ?: 0L
        //重置数量
        androidViewModel.resetCastCount()
        // A null mediaType, like any type other than video or audio, takes the photo branch.
        if (mediaType == MediaType.video) {
            clickEndCastVideo(castCount, duration)
        } else if (mediaType == MediaType.audio) {
            clickEndCastAudio(castCount, duration)
        } else {
            clickEndCastPhoto(castCount, duration)
        }
    }


    private fun clickOpenChannel(source: String) {
        val map = getMap()
        map.put("channel_source", source)
        reportEvent("click_open_channel",map)
    }

    /**
     * Returns a new map on every call, so parameters never carry over from one event to another.
     * searchDevice is the exception: it reuses one map across its loop and overwrites name each
     * time.
     */
    private fun getMap() = mutableMapOf<String, Any>()

    private fun adRevenueWithSingular(adPosition: String, value: AdValue) {

    }

    /**
     * Plain events go only to reportFirebase, with the map passed through unchanged.
     */
    private fun reportEvent(eventName: String, map: MutableMap<String, Any> = mutableMapOf()) {
        reportFirebase(eventName, map)
    }

    private fun reportEventToSingular(eventName: String,
                                      map: MutableMap<String, Any> = mutableMapOf()) {
    }

    /**
     * Firebase receives the event first, then reportEventToSingular gets the same map instance.
     */
    private fun reportEventToSingularAndFireBase(eventName: String,
                                                 map: MutableMap<String, Any> = mutableMapOf()) {
        reportFirebase(eventName, map)
        reportEventToSingular(eventName, map)
    }

    private fun reportGameAnalytics(eventName: String,
                                    map: MutableMap<String, Any> = mutableMapOf()) {

    }

    /**
     * Logs the event name with the parameters serialized by GsonUtil, converts the map to a Bundle
     * and hands it to FirebaseEventLogger.logEvent. A value that mapToBundle does not handle still
     * shows in this log line but is missing from the logged Bundle.
     */
    private fun reportFirebase(eventName: String, map: MutableMap<String, Any> = mutableMapOf()) {
        AppLogger.i("FireTVApm Firebase eventName=$eventName params=${GsonUtil.formatObjectToString(map)}")
        val bundle = mapToBundle(map)
        FirebaseEventLogger.logEvent(eventName,bundle)
    }

    /**
     * Copying into a MutableList<Device2> compiles because SsdpDevice and FireEcpDevice are
     * Device2 subtypes. All three entry points share searchDevice, and so share one stored set of
     * seen names.
     */
    fun reportSSDPDevice(devices: List<SsdpDevice>) {
        val list = mutableListOf<Device2>()
        list.addAll(devices)
        searchDevice(list)
    }

    fun reportFireEcpDevice(devices: List<FireEcpDevice>) {
        val list = mutableListOf<Device2>()
        list.addAll(devices)
        searchDevice(list)
    }

    fun reportClingDevice(devices: List<Device2>) {
        val list = mutableListOf<Device2>()
        list.addAll(devices)
        searchDevice(list)
    }

    /**
     * Reports device names once per install. An empty list sends no_device. Otherwise each
     * non-empty name not yet in reportedDevices is checked. A FireEcpDevice always qualifies. A
     * TvDevice qualifies when isTV is true or its name contains a brand keyword, ignoring case.
     * Any other Device2 never qualifies. Each new non-empty name is remembered whether or not it
     * qualified, so a device skipped once is not reported on later calls.
     */
    private fun searchDevice(device: MutableList<Device2>) {
        val map = getMap()
        if (device.size == 0) {
            reportEventToSingularAndFireBase("no_device",map)
            reportGameAnalytics("no_device",map)
        } else {
            //本地已经保存了的
            val reportList = mutableListOf<String>()
            // A null from getStringSet is treated as empty. toMutableSet builds a separate set, so
            // the stored set changes only when the put below writes it back.
            val devices = (mmkv.getStringSet("reportedDevices", mutableSetOf<String>()) ?: emptySet()).toMutableSet()
            //本地没有则去上报
                device.forEach {
                    val name = it.name
                    // Empty names are skipped entirely: they are neither reported nor remembered.
                    if (name.isNotEmpty()) {
                        if (!devices.contains(name)) {
                            var report = false
                            when (it) {
                                is FireEcpDevice -> {
                                    report = true
                                }
                                is TvDevice -> {
                                    // Example: a TvDevice named "Living Room Samsung TV" with isTV
                                    // false still qualifies, because "samsung" matches when case
                                    // is ignored. One named "Kitchen Speaker" does not qualify.
                                    if (it.isTV)
                                        report = true
                                    else {
                                        val keyStrings =
                                            arrayOf("roku", "fire", "LG", "TCL", "samsung", "vizio", "sony", "chromecast", "panasonic", "hisense")
                                        for(s in keyStrings) {
                                            if(name.contains(s,true)) {
                                                report = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            if (report) {
                                reportList.add(name)
                            }
                        }
                        devices.add(name)
                    }
                }
            // Written before any event is sent, so the names count as seen even if reporting fails
            // partway.
            mmkv.put("reportedDevices",devices)
            //上报设备
            if (reportList.size > 0) {
                // Sends one search_device_count event per new qualifying name. The shared map's
                // name entry is overwritten each time and reportFirebase builds a fresh Bundle per
                // call, so each event carries its own name.
                reportList.forEach {
                    map.put("name", it)
                    reportEventToSingularAndFireBase("search_device_count",map)
                    reportGameAnalytics("search_device_count",map)
                }

            }
        }
    }

    /**
     * Sends a purchase event built from the SKU string, price and currency. The flat map carries
     * price, value and currency. items holds a nested Bundle with the transaction id from
     * purchase.orderId.
     */
    private fun trackPurchaseWithSingular(eventName: String, currencyCode: String, price: Double,
                                  purchase: Purchase) {
        // This early return keeps the yearly SKU out of the purchase event entirely.
        if (eventName == "fire_remote_yearly_sub_15.99")return
        val params =
            mutableMapOf<String, Any>("item_id" to eventName, "affiliation" to "Google Store",
                "item_name" to eventName, "content_type" to "purchase", "price" to price,
                "currency" to currencyCode, "value" to price, "quantity" to 1)
        val subscriptionBundle = Bundle().apply {
            putString("item_id", eventName)
            putString("item_name", eventName)
            putString("item_category", "Subscription")
            putDouble("price", price)
            putString("currency", currencyCode)
            putLong("quantity", 1)
            putString("transaction_id", purchase.orderId)
        }
        // The nested Bundle goes into the same map as the flat values, and mapToBundle copies it
        // with putBundle. The quantity of 1 in the map is an Int, so it is copied with putInt.
        params["items"] = subscriptionBundle
        reportEvent("purchase",params)
    }

    /**
     * Copies only Boolean, Int, Long, Double, String, Float and Bundle values. A value of any
     * other type, such as a Char or a List, is left out of the Bundle without an error.
     */
    private fun mapToBundle(map: Map<String, Any>): Bundle {
        val bundle = Bundle()

        map.forEach { (key, value) ->
            when (value) {
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is String -> bundle.putString(key, value)
                is Float -> bundle.putFloat(key, value)
                is Bundle -> bundle.putBundle(key, value)
            }
        }

        return bundle
    }

    // Price and currency of the one-time offer or of the first subscription pricing phase
    private fun productDetailsPrice(details: ProductDetails?): Pair<String, Double>? {
        // Null details return null. A product of type "inapp" uses the one-time offer price.
        // Otherwise it uses the first pricing phase of the first subscription offer. Prices come
        // in micros, so 19,990,000 becomes 19.99. If the amount or the currency is missing, the
        // result is null and callers send their events without price.
        details?.let {
            val isOneTime = details.productType == "inapp"

            val (price, currencyCode) = if (isOneTime) {
                val oneTime = details.oneTimePurchaseOfferDetails
                Pair(oneTime?.priceAmountMicros?.div(1_000_000.0),
                    oneTime?.priceCurrencyCode)
            } else {
                val offer = details.subscriptionOfferDetails?.firstOrNull()
                val priceDetails = offer?.pricingPhases?.pricingPhaseList?.firstOrNull()
                Pair(priceDetails?.priceAmountMicros?.div(1_000_000.0),
                    priceDetails?.priceCurrencyCode)
            }
            if (currencyCode != null && price != null) {
                // The returned pair puts currency first and price second, the reverse of the
                // destructured pair above. Callers read first as currency and second as value.
                return Pair(currencyCode, price)
            }
        }
        return null
    }

    /**
     * Repeats the price extraction from productDetailsPrice, then sends the purchase event only
     * when both price and currency exist. Null details or a missing price mean no event at all.
     * fire_actived is different: it still sends its events, just without price.
     */
    fun trackPurchase(eventName: String, details: ProductDetails?, purchase: Purchase) {
        details?.let {
            val isOneTime = details.productType == "inapp"

            val (price, currencyCode) = if (isOneTime) {
                val oneTime = details.oneTimePurchaseOfferDetails
                Pair(oneTime?.priceAmountMicros?.div(1_000_000.0),
                    oneTime?.priceCurrencyCode)
            } else {
                val offer = details.subscriptionOfferDetails?.firstOrNull()
                val priceDetails = offer?.pricingPhases?.pricingPhaseList?.firstOrNull()
                Pair(priceDetails?.priceAmountMicros?.div(1_000_000.0),
                    priceDetails?.priceCurrencyCode)
            }
            if (currencyCode != null && price != null) {
                trackPurchaseWithSingular(eventName, currencyCode, price, purchase)
            }
        }
    }

    fun cancelInputPin() {
    }

}
