/*
 * Sends clicks on the connect dialog's buttons to its static sure or cancel handler.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.View;

public final class ConnectDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FireTVConnectDialog dialog;

    public ConnectDialogClickListener(FireTVConnectDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 confirms, and any other value cancels.
        switch (kind) {
            case 0:
                FireTVConnectDialog.onSureClick(dialog, v);
                break;
            default:
                FireTVConnectDialog.onCancelClick(dialog, v);
                break;
        }
    }
}
