/*
 * Handles key events in a connect-screen dialog: the back key closes the dialog and sets the
 * activity adapter's connecting device to null.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ConnectDeviceKeyListener implements DialogInterface.OnKeyListener {
    final ConnectDeviceActivity activity;

    public ConnectDeviceKeyListener(ConnectDeviceActivity connectDeviceActivity) {
        this.activity = connectDeviceActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // key code 4 is the back key
        if (keyEvent == null || keyEvent.getKeyCode() != 4) {
            // Other keys and a null event return false, so the dialog keeps its default handling.
            return false;
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // The adapter is given null in place of a device.
        this.activity.getAdapter().connectDevice(null);
        // Returning true marks the back press consumed.
        return true;
    }
}
