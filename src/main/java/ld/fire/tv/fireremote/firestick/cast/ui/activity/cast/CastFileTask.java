/*
 * Defers one of two CastFileActivity actions in a Runnable. Id 0 calls the audio-paused handler,
 * and any other id calls the duration reset handler; nothing beyond the activity and the id is
 * held.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast;

public final class CastFileTask implements Runnable {
    // selects the handler this task forwards to
    public final int caseId;
    public final CastFileActivity activity;

    public CastFileTask(CastFileActivity castFileActivity, int i) {
        this.caseId = i;
        this.activity = castFileActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        CastFileActivity castFileActivity = this.activity;
        switch (i) {
            case 0:
                CastFileActivity.onAudioPaused(castFileActivity);
                return;
            default:
                CastFileActivity.onResetDuration(castFileActivity);
                return;
        }
    }
}
