/*
 * Calls one of nine static CastFragment methods, picked by the index fixed at construction,
 * passing the bound fragment and returning the method's result unchanged to the caller of invoke.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast;

import kotlin.jvm.functions.Function0;

public final class CastFragmentSupplier implements Function0 {
    public final int caseIndex;

    public final CastFragment fragment;

    public CastFragmentSupplier(CastFragment castFragment, int i) {
        caseIndex = i;
        this.fragment = castFragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                return CastFragment.runSubscribe(fragment);
            }
            case 1: {
                return CastFragment.runAudioCast(fragment);
            }
            case 2: {
                return CastFragment.runMirror(fragment);
            }
            case 3: {
                return CastFragment.createVibrator(fragment);
            }
            case 4: {
                return CastFragment.createAdapter(fragment);
            }
            case 5: {
                return CastFragment.createNativeAdListener(fragment);
            }
            case 6: {
                return CastFragment.runPhotoCast(fragment);
            }
            case 7: {
                return CastFragment.openWebSearch(fragment);
            }
            // Index 8 and any value outside 0 to 7, negatives included, land here, so a mistyped
            // index runs runVideoCast instead of failing; for example, both 8 and 15 reach this
            // case.
            default: {
                return CastFragment.runVideoCast(fragment);
            }
        }
    }
}
