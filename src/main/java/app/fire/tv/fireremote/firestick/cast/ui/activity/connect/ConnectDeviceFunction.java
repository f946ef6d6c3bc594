package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import androidx.appcompat.app.AppCompatDialog;

import java.util.List;

import device.Device2;

import kotlin.jvm.functions.Function1;

/**
 * One-argument dispatcher for the connect screen. Ids 0, 1 and 4 all take a Boolean, so the
 * compiler cannot tell them apart and only the id keeps them separate.
 */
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
        switch (i) {
            case 0:
                return ConnectDeviceActivity.onWifiStateChanged(connectDeviceActivity, (Boolean) obj);
            case 1:
                return ConnectDeviceActivity.onRefreshStateChanged(connectDeviceActivity, (Boolean) obj);
            case 2:
                return ConnectDeviceActivity.onDevicesChanged(connectDeviceActivity, (List) obj);
            case 3:
                return ConnectDeviceActivity.onConnectDeviceChanged(connectDeviceActivity, (Device2) obj);
            case 4:
                return ConnectDeviceActivity.onUserProChanged(connectDeviceActivity, (Boolean) obj);
            case 5:
                return ConnectDeviceActivity.onHowToFindIpClick(connectDeviceActivity, (AppCompatDialog) obj);
            // Ids 6 and up go to ConnectDeviceCallback rather than the activity, with the same
            // dialog argument type as id 5.
            default:
                return ConnectDeviceCallback.openHowToFindIp(connectDeviceActivity, (AppCompatDialog) obj);
        }
    }
}
