/*
 * Adapts a one-argument Kotlin callback that receives billing ProductDetails into a call on
 * SubscribeSplash4Fragment. The action code given at construction chooses the lifetime or the
 * annual handler, and whatever that handler returns becomes the callback's result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;

public final class SubscribeSplashProductHandler implements Function1 {
    public final int action;
    public final SubscribeSplash4Fragment fragment;

    public SubscribeSplashProductHandler(SubscribeSplash4Fragment subscribeSplash4Fragment, int i) {
        this.action = i;
        this.fragment = subscribeSplash4Fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.action;
        SubscribeSplash4Fragment subscribeSplash4Fragment = this.fragment;
        // The cast is unchecked, so any argument other than a ProductDetails raises
        // ClassCastException here; null passes through.
        ProductDetails productDetails = (ProductDetails) obj;
        // Only 0 selects the lifetime handler; every other code, such as 1, goes to the annual
        // one.
        switch (i) {
            case 0:
                return SubscribeSplash4Fragment.onLifetimeProductChanged(subscribeSplash4Fragment, productDetails);
            default:
                return SubscribeSplash4Fragment.onAnnualProductChanged(subscribeSplash4Fragment, productDetails);
        }
    }
}
