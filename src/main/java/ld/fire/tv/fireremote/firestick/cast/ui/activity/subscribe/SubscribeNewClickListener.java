/*
 * Routes clicks on SubscribeNewActivity views to one of eight static handlers, picked by the index
 * given at construction. The handlers cover plan selection for annual, monthly and lifetime, the
 * subscribe and close buttons, the policy and terms links, and restore. Each instance keeps a
 * fixed activity and index, so its handler never changes after creation.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import android.view.View;

public final class SubscribeNewClickListener implements View.OnClickListener {
    public final SubscribeNewActivity activity;
    public final int index;

    public SubscribeNewClickListener(SubscribeNewActivity subscribeNewActivity, int i) {
        this.index = i;
        this.activity = subscribeNewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SubscribeNewActivity subscribeNewActivity = this.activity;
        switch (i) {
            case 0:
                SubscribeNewActivity.onAnnualClick(subscribeNewActivity, view);
                return;
            case 1:
                SubscribeNewActivity.onMonthlyClick(subscribeNewActivity, view);
                return;
            case 2:
                SubscribeNewActivity.onLifetimeClick(subscribeNewActivity, view);
                return;
            case 3:
                SubscribeNewActivity.onSubscribeClick(subscribeNewActivity, view);
                return;
            case 4:
                SubscribeNewActivity.onCloseClick(subscribeNewActivity, view);
                return;
            case 5:
                SubscribeNewActivity.onPrivacyPolicyClick(subscribeNewActivity, view);
                return;
            case 6:
                SubscribeNewActivity.onTermsOfUseClick(subscribeNewActivity, view);
                return;
            // Restore handles index 7 and every index the switch does not list, negatives
            // included.
            default:
                SubscribeNewActivity.onRestoreClick(subscribeNewActivity, view);
                return;
        }
    }
}
