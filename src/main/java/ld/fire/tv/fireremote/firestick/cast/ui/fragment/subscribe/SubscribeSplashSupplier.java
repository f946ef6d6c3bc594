/*
 * Supplies values on demand for SubscribeSplash4Fragment through a no-argument Kotlin function,
 * with the action code stored at construction picking one of five static fragment methods. Codes 0
 * and 1 reach the animator-creating methods, and 2 and 3 reach the purchase-request methods. The
 * chosen method's return value is passed back unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe;

import kotlin.jvm.functions.Function0;

public final class SubscribeSplashSupplier implements Function0 {
    public final int action;
    public final SubscribeSplash4Fragment fragment;

    public SubscribeSplashSupplier(SubscribeSplash4Fragment subscribeSplash4Fragment, int i) {
        this.action = i;
        this.fragment = subscribeSplash4Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        SubscribeSplash4Fragment subscribeSplash4Fragment = this.fragment;
        // Nothing is cached, so each invoke calls the fragment method again. Codes outside 0 to 3,
        // such as 4 or -1, all reach onCloseConfirmed.
        switch (i) {
            case 0:
                return SubscribeSplash4Fragment.createButtonLoadingAnimator(subscribeSplash4Fragment);
            case 1:
                return SubscribeSplash4Fragment.createLifetimeLoadingAnimator(subscribeSplash4Fragment);
            case 2:
                return SubscribeSplash4Fragment.onAnnualPurchaseRequested(subscribeSplash4Fragment);
            case 3:
                return SubscribeSplash4Fragment.onLifetimePurchaseRequested(subscribeSplash4Fragment);
            default:
                return SubscribeSplash4Fragment.onCloseConfirmed(subscribeSplash4Fragment);
        }
    }
}
