/*
 * Holds a RemoteInstallService AsyncFuture and cancels it whenever this one-argument Kotlin
 * function is invoked.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import com.amazon.whisperplay.install.RemoteInstallService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncFutureCancelHandler implements Function1<Throwable, Unit> {
    final RemoteInstallService.AsyncFuture<Void> $future;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        this.$future.cancel(true);
        return Unit.INSTANCE;
    }

    public AsyncFutureCancelHandler(RemoteInstallService.AsyncFuture<Void> asyncFuture) {
        this.$future = asyncFuture;
    }
}
