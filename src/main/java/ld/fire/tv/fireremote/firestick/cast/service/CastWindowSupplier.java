/*
 * Wraps three zero-argument actions of the cast window service as Function0 values. Id 0 confirms
 * stopping the cast, id 1 handles the cast-file click, and any other id handles the play/pause
 * click. Each branch returns the handler's result unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.service;

import kotlin.jvm.functions.Function0;

public final class CastWindowSupplier implements Function0 {
    // selects the handler this supplier forwards to
    public final int caseId;
    public final FireTVCastWindowService service;

    public CastWindowSupplier(FireTVCastWindowService fireTVCastWindowService, int i) {
        this.caseId = i;
        this.service = fireTVCastWindowService;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        FireTVCastWindowService fireTVCastWindowService = this.service;
        switch (i) {
            case 0:
                return FireTVCastWindowService.onStopCastConfirmed(fireTVCastWindowService);
            case 1:
                return FireTVCastWindowService.onCastFileClicked(fireTVCastWindowService);
            default:
                return FireTVCastWindowService.onPlayPauseClicked(fireTVCastWindowService);
        }
    }
}
