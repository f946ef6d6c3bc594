// Stand-in for the User Messaging Platform (UMP, not served here): called members only.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in has no consent server and no form UI. Outside the EEA (the default) consent is
 * NOT_REQUIRED, so ads may be requested. With the EEA debug geography consent is REQUIRED and a
 * form "is available", but loading or showing it fails with a FormError: consent is never given
 * on the user's behalf.
 */
public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Info INFO = new Info();
    /** Tests only: the user is in the EEA, as the debug geography would say. */
    public static volatile boolean inEea = false;

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) { return INFO; }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(INFO.status == ConsentInformation.ConsentStatus.REQUIRED ? noForm() : null));
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        MAIN.post(() -> onFailure.onConsentFormLoadFailure(noForm()));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(INFO.privacy == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                ? noForm() : new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
    }

    private static FormError noForm() { return new FormError(FormError.ErrorCode.INTERNAL_ERROR, "The stand-in has no consent form."); }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class Info implements ConsentInformation {
        volatile int status = ConsentStatus.UNKNOWN;
        volatile PrivacyOptionsRequirementStatus privacy = PrivacyOptionsRequirementStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            ConsentDebugSettings debug = params == null ? null : params.getConsentDebugSettings();
            // Any debug geography other than EEA counts as outside the EEA, and the test device
            // ids are never checked, so the EEA setting applies on every device.
            boolean eea = inEea || debug != null && debug.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            // onFailure is never called: every update succeeds, on the main thread after the
            // current message.
            MAIN.post(() -> {
                if (status != ConsentStatus.OBTAINED) status = eea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
                privacy = eea ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override public int getConsentStatus() { return status; }
        @Override public boolean isConsentFormAvailable() { return status == ConsentStatus.REQUIRED; }
        @Override public boolean canRequestAds() { return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED; }
        @Override public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() { return privacy; }
        @Override public void reset() { status = ConsentStatus.UNKNOWN; privacy = PrivacyOptionsRequirementStatus.UNKNOWN; }
    }
}
