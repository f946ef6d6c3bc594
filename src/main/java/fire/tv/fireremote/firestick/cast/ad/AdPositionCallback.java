package fire.tv.fireremote.firestick.cast.ad;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bridges ad lifecycle events to one AdPlacement's reporting hooks, and pauses NativeAdManager
 * while an ad is on screen.
 */
public final class AdPositionCallback implements AdCallback {
    final AdPlacement adPlacement;
    /**
     * Held weakly so a pending follow-up action does not keep its owner alive. It may be cleared
     * before the ad closes, and then nothing runs.
     */
    final WeakReference<Function0<Unit>> actionRef;

    public AdPositionCallback(AdPlacement adPlacement, WeakReference<Function0<Unit>> actionRef) {
        this.adPlacement = adPlacement;
        this.actionRef = actionRef;
    }

    @Override
    public void nativeTrigger() {
        adPlacement.getNativeTrigger().invoke();
    }

    @Override
    public void nativeShowed() {
        NativeAdManager.INSTANCE.pause();
    }

    @Override
    public void nativeDismissed() {
        // The follow-up action runs before resume. Resume still happens when the action or its
        // reference is gone.
        if (actionRef != null) {
            Function0<Unit> action = actionRef.get();
            if (action != null) {
                action.invoke();
            }
        }
        NativeAdManager.INSTANCE.resume();
    }

    @Override
    public void nativeImpression() {
        adPlacement.getNativeImp().invoke();
        // Pauses just as showed does, so either event alone leaves NativeAdManager paused.
        NativeAdManager.INSTANCE.pause();
    }

    @Override
    public void nativeClicked() {
        adPlacement.getNativeClick().invoke();
    }

    @Override
    public void noAdToShow() {
        if (actionRef != null) {
            Function0<Unit> action = actionRef.get();
            if (action != null) {
                action.invoke();
            }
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
        if (actionRef != null) {
            Function0<Unit> action = actionRef.get();
            if (action != null) {
                action.invoke();
            }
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
