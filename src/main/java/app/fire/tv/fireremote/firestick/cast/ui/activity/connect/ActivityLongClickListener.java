/*
 * Routes a view's long click to a static title handler on one of two activities, chosen by the id
 * given at construction, and returns that handler's boolean as the consumed flag.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect;

import android.view.View;

import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity;
import ld.fire.tv.fireremote.firestick.cast.ui.activity.main.FireTVMainActivity;

public final class ActivityLongClickListener implements View.OnLongClickListener {
    // selects the handler this listener forwards to
    public final int caseId;
    public final BaseActivity activity;

    public ActivityLongClickListener(BaseActivity baseActivity, int i) {
        this.caseId = i;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.caseId;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                // Id 0 needs the held activity to be a ConnectDeviceActivity, or the cast throws
                // ClassCastException.
                return ConnectDeviceActivity.onTitleLongClick((ConnectDeviceActivity) baseActivity, view);
            default:
                // Every other id, negative ones included, goes to the main activity's handler and
                // needs that activity type.
                return FireTVMainActivity.onTitleLongClick((FireTVMainActivity) baseActivity, view);
        }
    }
}
