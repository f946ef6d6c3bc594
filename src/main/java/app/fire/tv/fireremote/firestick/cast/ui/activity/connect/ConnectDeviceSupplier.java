package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument dispatcher for the connect screen, always passing the activity. Ids 0 to 5 go to
 * the activity, 6 to ConnectDeviceDialogs and any other id to ConnectDeviceCallback.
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
        // Factories and event handlers share this switch. A wrong id can build an object where an
        // action was expected, or the reverse, with no compile error.
        switch (i) {
            case 0:
                return ConnectDeviceActivity.onConnectRetry(connectDeviceActivity);
            case 1:
                return ConnectDeviceActivity.onConnectCancel(connectDeviceActivity);
            case 2:
                return ConnectDeviceActivity.createViewModel(connectDeviceActivity);
            case 3:
                return ConnectDeviceActivity.createNativeAdCallback(connectDeviceActivity);
            case 4:
                return ConnectDeviceActivity.createAdapter(connectDeviceActivity);
            case 5:
                return ConnectDeviceActivity.onNativeAdClosed(connectDeviceActivity);
            case 6:
                return ConnectDeviceDialogs.onDialogDismiss(connectDeviceActivity);
            default:
                return ConnectDeviceCallback.onPinCancel(connectDeviceActivity);
        }
    }
}
