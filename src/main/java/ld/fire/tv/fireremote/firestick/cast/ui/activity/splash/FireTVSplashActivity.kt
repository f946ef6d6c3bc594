/*
 * Splash screen that starts background work, collects ad consent and then leaves for the main
 * screen or a subscription screen. onCreate clears the device, starts the country check, the timer
 * coroutine kept in job, and ad loading on IO. adGoogle applies the stored consent to the ad
 * network SDKs, asks for consent, and starts AdMob when ads may already be requested. Every route
 * out goes through startMainActivity, which runs once, shows an available ad, picks the next
 * screen from the pro flag that observe keeps current, and finishes. delayGotoHome reaches it
 * after 500 ms.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import best.ldyt.ad_google.ConsentManager
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ironsource.mediationsdk.IronSource
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.BuildConfig
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import fire.tv.fireremote.firestick.cast.ad.AdRepository
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityFireTvSplashBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher
import app.dlna.OpenTrigger
import app.ads.RemoteAdConfig
import timber.log.Timber

class FireTVSplashActivity : BaseActivity() {
    private var _binding: ActivityFireTvSplashBinding? = null
    private var delayJob: Job? = null
    /**
     * Valid only between onCreate and onDestroy; onDestroy sets _binding to null, so a later read
     * throws.
     */
    private val binding get() = _binding!!
    lateinit var  googleMobileAdsConsentManager: ConsentManager
    var job: Job? = null
    var openAd: AppOpenAd? = null
    /**
     * Created on first use from AppAccessor rather than a ViewModelProvider.
     */
    val viewModel: FireTVViewModel by lazy{
        provideViewModel()
    }
    val isShowGdpr: AtomicBoolean = AtomicBoolean(false)
    private var showGdpr: Boolean = false
    private val loadAdCount: AtomicInteger = AtomicInteger(0)
    var requestGdpr: AtomicBoolean = AtomicBoolean(false)
    var showAd: Boolean = false
    /**
     * Set by startMainActivity so that several calls navigate only once.
     */
    private val isEnterMain = AtomicBoolean(false)
    private var isUserPro: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setDevice(null)
        _binding = ActivityFireTvSplashBinding.inflate(layoutInflater)
        AdImpressionReporter.open(this)
        getCountyBySim()
        AppAccessor.getIP()
        startCountTime()
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root by the system bar insets, since edge-to-edge drawing would otherwise put
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            applyWindowInsets(v, insets)
        }
        observe()
        // Ad loading runs off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            AdLoadLambda(this@FireTVSplashActivity)()
        }
    }
    
    override fun onDestroy() {
        _binding = null
        if(job != null && job?.isActive ?: false){
            job?.cancel()
        }
        super.onDestroy()
    }

    fun adGoogle() {
        googleMobileAdsConsentManager =
            ConsentManager.getInstance(applicationContext)
        // Applied before consent is gathered, so the networks start from the decision already
        // stored; the callback in initGdpr applies it again with the new result.
        applyNetworkConsent(googleMobileAdsConsentManager.canRequestAds)
        initGdpr()
        // consent given on an earlier run lets ads start at once; otherwise initGdpr's callback starts them
        if (googleMobileAdsConsentManager.canRequestAds) initializeMobileAdsSdk()
    }

    /**
     * Maps one consent flag onto each network: consent status 1 or 0 with do-not-track as its
     * inverse, the two Unity metadata keys, IronSource consent, and Vungle GDPR and CCPA status.
     */
    private fun applyNetworkConsent(granted: Boolean) {
        val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        mBridgeSDK.setConsentStatus(application, if (granted) 1 else 0)
        mBridgeSDK.setDoNotTrackStatus(!granted)
        val mp = MetaData(application)
//Set User's consent status - for GDPR
        mp.set("gdpr.consent", granted)
        mp.commit()
        val myMetaData = MetaData(application)
        myMetaData["privacy.consent"] = granted
        myMetaData.commit()
//Pass User consent
        IronSource.setConsent(granted)
        IronSource.setMetaData("do_not_sell","true");
        VunglePrivacySettings
            .setGDPRStatus(granted, "v1.0.0")
        VunglePrivacySettings.setCCPAStatus(granted)
    }

    fun delayGotoHome(){
        // Switches to Main for the navigation after the 500 ms wait.
        delayJob = CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                startMainActivity()
            }
        }
    }

    private fun getCountyBySim(){
        lifecycleScope.launch(Dispatchers.IO) {
            SimCountryChecker(this@FireTVSplashActivity)()
        }
    }

    private fun initGdpr() {
        // Runs when the consent flow ends, with consentError null on success. The network consent
        // is then applied again, and AdMob is started if any ads may be requested.
        googleMobileAdsConsentManager.gatherConsent(this, null) { consentError ->
            if (BuildConfig.DEBUG){
                consentError?.let {
                    // Consent not obtained in current session.
                    Timber.tag("SplashGot").e("initGdpr: ${consentError.errorCode}: ${consentError.message}")
                }
            }
            // In release builds, AppLovin is told not to sell data when no ads at all may be
            // requested.
            if(!BuildConfig.DEBUG){
                AppLovinPrivacySettings.setDoNotSell(!googleMobileAdsConsentManager.canRequestAnyAds(),this)
            }
            applyNetworkConsent(googleMobileAdsConsentManager.canRequestAds)
            if (googleMobileAdsConsentManager.canRequestAnyAds()) {
                lifecycleScope.launch {
                    AppAccessor.initAdmob()
                }
            }
        }
    }

    private fun initializeMobileAdsSdk() {
        AppAccessor.initAdmob()
    }


    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    private fun provideViewModel(): FireTVViewModel{
        return AppAccessor.androidViewModel
    }


    private fun observe() {
        // Read at once so the flag is set before the LiveData delivers its first value.
        isUserPro = viewModel.isPro()
        viewModel.isUserPro.observe(this, ::onUserProChanged)

    }

    private fun onUserProChanged(pro: Boolean?) {
        // A null value counts as not pro.
        isUserPro = pro == true
    }

    fun startMainActivity(){
        // Later calls return here without showing an ad or starting another activity.
        if (isEnterMain.get()) return
        isEnterMain.set(true)

        // 显示广告后再跳转（无论是否是 Pro 用户都显示广告）
        AdRepository.showAdIfAvailable(this)

        // Example: a non-pro user with subscription enabled who has already seen the subscribe
        // splash gets the main screen with the subscribe screen opened on top of it. Such a user
        // who has not seen it yet gets only the subscribe splash. Pro users, and anyone when
        // subscription is off, go straight to the main screen.
        if (!isUserPro && RemoteAdConfig.enableSubscription()) {
            if (viewModel.hasShowSubscribeSplash()) {
                startActivity(Intent(this, FireTVMainActivity::class.java))
                ExternalLauncher.launchSubscribe(
                    this,
                    OpenTrigger.OPEN_APP
                )
            } else {
                ExternalLauncher.launchSubscribeSplash(this)
            }
        } else {
            startActivity(Intent(this, FireTVMainActivity::class.java))
        }
        // The splash is finished on every branch, so back does not return to it.
        finish()
    }
    private fun startCountTime(){
        // Kept in job so that onDestroy can cancel it while it is still active.
        job = lifecycleScope.launch {
            IoLambda(this@FireTVSplashActivity)()
        }
    }
}
