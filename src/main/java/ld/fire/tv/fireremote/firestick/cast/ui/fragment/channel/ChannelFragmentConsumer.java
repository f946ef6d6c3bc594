/*
 * Passes one value to one of five static ChannelFragment callbacks, chosen by the constructor's
 * index, and returns that callback's result unchanged. Index 0 expects a device.Device2, 1 and 4
 * expect a Boolean, and 2 and 3 expect a List. The cast runs before the call, so a value of the
 * wrong type throws ClassCastException and the callback is never reached.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChannelFragmentConsumer implements Function1 {
    public final int caseIndex;

    public final ChannelFragment fragment;

    public ChannelFragmentConsumer(ChannelFragment channelFragment, int i) {
        caseIndex = i;
        this.fragment = channelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = caseIndex;
        ChannelFragment channelFragment = this.fragment;
        switch (i) {
            case 0:
                return ChannelFragment.updateDevice(channelFragment, (device.Device2) obj);
            case 1:
                return ChannelFragment.onFeedbackChanged(channelFragment, (Boolean) obj);
            case 2:
                return ChannelFragment.onAppInfosChanged(channelFragment, (List) obj);
            case 3:
                return ChannelFragment.onFilteredAppInfosChanged(channelFragment, (List) obj);
            default:
                return ChannelFragment.onUserProChanged(channelFragment, (Boolean) obj);
        }
    }
}
