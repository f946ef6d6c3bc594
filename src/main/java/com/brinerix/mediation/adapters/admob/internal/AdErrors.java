/*
 * Builds the adapter's AdError values. Each factory fixes one code from 100 to 105 and either a
 * constant message or the caller's text, and createError gives every error the adapter package
 * name as its domain.
 */
package com.brinerix.mediation.adapters.admob.internal;

import com.google.android.gms.ads.AdError;

public abstract class AdErrors {

    public static AdError adUnitIdEmptyError() {
        return createError(101, "Ad unit id is empty!");
    }

    public static AdError sdkError(String error) {
        return createError(100, error);
    }

    public static AdError loadFailedError(String error) {
        return createError(104, error);
    }

    public static AdError activityRequiredError() {
        return createError(103, "An activity context is required to show the ad!");
    }

    public static AdError adNotReadyError() {
        return createError(102, "Ad not ready!");
    }

    public static AdError showFailedError(String error) {
        return createError(105, error);
    }

    /**
     * All codes share one domain string, so callers tell errors apart only by code and message.
     */
    public static AdError createError(int code, String message) {
        return new AdError(code, message, "com.brinerix.mediation.adapters.admob");
    }
}
