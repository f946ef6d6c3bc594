/*
 * Forwards clicks on the cast window's stop, file and play/pause buttons to the service's static
 * handlers, together with the clicked view. The constructor id fixes which button an instance
 * serves.
 */
package ld.fire.tv.fireremote.firestick.cast.service;

import android.view.View;

public final class CastWindowClickListener implements View.OnClickListener {
    // selects the handler this listener forwards to
    public final int caseId;
    public final FireTVCastWindowService service;

    public CastWindowClickListener(FireTVCastWindowService fireTVCastWindowService, int i) {
        this.caseId = i;
        this.service = fireTVCastWindowService;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        FireTVCastWindowService fireTVCastWindowService = this.service;
        switch (i) {
            case 0:
                FireTVCastWindowService.onStopClicked(fireTVCastWindowService, view);
                return;
            case 1:
                FireTVCastWindowService.onFileClicked(fireTVCastWindowService, view);
                return;
            default:
                // Ids 2 and up, and negative ids, go to the play/pause handler.
                FireTVCastWindowService.onPlayPauseButtonClicked(fireTVCastWindowService, view);
                return;
        }
    }
}
