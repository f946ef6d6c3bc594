/*
 * Defers a bind or an unbind of one AppInfo item on a ChannelFragment$recycler$1. Index 0 calls
 * bindItem, and any other index calls unbindItem, both with the stored recycler and item.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel;

import app.dlna.AppInfo;

import kotlin.jvm.functions.Function0;

public final class ChannelRecyclerSupplier implements Function0 {
    public final int caseIndex;

    public final ChannelFragment$recycler$1 recycler;

    /**
     * Fixed at construction and passed unchanged to bindItem or unbindItem on every invoke.
     */
    public final AppInfo recyclerItem;

    public ChannelRecyclerSupplier(ChannelFragment$recycler$1 channelRecycler, AppInfo appInfo, int i) {
        caseIndex = i;
        recycler = channelRecycler;
        recyclerItem = appInfo;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return ChannelFragment$recycler$1.bindItem(recycler, recyclerItem);
            }
            default: {
                return ChannelFragment$recycler$1.unbindItem(recycler, recyclerItem);
            }
        }
    }
}
