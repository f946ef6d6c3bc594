/*
 * Sends clicks on the install dialog's buttons to its static cancel or sure handler.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.View;

public final class InstallDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FireTVInstallDialog dialog;

    public InstallDialogClickListener(FireTVInstallDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 cancels, and any other value confirms.
        switch (kind) {
            case 0:
                FireTVInstallDialog.onCancelClick(dialog, v);
                break;
            default:
                FireTVInstallDialog.onSureClick(dialog, v);
                break;
        }
    }
}
