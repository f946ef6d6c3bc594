/*
 * Sends a click on the ADB connect loading dialog to its cancel, retry or FAQ handler, chosen by
 * the kind fixed at construction.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

import android.view.View;

public final class AdbLoadingClickListener implements View.OnClickListener {
    public final int kind;
    public final FireAdbConnectLoadingDialog dialog;

    public AdbLoadingClickListener(FireAdbConnectLoadingDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 map to cancel and retry. Any other value, not only 2, opens the ADB FAQ
        // handler.
        switch (kind) {
            case 0:
                FireAdbConnectLoadingDialog.onCancelClick(dialog, v);
                break;
            case 1:
                FireAdbConnectLoadingDialog.onRetryClick(dialog, v);
                break;
            default:
                FireAdbConnectLoadingDialog.onOpenAdbFaqClick(dialog, v);
                break;
        }
    }
}
