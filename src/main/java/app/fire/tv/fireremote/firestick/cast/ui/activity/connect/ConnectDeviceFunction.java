/*
 * Adapts ConnectDeviceActivity's static handlers to Kotlin's one-argument function type, so they
 * can be handed out as callbacks for Wi-Fi state, refresh state, the device list, the device being
 * connected, the pro flag and the IP help dialog. The id given at construction chooses both the
 * handler and the type the argument is cast to. Every branch returns Unit.INSTANCE, since these
 * handlers yield no result.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import androidx.appcompat.app.AppCompatDialog;

import java.util.List;

import device.Device2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectDeviceFunction implements Function1 {
    // selects the handler this function forwards to
    public final int caseId;
    public final ConnectDeviceActivity activity;

    public ConnectDeviceFunction(ConnectDeviceActivity connectDeviceActivity, int i) {
        this.caseId = i;
        this.activity = connectDeviceActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        ConnectDeviceActivity connectDeviceActivity = this.activity;
        // A mismatched id and argument, such as id 2 with a Boolean, throws ClassCastException at
        // the cast. A null argument passes every cast and reaches the handler as null.
        switch (i) {
            case 0:
                ConnectDeviceActivity.onWifiStateChanged(connectDeviceActivity, (Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                ConnectDeviceActivity.onRefreshStateChanged(connectDeviceActivity, (Boolean) obj);
                return Unit.INSTANCE;
            case 2:
                ConnectDeviceActivity.onDevicesChanged(connectDeviceActivity, (List) obj);
                return Unit.INSTANCE;
            case 3:
                ConnectDeviceActivity.onConnectDeviceChanged(connectDeviceActivity, (Device2) obj);
                return Unit.INSTANCE;
            case 4:
                ConnectDeviceActivity.onUserProChanged(connectDeviceActivity, (Boolean) obj);
                return Unit.INSTANCE;
            case 5:
                ConnectDeviceActivity.onHowToFindIpClick(connectDeviceActivity, (AppCompatDialog) obj);
                return Unit.INSTANCE;
            // Ids 6 and up open the same guide as id 5.
            default:
                ConnectDeviceActivity.onHowToFindIpClick(connectDeviceActivity, (AppCompatDialog) obj);
                return Unit.INSTANCE;
        }
    }
}
