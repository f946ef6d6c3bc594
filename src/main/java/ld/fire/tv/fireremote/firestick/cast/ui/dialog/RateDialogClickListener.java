/*
 * Sends clicks on the rate dialog's buttons to its static sure or cancel handler.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.View;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FireTVRateDialog dialog;

    public RateDialogClickListener(FireTVRateDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 confirms, and any other value cancels.
        switch (kind) {
            case 0:
                FireTVRateDialog.onSureClick(dialog, v);
                break;
            default:
                FireTVRateDialog.onCancelClick(dialog, v);
                break;
        }
    }
}
