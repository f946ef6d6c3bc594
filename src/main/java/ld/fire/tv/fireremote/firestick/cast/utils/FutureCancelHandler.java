/*
 * Holds a Future of String and cancels it, interrupting the work if it is running, whenever this
 * one-argument Kotlin function is invoked.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FutureCancelHandler implements Function1<Throwable, Unit> {
    final Future<String> $future;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        this.$future.cancel(true);
        return Unit.INSTANCE;
    }

    public FutureCancelHandler(Future<String> future) {
        this.$future = future;
    }
}
