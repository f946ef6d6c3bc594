package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import refresh.RefreshEvent;
import refreshlistener.RefreshListener;

/**
 * Forwards every refresh event to the activity's device refresh handler. It keeps the activity
 * reachable for as long as the listener stays registered.
 */
public final class ConnectDeviceRefreshListener implements RefreshListener {
    public final ConnectDeviceActivity activity;

    public ConnectDeviceRefreshListener(ConnectDeviceActivity connectDeviceActivity) {
        this.activity = connectDeviceActivity;
    }

    @Override // refreshlistener.RefreshListener
    public final void onRefresh(RefreshEvent refreshEvent) {
        ConnectDeviceActivity.onDevicesRefresh(activity, refreshEvent);
    }
}
