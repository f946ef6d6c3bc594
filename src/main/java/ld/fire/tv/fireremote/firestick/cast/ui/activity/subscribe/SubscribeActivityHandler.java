/*
 * Adapts SubscribeActivity callbacks to Kotlin's Function1. invoke() casts its single argument to
 * the type the chosen handler expects and returns that handler's result. Index 0 takes a Boolean
 * restore result, and the other indices each take ProductDetails for one plan.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;

public final class SubscribeActivityHandler implements Function1 {
    public final SubscribeActivity activity;
    public final int index;

    public SubscribeActivityHandler(SubscribeActivity subscribeActivity, int i) {
        this.index = i;
        this.activity = subscribeActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        SubscribeActivity subscribeActivity = this.activity;
        // An argument of the wrong type makes the cast throw ClassCastException before the handler
        // runs, while a null passes the cast.
        switch (i) {
            case 0:
                return SubscribeActivity.onRestoreResult(subscribeActivity, (Boolean) obj);
            case 1:
                return SubscribeActivity.onAnnualProductChanged(subscribeActivity, (ProductDetails) obj);
            case 2:
                return SubscribeActivity.onMonthlyProductChanged(subscribeActivity, (ProductDetails) obj);
            default:
                return SubscribeActivity.onLifetimeProductChanged(subscribeActivity, (ProductDetails) obj);
        }
    }
}
