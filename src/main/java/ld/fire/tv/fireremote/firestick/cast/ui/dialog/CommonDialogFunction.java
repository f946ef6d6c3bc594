/*
 * Wraps one of the common dialog's static actions as a Kotlin Function0 bound to one dialog,
 * returning that action's result.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CommonDialogFunction implements Function0 {
    public final int kind;
    public final FireTVCommonDialog dialog;

    public CommonDialogFunction(FireTVCommonDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Kind 3, or any unknown value, builds the binding instead of running an action. A wrong
        // kind therefore returns a binding object rather than failing.
        switch (kind) {
            case 0:
                return FireTVCommonDialog.runSure2Action(dialog);
            case 1:
                return FireTVCommonDialog.runCancelAction(dialog);
            case 2:
                return FireTVCommonDialog.runSureAction(dialog);
            default:
                return FireTVCommonDialog.createBinding(dialog);
        }
    }
}
