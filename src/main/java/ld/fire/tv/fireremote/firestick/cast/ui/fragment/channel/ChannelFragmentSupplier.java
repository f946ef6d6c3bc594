/*
 * Calls one of four static ChannelFragment methods, picked by the index fixed at construction,
 * with the bound fragment and returns that method's result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel;

import kotlin.jvm.functions.Function0;

public final class ChannelFragmentSupplier implements Function0 {
    public final int caseIndex;

    public final ChannelFragment fragment;

    public ChannelFragmentSupplier(ChannelFragment channelFragment, int i) {
        caseIndex = i;
        this.fragment = channelFragment;
    }

    @Override
    public final Object invoke() {
        int i = caseIndex;
        ChannelFragment channelFragment = this.fragment;
        switch (i) {
            case 0:
                return ChannelFragment.launchSubscribeFlow(channelFragment);
            case 1:
                return ChannelFragment.refreshChannels(channelFragment);
            case 2:
                return ChannelFragment.createVibrator(channelFragment);
            // Index 3 and every value outside 0 to 2 reach createNativeAdListener, so index 10,
            // for example, runs it instead of failing.
            default:
                return ChannelFragment.createNativeAdListener(channelFragment);
        }
    }
}
