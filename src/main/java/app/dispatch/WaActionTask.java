/*
 * Runnable holding a wa and a Kotlin callback. By opcode it calls qa.a, wa.a or wa.b, with the
 * callback first and the wa second.
 */
package app.dispatch;

import com.inmobi.media.qa;
import com.inmobi.media.wa;

import kotlin.jvm.functions.Function1;

public final class WaActionTask implements Runnable {

    public final int opcode;

    public final Function1 callback;

    public final wa target;

    public WaActionTask(int opcode, wa target, Function1 callback) {
        this.opcode = opcode;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        wa target = this.target;
        Function1 callback = this.callback;
        switch (opcode) {
            // Opcode 0 goes to qa rather than wa. The argument order here is the reverse of
            // PurchasesResponseTask, which passes the wa first.
            case 0:
                qa.a(callback, target);
                return;
            case 1:
                wa.a(callback, target);
                return;
            default:
                wa.b(callback, target);
                return;
        }
    }
}
