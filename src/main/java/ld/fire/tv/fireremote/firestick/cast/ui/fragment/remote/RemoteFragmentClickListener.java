/*
 * Sends a click to one of five static RemoteFragment handlers, chosen by the index fixed at
 * construction. These handlers take the clicked view first and the fragment second, so a new
 * handler must match that argument order. Index 4 and any value outside 0 to 3 reach
 * onSubscribeClick.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote;

import android.view.View;

public final class RemoteFragmentClickListener implements View.OnClickListener {
    public final int caseIndex;

    public final RemoteFragment fragment;

    public RemoteFragmentClickListener(RemoteFragment remoteFragment, int i) {
        caseIndex = i;
        this.fragment = remoteFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        RemoteFragment remoteFragment = this.fragment;
        switch (i) {
            case 0:
                RemoteFragment.onNoDeviceClick(view, remoteFragment);
                return;
            case 1:
                RemoteFragment.onConnectClick(view, remoteFragment);
                return;
            case 2:
                RemoteFragment.onChangeModeClick(view, remoteFragment);
                return;
            case 3:
                RemoteFragment.onKeyboardClick(view, remoteFragment);
                return;
            default:
                RemoteFragment.onSubscribeClick(view, remoteFragment);
                return;
        }
    }
}
