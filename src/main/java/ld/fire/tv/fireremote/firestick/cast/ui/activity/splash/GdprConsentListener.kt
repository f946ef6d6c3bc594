/*
 * Reacts to the splash consent flow. It marks when the consent dialog opens and when gathering
 * ends, then chooses one path: stop, go straight to main, show an already loaded open ad, or start
 * the delayed trip home.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.splash

import androidx.lifecycle.Lifecycle
import com.google.android.ump.FormError as ConsentFormError
import fire.tv.fireremote.firestick.cast.ad.EmptyGdprConsentListener
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.DeviceCastUtils

/**
 * Splash GDPR 回调适配。
 */
internal class GdprConsentListener(
    private val activity: FireTVSplashActivity,
) : EmptyGdprConsentListener() {
    override fun consentGatheringComplete(error: ConsentFormError?) {
        super.consentGatheringComplete(error)
        AppLogger.i("GDPR consentGatheringComplete")
        // Clearing isShowGdpr lets MainFallbackLambda open main again; requestGdpr records that
        // gathering finished.
        activity.isShowGdpr.set(false)
        activity.requestGdpr.set(true)
        error?.also {
            val errorMessage = String.format("consentGatheringComplete %s: %s", it.errorCode, it.message)
            AppLogger.i("GDPR $errorMessage")
        }

        // Stop if the activity is gone, so nothing starts from a destroyed screen.
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            AppLogger.i("Splash activity has been destroyed")
            return
        }

        // When offline, open main at once and cancel the still-running job.
        if (!DeviceCastUtils.isNetworkAvailable(activity)) {
            activity.startMainActivity()
            if (activity.job?.isActive == true) {
                activity.job?.cancel()
            }
            return
        }

        if (activity.googleMobileAdsConsentManager.canRequestAds) {
            AppLogger.i("GDPR load ad ${activity.openAd != null}")
            if (activity.openAd == null) {
                // Start delayGotoHome only when no job is active, so two timers never run
                // together.
                if (activity.job == null || activity.job?.isActive != true) {
                    activity.delayGotoHome()
                }
            } else {
                activity.openAd?.show(activity)
            }
            return
        }
        AppLogger.i("GDPR not ad ")
        // Ads are not allowed, so cancel any running job and start delayGotoHome again.
        if (activity.job?.isActive == true) {
            activity.job?.cancel()
        }
        activity.delayGotoHome()
    }

    override fun showGDPRDialog() {
        super.showGDPRDialog()
        AppLogger.e("GDPR showGDPRDialog")
        activity.isShowGdpr.set(true)
    }
}
