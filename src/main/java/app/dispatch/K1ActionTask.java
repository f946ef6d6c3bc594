/*
 * Runnable that calls one of five static K1 methods on a stored K1, chosen by opcode.
 */
package app.dispatch;

import com.inmobi.media.K1;

public final class K1ActionTask implements Runnable {

    public final int opcode;

    public final K1 target;

    public K1ActionTask(K1 target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        K1 target = this.target;
        // Opcodes 0 to 3 map to c, d, f and e in that order, not alphabetically; 4 and any other
        // value go to g.
        switch (opcode) {
            case 0:
                K1.c(target);
                return;
            case 1:
                K1.d(target);
                return;
            case 2:
                K1.f(target);
                return;
            case 3:
                K1.e(target);
                return;
            default:
                K1.g(target);
                return;
        }
    }
}
