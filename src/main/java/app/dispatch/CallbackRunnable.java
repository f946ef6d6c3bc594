/*
 * Defers one of four static calls that each receive the stored Function0, with the opcode chosen
 * at construction selecting which.
 */
package app.dispatch;

import com.inmobi.media.e0_2;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {

    // case 0 -> e0_2.a(callback)
    // case 1 -> e0_2.b(callback)
    // case 2 -> a0_2.b(callback)
    // case 3 -> a0_2.a(callback)
    public final int opcode;
    public final Function0 callback;

    public CallbackRunnable(int opcode, Function0 callback) {
        this.opcode = opcode; this.callback = callback;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0  -> e0_2.a(callback);
            case 1  -> e0_2.b(callback);
            case 2  -> com.vungle.ads.internal.util.a0_2.b(callback);
            // Opcode 3 and any value outside 0 to 2 reach this call.
            default -> com.vungle.ads.internal.util.a0_2.a(callback);
        }
    }

}
