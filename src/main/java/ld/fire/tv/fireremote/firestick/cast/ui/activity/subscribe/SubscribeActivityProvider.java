/*
 * Lazily supplies objects and actions for a SubscribeActivity. At each invoke(), the constructor
 * index selects which static method runs, and that method's result is returned as the Function0
 * value. Indices 0 to 10 cover the open-source reader, five loading animators, the policy and
 * terms pages and the three plan purchases.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import kotlin.jvm.functions.Function0;

public final class SubscribeActivityProvider implements Function0 {
    public final SubscribeActivity activity;
    public final int index;

    public SubscribeActivityProvider(SubscribeActivity subscribeActivity, int i) {
        this.index = i;
        this.activity = subscribeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        SubscribeActivity subscribeActivity = this.activity;
        switch (i) {
            case 0:
                return SubscribeActivity.readOpenSource(subscribeActivity);
            case 1:
                return SubscribeActivity.createHintLoadingAnimator(subscribeActivity);
            case 2:
                return SubscribeActivity.createHintLoading2Animator(subscribeActivity);
            case 3:
                return SubscribeActivity.createButtonLoadingAnimator(subscribeActivity);
            case 4:
                return SubscribeActivity.createButtonLoading2Animator(subscribeActivity);
            case 5:
                return SubscribeActivity.createButtonLoading3Animator(subscribeActivity);
            case 6:
                return SubscribeActivity.openTermsOfUse(subscribeActivity);
            case 7:
                return SubscribeActivity.purchaseAnnual(subscribeActivity);
            case 8:
                return SubscribeActivity.purchaseMonthly(subscribeActivity);
            case 9:
                return SubscribeActivity.purchaseLifetime(subscribeActivity);
            case 10:
                return SubscribeActivity.openPrivacyPolicy(subscribeActivity);
            // Unlike the other branches, the fallback calls PurchaseConnectCoroutine rather than
            // the activity, passing the activity in to load purchases. Index 11 and any unmatched
            // value land here.
            default:
                return PurchaseConnectCoroutine.loadPurchase(subscribeActivity);
        }
    }
}
