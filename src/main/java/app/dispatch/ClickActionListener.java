/*
 * Dialog button listener that hands each click, with the dialog and the pressed button index, to a
 * static method chosen by the opcode fixed at construction.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Ua;

public final class ClickActionListener implements DialogInterface.OnClickListener {

    public final int opcode;

    /**
     * Typed as Object because its class depends on the opcode: a JsResult for 0 to 2, and an a0_2
     * for anything else. A wrong pairing is not caught here; it throws ClassCastException only
     * when the click arrives.
     */
    public final Object target;

    public ClickActionListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            case 0:
                Ua.b((JsResult) target, dialog, which);
                return;
            case 1:
                Ua.c((JsResult) target, dialog, which);
                return;
            case 2:
                Ua.a((JsResult) target, dialog, which);
                return;
            default:
                com.vungle.ads.internal.presenter.a0_2.a((com.vungle.ads.internal.presenter.a0_2) target, dialog, which);
                return;
        }
    }
}
