/*
 * Manages user consent through Google's User Messaging Platform, with one shared instance per
 * process wrapping the ConsentInformation. gatherConsent refreshes consent info and, when a form
 * is available, loads and shows it, then reports through a single completion call.
 * requestConsentInfoUpdate only refreshes consent info and then asks the listener to show its own
 * dialog. The remaining members read the current consent state or show the privacy options form or
 * the full consent form again. Callers get the instance from getInstance.
 */
package best.ldyt.ad_google

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Private constructor, so the only instance comes from getInstance.
 */
class ConsentManager private constructor(context: Context) {

    /**
     * Bound to the context given on first creation; all the consent state queries below read from
     * this object.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)


    /**
     * Each path ends in exactly one consentGatheringComplete call: the form's error or null, null
     * when no form is available, or the update error.
     */
    fun gatherConsent(
        activity: Activity,
        debugSettings: ConsentDebugSettings? = null,
        onConsentGatheringCompleteListener: ConsentGatheringListener,
    ) {
        // Debug settings, such as those from AdManager.getConsentDebugSettings, are used only when
        // provided; otherwise default parameters are sent.
        val params =
            debugSettings?.let {
                ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(it)
                    .build()
            } ?: ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                Log.d(AdManager.TAG, "requestConsentInfoUpdate Success")
                if (consentInformation.isConsentFormAvailable) {
                    Log.d(AdManager.TAG, "loadAndShowConsentFormIfRequired")
                    // The listener's dialog is requested only while ads cannot yet be requested,
                    // and the consent form is then loaded in both cases.
                    if (!canRequestAds) {
                        Log.d(AdManager.TAG, "showGDPRDialog")
                        onConsentGatheringCompleteListener.showGDPRDialog()
                    }
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                        Log.d(
                            AdManager.TAG,
                            "loadAndShowConsentFormIfRequired errorCode = ${formError?.errorCode} message = ${formError?.message}"
                        )
                        // formError is null when the form was completed or not needed, so null
                        // means success to the listener.
                        onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                    }
                } else {
                    Log.d(AdManager.TAG, "loadAndShowConsentFormIfRequired not support")
                    onConsentGatheringCompleteListener.consentGatheringComplete(null)
                }
            },
            {
                // Consent gathering failed.
                Log.d(AdManager.TAG, "requestConsentInfoUpdate Error")
                Log.d(AdManager.TAG, "errorCode = ${it.errorCode} , errorMessage =${it.message}")
                onConsentGatheringCompleteListener.consentGatheringComplete(it)
            },
        )
    }

    /**
     * The listener is told the form finished whether or not it failed; any error is only logged.
     */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentFormListener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) { formError ->
            Log.d(
                AdManager.TAG,
                "loadAndShowConsentFormIfRequired errorCode = ${formError?.errorCode} message = ${formError?.message}"
            )
            listener.onConsentFormComplete()
        }
    }

    /**
     * Reads the SDK each time, so the value reflects consent changes made after this instance was
     * created.
     */
    val canRequestAds: Boolean get() = consentInformation.canRequestAds()

    fun canRequestAnyAds(): Boolean = canRequestAds

    /**
     * True only when the SDK reports the privacy options entry point as REQUIRED; an unknown or
     * not-required status gives false.
     */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Every outcome, including failure, ends in exactly one showGDPRDialog call. Unlike
     * gatherConsent, this never loads the consent form itself.
     */
    fun requestConsentInfoUpdate(
        activity: Activity,
        debugSettings: ConsentDebugSettings? = null,
        updateListener: ConsentUpdateListener,

        ) {
        val params =
            debugSettings?.let {
                ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(it)
                    .build()
            } ?: ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                Log.d(AdManager.TAG, "requestConsentInfoUpdate Success")
                if (consentInformation.isConsentFormAvailable) {
                    Log.d(AdManager.TAG, "loadAndShowConsentFormIfRequired")
                    if (!canRequestAds) {
                        Log.d(AdManager.TAG, "showGDPRDialog")
                        updateListener.showGDPRDialog()
                    } else {
                        updateListener.showGDPRDialog()
                    }
                } else {
                    Log.d(AdManager.TAG, "loadAndShowConsentFormIfRequired not support")
                    updateListener.showGDPRDialog()
                }
            },
            {
                // Consent info update failed.
                Log.d(AdManager.TAG, "requestConsentInfoUpdate Error")
                Log.d(AdManager.TAG, "errorCode = ${it.errorCode} , errorMessage =${it.message}")
                updateListener.showGDPRDialog()
            },
        )
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        // The dismissed listener receives the form error, or null when the form closed normally.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    /**
     * Loads and shows the full consent form whatever the current consent status, so the user can
     * change an earlier choice; load and dismissal errors are only logged.
     */
    fun userRevocation(mContext: Activity) {
        UserMessagingPlatform.loadConsentForm(
            mContext,
            { consentForm: ConsentForm ->
                Log.d(AdManager.TAG, "onConsentFormLoadSuccess: " + consentInformation.consentStatus)
                consentForm.show(mContext) { formError ->
                    if (formError != null) {
                        Log.d(
                            AdManager.TAG,
                            "onConsentFormDismissed: ${formError.errorCode}--->${formError.message}"
                        )
                    }
                }
            },
            { loadAdError: FormError ->
                val text = String.format("%s: %s", loadAdError.errorCode, loadAdError.message)
                Log.w(AdManager.TAG, "loadForm onConsentFormLoadFailure--->$text")
            })
    }

    /**
     * Double-checked locking: the Volatile field makes a finished instance visible to other
     * threads, and the second null check inside synchronized stops two threads from both creating
     * one. Only the first caller's context is used; later contexts are ignored.
     */
    companion object {
        // Singleton instance
        @Volatile
        private var instance: ConsentManager? = null

        // Get the singleton instance
        fun getInstance(context: Context): ConsentManager {
            return instance ?: synchronized(this) {
                instance ?: ConsentManager(context).also { instance = it }
            }
        }
    }

}
