/*
 * Dialog button listener carrying two values whose classes depend on the opcode. It passes them,
 * with the dialog and button index, to one static method per opcode.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.media3.ui.TrackSelectionView;

import com.inmobi.media.Ua;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int opcode;

    /**
     * For opcodes 0 and 1 this is a String, passed after the GeolocationPermissions.Callback
     * target. For any other opcode it is a TrackSelectionView, passed after a
     * TrackSelectionDialogBuilder.
     */
    public final Object arg;

    public final Object target;

    public DialogClickListener(Object target, Object arg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int opcode = this.opcode;
        Object arg = this.arg;
        Object target = this.target;
        // Ua.a and Ua.b take the same four argument types, so swapping opcodes 0 and 1 would
        // compile and silently swap the behaviour.
        switch (opcode) {
            case 0:
                Ua.a((GeolocationPermissions.Callback) target, (String) arg, dialog, which);
                return;
            case 1:
                Ua.b((GeolocationPermissions.Callback) target, (String) arg, dialog, which);
                return;
            default:
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) target, (TrackSelectionView) arg, dialog, which);
                return;
        }
    }
}
