/*
 * Turns SubscribeNewActivity result callbacks into a Function1 whose argument type depends on the
 * index. Index 0 takes a Boolean purchase-init result, and the other indices take ProductDetails
 * for the annual, monthly or lifetime plan. The handler's return value becomes the invoke()
 * result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;

public final class SubscribeNewHandler implements Function1 {
    public final SubscribeNewActivity activity;
    public final int index;

    public SubscribeNewHandler(SubscribeNewActivity subscribeNewActivity, int i) {
        this.index = i;
        this.activity = subscribeNewActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        SubscribeNewActivity subscribeNewActivity = this.activity;
        switch (i) {
            case 0:
                return SubscribeNewActivity.onPurchaseInitResult(subscribeNewActivity, (Boolean) obj);
            case 1:
                return SubscribeNewActivity.onAnnualProductChanged(subscribeNewActivity, (ProductDetails) obj);
            case 2:
                return SubscribeNewActivity.onMonthlyProductChanged(subscribeNewActivity, (ProductDetails) obj);
            // Index 3 and any unlisted index treat the argument as lifetime ProductDetails, and an
            // argument of another type throws ClassCastException here.
            default:
                return SubscribeNewActivity.onLifetimeProductChanged(subscribeNewActivity, (ProductDetails) obj);
        }
    }
}
