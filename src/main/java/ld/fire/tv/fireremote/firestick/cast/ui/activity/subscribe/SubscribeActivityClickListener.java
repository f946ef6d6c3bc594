/*
 * Dispatches clicks on SubscribeActivity views to its static handlers, with the constructor index
 * deciding which one runs. The handlers cover the annual, monthly and lifetime plan buttons, skip,
 * privacy policy, terms of use and restore. The activity and index are final, so each listener
 * instance stays bound to one button's action for its whole life.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import android.view.View;

public final class SubscribeActivityClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;
    public final int index;

    public SubscribeActivityClickListener(SubscribeActivity subscribeActivity, int i) {
        this.index = i;
        this.activity = subscribeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SubscribeActivity subscribeActivity = this.activity;
        switch (i) {
            case 0:
                SubscribeActivity.onAnnualButtonClick(subscribeActivity, view);
                return;
            case 1:
                SubscribeActivity.onMonthlyButtonClick(subscribeActivity, view);
                return;
            case 2:
                SubscribeActivity.onLifetimeClick(subscribeActivity, view);
                return;
            case 3:
                SubscribeActivity.onSkipClick(subscribeActivity, view);
                return;
            case 4:
                SubscribeActivity.onPrivacyPolicyClick(subscribeActivity, view);
                return;
            case 5:
                SubscribeActivity.onTermsOfUseClick(subscribeActivity, view);
                return;
            // Restore is the fallback, so index 6 and any unmatched value run it.
            default:
                SubscribeActivity.onRestoreClick(subscribeActivity, view);
                return;
        }
    }
}
