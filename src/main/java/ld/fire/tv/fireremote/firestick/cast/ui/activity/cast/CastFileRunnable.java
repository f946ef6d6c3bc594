/*
 * Packs a PlaybackState and a CastFileActivity into a Runnable so a handler can run later with the
 * state captured at creation. Id 0 calls the video-paused handler, and any other id calls the
 * playing-started handler.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast;

import app.dlna.PlaybackState;

public final class CastFileRunnable implements Runnable {
    /**
     * Set once in the constructor, so run always uses this instance rather than whatever state is
     * current when it executes.
     */
    public final PlaybackState playbackState;
    public final CastFileActivity activity;
    // selects the handler this runnable forwards to
    public final int switching_field;

    public CastFileRunnable(CastFileActivity castFileActivity, PlaybackState playbackState, int i) {
        this.switching_field = i;
        this.activity = castFileActivity;
        this.playbackState = playbackState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switching_field;
        PlaybackState playbackState = this.playbackState;
        CastFileActivity castFileActivity = this.activity;
        switch (i) {
            case 0:
                CastFileActivity.onVideoPaused(castFileActivity, playbackState);
                return;
            default:
                CastFileActivity.onPlayingStarted(castFileActivity, playbackState);
                return;
        }
    }
}
