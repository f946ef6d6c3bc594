/*
 * Supplies lazily computed values and deferred actions for a SmallSubscribeActivity. Each instance
 * holds the activity and an index, and invoke() calls the matching static method of the activity
 * and returns its result unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import kotlin.jvm.functions.Function0;

public final class SmallSubscribeProvider implements Function0 {
    public final SmallSubscribeActivity activity;
    public final int index;

    public SmallSubscribeProvider(SmallSubscribeActivity smallSubscribeActivity, int i) {
        this.index = i;
        this.activity = smallSubscribeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        SmallSubscribeActivity smallSubscribeActivity = this.activity;
        switch (i) {
            case 0:
                return SmallSubscribeActivity.readOpenSource(smallSubscribeActivity);
            case 1:
                return SmallSubscribeActivity.createButtonLoadingAnimator(smallSubscribeActivity);
            case 2:
                return SmallSubscribeActivity.launchPurchase(smallSubscribeActivity);
            // Indices 0 to 2 are matched exactly, and every other value, negative ones too, loads
            // the purchase info.
            default:
                return SmallSubscribeActivity.loadPurchaseInfo(smallSubscribeActivity);
        }
    }
}
