/*
 * DLNA result callback for the cast file screen that ignores both success and error.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.cast;

import app.dlna.ResultCallback;

public final class CastFileNoOpResultCallback implements ResultCallback {
    @Override // app.dlna.ResultCallback
    public void error(Integer num, String str) {
    }

    @Override // app.dlna.ResultCallback
    public void success(Object obj) {
    }
}
