/*
 * Runs one of ten no-argument methods for a RemoteFragment, chosen by the index fixed at
 * construction, and returns the method's result. Indexes 0 to 4 call static RemoteFragment
 * methods, while 5 to 9 call static DirectionListener methods with the same fragment.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote;

import kotlin.jvm.functions.Function0;

public final class RemoteFragmentSupplier implements Function0 {
    public final int caseIndex;

    public final RemoteFragment fragment;

    public RemoteFragmentSupplier(RemoteFragment remoteFragment, int i) {
        caseIndex = i;
        this.fragment = remoteFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return RemoteFragment.onKeyboardClicked(fragment);
            }
            case 1: {
                return RemoteFragment.onNoDeviceConnectClicked(fragment);
            }
            case 2: {
                return RemoteFragment.onChangeModeClicked(fragment);
            }
            case 3: {
                return RemoteFragment.onConnectClicked(fragment);
            }
            case 4: {
                return RemoteFragment.onSubscribeLaunchRequested(fragment);
            }
            // The direction cases run right, top, left, bottom and center as indexes 5 to 9; index
            // 6, for example, calls topAction. The default catches index 9 and also anything above
            // 9 or below 0.
            case 5: {
                return DirectionListener.rightAction(fragment);
            }
            case 6: {
                return DirectionListener.topAction(fragment);
            }
            case 7: {
                return DirectionListener.leftAction(fragment);
            }
            case 8: {
                return DirectionListener.bottomAction(fragment);
            }
            default: {
                return DirectionListener.clickCenterAction(fragment);
            }
        }
    }
}
