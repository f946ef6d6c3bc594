/*
 * Forwards clicks on the connect screen to one of four static handlers on ConnectDeviceActivity,
 * passing the activity and the clicked view. The id fixed in the constructor picks the handler, so
 * one class serves several buttons, one id per instance.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import android.view.View;

public final class ConnectDeviceClickListener implements View.OnClickListener {
    // selects the handler this listener forwards to
    public final int caseId;
    public final ConnectDeviceActivity activity;

    public ConnectDeviceClickListener(ConnectDeviceActivity connectDeviceActivity, int i) {
        this.caseId = i;
        this.activity = connectDeviceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        ConnectDeviceActivity connectDeviceActivity = this.activity;
        switch (i) {
            case 0:
                ConnectDeviceActivity.onWifiSettingsClick(connectDeviceActivity, view);
                return;
            case 1:
                ConnectDeviceActivity.onBackClick(connectDeviceActivity, view);
                return;
            case 2:
                ConnectDeviceActivity.onFaqClick(connectDeviceActivity, view);
                return;
            default:
                // Id 3 and any id outside 0 to 2, negatives too, reach the add-IP handler.
                ConnectDeviceActivity.onAddIpClick(connectDeviceActivity, view);
                return;
        }
    }
}
