/*
 * Passes one value to one of four static RemoteFragment callbacks, chosen by the constructor's
 * index, and returns the callback's result. Index 0 casts the value to device.Device2, and every
 * other index casts it to Boolean. A null argument passes either cast and reaches the callback as
 * null.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote;

import kotlin.jvm.functions.Function1;

public final class RemoteFragmentConsumer implements Function1 {
    public final int caseIndex;

    public final RemoteFragment fragment;

    public RemoteFragmentConsumer(RemoteFragment remoteFragment, int i) {
        caseIndex = i;
        this.fragment = remoteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                return RemoteFragment.onDeviceChanged(fragment, (device.Device2) obj);
            }
            case 1: {
                return RemoteFragment.setFeedbackEnabled(fragment, (Boolean) obj);
            }
            case 2: {
                return RemoteFragment.onTouchModeChanged(fragment, (Boolean) obj);
            }
            default: {
                return RemoteFragment.onProStateChanged(fragment, (Boolean) obj);
            }
        }
    }
}
