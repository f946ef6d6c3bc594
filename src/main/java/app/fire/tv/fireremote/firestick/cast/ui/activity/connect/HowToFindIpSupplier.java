/*
 * Exposes HowToFindIpActivity's zero-argument hooks as Kotlin Function0 values. Id 0 returns the
 * activity's player, id 1 runs the video-prepared handler, and any other id runs the
 * video-completed handler.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HowToFindIpSupplier implements Function0 {
    // selects the handler this supplier forwards to
    public final int caseId;
    public final HowToFindIpActivity activity;

    public HowToFindIpSupplier(HowToFindIpActivity howToFindIpActivity, int i) {
        this.caseId = i;
        this.activity = howToFindIpActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        HowToFindIpActivity howToFindIpActivity = this.activity;
        switch (i) {
            case 0:
                // Only this branch returns the handler's value. The callback branches return
                // Unit.INSTANCE.
                return HowToFindIpActivity.createPlayer(howToFindIpActivity);
            case 1:
                HowToFindIpActivity.onVideoPrepared(howToFindIpActivity);
                return Unit.INSTANCE;
            default:
                HowToFindIpActivity.onVideoCompleted(howToFindIpActivity);
                return Unit.INSTANCE;
        }
    }
}
