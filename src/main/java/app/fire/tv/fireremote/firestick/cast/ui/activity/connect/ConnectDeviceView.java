/*
 * Declares the calls a connect flow makes back to its screen: ADB and ECP connect results, PIN
 * dialog display and PIN errors, per-device tokens, and connect error dialogs.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import best.ldyt.lib.adb.AdbDevice;
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice;

import device.Device2;

public interface ConnectDeviceView {
    void adbConnectResult(FireEcpDevice fireEcpDevice, AdbDevice adbDevice, boolean z);

    void connectDevice(Device2 device2);

    void connectSuccess(FireEcpDevice fireEcpDevice, boolean z, boolean z2);

    void enterPinErr(boolean z);

    /**
     * Token reads and writes both take the FireEcpDevice the token belongs to.
     */
    String getToken(FireEcpDevice fireEcpDevice);

    boolean isShowingPinDialog();

    void saveToken(FireEcpDevice fireEcpDevice, String str);

    void showAdbConnectDialog(FireEcpDevice fireEcpDevice, boolean z);

    void showConnectErrDialog(String str, boolean z);

    void showPinDialog(FireEcpDevice fireEcpDevice, boolean z, boolean z2, boolean z3);
}
