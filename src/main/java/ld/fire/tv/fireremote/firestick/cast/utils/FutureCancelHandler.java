package ld.fire.tv.fireremote.firestick.cast.utils;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancels the wrapped future, with interruption, whenever it is invoked. The throwable argument is
 * ignored and may be null.
 */
public final class FutureCancelHandler implements Function1 {
    final Future<String> $future;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object th) {
        // Generic bridge that always returns Unit after cancelling.
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        this.$future.cancel(true);
    }

    public FutureCancelHandler(Future<String> future) {
        this.$future = future;
    }
}
