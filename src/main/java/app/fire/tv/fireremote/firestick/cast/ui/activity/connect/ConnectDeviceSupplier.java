/*
 * Wraps ConnectDeviceActivity's zero-argument hooks as Kotlin Function0 values. Ids 0, 1, 5 and 6
 * run an action (retry, cancel, native ad closed, cancel) and return Unit.INSTANCE. Ids 2 to 4
 * instead return an object built by the activity: a view model, a native ad callback or an
 * adapter.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument dispatcher for the connect screen, always passing the activity. Ids 6 and up
 * cancel the connect, as id 1 does.
 */
public final class ConnectDeviceSupplier implements Function0 {
    // selects the handler this supplier forwards to
    public final int caseId;
    public final ConnectDeviceActivity activity;

    public ConnectDeviceSupplier(ConnectDeviceActivity connectDeviceActivity, int i) {
        this.caseId = i;
        this.activity = connectDeviceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ConnectDeviceActivity connectDeviceActivity = this.activity;
        // Negative ids also fall to the default branch and cancel.
        switch (i) {
            case 0:
                ConnectDeviceActivity.onConnectRetry(connectDeviceActivity);
                return Unit.INSTANCE;
            case 1:
                ConnectDeviceActivity.onConnectCancel(connectDeviceActivity);
                return Unit.INSTANCE;
            case 2:
                // Ids 2 to 4 return the handler's own value rather than Unit, so the caller must
                // cast the result to the type that handler builds.
                return ConnectDeviceActivity.createViewModel(connectDeviceActivity);
            case 3:
                return ConnectDeviceActivity.createNativeAdCallback(connectDeviceActivity);
            case 4:
                return ConnectDeviceActivity.createAdapter(connectDeviceActivity);
            case 5:
                ConnectDeviceActivity.onNativeAdClosed(connectDeviceActivity);
                return Unit.INSTANCE;
            case 6:
                ConnectDeviceActivity.onConnectCancel(connectDeviceActivity);
                return Unit.INSTANCE;
            default:
                ConnectDeviceActivity.onConnectCancel(connectDeviceActivity);
                return Unit.INSTANCE;
        }
    }
}
