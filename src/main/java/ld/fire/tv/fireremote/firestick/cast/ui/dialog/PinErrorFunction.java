/*
 * Wraps one of four pin error dialog actions as a Kotlin Function0 bound to one dialog, returning
 * that action's result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class PinErrorFunction implements Function0 {
    public final int kind;
    public final FireRequestPinErrorDialog dialog;

    public PinErrorFunction(FireRequestPinErrorDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The kind numbering differs from PinErrorClickListener. Here 0 is IP help and the default
        // is the via-IP action, while in the listener 0 is the via-IP click.
        switch (kind) {
            case 0:
                return FireRequestPinErrorDialog.openIpHelp(dialog);
            case 1:
                return FireRequestPinErrorDialog.openAdbHelp(dialog);
            case 2:
                return FireRequestPinErrorDialog.runViaAdbAction(dialog);
            default:
                return FireRequestPinErrorDialog.runViaIpAction(dialog);
        }
    }
}
