/*
 * Sends a click to ChannelFragment: index 0 goes to onVipClick, 1 goes to onRefreshClick, and any
 * other value goes to onConnectClick. Each handler receives the bound fragment and the clicked
 * view.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel;

import android.view.View;

public final class ChannelFragmentClickListener implements View.OnClickListener {
    public final int caseIndex;

    public final ChannelFragment fragment;

    public ChannelFragmentClickListener(ChannelFragment channelFragment, int i) {
        caseIndex = i;
        this.fragment = channelFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        ChannelFragment channelFragment = this.fragment;
        switch (i) {
            case 0:
                ChannelFragment.onVipClick(channelFragment, view);
                return;
            case 1:
                ChannelFragment.onRefreshClick(channelFragment, view);
                return;
            // The default also catches out-of-range indexes such as -1 or 7, so only 0 and 1
            // select a different handler.
            default:
                ChannelFragment.onConnectClick(channelFragment, view);
                return;
        }
    }
}
