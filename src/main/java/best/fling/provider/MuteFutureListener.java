/*
 * Relays the outcome of a remote player's mute request to a MediaRouter control callback: a
 * Boolean result goes back in a Bundle under the IS_MUTE extra, while any failure is logged and
 * reported as an error with an empty Bundle.
 */
package best.fling.provider;

import android.os.Bundle;
import android.util.Log;

import androidx.mediarouter.media.MediaRouter;

import com.amazon.whisperplay.fling.media.controller.RemoteMediaPlayer;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MuteFutureListener implements RemoteMediaPlayer.FutureListener<Boolean> {
    final FlingRouteController routeController;
    final MediaRouter.ControlRequestCallback callback;

    public MuteFutureListener(FlingRouteController owner, MediaRouter.ControlRequestCallback callback) {
        this.routeController = owner;
        this.callback = callback;
    }

    @Override
    public void futureIsNow(Future<Boolean> future) {
        try {
            // get() blocks until the result is ready; a failure raised by the player call surfaces
            // as ExecutionException, whose cause is logged below.
            Boolean isMute = future.get();
            Bundle bundle = new Bundle();
            bundle.putBoolean("fling.media.intent.extra.IS_MUTE", isMute);
            callback.onResult(bundle);
        } catch (ExecutionException e) {
            Log.e("FlingRouteController", "Error muting", e.getCause());
            Bundle bundle = new Bundle();
            callback.onError("Error muting", bundle);
        } catch (Exception e) {
            Log.e("FlingRouteController", "Error muting", e);
            Bundle bundle = new Bundle();
            callback.onError("Error muting", bundle);
        }

    }
}
