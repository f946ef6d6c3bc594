/*
 * Runnable over a Q0 that, by opcode, calls J0.a, J0.b or Q0.d with it.
 */
package app.dispatch;

import com.inmobi.media.J0;
import com.inmobi.media.Q0;

public final class Q0ActionTask implements Runnable {

    public final int opcode;

    public final Q0 target;

    public Q0ActionTask(Q0 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Q0 target = this.target;
        // Opcodes 0 and 1 go to static methods of J0, not Q0; only 2 and other values reach Q0
        // itself.
        switch (opcode) {
            case 0:
                J0.a(target);
                return;
            case 1:
                J0.b(target);
                return;
            default:
                Q0.d(target);
                return;
        }
    }
}
