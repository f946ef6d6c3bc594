/*
 * Receives activity results for the cast file screen and forwards them to CastFileActivity. Id 0
 * casts the result to Boolean for the subscribe handler. Any other id casts it to a Map for the
 * file permission handler.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class CastFileResultCallback implements ActivityResultCallback {
    // selects the handler this callback forwards to
    public final int caseId;
    public final CastFileActivity activity;

    public CastFileResultCallback(CastFileActivity castFileActivity, int i) {
        this.caseId = i;
        this.activity = castFileActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.caseId;
        CastFileActivity castFileActivity = this.activity;
        switch (i) {
            case 0:
                CastFileActivity.onSubscribeResult(castFileActivity, (Boolean) obj);
                return;
            default:
                // A result of the wrong type for the id throws ClassCastException here.
                CastFileActivity.onFilePermissionResult(castFileActivity, (Map) obj);
                return;
        }
    }
}
