/*
 * Routes a view click to one of six static CastFragment handlers, picked by the index fixed at
 * construction, so one class can serve several buttons. Each handler gets the bound fragment and
 * the clicked view, and each case returns right after its call, so exactly one handler runs per
 * click.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast;

import android.view.View;

public final class CastFragmentClickListener implements View.OnClickListener {
    public final int caseIndex;

    public final CastFragment fragment;

    public CastFragmentClickListener(CastFragment castFragment, int i) {
        caseIndex = i;
        this.fragment = castFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        CastFragment castFragment = this.fragment;
        switch (i) {
            case 0:
                CastFragment.onWebClick(castFragment, view);
                return;
            case 1:
                CastFragment.onSubscribeClick(castFragment, view);
                return;
            case 2:
                CastFragment.onPhotoClick(castFragment, view);
                return;
            case 3:
                CastFragment.onVideoClick(castFragment, view);
                return;
            case 4:
                CastFragment.onAudioClick(castFragment, view);
                return;
            // Index 5 and every value outside 0 to 4, negatives included, reach onMirrorClick.
            default:
                CastFragment.onMirrorClick(castFragment, view);
                return;
        }
    }
}
