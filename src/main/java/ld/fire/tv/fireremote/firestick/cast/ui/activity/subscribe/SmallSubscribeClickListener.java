/*
 * Routes clicks on SmallSubscribeActivity views to one of two static handlers of that activity.
 * The index fixed at construction picks the handler, so a single listener class serves both
 * buttons.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe;

import android.view.View;

public final class SmallSubscribeClickListener implements View.OnClickListener {
    public final SmallSubscribeActivity activity;
    public final int index;

    public SmallSubscribeClickListener(SmallSubscribeActivity smallSubscribeActivity, int i) {
        this.index = i;
        this.activity = smallSubscribeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        SmallSubscribeActivity smallSubscribeActivity = this.activity;
        switch (i) {
            case 0:
                SmallSubscribeActivity.onSubscribeClick(smallSubscribeActivity, view);
                return;
            // Any index other than 0, negatives included, runs the close handler.
            default:
                SmallSubscribeActivity.onCloseClick(smallSubscribeActivity, view);
                return;
        }
    }
}
