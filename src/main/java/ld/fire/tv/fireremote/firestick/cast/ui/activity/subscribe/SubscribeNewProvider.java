/*
 * Provides the lazy values and deferred actions of SubscribeNewActivity behind Function0. invoke()
 * runs the static method chosen by the stored index and returns what it gives. Indices 0 to 9
 * cover, in order, the open-source reader, four loading animators, the three plan purchase
 * launchers and the privacy and terms pages.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import kotlin.jvm.functions.Function0;

public final class SubscribeNewProvider implements Function0 {
    public final SubscribeNewActivity activity;
    public final int index;

    public SubscribeNewProvider(SubscribeNewActivity subscribeNewActivity, int i) {
        this.index = i;
        this.activity = subscribeNewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        SubscribeNewActivity subscribeNewActivity = this.activity;
        switch (i) {
            case 0:
                return SubscribeNewActivity.readOpenSource(subscribeNewActivity);
            case 1:
                return SubscribeNewActivity.createButtonLoadingAnimator(subscribeNewActivity);
            case 2:
                return SubscribeNewActivity.createMonthlyLoadingAnimator(subscribeNewActivity);
            case 3:
                return SubscribeNewActivity.createLifetimeLoadingAnimator(subscribeNewActivity);
            case 4:
                return SubscribeNewActivity.createSubscribeButtonAnimator(subscribeNewActivity);
            case 5:
                return SubscribeNewActivity.launchAnnualPurchase(subscribeNewActivity);
            case 6:
                return SubscribeNewActivity.launchMonthlyPurchase(subscribeNewActivity);
            case 7:
                return SubscribeNewActivity.launchLifetimePurchase(subscribeNewActivity);
            case 8:
                return SubscribeNewActivity.openPrivacyPolicy(subscribeNewActivity);
            case 9:
                return SubscribeNewActivity.openTermsOfUse(subscribeNewActivity);
            // The fallback is the only branch that leaves the activity class. It hands the
            // activity to StartBillingConnectionJob to load purchase info, and index 10 and any
            // unmatched index reach it.
            default:
                return StartBillingConnectionJob.loadPurchaseInfoAction(subscribeNewActivity);
        }
    }
}
