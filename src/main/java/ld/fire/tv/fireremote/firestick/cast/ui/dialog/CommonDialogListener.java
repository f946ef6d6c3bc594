/*
 * Callback a common dialog uses to report cancel or confirm, passing itself back.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.dialog;

public interface CommonDialogListener {
    public void onCancel(FireTVCommonDialog dialog);

    public void onSure(FireTVCommonDialog dialog);
}
