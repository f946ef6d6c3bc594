/*
 * Hands an activity result to CastFragment: index 0 casts it to Map for handlePermissionResult,
 * and every other index casts it to Boolean for onProPromptRequested. An instance is fixed to one
 * index, so it must be registered for a result whose type matches that cast.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.cast;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class CastFragmentResultCallback implements ActivityResultCallback {
    public final int caseIndex;

    public final CastFragment fragment;

    public CastFragmentResultCallback(CastFragment castFragment, int i) {
        caseIndex = i;
        this.fragment = castFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = caseIndex;
        CastFragment castFragment = this.fragment;
        switch (i) {
            case 0:
                CastFragment.handlePermissionResult(castFragment, (Map) obj);
                return;
            default:
                CastFragment.onProPromptRequested(castFragment, (Boolean) obj);
                return;
        }
    }
}
