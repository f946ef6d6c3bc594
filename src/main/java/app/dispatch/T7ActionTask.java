/*
 * Runnable over a t7_2 instance that calls t7_2.a, t7_2.d or t7_2.b with it, by opcode.
 */
package app.dispatch;

import com.inmobi.media.t7_2;

public final class T7ActionTask implements Runnable {

    public final int opcode;

    public final t7_2 target;

    public T7ActionTask(t7_2 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        t7_2 target = this.target;
        // Opcode 1 maps to d and the default to b, so 2 and any other value share b.
        switch (opcode) {
            case 0:
                t7_2.a(target);
                return;
            case 1:
                t7_2.d(target);
                return;
            default:
                t7_2.b(target);
                return;
        }
    }
}
