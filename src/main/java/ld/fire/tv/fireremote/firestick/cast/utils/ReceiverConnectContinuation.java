package ld.fire.tv.fireremote.firestick.cast.utils;

import app.dlna.PlaybackState;
import app.dlna.ResultCallback;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Turns the ResultCallback into a coroutine resume, so each call resumes the continuation with one
 * value.
 */
public final class ReceiverConnectContinuation implements ResultCallback {

    final ReceiverUtil receiverUtil;
    final CancellableContinuation<PlaybackState> continuation;

    public ReceiverConnectContinuation(ReceiverUtil receiverUtil, CancellableContinuation<? super PlaybackState> continuation) {
        this.receiverUtil = receiverUtil;
        this.continuation = (CancellableContinuation<PlaybackState>) continuation;
    }

    @Override
    public void error(Integer code, String message) {
        // Only an error code of 401 drops the receiver connection. A null code skips the check
        // rather than failing to unbox.
        if (code != null && code == 401) {
            receiverUtil.disConnect();
        }
        // Errors resume with a null state, not an exception, so the caller sees null on any
        // failure.
        // A successful Result is the bare value on the JVM.
        this.continuation.resumeWith(null);
    }

    @Override
    public void success(Object data) {
        // data must be a PlaybackState, or this cast throws.
        success((PlaybackState) data);
    }

    public void success(PlaybackState result) {
        this.continuation.resumeWith(result);
    }
}
