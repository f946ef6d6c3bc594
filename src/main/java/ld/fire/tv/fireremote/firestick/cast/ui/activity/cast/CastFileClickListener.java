/*
 * Forwards clicks on the cast file screen to six static handlers on CastFileActivity: file
 * permission, previous, next, back, stop and play/pause. Each handler is given the activity and
 * the clicked view, and the constructor id fixes which one an instance calls.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast;

import android.view.View;

public final class CastFileClickListener implements View.OnClickListener {
    // selects the handler this listener forwards to
    public final int caseId;
    public final CastFileActivity activity;

    public CastFileClickListener(CastFileActivity castFileActivity, int i) {
        this.caseId = i;
        this.activity = castFileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        CastFileActivity castFileActivity = this.activity;
        switch (i) {
            case 0:
                CastFileActivity.onFilePermissionClick(castFileActivity, view);
                return;
            case 1:
                CastFileActivity.onPreviousClick(castFileActivity, view);
                return;
            case 2:
                CastFileActivity.onNextClick(castFileActivity, view);
                return;
            case 3:
                CastFileActivity.onBackClick(castFileActivity, view);
                return;
            case 4:
                CastFileActivity.onStopClick(castFileActivity, view);
                return;
            default:
                // Id 5 and any id outside 0 to 4, negatives too, go to play/pause.
                CastFileActivity.onPlayPauseClick(castFileActivity, view);
                return;
        }
    }
}
