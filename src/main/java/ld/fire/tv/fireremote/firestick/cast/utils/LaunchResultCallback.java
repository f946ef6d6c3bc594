/*
 * Receives the outcome of a DLNA launch attempt for CastController. On success it runs the stored
 * afterLaunch action at once; on error it hands the same action to launchReceiverWithHome.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import app.dlna.ResultCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchResultCallback implements ResultCallback {
    final Function0<Unit> $afterLaunch;
    final CastController this$0;

    @Override // app.dlna.ResultCallback
    public void error(Integer errorCode, String errorMessage) {
        this.this$0.launchReceiverWithHome(this.$afterLaunch);
    }

    @Override // app.dlna.ResultCallback
    public void success(Object data) {
        this.$afterLaunch.invoke();
    }

    public LaunchResultCallback(CastController castController, Function0<Unit> function0) {
        this.this$0 = castController;
        this.$afterLaunch = function0;
    }
}
