/*
 * Wraps CastFileActivity's zero-argument hooks as Function0. Ids 0 to 2 return values the activity
 * reads or builds: the cast type, the cast-window flag and an item decoration. Any other id runs
 * the remote play/pause hook and returns its result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast;

import kotlin.jvm.functions.Function0;

public final class CastFileSupplier implements Function0 {
    // selects the handler this supplier forwards to
    public final int caseId;
    public final CastFileActivity activity;

    public CastFileSupplier(CastFileActivity castFileActivity, int i) {
        this.caseId = i;
        this.activity = castFileActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        CastFileActivity castFileActivity = this.activity;
        switch (i) {
            case 0:
                return CastFileActivity.readCastType(castFileActivity);
            case 1:
                return CastFileActivity.readIsCastWindow(castFileActivity);
            case 2:
                return CastFileActivity.createCustomItemDecoration(castFileActivity);
            default:
                return CastFileActivity.onRemotePlayPause(castFileActivity);
        }
    }
}
