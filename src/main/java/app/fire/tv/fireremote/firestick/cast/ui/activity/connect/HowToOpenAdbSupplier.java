/*
 * Exposes HowToOpenAdbActivity's zero-argument hooks as Kotlin Function0 values. Ids 0 and 1 run
 * the video-prepared and video-completed handlers and return Unit.INSTANCE.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HowToOpenAdbSupplier implements Function0 {
    // selects the handler this supplier forwards to
    public final int caseId;
    public final HowToOpenAdbActivity activity;

    public HowToOpenAdbSupplier(HowToOpenAdbActivity howToOpenAdbActivity, int i) {
        this.caseId = i;
        this.activity = howToOpenAdbActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        HowToOpenAdbActivity howToOpenAdbActivity = this.activity;
        switch (i) {
            case 0:
                HowToOpenAdbActivity.onVideoPrepared(howToOpenAdbActivity);
                return Unit.INSTANCE;
            case 1:
                HowToOpenAdbActivity.onVideoCompleted(howToOpenAdbActivity);
                return Unit.INSTANCE;
            default:
                // The player factory is the default here, unlike in the IP help supplier, so ids 2
                // and up and negative ids all return createPlayer's result.
                return HowToOpenAdbActivity.createPlayer(howToOpenAdbActivity);
        }
    }
}
