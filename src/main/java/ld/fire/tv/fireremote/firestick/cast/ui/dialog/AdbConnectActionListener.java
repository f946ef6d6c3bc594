/*
 * Callbacks for the ADB connect loading dialog: cancel, or retry with the dialog passed back.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

public interface AdbConnectActionListener {
    void cancel();

    void retry(FireAdbConnectLoadingDialog dialog);
}
