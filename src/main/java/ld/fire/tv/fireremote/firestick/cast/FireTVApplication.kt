/*
 * Sets up the app process. In the main process only, onCreate configures ad consent, theme,
 * logging, purchase setup and Koin dependency injection. Activity callbacks keep a live-activity
 * count and a weak reference to the last started activity, and forward pause and resume to
 * IronSource. A process lifecycle observer records when the app goes to the background; when it
 * returns after more than five seconds, it shows an app-open ad over the stored activity unless
 * the screen or the user is excluded. The companion holds process-wide state and the Koin factory
 * for StreamViewModel.
 */
package ld.fire.tv.fireremote.firestick.cast

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import app.dlna.AdSpace
import best.ldyt.ad_google.ConsentManager
import com.google.ads.mediation.inmobi.InMobiConsent
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.drarovex.mirror.MirrorModule
import com.drarovex.mirror.MjpegStreamingModule
import com.drarovex.mirror.common.model.StreamingModulesManager
import com.drarovex.mirror.common.settings.AppSettings
import com.drarovex.mirror.settings.MjpegSettings2
import org.koin.core.qualifier.StringQualifier
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.core.context.startKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import fire.tv.fireremote.firestick.cast.ad.NativeAdManager
import ld.fire.tv.fireremote.firestick.cast.service.FireDeviceScanner
import ld.fire.tv.fireremote.firestick.cast.ui.activity.splash.FireTVSplashActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SmallSubscribeActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.SubscribeNewActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ActivityStackHelper
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.ImageLoader
import ld.fire.tv.fireremote.firestick.cast.utils.PreferenceCache
import logger.initFileLogger
import org.koin.core.module.Module
import org.koin.dsl.module
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FireTVApplication : MultiDexApplication(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Set in onCreate only for the main process, so it stays null in any other process of the
         * app.
         */
        var _application: FireTVApplication? = null
        /**
         * Incremented on each activity creation and decremented on each destruction, so it equals
         * the number of activities not yet destroyed; it is only logged.
         */
        private var activityCount = 0

        @SuppressLint("StaticFieldLeak")
        var discovery: FireDeviceScanner? = null
        var viewModel: FireTVViewModel? = null
        var adId: String = ""
        var ip: String = ""
        /**
         * An AtomicBoolean, so compareAndSet lets one thread at a time claim it without a lock; it
         * starts false.
         */
        val loadingIp = AtomicBoolean(false)

        // admob
        val googleMobileAdsConsentManager: ConsentManager by lazy {
            // Built on first access from the application, so no consent manager exists until some
            // code reads this property.
            ConsentManager.getInstance(AppAccessor.application)
        }

        /**
         * Koin factory for the StreamViewModel singleton. It resolves the streaming manager
         * unqualified, the MJPEG module by its string qualifier, and both settings objects and the
         * Application from the scope, but takes the Android view model from AppAccessor. Each of
         * these must be defined in a loaded module, or resolution throws when the single is first
         * requested.
         */
        private fun createAppViewModel(scope: Scope, params: ParametersHolder): StreamViewModel {
            return StreamViewModel(
                scope.get<StreamingModulesManager>(null),
                scope.get<MjpegStreamingModule>(StringQualifier("MjpegStreamingModule")),
                scope.get<AppSettings>(),
                scope.get<MjpegSettings2>(),
                AppAccessor.androidViewModel,
                scope.get<Application>(),
            )
        }

        /**
         * A plain mutable map, not synchronized, so concurrent writers must coordinate among
         * themselves.
         */
        val cacheUtils = mutableMapOf<String, PreferenceCache>()

        /**
         * Both stores are created lazily on first access through AppAccessor.getCacheUtil, under
         * the names apm and fire_ad.
         */
        val mmkv: PreferenceCache by lazy {
            AppAccessor.getCacheUtil("apm")
        }

        val sharedPreferences: PreferenceCache by lazy {
            AppAccessor.getCacheUtil("fire_ad")
        }

        /**
         * Configures the KoinApplication passed as logDestination, which is the startKoin
         * receiver. Overriding is disabled, so two definitions of the same type and qualifier make
         * module loading throw. The Android context becomes the application, and defaultModule is
         * listed ahead of the given modules.
         */
        private fun startKoinWithModules(
            application: FireTVApplication,
            streamingModules: Array<Module>,
            logDestination: KoinApplication
        ) {
            logDestination.apply {
                allowOverride(false)
                androidContext(application)
                modules(listOf(defaultModule, *streamingModules))
            }
        }
    }

    /**
     * Weak, so a finished activity can still be garbage-collected; get() then returns null and the
     * foreground ad is skipped.
     */
    var currentActivity: WeakReference<Activity>? = null
    /**
     * Time of the last move to the background. It is -1 before any such move, so the first
     * foreground check always passes the interval test.
     */
    private var lastTime = -1L
    private val AD_OPEN_INTERVAL_DURATION = 5000L // 从后台回到前台后再次展示开屏广告的最短间隔

    private var localLanguage: String = ""
    /**
     * Registers StreamViewModel as a singleton built by createAppViewModel; Koin passes the
     * resolving scope and the call parameters.
     */
    private val appModule: Module = module {
        single { createAppViewModel(this, it) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCount++
        AppLogger.i("Application onActivityCreated：$activityCount")
    }

    override fun onActivityStarted(activity: Activity) {
        // Leaving the reference unchanged keeps the screen shown before the ad as the target of
        // onMoveToForeground.
        if (!AdRepository.isShowingAppOpenAd) {// 开屏广告展示期间不更新当前 activity
            currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        IronSource.onResume(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityPaused(activity: Activity) {
        IronSource.onPause(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityCount--
        AppLogger.i("Application onActivityDestroyed：$activityCount")
        // Each destroyed activity clears the image loader's memory cache.
        ImageLoader.get(activity).clearMemory()
    }

    override fun onCreate() {
        super.onCreate()
        // Runs the setup only when the process name equals the package name, that is, in the main
        // process. Other processes of the app skip all of it, including Koin.
        if (getProcessNameStr() == packageName) {
            localLanguage = getCurrentLanguage()
            _application = this

            // Builds consent extras that mark GDPR consent as available with gdpr set to 1, and
            // hands them to InMobi before the native ads are initialized.
            val extras = JSONObject().apply {
                try {
                    put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                    put("gdpr", "1")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            InMobiConsent.updateGDPRConsent(extras)

            NativeAdManager.init(this)

            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            // Registration is what makes the activity callbacks above run, so currentActivity and
            // activityCount change only after this point.
            registerActivityLifecycleCallbacks(this)

            AppAccessor.androidViewModel.initFireBaseRemoteConfig()

            initFileLogger(logDir = null)

            // Purchase setup runs on the IO dispatcher in a scope that nothing keeps, so it is
            // never cancelled and onCreate does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                InitPurchaseAction()()
            }

            // ProcessLifecycleOwner sends ON_START and ON_STOP when the app as a whole enters or
            // leaves the foreground, not for each activity; these two events drive the ad timing
            // below.
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                        }
                        Lifecycle.Event.ON_START -> onMoveToForeground()
                        Lifecycle.Event.ON_STOP -> onMoveToBackground()
                        Lifecycle.Event.ON_DESTROY -> { AppLogger.i("App ON_DESTROY") }
                        else -> { }
                    }
                }
            })

            // Koin's startKoin throws if a global Koin is already running, so it must run once per
            // process, which Application.onCreate guarantees.
            val streamingModules = arrayOf(MirrorModule().module, appModule)
            startKoin {
                startKoinWithModules(
                    this@FireTVApplication,
                    streamingModules,
                    this
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The language is captured once in onCreate. If the system language later differs from it,
        // the whole app exits instead of recreating screens in the new language.
        if (getCurrentLanguage() != localLanguage) {// 判断系统在应用运行过程中 是否切换过语言
            AppLogger.i("LanguageChange System language has changed.")
            ActivityStackHelper.exitApp()
        }
    }

    override fun onLowMemory() {
        AppLogger.i("Application onLowMemory")
        super.onLowMemory()
        // Low-memory signals clear the whole image memory cache.
        ImageLoader.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        AppLogger.i("Application onTrimMemory:$level")
        super.onTrimMemory(level)
        // Passes the trim level through so the loader can trim in proportion to the pressure.
        ImageLoader.get(this).trimMemory(level)
    }

    override fun onTerminate() {
        AppLogger.i("Application onTerminate")
        super.onTerminate()
    }

    fun onMoveToBackground() {
        // onMoveToForeground measures its interval from this stored time.
        lastTime = System.currentTimeMillis()
        AppLogger.i("AdmobRepository：onMoveToBackground[$lastTime]")
        AppLogger.ad("onMoveToBackground[$lastTime]")
    }


    fun onMoveToForeground() {
        val currentTimeMillis = System.currentTimeMillis()
        AppLogger.i("AdmobRepository：onMoveToForeground[$currentTimeMillis]")
        AppLogger.ad("onMoveToForeground[$currentTimeMillis]")
        // Skips the ad when the app returns within five seconds. For example, going to the
        // background at 10000 and returning at 14000 gives 4000, which is at most 5000, so no ad;
        // returning at 16000 gives 6000, and the check continues.
        if (currentTimeMillis - lastTime <= AD_OPEN_INTERVAL_DURATION) return
        // If no activity was recorded, or it has been collected, nothing is shown.
        val activity: Activity? = currentActivity?.get()
        activity?.let {
            // 不允许浪屏广告出现的界面
            if (
                (activity is FireTVSplashActivity) ||
                (activity is SubscribeActivity) ||
                (activity is SmallSubscribeActivity) ||
                (activity is SubscribeNewActivity)
            ) {
                return
            }
            // Pro users, and an open ad space that cannot reload yet, also end the check; only
            // after both pass is the open ad shown over the stored activity.
            if (AppAccessor.androidViewModel.isPro()) return
            if (!AdRepository.canReload(AdSpace.open)) {
                return
            }
            AdRepository.showAdIfAvailable(activity)
        }
    }

    private fun getCurrentLanguage(): String {
        return try {
            // Uses the first locale of the default list. A null locale or any exception gives an
            // empty string.
            val defaultLocale = LocaleListCompat.getDefault().get(0)
            defaultLocale?.language ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Finds this process among the running app processes by pid and returns its name. It returns
     * an empty string when the manager, the list, a matching entry or its name is missing.
     */
    private fun getProcessNameStr(): String {
        var processStr = ""
        val pid = android.os.Process.myPid()
        val mActivityManager: ActivityManager? =
            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        mActivityManager?.runningAppProcesses?.forEach {
            if (it.pid == pid) {
                // The elvis return leaves the function with the empty string when the matching
                // process has no name.
                processStr = it.processName ?: return processStr
                return processStr
            }
        }

        return processStr
    }
}
