/*
 * Routes updates for the floating cast window service to FireTVCastWindowService's static
 * handlers: the current media item, the target device, the window visibility flag, the receiver,
 * the playback state and the stop-cast confirmation dialog. Every branch returns the handler's own
 * result rather than Unit.INSTANCE, so each handler decides what the function yields.
 */
package ld.fire.tv.fireremote.firestick.cast.service;

import device.Device2;

import kotlin.jvm.functions.Function1;

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog;
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil;

import app.dlna.MediaItem3;
import app.dlna.PlaybackState;

public final class CastWindowCallback implements Function1 {
    // selects the handler this callback forwards to
    public final int caseId;
    public final FireTVCastWindowService service;

    public CastWindowCallback(FireTVCastWindowService fireTVCastWindowService, int i) {
        this.caseId = i;
        this.service = fireTVCastWindowService;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        FireTVCastWindowService fireTVCastWindowService = this.service;
        switch (i) {
            case 0:
                return FireTVCastWindowService.onMediaItemChanged(fireTVCastWindowService, (MediaItem3) obj);
            case 1:
                return FireTVCastWindowService.onDeviceChanged(fireTVCastWindowService, (Device2) obj);
            case 2:
                return FireTVCastWindowService.onShowWindowChanged(fireTVCastWindowService, (Boolean) obj);
            case 3:
                return FireTVCastWindowService.onReceiverChanged(fireTVCastWindowService, (ReceiverUtil) obj);
            case 4:
                return FireTVCastWindowService.onPlaybackStateChanged(fireTVCastWindowService, (PlaybackState) obj);
            default:
                // Id 5 and any unlisted id treat the argument as the confirmation dialog. Passing
                // another type throws ClassCastException.
                return FireTVCastWindowService.confirmStopCast(fireTVCastWindowService, (FireTVCommonDialog) obj);
        }
    }
}
