/*
 * Forwards each connection failure result, unchanged, to the static y6_2.a; the listener holds no
 * state, so one instance can be shared.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.y6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        y6_2.a(result);
    }
}
