/*
 * Bridges the pull-to-refresh layout's refresh gesture to ConnectDeviceActivity's static device
 * refresh handler. It passes the held activity together with the layout that fired the event.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ConnectDeviceRefreshListener implements OnRefreshListener {
    public final ConnectDeviceActivity activity;

    public ConnectDeviceRefreshListener(ConnectDeviceActivity connectDeviceActivity) {
        this.activity = connectDeviceActivity;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        ConnectDeviceActivity.onDevicesRefresh(activity, refreshLayout);
    }
}
