package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument dispatcher for the IP entry dialog; every id passes the entered IP and the dialog
 * on to the activity.
 */
public final class ConnectDeviceDialogFunction implements Function2 {
    // selects the handler this function forwards to
    public final int caseId;
    public final ConnectDeviceActivity activity;

    public ConnectDeviceDialogFunction(ConnectDeviceActivity connectDeviceActivity, int i) {
        this.caseId = i;
        this.activity = connectDeviceActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        ConnectDeviceActivity connectDeviceActivity = this.activity;
        // Both casts run before the switch, so every id needs a String and an AppCompatDialog. A
        // wrong type throws ClassCastException before any handler is reached.
        String ip = (String) obj;
        AppCompatDialog dlg = (AppCompatDialog) obj2;
        switch (i) {
            case 0:
                ConnectDeviceActivity.onIpEntered(connectDeviceActivity, ip, dlg);
                return Unit.INSTANCE;
            default:
                ConnectDeviceActivity.onIpEntered(connectDeviceActivity, ip, dlg);
                return Unit.INSTANCE;
        }
    }
}
