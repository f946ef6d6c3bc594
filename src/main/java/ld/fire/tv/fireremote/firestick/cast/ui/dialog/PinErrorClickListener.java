/*
 * Sends clicks on the four options of the pin error dialog, connect by IP, IP FAQ, ADB FAQ and
 * connect by ADB, to static handlers.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.View;

public final class PinErrorClickListener implements View.OnClickListener {
    public final int kind;
    public final FireRequestPinErrorDialog dialog;

    public PinErrorClickListener(FireRequestPinErrorDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 3 and every value outside 0 to 2 reach handleViaAdbClick.
        switch (kind) {
            case 0:
                FireRequestPinErrorDialog.handleViaIpClick(dialog, v);
                break;
            case 1:
                FireRequestPinErrorDialog.handleIpFaqClick(dialog, v);
                break;
            case 2:
                FireRequestPinErrorDialog.handleAdbFaqClick(dialog, v);
                break;
            default:
                FireRequestPinErrorDialog.handleViaAdbClick(dialog, v);
                break;
        }
    }
}
