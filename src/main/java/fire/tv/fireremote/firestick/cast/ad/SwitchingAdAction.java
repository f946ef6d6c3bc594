package fire.tv.fireremote.firestick.cast.ad;

import kotlin.jvm.functions.Function0;

// Runs one of two full-screen native ad actions for the listener, chosen by kind.
public final class SwitchingAdAction implements Function0<Object> {
    public final int kind;
    public final AdListener2 adListener;

    public SwitchingAdAction(AdListener2 adListener, int kind) {
        this.kind = kind;
        this.adListener = adListener;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects onFullScreenDismissed. Any other value, negatives included, goes to
        // notifyDismissListener.
        switch (kind) {
            case 0: return FullScreenNativeAdManager.onFullScreenDismissed(adListener);
            default: return FullScreenNativeAdManager.notifyDismissListener(adListener);
        }
    }
}
