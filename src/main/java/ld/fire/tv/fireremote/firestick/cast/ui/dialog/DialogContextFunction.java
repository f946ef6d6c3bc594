/*
 * Defers building one of three toast variants, error, success or warning, from a context and
 * message until invoke is called.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class DialogContextFunction implements Function0 {
    public final int kind;
    public final Context context;
    public final String text;

    public DialogContextFunction(Context context, String text, int kind) {
        this.kind = kind;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to the error and success inflateBinding helpers. Anything else calls
        // FireTvWarningToast.createToast, so the type of the returned object depends on the kind.
        switch (kind) {
            case 0:
                return FireTvErrorToast.inflateBinding(context, text);
            case 1:
                return FireTvSuccessToast.inflateBinding(context, text);
            default:
                return FireTvWarningToast.createToast(context, text);
        }
    }
}
