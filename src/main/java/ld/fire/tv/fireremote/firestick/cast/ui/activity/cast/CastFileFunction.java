/*
 * Adapts CastFileActivity's static handlers to Kotlin Function1 for cast status, receiver, Wi-Fi
 * state, progress, directory names, device, media item and play status updates, plus the stop
 * confirmation dialog. The id chosen at construction decides both the cast applied to the argument
 * and the handler, and each branch returns that handler's result unchanged.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast;

import java.util.List;

import device.Device2;

import kotlin.jvm.functions.Function1;

import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog;
import ld.fire.tv.fireremote.firestick.cast.utils.ReceiverUtil;

import app.dlna.MediaItem3;
import app.dlna.PlaybackState;

public final class CastFileFunction implements Function1 {
    // selects the handler this function forwards to
    public final int caseId;
    public final CastFileActivity activity;

    public CastFileFunction(CastFileActivity castFileActivity, int i) {
        this.caseId = i;
        this.activity = castFileActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        CastFileActivity castFileActivity = this.activity;
        switch (i) {
            case 0:
                // Ids 0 and 7 both take a PlaybackState but reach different handlers, so swapping
                // them still type-checks and only changes behaviour.
                return CastFileActivity.onCastStatusReceived(castFileActivity, (PlaybackState) obj);
            case 1:
                return CastFileActivity.onReceiverChanged(castFileActivity, (ReceiverUtil) obj);
            case 2:
                return CastFileActivity.onWifiStateChanged(castFileActivity, (Boolean) obj);
            case 3:
                return CastFileActivity.onProgressChanged(castFileActivity, (Long) obj);
            case 4:
                return CastFileActivity.onDirectoryNamesChanged(castFileActivity, (List) obj);
            case 5:
                return CastFileActivity.onDeviceChanged(castFileActivity, (Device2) obj);
            case 6:
                return CastFileActivity.onMediaItemChanged(castFileActivity, (MediaItem3) obj);
            case 7:
                return CastFileActivity.onPlayStatusChanged(castFileActivity, (PlaybackState) obj);
            default:
                // Id 8 and every unlisted id treat the argument as the stop confirmation dialog.
                // Any other type throws ClassCastException.
                return CastFileActivity.handleStopConfirm(castFileActivity, (FireTVCommonDialog) obj);
        }
    }
}
