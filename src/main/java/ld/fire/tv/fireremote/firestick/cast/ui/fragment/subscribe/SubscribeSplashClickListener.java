/*
 * Routes a click on the subscribe splash screen to one of three static handlers on
 * SubscribeSplash4Fragment. The integer action fixed at construction picks the handler, so one
 * listener class serves several buttons. The fragment and the clicked view are passed through
 * untouched.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.subscribe;

import android.view.View;

public final class SubscribeSplashClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final SubscribeSplash4Fragment fragment;

    public SubscribeSplashClickListener(SubscribeSplash4Fragment subscribeSplash4Fragment, int i) {
        this.action = i;
        this.fragment = subscribeSplash4Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SubscribeSplash4Fragment subscribeSplash4Fragment = this.fragment;
        // Code 0 goes to onSubscribeClick and 1 to onLifetimeClick; every other value, such as 2
        // or -1, falls to onCloseClick.
        switch (i) {
            case 0:
                SubscribeSplash4Fragment.onSubscribeClick(subscribeSplash4Fragment, view);
                return;
            case 1:
                SubscribeSplash4Fragment.onLifetimeClick(subscribeSplash4Fragment, view);
                return;
            default:
                SubscribeSplash4Fragment.onCloseClick(subscribeSplash4Fragment, view);
                return;
        }
    }
}
