/*
 * Gives every AdsListener callback an empty body. A host subclass overrides only the events it
 * needs and silently ignores the rest, including load and display errors.
 */
package org.tellevo.ads.core.listener;

import org.tellevo.ads.common.error.AdsError;

/** An AdsListener whose events do nothing until a subclass takes them. */
public abstract class AdsAdapterListener implements AdsListener {
    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdLoadFailed(AdsError error) {}

    @Override
    public void onAdDisplayed() {}

    @Override
    public void onAdDisplayFailed(AdsError error) {}

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdClicked() {}

    @Override
    public void onAdHidden() {}

    @Override
    public void onAdUserRewarded() {}
}
