/*
 * Sends clicks on the common dialog's cancel, sure and second sure buttons to static handlers on
 * FireTVCommonDialog for the captured dialog.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.View;

public final class CommonDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FireTVCommonDialog dialog;

    public CommonDialogClickListener(FireTVCommonDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 are cancel and sure. Any other value, not only 2, runs the second sure
        // handler.
        switch (kind) {
            case 0:
                FireTVCommonDialog.handleCancelClick(dialog, v);
                break;
            case 1:
                FireTVCommonDialog.handleSureClick(dialog, v);
                break;
            default:
                FireTVCommonDialog.handleSure2Click(dialog, v);
                break;
        }
    }
}
