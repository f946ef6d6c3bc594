/*
 * DLNA result callback that ignores both outcomes, including the error's code and message.
 */
package ld.fire.tv.fireremote.firestick.cast.service;

import app.dlna.ResultCallback;

public final class NoOpResultCallback implements ResultCallback {
    @Override // app.dlna.ResultCallback
    public void error(Integer num, String str) {
    }

    @Override // app.dlna.ResultCallback
    public void success(Object obj) {
    }
}
