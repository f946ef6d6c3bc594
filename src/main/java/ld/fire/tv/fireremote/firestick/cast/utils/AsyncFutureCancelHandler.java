package ld.fire.tv.fireremote.firestick.cast.utils;

import com.amazon.whisperplay.install.RemoteInstallService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Cancels the wrapped install future, with interruption, on every invocation. The throwable is
 * ignored and may be null.
 */
public final class AsyncFutureCancelHandler implements Function1 {
    final RemoteInstallService.AsyncFuture<Void> $future;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object th) {
        // Generic bridge that always returns Unit after cancelling.
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        this.$future.cancel(true);
    }

    public AsyncFutureCancelHandler(RemoteInstallService.AsyncFuture<Void> asyncFuture) {
        this.$future = asyncFuture;
    }
}
