package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * Wraps one of four static actions of FireAdbConnectLoadingDialog as a Kotlin Function0, so it can
 * be passed where a no-argument function is expected. It returns whatever that action returns.
 */
public final class AdbLoadingFunction implements Function0 {
    public final int kind;
    public final FireAdbConnectLoadingDialog dialog;

    public AdbLoadingFunction(FireAdbConnectLoadingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Kind 3 and any value outside 0 to 2 fall through to retryConnect.
        switch (this.kind) {
            case 0:
                return FireAdbConnectLoadingDialog.openAdbFaq(dialog);
            case 1:
                return FireAdbConnectLoadingDialog.inflateBinding(dialog);
            case 2:
                return FireAdbConnectLoadingDialog.cancelConnecting(dialog);
            default:
                return FireAdbConnectLoadingDialog.retryConnect(dialog);
        }
    }
}
