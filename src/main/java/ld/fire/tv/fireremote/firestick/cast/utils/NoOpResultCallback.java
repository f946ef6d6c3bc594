/*
 * A ResultCallback that ignores both success and error, so a DLNA call can be made without
 * reacting to its outcome.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import app.dlna.ResultCallback;

public final class NoOpResultCallback implements ResultCallback {
    @Override // app.dlna.ResultCallback
    public void success(Object obj) {
    }

    @Override // app.dlna.ResultCallback
    public void error(Integer errorCode, String errorMessage) {
    }
}
