/*
 * Turns ad events into the placement's actions and pauses or resumes NativeAdManager around a
 * shown ad. Trigger, impression and click events invoke the matching Function0 taken from
 * adPlacement. Show and impression events pause the manager. Dismissal and noAdToShow first run
 * the optional follow-up action, then resume it. Native and insert events are handled the same
 * way.
 */
package fire.tv.fireremote.firestick.cast.ad;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdPositionCallback implements AdCallback {
    /**
     * Supplies the trigger, impression and click actions; they are fetched on each event, not
     * cached.
     */
    final AdPlacement adPlacement;
    /**
     * The follow-up action, run once the ad is over (or when there is none to show).
     */
    final Function0<Unit> action;

    public AdPositionCallback(AdPlacement adPlacement, Function0<Unit> action) {
        this.adPlacement = adPlacement;
        this.action = action;
    }

    @Override
    public void nativeTrigger() {
        adPlacement.getNativeTrigger().invoke();
    }

    @Override
    public void nativeShowed() {
        // nativeImpression also pauses, so a show followed by an impression pauses twice before
        // one resume.
        NativeAdManager.INSTANCE.pause();
    }

    @Override
    public void nativeDismissed() {
        // The follow-up action runs before resume.
        if (action != null) {
            action.invoke();
        }
        // Resume runs even when action is null.
        NativeAdManager.INSTANCE.resume();
    }

    @Override
    public void nativeImpression() {
        adPlacement.getNativeImp().invoke();
        NativeAdManager.INSTANCE.pause();
    }

    @Override
    public void nativeClicked() {
        adPlacement.getNativeClick().invoke();
    }

    /**
     * Does the same as a dismissal, so the follow-up action runs whether or not an ad appeared.
     */
    @Override
    public void noAdToShow() {
        if (action != null) {
            action.invoke();
        }
        NativeAdManager.INSTANCE.resume();
    }

    @Override
    public void insertTrigger() {
        adPlacement.getInsertTrigger().invoke();
    }

    @Override
    public void insertShowed() {
        NativeAdManager.INSTANCE.pause();
    }

    @Override
    public void insertDismissed() {
        if (action != null) {
            action.invoke();
        }
        NativeAdManager.INSTANCE.resume();
    }

    @Override
    public void insertImpression() {
        adPlacement.getInsertImp().invoke();
        NativeAdManager.INSTANCE.pause();
    }

    @Override
    public void insertClicked() {
        adPlacement.getInsertClick().invoke();
    }
}
