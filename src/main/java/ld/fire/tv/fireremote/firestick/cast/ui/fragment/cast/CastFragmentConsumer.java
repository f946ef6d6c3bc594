/*
 * Forwards one value to one of four static CastFragment update methods, picked by the
 * constructor's index, and returns that method's result unchanged. The value is cast to the type
 * the chosen method takes, so a value of the wrong type throws ClassCastException, while null
 * passes every cast.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CastFragmentConsumer implements Function1 {
    public final int caseIndex;

    public final CastFragment fragment;

    public CastFragmentConsumer(CastFragment castFragment, int i) {
        caseIndex = i;
        this.fragment = castFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = caseIndex;
        CastFragment castFragment = this.fragment;
        switch (i) {
            case 0:
                return CastFragment.updateDevice(castFragment, (device.Device2) obj);
            case 1:
                return CastFragment.updateFeedback(castFragment, (Boolean) obj);
            case 2:
                return CastFragment.updateUserPro(castFragment, (Boolean) obj);
            default:
                return CastFragment.updateFavorites(castFragment, (List) obj);
        }
    }
}
